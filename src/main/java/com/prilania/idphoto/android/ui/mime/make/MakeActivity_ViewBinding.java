/*
 * Fills MakeActivity's four view fields from a root view by id, and clears them on unbind. The
 * one-argument constructor uses the activity window's decor view as the root. unbind nulls target
 * first, so a second call throws IllegalStateException, then nulls the fields before the
 * superclass unbinds its own.
 */
package com.prilania.idphoto.android.ui.mime.make;

import android.view.View;

import butterknife.internal.Utils;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.WrapperBaseActivity_ViewBinding;
import com.prilania.idphoto.android.widget.view.ImageViewTouch;
import com.prilania.idphoto.android.widget.view.MakeBottom;
import com.prilania.idphoto.android.widget.view.PhotoFrame;
import com.prilania.idphoto.android.widget.view.StickerView;

public class MakeActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
    private MakeActivity target;

    public MakeActivity_ViewBinding(MakeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MakeActivity_ViewBinding(MakeActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required, so the layout set in MakeActivity.onCreate must hold all four
        // ids with matching view types.
        target.mainImage = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'mainImage'", ImageViewTouch.class);
        target.mPhotoFrame = Utils.findRequiredViewAsType(source, R.id.photo_frame, "field 'mPhotoFrame'", PhotoFrame.class);
        target.makeBottom = Utils.findRequiredViewAsType(source, R.id.bottom_make, "field 'makeBottom'", MakeBottom.class);
        target.mStickerView = Utils.findRequiredViewAsType(source, R.id.sticker_panel, "field 'mStickerView'", StickerView.class);
    }

    @Override
    public void unbind() {
        MakeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainImage = null;
        target.mPhotoFrame = null;
        target.makeBottom = null;
        target.mStickerView = null;

        super.unbind();
    }
}
