/* Stand-in for a context-menu library (not served by any registry; kept under the decompiled names
 * the app uses): the menu parameters, namely the row height, the items and whether a tap outside
 * closes the menu. */
package com.c.a.a;

import java.util.ArrayList;
import java.util.List;

public class f {

    private int actionBarSize;
    private List<e> items = new ArrayList<e>();
    private boolean closableOutside;

    /** Sets the height of each item row, in pixels. */
    public void a(int actionBarSize) {
        this.actionBarSize = actionBarSize;
    }

    /** Sets the items, shown in list order; the list is copied. */
    public void a(List<e> items) {
        this.items = items == null ? new ArrayList<e>() : new ArrayList<e>(items);
    }

    /** Sets whether a tap outside the menu closes it. */
    public void a(boolean closableOutside) {
        this.closableOutside = closableOutside;
    }

    int getActionBarSize() {
        return actionBarSize;
    }

    List<e> getItems() {
        return items;
    }

    boolean isClosableOutside() {
        return closableOutside;
    }
}
