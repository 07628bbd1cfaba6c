// Generated code from Butter Knife. Do not modify!
package com.example.iTaiChiAndroid.module.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import java.lang.Object;
import java.lang.Override;

/**
 * Entry Butter Knife uses to bind a LoginActivity: each bind call creates a new
 * LoginActivity_ViewBinding over target, finder and source and returns it as the Unbinder.
 */
public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivity_ViewBinding<>(target, finder, source);
  }
}
