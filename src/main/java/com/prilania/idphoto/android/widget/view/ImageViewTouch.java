/*
 * Adds no behaviour to ImageViewTouchBase; the two-argument constructor lets layouts inflate it.
 */
package com.prilania.idphoto.android.widget.view;

import android.content.Context;
import android.util.AttributeSet;

public class ImageViewTouch extends ImageViewTouchBase {

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
