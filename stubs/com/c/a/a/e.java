/* Stand-in for a context-menu library (not served by any registry; kept under the decompiled names
 * the app uses): one menu item, a title and an icon resource. */
package com.c.a.a;

public class e {

    private String title;
    private int iconRes;

    public e() {
    }

    public e(String title) {
        this.title = title;
    }

    /** Sets the icon drawable resource. */
    public void a(int iconRes) {
        this.iconRes = iconRes;
    }

    String getTitle() {
        return title;
    }

    int getIconRes() {
        return iconRes;
    }
}
