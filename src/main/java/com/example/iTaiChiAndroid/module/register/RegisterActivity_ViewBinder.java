// Generated code from Butter Knife. Do not modify!
package com.example.iTaiChiAndroid.module.register;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import java.lang.Object;
import java.lang.Override;

public final class RegisterActivity_ViewBinder implements ViewBinder<RegisterActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterActivity target, Object source) {
    // The target, finder and source go unchanged into a new RegisterActivity_ViewBinding, which
    // the caller gets back as its Unbinder.
    return new RegisterActivity_ViewBinding<>(target, finder, source);
  }
}
