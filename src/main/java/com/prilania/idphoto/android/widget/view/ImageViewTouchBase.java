package com.prilania.idphoto.android.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a bitmap fitted to the view (the base matrix), zoomed by a second matrix on top of it.
 */
public class ImageViewTouchBase extends ImageView {

    public interface CallBack {
        void onSucc();
    }

    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private Bitmap mBitmap;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setImageBitmap(Bitmap bitmap, CallBack callBack) {
        mBitmap = bitmap;
        super.setImageBitmap(bitmap);
        fitToView();
        callBack.onSucc();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToView();
    }

    private void fitToView() {
        mBaseMatrix.reset();
        if (mBitmap != null && getWidth() > 0 && getHeight() > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * The zoom at which the whole bitmap fits the view.
     */
    public float getMinScale() {
        return 1f;
    }

    /**
     * Zooms about the view's centre; the zoom is applied at once, whatever the duration.
     */
    public void zoomTo(float scale, float durationMs) {
        mSuppMatrix.setScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * The matrix from bitmap to view coordinates.
     */
    public Matrix getImageViewMatrix() {
        Matrix matrix = new Matrix(mBaseMatrix);
        matrix.postConcat(mSuppMatrix);
        return matrix;
    }
}
