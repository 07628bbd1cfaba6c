package com.example.iTaiChiAndroid.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.iTaiChiAndroid.MyApplication;
import com.example.iTaiChiAndroid.entity.User;
import com.google.gson.Gson;

/**
 * The logged-in user, kept as JSON in the app's SharedPreferences, and whether the login was a
 * third-party one.
 */
public class SharePreferenceUtil {
    private static final String FILE_NAME = "user_info";
    private static final String KEY_USER = "user";
    private static final String KEY_THIRD_LOGIN = "isThirdLogin";
    private static final SharePreferenceUtil instance = new SharePreferenceUtil();

    public static SharePreferenceUtil getInstance() {
        return instance;
    }

    // Read from the current application each time, so a new application instance is never given
    // an old one's preferences.
    private SharedPreferences preferences() {
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The saved user, or null when nobody is logged in.
     */
    public User getUserInfo() {
        String json = preferences().getString(KEY_USER, null);
        return json == null ? null : new Gson().fromJson(json, User.class);
    }

    public void saveUserInfo(User user, boolean isThirdLogin) {
        preferences().edit()
                .putString(KEY_USER, new Gson().toJson(user))
                .putBoolean(KEY_THIRD_LOGIN, isThirdLogin)
                .apply();
    }

    public boolean userIsThirdLogin() {
        return preferences().getBoolean(KEY_THIRD_LOGIN, false);
    }

    public void clearData() {
        preferences().edit().clear().apply();
    }
}
