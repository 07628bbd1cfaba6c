/*
 * Puts one click handler on both guide buttons and branches on the clicked view's id.
 */
package com.example.iTaiChiAndroid.module;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.iTaiChiAndroid.R;
import com.example.iTaiChiAndroid.module.login.LoginActivity;
import com.example.iTaiChiAndroid.module.register.RegisterActivity;

/**
 * The launcher: login or register. Login replaces this screen; back from it brings it again.
 */
public class GuideAvtivity extends MyBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity);
        findViewById(R.id.guide_login).setOnClickListener(this);
        findViewById(R.id.guide_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.guide_login) {
            Intent login = new Intent(this, LoginActivity.class);
            // The isSkipGuideActivity flag is handed to LoginActivity along with the start.
            login.putExtra("isSkipGuideActivity", true);
            startActivity(login);
            // finish() removes this screen from the back stack once login has been started.
            finish();
        } else {
            // Every other id, which here can only be guide_register, opens registration and keeps
            // this screen underneath it.
            startActivity(new Intent(this, RegisterActivity.class));
        }
    }
}
