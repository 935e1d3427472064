package com.prilania.idphoto.android.widget.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A sticker's bitmap and its placement in view coordinates.
 */
public class StickerItem {
    public Bitmap bitmap;
    public Matrix matrix = new Matrix();
}
