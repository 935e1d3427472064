/*
 * Binds and releases LauncherActivity's title view. The constructors look up the TextView by id in
 * a source view, which defaults to the window's decor view, and unbind nulls it out.
 */
package com.prilania.idphoto.android.ui.mime;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.idphoto.android.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  public LauncherActivity_ViewBinding(LauncherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a TextView, naming the field in the message.
    target.tv_launcher_title = Utils.findRequiredViewAsType(source, R.id.tv_launcher_title, "field 'tv_launcher_title'", TextView.class);
  }

  @Override
  public void unbind() {
    LauncherActivity target = this.target;
    // A second unbind is rejected because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_launcher_title = null;
  }
}
