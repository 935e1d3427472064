/*
 * Binds the activity's ViewPager and its five tab rows and labels from a view tree, and clears
 * them again. The one-argument constructor uses the window's decor view as the root, so the
 * activity's content view must already be set. Every lookup is required: a missing id or a view of
 * another type makes the lookup throw instead of leaving the field null. unbind may run only once,
 * and a second call throws.
 */
package com.prilania.idphoto.android.ui.mime.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.WrapperBaseActivity_ViewBinding;

public class OtherSpecActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
  private OtherSpecActivity target;

  public OtherSpecActivity_ViewBinding(OtherSpecActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherSpecActivity_ViewBinding(OtherSpecActivity target, View source) {
    // The parent binding runs first and binds whatever the base activity declares.
    super(target, source);

    this.target = target;

    target.mVp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mVp'", ViewPager.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.llFive = Utils.findRequiredViewAsType(source, R.id.ll_five, "field 'llFive'", LinearLayout.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag, where null means unbind has already run.
    OtherSpecActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;
    target.llOne = null;
    target.tvOne = null;
    target.llTwo = null;
    target.tvTwo = null;
    target.llThree = null;
    target.tvThree = null;
    target.llFour = null;
    target.tvFour = null;
    target.llFive = null;
    target.tvFive = null;

    // This class clears its own fields before the parent clears its fields.
    super.unbind();
  }
}
