// Generated code from Butter Knife. Do not modify!
package com.example.iTaiChiAndroid.module.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import java.lang.Object;
import java.lang.Override;

public final class MyEmailSettingActivity_ViewBinder implements ViewBinder<MyEmailSettingActivity> {
  @Override
  public Unbinder bind(Finder finder, MyEmailSettingActivity target, Object source) {
    // The binding built here receives the target, finder and source unchanged, and the Unbinder it
    // returns is what the caller later uses to release the bindings.
    return new MyEmailSettingActivity_ViewBinding<>(target, finder, source);
  }
}
