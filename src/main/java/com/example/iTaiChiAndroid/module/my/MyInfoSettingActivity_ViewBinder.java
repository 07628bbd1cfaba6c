// Generated code from Butter Knife. Do not modify!
package com.example.iTaiChiAndroid.module.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import java.lang.Object;
import java.lang.Override;

public final class MyInfoSettingActivity_ViewBinder implements ViewBinder<MyInfoSettingActivity> {
  @Override
  public Unbinder bind(Finder finder, MyInfoSettingActivity target, Object source) {
    // Nothing is looked up here: the target, finder and source go as given into
    // MyInfoSettingActivity_ViewBinding, which is returned as the Unbinder.
    return new MyInfoSettingActivity_ViewBinding<>(target, finder, source);
  }
}
