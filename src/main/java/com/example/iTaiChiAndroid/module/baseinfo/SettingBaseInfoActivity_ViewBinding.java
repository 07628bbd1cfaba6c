/*
 * Binds the views of a SettingBaseInfoActivity layout into the activity's fields and sends clicks
 * on six radio buttons and the next button to the activity's single onClick method. The
 * constructor looks up each view by resource id through the Finder, casts it to its field's type
 * and stores it on the target. Clickable views are also kept in this object's own fields so their
 * listeners can be removed later. unbind clears all of this and drops the target, so a second call
 * throws.
 */
package com.example.iTaiChiAndroid.module.baseinfo;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.iTaiChiAndroid.R;

public class SettingBaseInfoActivity_ViewBinding<T extends SettingBaseInfoActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept apart from target.trainTargetOne because unbind nulls the target's fields first and still
   * needs the view afterwards to remove its listener.
   */
  private View trainTargetOneView;

  private View trainTargetTwoView;

  private View trainTargetThreeView;

  private View trainBaseOneView;

  private View trainBaseTwoView;

  private View trainBaseThreeView;

  private View trainNextBtnView;

  /**
   * Each description string names the field (and method) in the error the Finder raises when a
   * required id is missing from the layout or has the wrong type.
   */
  public SettingBaseInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // One lookup serves both the field and the listener; castView checks that the view is a
    // RadioButton before it is assigned.
    view = finder.findRequiredView(source, R.id.train_target_one, "field 'trainTargetOne' and method 'onClick'");
    target.trainTargetOne = finder.castView(view, R.id.train_target_one, "field 'trainTargetOne'", RadioButton.class);
    trainTargetOneView = view;
    // Each listener forwards the clicked view to the same target.onClick, which must tell the
    // sources apart by view or id; the ButterKnife debouncing base class filters rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_target_two, "field 'trainTargetTwo' and method 'onClick'");
    target.trainTargetTwo = finder.castView(view, R.id.train_target_two, "field 'trainTargetTwo'", RadioButton.class);
    trainTargetTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_target_three, "field 'trainTargetThree' and method 'onClick'");
    target.trainTargetThree = finder.castView(view, R.id.train_target_three, "field 'trainTargetThree'", RadioButton.class);
    trainTargetThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The groups get no listener, so no view reference is kept for them here.
    target.trainTargetGroup = finder.findRequiredViewAsType(source, R.id.train_target_group, "field 'trainTargetGroup'", RadioGroup.class);
    view = finder.findRequiredView(source, R.id.train_base_one, "field 'trainBaseOne' and method 'onClick'");
    target.trainBaseOne = finder.castView(view, R.id.train_base_one, "field 'trainBaseOne'", RadioButton.class);
    trainBaseOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_base_two, "field 'trainBaseTwo' and method 'onClick'");
    target.trainBaseTwo = finder.castView(view, R.id.train_base_two, "field 'trainBaseTwo'", RadioButton.class);
    trainBaseTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_base_three, "field 'trainBaseThree' and method 'onClick'");
    target.trainBaseThree = finder.castView(view, R.id.train_base_three, "field 'trainBaseThree'", RadioButton.class);
    trainBaseThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.trainBaseGroup = finder.findRequiredViewAsType(source, R.id.train_base_group, "field 'trainBaseGroup'", RadioGroup.class);
    // The next button shares the same onClick entry point as the radio buttons.
    view = finder.findRequiredView(source, R.id.train_next_btn, "field 'trainNextBtn' and method 'onClick'");
    target.trainNextBtn = finder.castView(view, R.id.train_next_btn, "field 'trainNextBtn'", Button.class);
    trainNextBtnView = view;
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
    // Guards against a second unbind or an unbind after a failed bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields lets the layout be released while the activity object still
    // exists.
    target.toolbarTitle = null;
    target.trainTargetOne = null;
    target.trainTargetTwo = null;
    target.trainTargetThree = null;
    target.trainTargetGroup = null;
    target.trainBaseOne = null;
    target.trainBaseTwo = null;
    target.trainBaseThree = null;
    target.trainBaseGroup = null;
    target.trainNextBtn = null;

    // Each anonymous listener captures target, so removing it keeps the views from holding the
    // activity.
    trainTargetOneView.setOnClickListener(null);
    trainTargetOneView = null;
    trainTargetTwoView.setOnClickListener(null);
    trainTargetTwoView = null;
    trainTargetThreeView.setOnClickListener(null);
    trainTargetThreeView = null;
    trainBaseOneView.setOnClickListener(null);
    trainBaseOneView = null;
    trainBaseTwoView.setOnClickListener(null);
    trainBaseTwoView = null;
    trainBaseThreeView.setOnClickListener(null);
    trainBaseThreeView = null;
    trainNextBtnView.setOnClickListener(null);
    trainNextBtnView = null;

    // Cleared last so that a later unbind call hits the guard above.
    this.target = null;
  }
}
