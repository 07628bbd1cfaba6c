/*
 * Robolectric tests of sign-up by email and by phone against TestService. They reuse
 * LoginActivityTest's helpers to type, click and wait for the next activity or a shown message.
 * setUp starts the service and a new RegisterActivity for each test. Email and phone values come
 * from LoginActivityTest.newPhone(), so each run registers fresh accounts. A successful sign-up
 * must open SettingBaseInfoActivity and cache the new user in Hawk, and each refusal must show its
 * matching error string.
 */
package com.example.iTaiChiAndroid.module.register;

import static com.example.iTaiChiAndroid.module.login.LoginActivityTest.awaitMessage;
import static com.example.iTaiChiAndroid.module.login.LoginActivityTest.awaitNext;
import static com.example.iTaiChiAndroid.module.login.LoginActivityTest.click;
import static com.example.iTaiChiAndroid.module.login.LoginActivityTest.shownMessage;
import static com.example.iTaiChiAndroid.module.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.method.HideReturnsTransformationMethod;
import android.view.View;

import com.example.iTaiChiAndroid.MainActivity;
import com.example.iTaiChiAndroid.R;
import com.example.iTaiChiAndroid.TestService;
import com.example.iTaiChiAndroid.entity.User;
import com.example.iTaiChiAndroid.module.baseinfo.SettingBaseInfoActivity;
import com.example.iTaiChiAndroid.module.login.LoginActivity;
import com.example.iTaiChiAndroid.module.login.LoginActivityTest;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * Reassigned within a test when a second sign-up needs a fresh screen.
     */
    RegisterActivity register;

    @Before
    public void setUp() {
        TestService.start();
        register = Robolectric.setupActivity(RegisterActivity.class);
    }

    /**
     * Only the two passwords vary between callers; the nickname is always "taichi".
     */
    private void fill(RegisterActivity activity, String password, String confirm) {
        type(activity, R.id.user_nickname, "taichi");
        type(activity, R.id.user_password, password);
        type(activity, R.id.user_confirm_password, confirm);
    }

    @Test
    public void emailRegister_opensBaseInfo_accountLogsIn_emailThenTaken() {
        // A new phone number makes the address unique: "u", then the number, then "@taichi.cn".
        String email = "u" + LoginActivityTest.newPhone() + "@taichi.cn";
        click(register, R.id.email_loginBtn);
        type(register, R.id.user_email, email);
        fill(register, "abc123", "abc123");
        click(register, R.id.go_regiter_btn);
        assertEquals(SettingBaseInfoActivity.class.getName(), awaitNext(register));
        assertEquals(email, ((User) Hawk.get("userInfo")).getEmail());

        // The new account must then log in with the same email and password and reach
        // MainActivity.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.email_loginBtn);
        type(login, R.id.user_email, email);
        type(login, R.id.user_password, "abc123");
        click(login, R.id.go_login_btn);
        assertEquals(MainActivity.class.getName(), awaitNext(login));

        // A second sign-up with the same email but another password must be refused with
        // error_email_registered.
        register = Robolectric.setupActivity(RegisterActivity.class);
        click(register, R.id.email_loginBtn);
        type(register, R.id.user_email, email);
        fill(register, "abc456", "abc456");
        click(register, R.id.go_regiter_btn);
        awaitMessage(register, R.string.error_email_registered);
    }

    @Test
    public void phoneRegister_wrongCodeRefused_keptCodeRegisters() {
        String phone = LoginActivityTest.newPhone();
        type(register, R.id.user_phone, phone);
        // The phoneStatusRight icon is expected to show as soon as a full number is typed.
        assertEquals(View.VISIBLE, register.phoneStatusRight.getVisibility());
        click(register, R.id.send_code_text);
        // Waits until the service holds an SMS code for the number, then reads that code.
        TestService.await(() -> TestService.start().smsCode(phone) != null);
        String code = TestService.start().smsCode(phone);
        // Appending a digit makes a seven-digit code that cannot match; for example, "123456"
        // becomes "1234561".
        type(register, R.id.user_code_edit, code + "1");
        fill(register, "abc123", "abc123");
        click(register, R.id.go_regiter_btn);
        awaitMessage(register, R.string.error_wrong_sms_code);
        // After the refusal, the sign-up button is usable again for a retry.
        assertTrue(register.goRegiterBtn.isEnabled());

        // The refused attempt is expected to leave the code usable, so the original code now
        // registers.
        type(register, R.id.user_code_edit, code);
        click(register, R.id.go_regiter_btn);
        assertEquals(SettingBaseInfoActivity.class.getName(), awaitNext(register));
        assertEquals(phone, ((User) Hawk.get("userInfo")).getPhone());
    }

    @Test
    public void confirmIconShowsMismatch_tapShowsConfirmation() {
        // The confirmation "abc12" differs from "abc123", so the close icon shows and the open
        // icon is gone.
        fill(register, "abc123", "abc12");
        assertEquals(View.VISIBLE, register.confirmPasswordCloseImageView.getVisibility());
        assertEquals(View.GONE, register.confirmPasswordOpenImageView.getVisibility());
        type(register, R.id.user_confirm_password, "abc123");
        assertEquals(View.VISIBLE, register.confirmPasswordOpenImageView.getVisibility());
        // Changing the password after a match turns the icon back to close.
        type(register, R.id.user_password, "abc1234");
        assertEquals(View.VISIBLE, register.confirmPasswordCloseImageView.getVisibility());
        // Phone and code are filled so that the mismatch is what stops the sign-up, shown as
        // error_password_differ.
        type(register, R.id.user_phone, "13900000000");
        type(register, R.id.user_code_edit, "123456");
        click(register, R.id.go_regiter_btn);
        assertEquals(register.getString(R.string.error_password_differ), shownMessage());

        click(register, R.id.confirm_password_relative);
        // A tap on the confirm row shows the confirmation as plain text.
        assertTrue(register.userConfirmPasswordEt.getTransformationMethod() instanceof HideReturnsTransformationMethod);
    }
}
