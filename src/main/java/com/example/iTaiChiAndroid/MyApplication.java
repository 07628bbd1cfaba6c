package com.example.iTaiChiAndroid;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.iTaiChiAndroid.base.util.SharePreferenceUtil;
import com.example.iTaiChiAndroid.entity.User;
import com.orhanobut.hawk.Hawk;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import standin.push.CloudPushStandIn;

/**
 * The app: sets up Hawk, xUtils and the cloud push device, and keeps the live activities so a
 * logout can finish them all.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private final List<Activity> activitys = new ArrayList<>();
    private CloudPushStandIn cloudPush;
    private String cloudDeviceId;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
        x.Ext.init(this);
        cloudPush = new CloudPushStandIn(this);
        cloudDeviceId = cloudPush.register();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activitys.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activitys.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Finishes every activity still alive.
     */
    public void finishActivitys() {
        for (Activity activity : new ArrayList<>(activitys)) {
            activity.finish();
        }
    }

    /**
     * Loads the picture at url into imageView.
     */
    public void display(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * The id the cloud push service registered this device under.
     */
    public String getCloudDeviceId() {
        return cloudDeviceId;
    }

    /**
     * Binds the logged-in user's id to this device at the cloud push service.
     */
    public void aLYunUserLogin() {
        User user = SharePreferenceUtil.getInstance().getUserInfo();
        if (user != null) {
            cloudPush.bindAccount(String.valueOf(user.getUId()));
        }
    }
}
