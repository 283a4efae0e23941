/* Stand-in for the Context Menu library (com.yalantis:contextmenu, not served by any registry):
 * the menu parameters, namely the row height, the items and whether a tap outside
 * closes the menu. */
package com.yalantis.contextmenu.lib;

import java.util.ArrayList;
import java.util.List;

public class MenuParams {

    private int actionBarSize;
    private List<MenuObject> items = new ArrayList<MenuObject>();
    private boolean closableOutside;

    /** Sets the height of each item row, in pixels. */
    public void setActionBarSize(int actionBarSize) {
        this.actionBarSize = actionBarSize;
    }

    /** Sets the items, shown in list order; the list is copied. */
    public void setMenuObjects(List<MenuObject> items) {
        this.items = items == null ? new ArrayList<MenuObject>() : new ArrayList<MenuObject>(items);
    }

    /** Sets whether a tap outside the menu closes it. */
    public void setClosableOutside(boolean closableOutside) {
        this.closableOutside = closableOutside;
    }

    int getActionBarSize() {
        return actionBarSize;
    }

    List<MenuObject> getItems() {
        return items;
    }

    boolean isClosableOutside() {
        return closableOutside;
    }
}
