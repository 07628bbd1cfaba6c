package com.example.iTaiChiAndroid.module;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base of the account screens. Toolbar back arrows call goBack through android:onClick="goBack".
 */
public class MyBaseActivity extends AppCompatActivity {

    public void goBack(View v) {
        finish();
    }
}
