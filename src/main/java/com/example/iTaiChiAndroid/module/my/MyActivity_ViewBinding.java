/*
 * Finds MyActivity's views in a source through Finder, stores them in the activity's fields, and
 * attaches debouncing click listeners that all forward to target.onClick. The constructor must run
 * before the fields are used, and unbind may run once. unbind nulls the fields, detaches every
 * listener it attached, and then clears target. A second unbind throws.
 */
package com.example.iTaiChiAndroid.module.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.iTaiChiAndroid.R;

public class MyActivity_ViewBinding<T extends MyActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are filled. It is set to null at the end of unbind, and that
   * null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each view that gets a click listener is kept in one of these fields so unbind can detach that
   * listener later. Views bound without a listener are not kept.
   */
  private View view2131493271;

  private View view2131493274;

  private View view2131493250;

  private View view2131493429;

  private View view2131493426;

  private View view2131493425;

  private View view2131493427;

  private View view2131493428;

  private View view2131493422;

  /**
   * Each findRequired call fails with its description string when the view is absent. A layout
   * missing any of these ids therefore stops binding here instead of leaving a null field.
   */
  public MyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Views that only fill a field are looked up and cast in one step. Views that also take clicks
    // are found first, then cast, so the same View object can get a listener.
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.me_setting_icon, "field 'meSettingIcon' and method 'onClick'");
    target.meSettingIcon = finder.castView(view, R.id.me_setting_icon, "field 'meSettingIcon'", ImageView.class);
    view2131493274 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks on every bound view until its posted
    // re-enable runs on the main thread. A fast double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so the single target.onClick must tell the
        // sources apart by that view.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onClick'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    view2131493271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // backImg is bound as a plain field with no click listener.
    target.backImg = finder.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    view = finder.findRequiredView(source, R.id.my_avatar, "field 'myAvatar' and method 'onClick'");
    target.myAvatar = finder.castView(view, R.id.my_avatar, "field 'myAvatar'", ImageView.class);
    view2131493250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myNickname = finder.findRequiredViewAsType(source, R.id.my_nickname, "field 'myNickname'", TextView.class);
    target.myResume = finder.findRequiredViewAsType(source, R.id.my_resume, "field 'myResume'", TextView.class);
    target.discoverIconFavoriteImg = finder.findRequiredViewAsType(source, R.id.discover_icon_favorite_img, "field 'discoverIconFavoriteImg'", ImageView.class);
    target.myMe = finder.findRequiredViewAsType(source, R.id.my_me, "field 'myMe'", LinearLayout.class);
    // The next five rows follow the same pattern: find the view, cast it to LinearLayout, keep it
    // for unbind, then attach a listener that forwards to onClick.
    view = finder.findRequiredView(source, R.id.user_collect, "field 'userCollect' and method 'onClick'");
    target.userCollect = finder.castView(view, R.id.user_collect, "field 'userCollect'", LinearLayout.class);
    view2131493429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.body_info, "field 'bodyInfo' and method 'onClick'");
    target.bodyInfo = finder.castView(view, R.id.body_info, "field 'bodyInfo'", LinearLayout.class);
    view2131493426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_history, "field 'trainHistory' and method 'onClick'");
    target.trainHistory = finder.castView(view, R.id.train_history, "field 'trainHistory'", LinearLayout.class);
    view2131493425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_level, "field 'trainLevel' and method 'onClick'");
    target.trainLevel = finder.castView(view, R.id.train_level, "field 'trainLevel'", LinearLayout.class);
    view2131493427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.go_my_badge, "field 'goMyBadge' and method 'onClick'");
    target.goMyBadge = finder.castView(view, R.id.go_my_badge, "field 'goMyBadge'", LinearLayout.class);
    view2131493428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.go_my_info, "field 'goMyInfo' and method 'onClick'");
    target.goMyInfo = finder.castView(view, R.id.go_my_info, "field 'goMyInfo'", LinearLayout.class);
    view2131493422 = view;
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
    // A second unbind, or an unbind after a failed one, stops here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity stop referencing its views after unbind.
    target.toolbarTitle = null;
    target.meSettingIcon = null;
    target.toolbar = null;
    target.backImg = null;
    target.myAvatar = null;
    target.myNickname = null;
    target.myResume = null;
    target.discoverIconFavoriteImg = null;
    target.myMe = null;
    target.userCollect = null;
    target.bodyInfo = null;
    target.trainHistory = null;
    target.trainLevel = null;
    target.goMyBadge = null;
    target.goMyInfo = null;

    // Each listener captures target, so detaching it stops the views from keeping the activity
    // reachable. These calls need the constructor to have completed, because every kept view must
    // be non-null.
    view2131493274.setOnClickListener(null);
    view2131493274 = null;
    view2131493271.setOnClickListener(null);
    view2131493271 = null;
    view2131493250.setOnClickListener(null);
    view2131493250 = null;
    view2131493429.setOnClickListener(null);
    view2131493429 = null;
    view2131493426.setOnClickListener(null);
    view2131493426 = null;
    view2131493425.setOnClickListener(null);
    view2131493425 = null;
    view2131493427.setOnClickListener(null);
    view2131493427 = null;
    view2131493428.setOnClickListener(null);
    view2131493428 = null;
    view2131493422.setOnClickListener(null);
    view2131493422 = null;

    // target is cleared last so that the earlier steps can still reach the activity.
    this.target = null;
  }
}
