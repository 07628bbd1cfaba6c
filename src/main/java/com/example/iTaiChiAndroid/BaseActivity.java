/*
 * Wraps a child layout in a shared title bar. onCreate sets appContext and TAG, the runtime
 * subclass's simple name. setChildContentView replaces the whole content view with the title
 * shell, then inflates the child into base_content and calls initView. The title-button setters
 * only find their views after setChildContentView has run.
 */
package com.example.iTaiChiAndroid;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Base of the home screen: a title bar (titleLeft, the title, titleSetting) over the child
 * layout.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Context appContext;
    protected String TAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        TAG = getClass().getSimpleName();
    }

    /**
     * Shows layoutResID under the title bar (hidden when showTitle is false), then calls
     * initView.
     */
    protected void setChildContentView(int layoutResID, boolean showTitle, String title) {
        setContentView(R.layout.base_title_activity);
        findViewById(R.id.base_title_bar).setVisibility(showTitle ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.titleText)).setText(title);
        // Passing true attaches the child to base_content directly, so the returned view isn't
        // needed.
        LayoutInflater.from(this).inflate(layoutResID, (ViewGroup) findViewById(R.id.base_content), true);
        initView();
    }

    protected void initView() {
    }

    protected void setLeftClick(View.OnClickListener listener) {
        findViewById(R.id.titleLeft).setOnClickListener(listener);
    }

    protected void setTitleSetting(View.OnClickListener listener) {
        findViewById(R.id.titleSetting).setOnClickListener(listener);
    }

    /**
     * Does nothing here; subclasses that register this activity as a listener override it.
     */
    @Override
    public void onClick(View v) {
    }
}
