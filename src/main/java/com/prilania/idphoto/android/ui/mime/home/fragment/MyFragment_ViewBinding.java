/*
 * Fills MyFragment's four row views and its ad container from the given root view, and nulls them
 * again on unbind.
 */
package com.prilania.idphoto.android.ui.mime.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.idphoto.android.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is absent or the view
    // is not the LinearLayout or FrameLayout asked for, so layout mismatches surface at bind time.
    target.llPrivacy = Utils.findRequiredViewAsType(source, R.id.ll_my_privacy, "field 'llPrivacy'", LinearLayout.class);
    target.llOpinion = Utils.findRequiredViewAsType(source, R.id.ll_my_opinion, "field 'llOpinion'", LinearLayout.class);
    target.llAboutUs = Utils.findRequiredViewAsType(source, R.id.ll_my_aboutus, "field 'llAboutUs'", LinearLayout.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_my_vip, "field 'llVip'", LinearLayout.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws instead of passing silently. Nulling the fields drops the fragment's
    // references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPrivacy = null;
    target.llOpinion = null;
    target.llAboutUs = null;
    target.llVip = null;
    target.layoutAd = null;
  }
}
