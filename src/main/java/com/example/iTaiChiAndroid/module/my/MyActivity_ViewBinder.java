// Generated code from Butter Knife. Do not modify!
package com.example.iTaiChiAndroid.module.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import java.lang.Object;
import java.lang.Override;

/**
 * bind passes the target, finder and source straight to a new MyActivity_ViewBinding and returns
 * that object as the Unbinder for the caller to keep.
 */
public final class MyActivity_ViewBinder implements ViewBinder<MyActivity> {
  @Override
  public Unbinder bind(Finder finder, MyActivity target, Object source) {
    return new MyActivity_ViewBinding<>(target, finder, source);
  }
}
