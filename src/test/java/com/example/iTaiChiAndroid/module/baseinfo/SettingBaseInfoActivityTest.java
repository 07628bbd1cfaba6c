/*
 * Signs in a new user, then picks training target two and training base three on
 * SettingBaseInfoActivity and taps next. The test expects the activity to finish having started
 * MainActivity, with trainTarget 2 and trainBase 3 kept on the activity.
 */
package com.example.iTaiChiAndroid.module.baseinfo;

import static com.example.iTaiChiAndroid.module.login.LoginActivityTest.awaitNext;
import static com.example.iTaiChiAndroid.module.login.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;

import com.example.iTaiChiAndroid.MainActivity;
import com.example.iTaiChiAndroid.R;
import com.example.iTaiChiAndroid.TestService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingBaseInfoActivityTest {

    /** The service refuses a save that lacks either choice, so going home shows both went. */
    @Test
    public void nextSavesBothChoicesThenGoesHome() {
        TestService.start();
        TestService.loginNewUser(RuntimeEnvironment.getApplication());
        SettingBaseInfoActivity info = Robolectric.setupActivity(SettingBaseInfoActivity.class);
        // Both choices are made before next, since next triggers the save.
        click(info, R.id.train_target_two);
        click(info, R.id.train_base_three);
        click(info, R.id.train_next_btn);
        // awaitNext blocks until the activity is finishing, which happens only after the service
        // has answered.
        assertEquals(MainActivity.class.getName(), awaitNext(info));
        assertEquals(2, info.trainTarget);
        assertEquals(3, info.trainBase);
    }
}
