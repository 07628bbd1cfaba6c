package com.example.iTaiChiAndroid.activity;

import com.example.iTaiChiAndroid.module.my.MyActivity;

/**
 * The Me page opened from the home's left title button.
 */
public class NewTabFourActivity extends MyActivity {
}
