/*
 * Robolectric tests that drive the "me" tab, the settings screen and the profile editor against a
 * local test service. Each test starts TestService and logs a new user in through setUp. It then
 * clicks views by id, runs the main looper so the click's work is done, and checks the next
 * started activity, the latest dialog, what Hawk holds or what the service answers. Clicks and
 * edits go through small helpers, so every step drains the looper before anything is asserted.
 */
package com.example.iTaiChiAndroid.module.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.iTaiChiAndroid.R;
import com.example.iTaiChiAndroid.TestService;
import com.example.iTaiChiAndroid.activity.NewTabFourActivity;
import com.example.iTaiChiAndroid.activity.SettingActivity;
import com.example.iTaiChiAndroid.base.util.SharePreferenceUtil;
import com.example.iTaiChiAndroid.data.remote.HttpMethod;
import com.example.iTaiChiAndroid.data.remote.MyService;
import com.example.iTaiChiAndroid.entity.User;
import com.example.iTaiChiAndroid.module.GuideAvtivity;
import com.example.iTaiChiAndroid.module.baseinfo.SettingBaseInfoActivity;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyScreensTest {
    /**
     * The user logged in by setUp; tests compare screens and saved data with its nickname and uId.
     */
    private User user;

    @Before
    public void setUp() {
        TestService.start();
        user = TestService.loginNewUser(RuntimeEnvironment.getApplication());
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Without this idle, work the click posts to the main looper, such as a started activity
        // or a shown dialog, would not have run when the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String next(Activity activity) {
        // Each call takes the next queued intent off the shadow, so after one click it sees only
        // that click's activity. If nothing was started, this throws on the null, which is why the
        // train_history check calls getNextStartedActivity itself.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mePageShowsUserAndOpensItsLinks() {
        Activity me = Robolectric.setupActivity(NewTabFourActivity.class);
        assertEquals(user.getNickName(), text(me, R.id.my_nickname));
        assertEquals(me.getString(R.string.add_resume), text(me, R.id.my_resume));

        click(me, R.id.go_my_info);
        assertEquals(MyInfoSettingActivity.class.getName(), next(me));
        click(me, R.id.my_avatar);
        assertEquals(MyInfoSettingActivity.class.getName(), next(me));
        click(me, R.id.me_setting_icon);
        assertEquals(SettingActivity.class.getName(), next(me));
        click(me, R.id.body_info);
        assertEquals(SettingBaseInfoActivity.class.getName(), next(me));
        click(me, R.id.train_history);
        // A tap on train_history is expected to start no activity at all.
        assertNull(shadowOf(me).getNextStartedActivity());
    }

    private static void bindEmail(Activity activity, String email) {
        click(activity, R.id.bound_email);
        ((EditText) activity.findViewById(R.id.bound_email_edit)).setText(email);
        click(activity, R.id.goto_bound_email);
        // Advancing the looper clock by two seconds also runs work the screen posts with a delay,
        // not just what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void bindEmailSendsGoodAddressAndRefusesBadOne() throws Exception {
        Activity setting = Robolectric.setupActivity(SettingActivity.class);
        // A string not shaped like an address must be refused with error_is_not_email in a dialog.
        bindEmail(setting, "not-an-email");
        assertDialogShows(setting.getString(R.string.error_is_not_email));

        String email = "me" + user.getUId() + "@example.com";
        bindEmail(setting, email);
        // The request is answered off the main thread, so the test waits until a view with id
        // sure_btn can be found before it checks the account.
        TestService.await(() -> setting.findViewById(R.id.sure_btn) != null);
        // The service now logs the account in by this email, which waits for activation.
        JSONObject answer = new JSONObject(HttpMethod.getInstance(setting).getRetrofit().create(MyService.class)
                .login(RequestBody.create(MediaType.parse("application/json"),
                        "{\"email\":\"" + email + "\",\"password\":\"abc123\"}")).execute().body().string());
        // A login by the new email reaches the same account as the logged-in user, showing the
        // binding was stored.
        assertEquals(user.getUId(), answer.getJSONObject("user").getInt("uId"));
        assertEquals(0, answer.getJSONObject("user").getInt("isActivated"));
    }

    /** An answer that is not the service's JSON, here a bare 503, shows its status. */
    @Test
    public void bindEmailShowsAFailedAnswersStatus() {
        Activity setting = Robolectric.setupActivity(SettingActivity.class);
        // whileStopped runs the block with the test service down, so its port is free for the
        // failing server bound next.
        TestService.whileStopped(() -> {
            HttpServer failing;
            try {
                // Binding to the port of BASE_URL makes the app's requests reach this server.
                failing = HttpServer.create(new InetSocketAddress("127.0.0.1", Uri.parse(HttpMethod.BASE_URL).getPort()), 0);
            } catch (IOException e) {
                // A port that cannot be bound fails the test as an AssertionError rather than a
                // checked exception.
                throw new AssertionError(e);
            }
            failing.createContext("/", exchange -> {
                // A length of -1 sends the 503 with no body, so the app gets no JSON to read.
                exchange.sendResponseHeaders(503, -1);
                exchange.close();
            });
            failing.start();
            try {
                bindEmail(setting, "me" + user.getUId() + "@example.com");
                // Waits for a dialog that has a remind_text view, since the failed answer arrives
                // off the main thread.
                TestService.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.remind_text) != null);
                // error_unknown is formatted with the status, 503 here.
                assertDialogShows(setting.getString(R.string.error_unknown, 503));
            } finally {
                // Stopping in finally frees the port even when an assertion above fails.
                failing.stop(0);
            }
        });
    }

    private static void assertDialogShows(String message) {
        // If no dialog was shown, this throws on null rather than failing an assertion.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(R.id.remind_text)).getText().toString());
    }

    @Test
    public void logoutClearsUserKeepsEmailFinishesActivitiesAndOpensGuide() {
        // A cached user with an email is stored first, so the test can see logout keep that
        // address under its own "email" key while it drops the user.
        Hawk.put("userInfo", new Gson().fromJson("{\"uId\":" + user.getUId() + ",\"email\":\"me@example.com\"}", User.class));
        // The me tab is opened too, so the test can check that logout finishes other screens and
        // not only the settings one.
        Activity me = Robolectric.setupActivity(NewTabFourActivity.class);
        Activity setting = Robolectric.setupActivity(SettingActivity.class);
        click(setting, R.id.login_out);

        assertNull(Hawk.get("userInfo"));
        assertNull(SharePreferenceUtil.getInstance().getUserInfo());
        assertEquals("me@example.com", Hawk.get("email"));
        assertTrue(me.isFinishing());
        assertTrue(setting.isFinishing());
        assertEquals(GuideAvtivity.class.getName(), next(setting));
    }

    private static void edit(Activity activity, int id, String value) {
        click(activity, id);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editProfileThenSaveUpdatesServiceAndCachedUser() {
        MyInfoSettingActivity info = Robolectric.setupActivity(MyInfoSettingActivity.class);
        // A nickname of only a space is not applied, so the shown nickname stays the user's old
        // one.
        edit(info, R.id.change_nickname, " ");
        assertEquals(user.getNickName(), text(info, R.id.user_nickname));
        edit(info, R.id.change_nickname, "Taiji");
        edit(info, R.id.change_city, "Wudang");

        click(info, R.id.setting_sex);
        // Item 1 of the sex list shows me_female and is saved as sex 2, as checked at the end.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(info.getString(R.string.me_female), text(info, R.id.user_sex));
        click(info, R.id.change_birthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so (1990, 0, 5) is 5 January and shows as "1990-01-05".
        picker.updateDate(1990, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1990-01-05", text(info, R.id.user_birthday));
        info.settingResume.setText("abc");
        // text_num tracks the length of the description: "abc" gives "3".
        assertEquals("3", text(info, R.id.text_num));

        click(info, R.id.me_save);
        // Saving goes to the service, and the screen finishes only after it answers, so the test
        // waits for that.
        TestService.await(info::isFinishing);
        // The cached user under "userInfo" must carry every edit made above.
        User saved = Hawk.get("userInfo");
        assertEquals("Taiji", saved.getNickName());
        assertEquals("Wudang", saved.getCity());
        assertEquals(2, saved.getSex());
        assertEquals("1990-01-05", saved.getBirthday());
        assertEquals("abc", saved.getUserDescription());
    }
}
