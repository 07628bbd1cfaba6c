package com.example.iTaiChiAndroid.activity;

import android.os.Bundle;

import com.example.iTaiChiAndroid.R;
import com.example.iTaiChiAndroid.module.MyBaseActivity;

/**
 * Notice page opened from the course detail: a title and the notice text, both from strings.
 * The back arrow calls goBack.
 */
public class NewTabFiveActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_five);
    }
}
