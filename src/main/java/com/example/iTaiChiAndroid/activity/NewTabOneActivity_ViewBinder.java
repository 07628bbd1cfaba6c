// Generated code from Butter Knife. Do not modify!
package com.example.iTaiChiAndroid.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import java.lang.Object;
import java.lang.Override;

/**
 * Butter Knife's entry for NewTabOneActivity: bind creates a NewTabOneActivity_ViewBinding for the
 * target and returns it as the Unbinder.
 */
public final class NewTabOneActivity_ViewBinder implements ViewBinder<NewTabOneActivity> {
  @Override
  public Unbinder bind(Finder finder, NewTabOneActivity target, Object source) {
    return new NewTabOneActivity_ViewBinding<>(target, finder, source);
  }
}
