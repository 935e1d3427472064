/*
 * Fills WrapperBaseActivity's title bar fields from the tv_title and tv_title_right views, and
 * unbind sets them back to null; a second unbind throws IllegalStateException.
 */
package com.prilania.idphoto.android.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.idphoto.android.R;

public class WrapperBaseActivity_ViewBinding implements Unbinder {
  private WrapperBaseActivity target;

  public WrapperBaseActivity_ViewBinding(WrapperBaseActivity target, View source) {
    this.target = target;

    // Throws if the layout has no such id or the view is not a TextView, so each such activity's
    // layout needs the title bar.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
  }

  @Override
  public void unbind() {
    WrapperBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleRight = null;
  }
}
