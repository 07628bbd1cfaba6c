package com.yuyh.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Stands in for the bubble popup library (com.yuyh.library), which no registry serves: a popup
 * that shows a view in a rounded bubble of a given colour above its anchor.
 */
public class BubblePopupWindow extends PopupWindow {
    private final Context context;

    public BubblePopupWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /**
     * Puts view in a bubble filled with color.
     */
    public void setBubbleView(View view, int color) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(color);
        bubble.setCornerRadius(8 * density);
        FrameLayout container = new FrameLayout(context);
        int padding = (int) (8 * density);
        container.setPadding(padding, padding, padding, padding);
        container.setBackground(bubble);
        container.addView(view);
        setContentView(container);
    }

    /**
     * Shows the bubble just above anchor, at its left edge.
     */
    public void show(View anchor) {
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        showAsDropDown(anchor, 0, -(anchor.getHeight() + content.getMeasuredHeight()));
    }
}
