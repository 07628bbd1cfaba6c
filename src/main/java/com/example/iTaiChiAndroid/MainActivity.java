package com.example.iTaiChiAndroid;

import com.example.iTaiChiAndroid.activity.NewTabOneActivity;

/**
 * The home the login and register flows open: the home tab itself.
 */
public class MainActivity extends NewTabOneActivity {
}
