// Generated code from Butter Knife. Do not modify!
package com.example.iTaiChiAndroid.module.bindPhone;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import java.lang.Object;
import java.lang.Override;

/**
 * Butter Knife's binder for BindPhoneActivity: it keeps no state, and each bind call builds a
 * fresh BindPhoneActivity_ViewBinding from target, finder and source, returned as the Unbinder.
 */
public final class BindPhoneActivity_ViewBinder implements ViewBinder<BindPhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, BindPhoneActivity target, Object source) {
    return new BindPhoneActivity_ViewBinding<>(target, finder, source);
  }
}
