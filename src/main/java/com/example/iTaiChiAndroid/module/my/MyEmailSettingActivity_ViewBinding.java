/*
 * Finds MyEmailSettingActivity's eleven bound views in a source through Finder and stores them in
 * the activity's fields. Four of them also get debouncing click listeners that forward to
 * target.onClick. unbind undoes both steps once and throws if called again.
 */
package com.example.iTaiChiAndroid.module.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.iTaiChiAndroid.R;

public class MyEmailSettingActivity_ViewBinding<T extends MyEmailSettingActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind. A null value here marks the bindings as already cleared.
   */
  protected T target;

  /**
   * These four views are kept only so unbind can detach the listeners attached to them.
   */
  private View view2131493585;

  private View view2131493179;

  private View view2131493472;

  private View view2131493475;

  /**
   * Every lookup is required, so an absent id fails here with the description string.
   */
  public MyEmailSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // complete_user_avatar is found, cast and given a listener, so taps on it reach onClick like
    // the other three clickable views.
    view = finder.findRequiredView(source, R.id.complete_user_avatar, "field 'completeUserAvatar' and method 'onClick'");
    target.completeUserAvatar = finder.castView(view, R.id.complete_user_avatar, "field 'completeUserAvatar'", ImageView.class);
    view2131493179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bound_email, "field 'boundEmail' and method 'onClick'");
    target.boundEmail = finder.castView(view, R.id.bound_email, "field 'boundEmail'", LinearLayout.class);
    view2131493472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These seven views are display-only fields with no click handling.
    target.userMan = finder.findRequiredViewAsType(source, R.id.user_man, "field 'userMan'", ImageView.class);
    target.userWoman = finder.findRequiredViewAsType(source, R.id.user_woman, "field 'userWoman'", ImageView.class);
    target.userIsNotActivity = finder.findRequiredViewAsType(source, R.id.user_is_not_activity, "field 'userIsNotActivity'", ImageView.class);
    target.userEmailText = finder.findRequiredViewAsType(source, R.id.user_email_text, "field 'userEmailText'", TextView.class);
    target.userNickname = finder.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
    target.userResume = finder.findRequiredViewAsType(source, R.id.user_resume, "field 'userResume'", TextView.class);
    target.userCity = finder.findRequiredViewAsType(source, R.id.user_city, "field 'userCity'", TextView.class);
    // The view is cast to TextView to match the meSettingEdit field; a different view type under
    // me_setting_edit throws here.
    view = finder.findRequiredView(source, R.id.me_setting_edit, "field 'meSettingEdit' and method 'onClick'");
    target.meSettingEdit = finder.castView(view, R.id.me_setting_edit, "field 'meSettingEdit'", TextView.class);
    view2131493585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'onClick'");
    target.loginOut = finder.castView(view, R.id.login_out, "field 'loginOut'", TextView.class);
    view2131493475 = view;
    // All four listeners forward the clicked view to the same onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind stops here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.completeUserAvatar = null;
    target.boundEmail = null;
    target.userMan = null;
    target.userWoman = null;
    target.userIsNotActivity = null;
    target.userEmailText = null;
    target.userNickname = null;
    target.userResume = null;
    target.userCity = null;
    target.meSettingEdit = null;
    target.loginOut = null;

    // Detaching the listeners releases the target they capture. This needs the constructor to have
    // completed, because each kept view must be non-null.
    view2131493179.setOnClickListener(null);
    view2131493179 = null;
    view2131493472.setOnClickListener(null);
    view2131493472 = null;
    view2131493585.setOnClickListener(null);
    view2131493585 = null;
    view2131493475.setOnClickListener(null);
    view2131493475 = null;

    // target is cleared last, after the earlier steps have finished using it.
    this.target = null;
  }
}
