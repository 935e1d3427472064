/*
 * Fills the preview screen's photo, info and save views after the superclass has filled the title
 * bar views, and clears them in unbind.
 */
package com.prilania.idphoto.android.ui.mime.prepare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.WrapperBaseActivity_ViewBinding;

public class PrepareViewActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
  private PrepareViewActivity target;

  public PrepareViewActivity_ViewBinding(PrepareViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_prepare, "field 'ivPhoto'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_prepare_info, "field 'tvInfo'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_prepare_save, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    PrepareViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvInfo = null;
    target.tvSave = null;

    // This class's fields are cleared first, then the superclass clears the title bar; a second
    // unbind throws before anything is cleared.
    super.unbind();
  }
}
