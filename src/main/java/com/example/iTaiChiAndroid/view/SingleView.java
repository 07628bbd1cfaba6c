/*
 * A plain View with no drawing or state of its own. Its constructors only pass through, so layouts
 * can inflate it with attributes.
 */
package com.example.iTaiChiAndroid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The chart area of the history screen (new_activity_history).
 */
public class SingleView extends View {

    public SingleView(Context context) {
        super(context);
    }

    public SingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
