/*
 * Binds each annotated view field of CustomSizeActivity to its view in the layout by resource id,
 * and clears them again on unbind. The parent binding is built first so the base activity's views
 * are set, then this class fills in its own fields. unbind can run only once, because it nulls the
 * stored target and throws if that is already null.
 */
package com.prilania.idphoto.android.ui.mime.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.WrapperBaseActivity_ViewBinding;

public class CustomSizeActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
  private CustomSizeActivity target;

  /**
   * With no source given, views are looked up from the activity window's decor view.
   */
  public CustomSizeActivity_ViewBinding(CustomSizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomSizeActivity_ViewBinding(CustomSizeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain all of these views.
    target.tvMm = Utils.findRequiredViewAsType(source, R.id.tv_mm, "field 'tvMm'", TextView.class);
    target.vMm = Utils.findRequiredView(source, R.id.view_mm, "field 'vMm'");
    target.tvPx = Utils.findRequiredViewAsType(source, R.id.tv_px, "field 'tvPx'", TextView.class);
    target.vPx = Utils.findRequiredView(source, R.id.view_px, "field 'vPx'");
    target.llMm = Utils.findRequiredViewAsType(source, R.id.ll_mm, "field 'llMm'", LinearLayout.class);
    target.llPx = Utils.findRequiredViewAsType(source, R.id.ll_px, "field 'llPx'", LinearLayout.class);
    target.ivMmWidth = Utils.findRequiredViewAsType(source, R.id.iv_mm_width, "field 'ivMmWidth'", ImageView.class);
    target.ivMmHeight = Utils.findRequiredViewAsType(source, R.id.iv_mm_height, "field 'ivMmHeight'", ImageView.class);
    target.ivPxWidth = Utils.findRequiredViewAsType(source, R.id.iv_px_width, "field 'ivPxWidth'", ImageView.class);
    target.ivPxHeight = Utils.findRequiredViewAsType(source, R.id.iv_px_height, "field 'ivPxHeight'", ImageView.class);
    target.etMmWidth = Utils.findRequiredViewAsType(source, R.id.et_mm_width, "field 'etMmWidth'", EditText.class);
    target.etMmHeight = Utils.findRequiredViewAsType(source, R.id.et_mm_height, "field 'etMmHeight'", EditText.class);
    target.etPxWidth = Utils.findRequiredViewAsType(source, R.id.et_px_width, "field 'etPxWidth'", EditText.class);
    target.etPxHeight = Utils.findRequiredViewAsType(source, R.id.et_px_height, "field 'etPxHeight'", EditText.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.layout_ad = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layout_ad'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CustomSizeActivity target = this.target;
    // A second unbind hits this check, because the first call has already nulled the stored
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMm = null;
    target.vMm = null;
    target.tvPx = null;
    target.vPx = null;
    target.llMm = null;
    target.llPx = null;
    target.ivMmWidth = null;
    target.ivMmHeight = null;
    target.ivPxWidth = null;
    target.ivPxHeight = null;
    target.etMmWidth = null;
    target.etMmHeight = null;
    target.etPxWidth = null;
    target.etPxHeight = null;
    target.llSubmit = null;
    target.layout_ad = null;

    // The parent's fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
