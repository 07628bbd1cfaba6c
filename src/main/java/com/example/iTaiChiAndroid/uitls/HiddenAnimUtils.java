/*
 * Expands or collapses a view by animating its layout height over 300 ms while an arrow view
 * rotates in step. toggle picks the direction from the view's current visibility. heightAnimator
 * builds the height animation that both directions share, writing each frame into the view's
 * LayoutParams. The opened height is fixed once, in px, when the object is built.
 */
package com.example.iTaiChiAndroid.uitls;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Opens or closes a hidden view by animating its height, and turns an arrow view with it: the
 * arrow points down (180 degrees) while open and back (0) while closed.
 */
public class HiddenAnimUtils {
    private static final long DURATION = 300;
    private final View hideView;
    private final View arrowView;
    private final int openHeight;

    /**
     * height is the opened height in dp.
     */
    public static HiddenAnimUtils newInstance(Context context, View hideView, View arrowView, int height) {
        return new HiddenAnimUtils(context, hideView, arrowView, height);
    }

    private HiddenAnimUtils(Context context, View hideView, View arrowView, int height) {
        this.hideView = hideView;
        this.arrowView = arrowView;
        // Converted once here, e.g. 100 dp at density 2.0 gives (int)(200 + 0.5) = 200 px. The
        // view always opens to this height, whatever its content.
        this.openHeight = CaloriesUtil.dip2px(context, height);
    }

    /**
     * A visible view closes and ends GONE; any other opens.
     */
    public void toggle() {
        if (hideView.getVisibility() == View.VISIBLE) {
            // ofFloat with a single value animates from the arrow's current rotation, so a toggle
            // made mid-turn continues from where the arrow is.
            ObjectAnimator.ofFloat(arrowView, "rotation", 0).setDuration(DURATION).start();
            // Closing starts from the view's present height, not openHeight.
            ValueAnimator animator = heightAnimator(hideView.getHeight(), 0);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The view is hidden only after the height reaches 0, so the collapse stays
                    // visible. The next toggle then sees GONE and opens.
                    hideView.setVisibility(View.GONE);
                }
            });
            animator.start();
        } else {
            ObjectAnimator.ofFloat(arrowView, "rotation", 180).setDuration(DURATION).start();
            // The view is made visible before its height grows from 0; otherwise nothing of the
            // opening would show.
            hideView.setVisibility(View.VISIBLE);
            heightAnimator(0, openHeight).start();
        }
    }

    private ValueAnimator heightAnimator(int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = hideView.getLayoutParams();
                params.height = (int) animation.getAnimatedValue();
                // Setting the params again asks for a new layout; changing params.height alone
                // would not resize the view on screen.
                hideView.setLayoutParams(params);
            }
        });
        return animator;
    }
}
