/*
 * Looks up the views of a MyInfoSettingActivity layout through a ButterKnife Finder, stores them
 * in the activity's fields, and sends clicks on eight of them to the activity's single onClick
 * method. The constructor does every lookup and attaches every listener in one pass. unbind later
 * clears the activity's fields, detaches those listeners and drops the target, so a second unbind
 * throws. The eight private view fields exist so unbind can still reach the clickable views after
 * the activity's own fields are nulled.
 */
package com.example.iTaiChiAndroid.module.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.iTaiChiAndroid.R;

public class MyInfoSettingActivity_ViewBinding<T extends MyInfoSettingActivity> implements Unbinder {
  /**
   * Holds the activity being bound; it is null after unbind, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each private View field keeps the exact view that was given a click listener, so unbind can
   * remove that listener independently of the activity's typed fields.
   */
  private View changeAvatarView;

  private View settingSexView;

  private View changeBirthdayView;

  private View settingResumeView;

  private View changeNicknameView;

  private View meSaveView;

  private View changeCityView;

  private View changeResumeView;

  /**
   * All seventeen lookups are required: ButterKnife's Finder throws when an id is missing instead
   * of leaving a null field, and the quoted description names the field in that error. The layout
   * must therefore contain every id used here.
   */
  public MyInfoSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.userAvatar = finder.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    View view;
    // The view is fetched untyped first so the same instance can be type-checked into the activity
    // field by castView and also kept and given a listener.
    view = finder.findRequiredView(source, R.id.change_avatar, "field 'changeAvatar' and method 'onClick'");
    target.changeAvatar = finder.castView(view, R.id.change_avatar, "field 'changeAvatar'", LinearLayout.class);
    changeAvatarView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a fast double tap produces one onClick call. Each handler passes the clicked view, which
    // lets the shared onClick tell the eight sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userNickname = finder.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
    target.userSex = finder.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", TextView.class);
    view = finder.findRequiredView(source, R.id.setting_sex, "field 'settingSex' and method 'onClick'");
    target.settingSex = finder.castView(view, R.id.setting_sex, "field 'settingSex'", LinearLayout.class);
    settingSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userBirthday = finder.findRequiredViewAsType(source, R.id.user_birthday, "field 'userBirthday'", TextView.class);
    view = finder.findRequiredView(source, R.id.change_birthday, "field 'changeBirthday' and method 'onClick'");
    target.changeBirthday = finder.castView(view, R.id.change_birthday, "field 'changeBirthday'", LinearLayout.class);
    changeBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userCity = finder.findRequiredViewAsType(source, R.id.user_city, "field 'userCity'", TextView.class);
    view = finder.findRequiredView(source, R.id.setting_resume, "field 'settingResume' and method 'onClick'");
    // Unlike the other display fields, settingResume is an EditText and also gets a click
    // listener, so taps on it reach onClick as well.
    target.settingResume = finder.castView(view, R.id.setting_resume, "field 'settingResume'", EditText.class);
    settingResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_save, "field 'meSave' and method 'onClick'");
    target.meSave = finder.castView(view, R.id.me_save, "field 'meSave'", TextView.class);
    meSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.change_nickname, "field 'changeNickname' and method 'onClick'");
    target.changeNickname = finder.castView(view, R.id.change_nickname, "field 'changeNickname'", LinearLayout.class);
    changeNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.change_city, "field 'changeCity' and method 'onClick'");
    target.changeCity = finder.castView(view, R.id.change_city, "field 'changeCity'", LinearLayout.class);
    changeCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.change_resume, "field 'changeResume' and method 'onClick'");
    target.changeResume = finder.castView(view, R.id.change_resume, "field 'changeResume'", LinearLayout.class);
    changeResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three views are bound for direct use only and get no listener, so unbind has
    // nothing to detach for them.
    target.textNum = finder.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
    target.backImg = finder.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.dialogText = finder.findRequiredViewAsType(source, R.id.dialogText, "field 'dialogText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because target is set to null only at the end of a
    // successful unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.userAvatar = null;
    target.changeAvatar = null;
    target.userNickname = null;
    target.userSex = null;
    target.settingSex = null;
    target.userBirthday = null;
    target.changeBirthday = null;
    target.userCity = null;
    target.settingResume = null;
    target.meSave = null;
    target.changeNickname = null;
    target.changeCity = null;
    target.changeResume = null;
    target.textNum = null;
    target.backImg = null;
    target.dialogText = null;

    // Listeners are removed through the kept view references, which are still set at this point
    // even though the activity fields were just cleared.
    changeAvatarView.setOnClickListener(null);
    changeAvatarView = null;
    settingSexView.setOnClickListener(null);
    settingSexView = null;
    changeBirthdayView.setOnClickListener(null);
    changeBirthdayView = null;
    settingResumeView.setOnClickListener(null);
    settingResumeView = null;
    meSaveView.setOnClickListener(null);
    meSaveView = null;
    changeNicknameView.setOnClickListener(null);
    changeNicknameView = null;
    changeCityView.setOnClickListener(null);
    changeCityView = null;
    changeResumeView.setOnClickListener(null);
    changeResumeView = null;

    // Clearing target last marks this binding as spent; any later unbind call hits the guard
    // above.
    this.target = null;
  }
}
