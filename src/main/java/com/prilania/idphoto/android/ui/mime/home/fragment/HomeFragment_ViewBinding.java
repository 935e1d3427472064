/*
 * Fills HomeFragment's two grids, its custom-size row and its ad container from the given root
 * view, and nulls them again on unbind.
 */
package com.prilania.idphoto.android.ui.mime.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.idphoto.android.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Binds against an explicit root view. Each required lookup throws, naming the field, if the id
   * is missing or the view has another type.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.rvHotSize = Utils.findRequiredViewAsType(source, R.id.rv_hot_size, "field 'rvHotSize'", RecyclerView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.llCustom = Utils.findRequiredViewAsType(source, R.id.ll_home_custom, "field 'llCustom'", LinearLayout.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Unbinding twice throws. Nulling the fields lets the view tree be freed even while the
    // fragment instance lives on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHotSize = null;
    target.rvHot = null;
    target.llCustom = null;
    target.layoutAd = null;
  }
}
