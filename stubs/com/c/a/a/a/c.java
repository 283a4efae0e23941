/* Stand-in for a context-menu library (not served by any registry; kept under the decompiled names
 * the app uses): the listener told which menu item was tapped. The hosting activity implements
 * it. */
package com.c.a.a.a;

import android.view.View;

public interface c {

    void a(View view, int position);
}
