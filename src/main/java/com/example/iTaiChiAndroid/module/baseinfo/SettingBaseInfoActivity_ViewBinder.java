// Generated code from Butter Knife. Do not modify!
package com.example.iTaiChiAndroid.module.baseinfo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import java.lang.Object;
import java.lang.Override;

/**
 * Binds a SettingBaseInfoActivity's views for Butter Knife: bind passes the target, finder and
 * source to a new SettingBaseInfoActivity_ViewBinding and returns it as the Unbinder.
 */
public final class SettingBaseInfoActivity_ViewBinder implements ViewBinder<SettingBaseInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingBaseInfoActivity target, Object source) {
    return new SettingBaseInfoActivity_ViewBinding<>(target, finder, source);
  }
}
