// Generated code from Butter Knife. Do not modify!
package com.example.iTaiChiAndroid.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import java.lang.Object;
import java.lang.Override;

/**
 * Butter Knife's entry for NewTabThreeActivity: bind builds a NewTabThreeActivity_ViewBinding over
 * target and source and returns it as the Unbinder.
 */
public final class NewTabThreeActivity_ViewBinder implements ViewBinder<NewTabThreeActivity> {
  @Override
  public Unbinder bind(Finder finder, NewTabThreeActivity target, Object source) {
    return new NewTabThreeActivity_ViewBinding<>(target, finder, source);
  }
}
