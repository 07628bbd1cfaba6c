/*
 * Drives LoginActivity, BindPhoneActivity and ForgotPasswordActivity through Robolectric against
 * TestService, which is started before each test. The public static helpers tap, type, read the
 * latest dialog and wait for results; SettingBaseInfoActivityTest imports click and awaitNext from
 * here. The tests cover phone login with a wrong then a right password, the order of local checks,
 * the email icons and password eye, a pause and resume cycle, third-party login with phone
 * binding, and the forgot-password screen.
 */
package com.example.iTaiChiAndroid.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.iTaiChiAndroid.MainActivity;
import com.example.iTaiChiAndroid.R;
import com.example.iTaiChiAndroid.TestService;
import com.example.iTaiChiAndroid.base.util.SharePreferenceUtil;
import com.example.iTaiChiAndroid.data.remote.HttpMethod;
import com.example.iTaiChiAndroid.entity.User;
import com.example.iTaiChiAndroid.module.bindPhone.BindPhoneActivity;
import com.example.iTaiChiAndroid.module.forgot.ForgotPasswordActivity;
import com.orhanobut.hawk.Hawk;

import java.util.Random;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Set up fresh by setUp for every test.
     */
    LoginActivity login;

    @Before
    public void setUp() {
        TestService.start();
        login = Robolectric.setupActivity(LoginActivity.class);
    }

    /** Taps like a user; the idle lets ButterKnife's debounce take the next tap. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Replaces the whole text of the field; the cast requires the id to name an EditText.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The message of the latest RemindDilog (ErreoReminde's). */
    public static String shownMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.remind_text)).getText().toString();
    }

    /** Waits for a refusal's message: the dialog shows once the service has answered. */
    public static void awaitMessage(Activity activity, int message) {
        // Checks that a dialog exists before reading it, and compares against the string resolved
        // from that activity's resources.
        TestService.await(() -> ShadowDialog.getLatestDialog() != null
                && shownMessage().equals(activity.getString(message)));
    }

    /** Waits until the activity finishes and returns the class name it started. */
    public static String awaitNext(Activity activity) {
        // If no activity was started, getComponent is called on null and the helper throws.
        TestService.await(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    public static String newPhone() {
        // Builds "137" followed by eight zero-padded digits, always 11 characters; for example, a
        // random value of 4521 gives "13700004521".
        return String.format("137%08d", new Random().nextInt(100000000));
    }

    @Test
    public void phoneLogin_wrongPasswordShowsServiceError_thenOpensMainWithUserKept() {
        // The new account's password is abc123, the one typed later, so abc999 is wrong.
        User user = TestService.loginNewUser(login);
        // Clears the stored user from both stores, so the assertions after login prove the login
        // wrote them again.
        Hawk.delete("userInfo");
        SharePreferenceUtil.getInstance().clearData();
        type(login, R.id.user_phone, user.getPhone());
        type(login, R.id.user_password, "abc999");
        click(login, R.id.go_login_btn);
        // A wrong password leaves the activity open and shows the service's refusal in a dialog.
        awaitMessage(login, R.string.error_wrong_password);

        type(login, R.id.user_password, "abc123");
        click(login, R.id.go_login_btn);
        assertEquals(MainActivity.class.getName(), awaitNext(login));
        // A successful login stores the user in Hawk and in SharePreferenceUtil and marks it as
        // not a third-party login.
        assertEquals(user.getUId(), ((User) Hawk.get("userInfo")).getUId());
        assertEquals(user.getPhone(), SharePreferenceUtil.getInstance().getUserInfo().getPhone());
        assertFalse(SharePreferenceUtil.getInstance().userIsThirdLogin());
    }

    @Test
    public void localChecksRunInOrderAndStopBeforeTheService() {
        // An empty phone is rejected first, with a toast.
        click(login, R.id.go_login_btn);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // Seven digits fail the format check.
        type(login, R.id.user_phone, "1390000");
        click(login, R.id.go_login_btn);
        assertEquals("手机号格式输入有误", ShadowToast.getTextOfLatestToast());
        // Eleven digits pass, so the next check, for an empty password, shows its message in a
        // dialog rather than a toast.
        type(login, R.id.user_phone, "13900000000");
        click(login, R.id.go_login_btn);
        assertEquals(login.getString(R.string.error_password_empty), shownMessage());
        // Two characters break the password rule.
        type(login, R.id.user_password, "ab");
        click(login, R.id.go_login_btn);
        assertEquals(login.getString(R.string.error_password_rule), shownMessage());

        // Switching to email mode and submitting with no email hits the email-empty check.
        click(login, R.id.email_loginBtn);
        click(login, R.id.go_login_btn);
        assertEquals(login.getString(R.string.error_email_empty), shownMessage());
        // No check passed, so no request could have finished the activity.
        assertFalse(login.isFinishing());
    }

    @Test
    public void emailIconFollowsTyping_eyeTogglesPassword() {
        // Email mode shows the email row and hides the phone row.
        click(login, R.id.email_loginBtn);
        assertEquals(View.VISIBLE, login.emailRelative.getVisibility());
        assertEquals(View.GONE, login.phoneRelative.getVisibility());
        type(login, R.id.user_email, "tai@chi");
        assertEquals(View.VISIBLE, login.emailStatusErrorImageView.getVisibility());
        assertEquals(View.GONE, login.emailStatusRightImageView.getVisibility());
        type(login, R.id.user_email, "tai@chi.cn");
        assertEquals(View.GONE, login.emailStatusErrorImageView.getVisibility());
        assertEquals(View.VISIBLE, login.emailStatusRightImageView.getVisibility());
        type(login, R.id.user_email, "");
        assertEquals(View.GONE, login.emailStatusErrorImageView.getVisibility());
        assertEquals(View.GONE, login.emailStatusRightImageView.getVisibility());

        assertEyeTogglesPassword(login);
    }

    /** Typing a password shows the closed eye; each eye shows or masks the password. */
    private static void assertEyeTogglesPassword(LoginActivity login) {
        type(login, R.id.user_password, "abc123");
        assertEquals(View.VISIBLE, login.passwordStatusCloseImageView.getVisibility());
        click(login, R.id.password_status_close);
        // Tapping the closed eye shows the password in plain text and swaps which eye is visible.
        assertTrue(login.userPasswordEt.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(View.VISIBLE, login.passwordStatusOpenImageView.getVisibility());
        assertEquals(View.GONE, login.passwordStatusCloseImageView.getVisibility());
        click(login, R.id.password_status_open);
        // Tapping the open eye masks the password again and brings back the closed eye.
        assertTrue(login.userPasswordEt.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(View.VISIBLE, login.passwordStatusCloseImageView.getVisibility());
    }

    /** Leaving the screen (forgot password, another app) and coming back keeps the checks running. */
    @Test
    public void afterPauseAndResume_eyeIconStillAppearsAndToggles() {
        // Runs a second LoginActivity through pause, stop, restart, start and resume before
        // reusing the eye checks.
        assertEyeTogglesPassword(Robolectric.buildActivity(LoginActivity.class).setup()
                .pause().stop().restart().start().resume().get());
    }

    /** A third-party account has no phone: it binds one, and the next sign-in goes home. */
    @Test
    public void thirdPartyLogin_bindsPhone_thenGoesHome() {
        // A first WeChat login lacks a phone, so the app goes to BindPhoneActivity with the
        // third-party flag set and a nickname starting "wechat".
        click(login, R.id.wechat_loginBtn);
        assertEquals(BindPhoneActivity.class.getName(), awaitNext(login));
        assertTrue(SharePreferenceUtil.getInstance().userIsThirdLogin());
        User third = Hawk.get("userInfo");
        assertTrue(third.getNickName().startsWith("wechat"));

        BindPhoneActivity bind = Robolectric.setupActivity(BindPhoneActivity.class);
        String phone = newPhone();
        type(bind, R.id.user_phone, phone);
        click(bind, R.id.send_code_text);
        // Polls TestService until it has recorded an SMS code for this phone, then types that code
        // in.
        TestService.await(() -> TestService.start().smsCode(phone) != null);
        type(bind, R.id.user_code_edit, TestService.start().smsCode(phone));
        click(bind, R.id.go_regiter_btn);
        assertEquals(MainActivity.class.getName(), awaitNext(bind));
        User bound = Hawk.get("userInfo");
        // Binding keeps the same uId and stores the new phone.
        assertEquals(third.getUId(), bound.getUId());
        assertEquals(phone, SharePreferenceUtil.getInstance().getUserInfo().getPhone());

        // With a phone now bound, a repeat WeChat login goes straight to MainActivity as the same
        // user.
        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        click(again, R.id.wechat_loginBtn);
        assertEquals(MainActivity.class.getName(), awaitNext(again));
        assertEquals(third.getUId(), ((User) Hawk.get("userInfo")).getUId());
    }

    @Test
    public void forgotPassword_knownEmailIsSent_unknownIsRefused() throws Exception {
        // The forgot link starts ForgotPasswordActivity, and its intent is reused to build that
        // activity.
        click(login, R.id.forgot_text);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());
        String email = "forgot" + newPhone() + "@example.com";
        // Registration is sent without a token, as for a user who is not signed in.
        HttpMethod.getInstance(login).haveNoToken();
        // Registers the email account directly through LoginPresenter's service; closing the body
        // releases the response.
        LoginPresenter.service(login).register(LoginPresenter.body(new JSONObject().put("email", email)
                .put("nickName", "forgot").put("password", "abc123"))).execute().body().close();

        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();
        // Prefixing "no" gives an address that was never registered, so the service refuses it.
        type(forgot, R.id.forgot_email, "no" + email);
        click(forgot, R.id.forgot_send);
        awaitMessage(forgot, R.string.error_no_account);
        type(forgot, R.id.forgot_email, email);
        click(forgot, R.id.forgot_send);
        // The registered address gets the sent message instead.
        awaitMessage(forgot, R.string.forgot_sent);
    }
}
