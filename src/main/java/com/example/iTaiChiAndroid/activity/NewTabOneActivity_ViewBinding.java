/*
 * Fills NewTabOneActivity's four bound fields by looking up each id in source and checking the
 * view's type, and clears them in unbind. The constructor stores target; unbind nulls the fields
 * and then target, so a second unbind throws IllegalStateException.
 */
package com.example.iTaiChiAndroid.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.iTaiChiAndroid.R;
import com.example.iTaiChiAndroid.view.CustomTextView;

public class NewTabOneActivity_ViewBinding<T extends NewTabOneActivity> implements Unbinder {
    protected T target;

    public NewTabOneActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class fails here, and the
        // message names the field.
        target.totalCumulativeDays = finder.findRequiredViewAsType(source, R.id.totalCumulativeDays, "field 'totalCumulativeDays'", CustomTextView.class);
        target.totalConsumeCalories = finder.findRequiredViewAsType(source, R.id.totalConsumeCalories, "field 'totalConsumeCalories'", CustomTextView.class);
        target.totalFinishTimes = finder.findRequiredViewAsType(source, R.id.totalFinishTimes, "field 'totalFinishTimes'", CustomTextView.class);
        target.new_main_swipe_fresh = finder.findRequiredViewAsType(source, R.id.new_main_swipe_fresh, "field 'new_main_swipe_fresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.totalCumulativeDays = null;
        target.totalConsumeCalories = null;
        target.totalFinishTimes = null;
        target.new_main_swipe_fresh = null;

        this.target = null;
    }
}
