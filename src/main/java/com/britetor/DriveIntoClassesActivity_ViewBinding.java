/*
 * Binds the Button with id drive_into_classes to DriveIntoClassesActivity.driveIntoClassesBtn and
 * clears it on unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType fails if that view is missing or not a Button. unbind may run only once:
 * a second call throws IllegalStateException.
 */
package com.britetor;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DriveIntoClassesActivity_ViewBinding implements Unbinder {
  private DriveIntoClassesActivity target;

  @UiThread
  public DriveIntoClassesActivity_ViewBinding(DriveIntoClassesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriveIntoClassesActivity_ViewBinding(DriveIntoClassesActivity target, View source) {
    this.target = target;

    target.driveIntoClassesBtn = Utils.findRequiredViewAsType(source, R.id.drive_into_classes, "field 'driveIntoClassesBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriveIntoClassesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.driveIntoClassesBtn = null;
  }
}
