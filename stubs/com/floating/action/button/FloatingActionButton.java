/* Stand-in for the floating action button library (not served by any registry): a plain image
 * button with a round pink background. */
package com.floating.action.button;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    private static final int COLOR = 0xFFE91E63;
    private static final int SIZE_DP = 56;

    public FloatingActionButton(Context context) {
        super(context);
        init();
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The circle has an intrinsic size of 56dp, so a wrap_content button is still round and
     * visible. setBackgroundDrawable rather than setBackground, which needs API 16 (the app's
     * minimum is 15).
     */
    @SuppressWarnings("deprecation")
    private void init() {
        int size = Math.round(SIZE_DP * getResources().getDisplayMetrics().density);
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(COLOR);
        circle.setIntrinsicWidth(size);
        circle.setIntrinsicHeight(size);
        setBackgroundDrawable(circle);
    }
}
