/* Stand-in for the Context Menu library (com.yalantis:contextmenu, not served by any registry):
 * one menu item, a title and an icon resource. */
package com.yalantis.contextmenu.lib;

public class MenuObject {

    private String title;
    private int iconRes;

    public MenuObject() {
    }

    public MenuObject(String title) {
        this.title = title;
    }

    /** Sets the icon drawable resource. */
    public void setResource(int iconRes) {
        this.iconRes = iconRes;
    }

    String getTitle() {
        return title;
    }

    int getIconRes() {
        return iconRes;
    }
}
