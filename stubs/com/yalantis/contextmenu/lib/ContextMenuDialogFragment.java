/* Stand-in for the Context Menu library (com.yalantis:contextmenu, not served by any registry):
 * the menu dialog. It lists each item's icon and title in order; a tap on an item tells the
 * hosting activity (when it implements OnMenuItemClickListener) and closes the menu. The view is
 * built in code, as there are no layout resources for it. */
package com.yalantis.contextmenu.lib;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;

import java.util.List;

public class ContextMenuDialogFragment extends DialogFragment {

    /** The tag the menu is shown under. */
    public static String TAG = "ContextMenuDialogFragment";

    private static final String ARG_ACTION_BAR_SIZE = "actionBarSize";
    private static final String ARG_TITLES = "titles";
    private static final String ARG_ICONS = "icons";
    private static final String ARG_CLOSABLE_OUTSIDE = "closableOutside";

    /**
     * The parameters go into the arguments Bundle, so a menu recreated by the fragment manager
     * still has them.
     */
    public static ContextMenuDialogFragment newInstance(MenuParams params) {
        List<MenuObject> items = params.getItems();
        String[] titles = new String[items.size()];
        int[] icons = new int[items.size()];
        for (int i = 0; i < items.size(); i++) {
            titles[i] = items.get(i).getTitle();
            icons[i] = items.get(i).getIconRes();
        }
        Bundle args = new Bundle();
        args.putInt(ARG_ACTION_BAR_SIZE, params.getActionBarSize());
        args.putStringArray(ARG_TITLES, titles);
        args.putIntArray(ARG_ICONS, icons);
        args.putBoolean(ARG_CLOSABLE_OUTSIDE, params.isClosableOutside());
        ContextMenuDialogFragment menu = new ContextMenuDialogFragment();
        menu.setArguments(args);
        return menu;
    }

    public ContextMenuDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(getArguments().getBoolean(ARG_CLOSABLE_OUTSIDE));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        Bundle args = getArguments();
        int rowHeight = args.getInt(ARG_ACTION_BAR_SIZE);
        String[] titles = args.getStringArray(ARG_TITLES);
        int[] icons = args.getIntArray(ARG_ICONS);

        // Rows show at once, with no animation, unlike the library, which animates the items as
        // the menu opens and closes.
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);

        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setClickable(true);

            ImageView icon = new ImageView(context);
            if (icons[i] != 0) {
                icon.setImageResource(icons[i]);
            }
            row.addView(icon, new LinearLayout.LayoutParams(rowHeight, rowHeight));

            TextView title = new TextView(context);
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER_VERTICAL);
            row.addView(title, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof OnMenuItemClickListener) {
                        ((OnMenuItemClickListener) activity).onMenuItemClick(v, position);
                    }
                    dismiss();
                }
            });

            list.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        return list;
    }
}
