package com.example.iTaiChiAndroid.activity;

import com.example.iTaiChiAndroid.module.my.MyEmailSettingActivity;

/**
 * The account settings page opened from the home's and the Me page's setting buttons.
 */
public class SettingActivity extends MyEmailSettingActivity {
}
