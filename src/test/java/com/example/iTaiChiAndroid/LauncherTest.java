/*
 * Launches whichever activity the package's launcher intent names and prints the visible texts of
 * its screen. It then checks that the guide's two buttons start registration and login. The login
 * path also finishes the guide.
 */
package com.example.iTaiChiAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.iTaiChiAndroid.module.login.LoginActivity;
import com.example.iTaiChiAndroid.module.register.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher does, with the service stand-in running, and prints the screen
 * (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsTheGuideThatLeadsToLoginAndRegister() throws Exception {
        // The service starts before any app code runs, so the base URL is set before it is read.
        // Its address is printed for the run.
        System.out.println("service stand-in at " + TestService.start().baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        // The activity is resolved from the manifest's launcher entry rather than named, so the
        // test follows whichever activity holds that role.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent is passed along, so the activity receives the same action and
        // categories as from the launcher.
        Activity guide = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        StringBuilder screen = new StringBuilder();
        print(guide.getWindow().getDecorView(), screen);
        System.out.println(guide.getClass().getSimpleName() + " shows:" + screen);

        guide.findViewById(R.id.guide_register).performClick();
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        guide.findViewById(R.id.guide_login).performClick();
        // Login is started with isSkipGuideActivity set to true, and the guide finishes itself.
        Intent login = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isSkipGuideActivity", false));
        assertTrue(guide.isFinishing());
    }

    private static void print(View view, StringBuilder out) {
        // Views that are INVISIBLE or GONE are skipped together with their whole subtree, so only
        // what can be seen is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Each text is printed as [text]. Buttons are TextViews, so their labels print too.
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
