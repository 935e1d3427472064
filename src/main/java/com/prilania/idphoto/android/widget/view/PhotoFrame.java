/*
 * Places four TextViews in a FrameLayout, each centred on one edge by layout gravity, and fills
 * them through setText.
 */
package com.prilania.idphoto.android.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows the photo's size labels on its four sides.
 */
public class PhotoFrame extends FrameLayout {

    /**
     * This order fixes the label indexes that setText writes: 0 top, 1 bottom, 2 left, 3 right.
     */
    private static final int[] SIDES = {Gravity.TOP | Gravity.CENTER_HORIZONTAL,
            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Gravity.LEFT | Gravity.CENTER_VERTICAL,
            Gravity.RIGHT | Gravity.CENTER_VERTICAL};

    private final TextView[] labels = new TextView[SIDES.length];

    public PhotoFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < SIDES.length; i++) {
            labels[i] = new TextView(context);
            labels[i].setTextColor(0xFF333333);
            // The gravity is the third LayoutParams argument, and it pins each label to its side.
            addView(labels[i], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, SIDES[i]));
        }
    }

    /**
     * top and bottom carry the width, left and right the height.
     */
    public void setText(String top, String bottom, String left, String right) {
        labels[0].setText(top);
        labels[1].setText(bottom);
        labels[2].setText(left);
        labels[3].setText(right);
    }
}
