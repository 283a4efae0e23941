/* Stand-in for the Context Menu library (com.yalantis:contextmenu, not served by any registry):
 * the listener told which menu item was tapped. The hosting activity implements it. */
package com.yalantis.contextmenu.lib.interfaces;

import android.view.View;

public interface OnMenuItemClickListener {

    void onMenuItemClick(View view, int position);
}
