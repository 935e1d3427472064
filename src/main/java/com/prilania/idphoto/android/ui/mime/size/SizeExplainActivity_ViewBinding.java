/*
 * Fills the size screen's name, millimetre, pixel and take-photo text views after the superclass
 * has filled the title bar views, and clears them again in unbind.
 */
package com.prilania.idphoto.android.ui.mime.size;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.WrapperBaseActivity_ViewBinding;

public class SizeExplainActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
  private SizeExplainActivity target;

  public SizeExplainActivity_ViewBinding(SizeExplainActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not a TextView, so
    // activity_size_explain must hold all four.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_size_name, "field 'tvName'", TextView.class);
    target.tvMm = Utils.findRequiredViewAsType(source, R.id.tv_size_mm, "field 'tvMm'", TextView.class);
    target.tvPx = Utils.findRequiredViewAsType(source, R.id.tv_size_px, "field 'tvPx'", TextView.class);
    target.tvTakePhoto = Utils.findRequiredViewAsType(source, R.id.tv_take_photo, "field 'tvTakePhoto'", TextView.class);
  }

  @Override
  public void unbind() {
    SizeExplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMm = null;
    target.tvPx = null;
    target.tvTakePhoto = null;

    // Runs last, after this class's fields are cleared; a second unbind throws before reaching it.
    super.unbind();
  }
}
