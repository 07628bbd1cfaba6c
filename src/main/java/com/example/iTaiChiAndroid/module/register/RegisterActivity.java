/*
 * onCreate builds a RegisterPresenter and a LoginPresenter, both given this activity as context
 * and as their views, then subscribes to the text of every input field. Each change is either
 * cleared (empty text), checked here (phone) or handed to the presenter, which answers through the
 * show methods that switch one of a field's two icons. The register button runs registerEvent,
 * which checks the form in order and then calls presenter.register; the presenter reports back
 * through visibaleLoading, registerCanClick, gotoCompletetPage or showRemider. The text
 * subscriptions are gathered in compositeSubscription and dropped in onDestroy.
 */
package com.example.iTaiChiAndroid.module.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.iTaiChiAndroid.MainActivity;
import com.example.iTaiChiAndroid.MyApplication;
import com.example.iTaiChiAndroid.R;
import com.example.iTaiChiAndroid.base.util.StringUtil;
import com.example.iTaiChiAndroid.module.MyBaseActivity;
import com.example.iTaiChiAndroid.module.baseinfo.SettingBaseInfoActivity;
import com.example.iTaiChiAndroid.module.login.LoginContract;
import com.example.iTaiChiAndroid.module.login.LoginPresenter;
import com.example.iTaiChiAndroid.uitls.ErreoReminde;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Registers an account with a phone and its SMS code, or with an email, plus a nickname and a
 * password. Each field shows its state by an icon as it is typed. wechat, qq and sina log in
 * through LoginPresenter's third-party path.
 */
public class RegisterActivity extends MyBaseActivity implements RegisterContract.View, LoginContract.View {
    @BindView(R.id.user_email)
    EditText userEmailEt;
    @BindView(R.id.user_nickname)
    EditText userNameEt;
    @BindView(R.id.user_password)
    EditText userPasswordEt;
    @BindView(R.id.user_confirm_password)
    EditText userConfirmPasswordEt;
    @BindView(R.id.email_status_error)
    ImageView emailErrorImageView;
    @BindView(R.id.email_status_right)
    ImageView emailRightImageView;
    @BindView(R.id.username_status_error)
    ImageView usernameErrorImageView;
    @BindView(R.id.username_status_right)
    ImageView usernameRightImageView;
    @BindView(R.id.password_status_open)
    ImageView passwordOpenImageView;
    @BindView(R.id.password_status_close)
    ImageView passwordCloseImageView;
    @BindView(R.id.confirm_password_status_open)
    ImageView confirmPasswordOpenImageView;
    @BindView(R.id.confirm_password_status_close)
    ImageView confirmPasswordCloseImageView;
    @BindView(R.id.go_regiter_btn)
    Button goRegiterBtn;
    @BindView(R.id.wechat_loginBtn)
    ImageButton wechatLoginBtn;
    @BindView(R.id.qq_loginBtn)
    ImageButton qqLoginBtn;
    @BindView(R.id.sina_loginBtn)
    ImageButton sinaLoginBtn;
    @BindView(R.id.email_loginBtn)
    ImageButton emailLoginBtn;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.email_relative)
    LinearLayout emailRelative;
    @BindView(R.id.username_relative)
    RelativeLayout usernameRelative;
    @BindView(R.id.user_password_relative)
    RelativeLayout userPasswordRelative;
    @BindView(R.id.confirm_password_relative)
    RelativeLayout confirmPasswordRelative;
    @BindView(R.id.loading_img)
    ImageView loadingImg;
    @BindView(R.id.service_provision)
    TextView serviceProvision;
    @BindView(R.id.privacy_policy)
    TextView privacyPolicy;
    @BindView(R.id.user_phone)
    EditText userPhoneEdit;
    @BindView(R.id.user_code_edit)
    EditText userCodeEdit;
    @BindView(R.id.phone_status_error)
    ImageView phoneStatusError;
    @BindView(R.id.phone_status_right)
    ImageView phoneStatusRight;
    @BindView(R.id.phone_relative)
    LinearLayout phoneRelative;
    @BindView(R.id.send_code_text)
    TextView sendCodeText;

    /**
     * These codes tell subView and icons which field they serve.
     */
    static final int TO_VALIDATE_EMAIL = 0;
    static final int TO_VALIDATE_NICKNAME = 1;
    static final int TO_VALIDATE_PASSWORD = 2;
    static final int TO_VALIDATE_CONFIRM = 3;
    /**
     * The phone has no case of its own in icons and reaches it through the default branch, so any
     * code not listed there gets the phone pair.
     */
    static final int TO_VALIDATE_PHONE = 4;
    /**
     * Handles field validation, SMS codes and registration.
     */
    RegisterContract.Presenter presenter;
    /**
     * Used here only for the third-party buttons.
     */
    LoginContract.Presenter loginPresenter;
    CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * Holds the reminder most recently made by showRemider.
     */
    ErreoReminde erreoReminde;
    /**
     * True while the password shows as plain text; showPasswordUI also uses it to pick which eye
     * icon shows.
     */
    private boolean passwordDisplay = false;
    /**
     * Flipped by each tap on the confirmation row; unlike the password, no icon follows it.
     */
    private boolean confirmPasswordDisplay = false;
    /**
     * True while the phone form shows; email_loginBtn switches to the email form, as on login.
     */
    private boolean isPhoneRegister = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        ButterKnife.bind(this);
        // The same activity is passed as context, register view and login view, so the presenter's
        // refusals and page changes all come back here.
        presenter = new RegisterPresenter(this, this, this);
        loginPresenter = new LoginPresenter(this, this, this);
        toolbarTitle.setText(R.string.login_register);
        // RxTextView.textChanges emits the current text on subscribe, so each field, still empty
        // here, starts with both icons hidden.
        subView(userEmailEt, TO_VALIDATE_EMAIL);
        subView(userNameEt, TO_VALIDATE_NICKNAME);
        subView(userPasswordEt, TO_VALIDATE_PASSWORD);
        subView(userConfirmPasswordEt, TO_VALIDATE_CONFIRM);
        subView(userPhoneEdit, TO_VALIDATE_PHONE);
    }

    /**
     * Validates the field on every change; an empty field shows neither icon.
     */
    private void subView(EditText view, final int which) {
        compositeSubscription.add(RxTextView.textChanges(view).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence text) {
                String string = text.toString();
                // Emptying a field hides both of its icons instead of marking it wrong.
                if (string.length() == 0) {
                    icons(which)[0].setVisibility(View.GONE);
                    icons(which)[1].setVisibility(View.GONE);
                } else if (which == TO_VALIDATE_EMAIL) {
                    presenter.volidateEmail(string);
                } else if (which == TO_VALIDATE_NICKNAME) {
                    presenter.volidateNickName(string);
                } else if (which == TO_VALIDATE_PHONE) {
                    // The phone is checked locally with StringUtil.isMobileNO, with no call to the
                    // presenter.
                    showIcon(which, StringUtil.isMobileNO(string));
                } else if (which == TO_VALIDATE_PASSWORD) {
                    // The presenter's volidatPassword calls back showPasswordUI, which only
                    // redraws the eye for the current passwordDisplay; the password's content is
                    // not judged here.
                    presenter.volidatPassword(string);
                    // A changed password is checked again against a confirmation typed before.
                    String confirm = userConfirmPasswordEt.getText().toString();
                    if (confirm.length() != 0) {
                        presenter.volidateConfirmPassword(confirm);
                    }
                } else {
                    // The remaining case is TO_VALIDATE_CONFIRM.
                    presenter.volidateConfirmPassword(string);
                }
            }
        }));
    }

    /**
     * The field's pair of icons: the one for a valid (or shown) value first.
     */
    private ImageView[] icons(int which) {
        // Builds a new two-element array on each call, so callers may index it freely.
        switch (which) {
            case TO_VALIDATE_EMAIL:
                return new ImageView[]{emailRightImageView, emailErrorImageView};
            case TO_VALIDATE_NICKNAME:
                return new ImageView[]{usernameRightImageView, usernameErrorImageView};
            case TO_VALIDATE_PASSWORD:
                // For the password pairs index 0 is the open eye, which shows while the text is in
                // plain view.
                return new ImageView[]{passwordOpenImageView, passwordCloseImageView};
            case TO_VALIDATE_CONFIRM:
                return new ImageView[]{confirmPasswordOpenImageView, confirmPasswordCloseImageView};
            default:
                return new ImageView[]{phoneStatusRight, phoneStatusError};
        }
    }

    /**
     * valid picks which one shows: showIcon(TO_VALIDATE_EMAIL, false) shows emailErrorImageView
     * and hides emailRightImageView.
     */
    private void showIcon(int which, boolean valid) {
        ImageView[] icons = icons(which);
        icons[valid ? 0 : 1].setVisibility(View.VISIBLE);
        icons[valid ? 1 : 0].setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A CompositeSubscription, once unsubscribed, also unsubscribes anything added to it
        // later, so no text callback reaches the views after destroy.
        compositeSubscription.unsubscribe();
    }

    @Override
    public void showEmailValidation(boolean valid) {
        showIcon(TO_VALIDATE_EMAIL, valid);
    }

    @Override
    public void showUsernameValidation(boolean valid) {
        showIcon(TO_VALIDATE_NICKNAME, valid);
    }

    @Override
    public void showPasswordUI() {
        // The icon follows passwordDisplay, not validity: with the password in plain view the open
        // eye shows.
        showIcon(TO_VALIDATE_PASSWORD, passwordDisplay);
    }

    @Override
    public void showConfirmPasswordUI(boolean valid) {
        showIcon(TO_VALIDATE_CONFIRM, valid);
    }

    @Override
    public void visibaleLoading(Boolean loading) {
        loadingImg.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getPasswordContext() {
        // The password is not trimmed, unlike the email and the nickname, so spaces count and must
        // match the confirmation exactly.
        return userPasswordEt.getText().toString();
    }

    @Override
    public String getEmailContext() {
        return userEmailEt.getText().toString().trim();
    }

    @Override
    public String getNickNameContext() {
        return userNameEt.getText().toString().trim();
    }

    @Override
    public void registerCanClick() {
        // Undoes the disabling in registerEvent once the presenter's call ends.
        goRegiterBtn.setEnabled(true);
    }

    @Override
    public void gotoCompletetPage() {
        // Both exits call aLYunUserLogin first and then finish, so back does not return to the
        // register screen.
        MyApplication.getInstance().aLYunUserLogin();
        startActivity(new Intent(this, SettingBaseInfoActivity.class));
        finish();
    }

    @Override
    public void gotoMainPage() {
        MyApplication.getInstance().aLYunUserLogin();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void showRemider(int error_code) {
        // Each call makes a new ErreoReminde and keeps it in the field.
        erreoReminde = new ErreoReminde(error_code, this);
    }

    @OnClick({R.id.email_status_error, R.id.email_status_right, R.id.username_status_error, R.id.username_status_right, R.id.password_status_open, R.id.password_status_close, R.id.go_regiter_btn, R.id.wechat_loginBtn, R.id.qq_loginBtn, R.id.sina_loginBtn, R.id.email_loginBtn, R.id.confirm_password_relative, R.id.service_provision, R.id.privacy_policy, R.id.send_code_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.password_status_open:
            case R.id.password_status_close:
                // The open eye masks the password again, the closed one shows it.
                passwordDisplay = view.getId() == R.id.password_status_close;
                showPassword(userPasswordEt, passwordDisplay);
                showPasswordUI();
                break;
            case R.id.confirm_password_relative:
                // Any tap on the confirmation row flips between masked and plain text.
                confirmPasswordDisplay = !confirmPasswordDisplay;
                showPassword(userConfirmPasswordEt, confirmPasswordDisplay);
                break;
            case R.id.email_loginBtn:
                // The screen starts in phone mode; each tap swaps the phone and email rows, and
                // the button's icon then shows the other mode.
                isPhoneRegister = !isPhoneRegister;
                phoneRelative.setVisibility(isPhoneRegister ? View.VISIBLE : View.GONE);
                emailRelative.setVisibility(isPhoneRegister ? View.GONE : View.VISIBLE);
                emailLoginBtn.setImageResource(isPhoneRegister ? R.drawable.login_icon_email : R.drawable.login_icon_phone);
                break;
            case R.id.wechat_loginBtn:
                loginPresenter.setThirdPlatform("wechat");
                break;
            case R.id.qq_loginBtn:
                loginPresenter.setThirdPlatform("qq");
                break;
            case R.id.sina_loginBtn:
                loginPresenter.setThirdPlatform("sina");
                break;
            case R.id.send_code_text:
                // The presenter checks the trimmed phone again and toasts its own message before
                // any code is sent.
                presenter.sendCode(userPhoneEdit.getText().toString().trim());
                break;
            case R.id.go_regiter_btn:
                registerEvent();
                break;
            default:
                break;
        }
    }

    private void showPassword(EditText editText, boolean display) {
        // HideReturnsTransformationMethod shows plain text and PasswordTransformationMethod masks
        // it.
        editText.setTransformationMethod(display ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end after the text is redrawn, where typing continues.
        editText.setSelection(editText.getText().length());
    }

    /**
     * Checks in order, stopping at the first failure: the phone and its code, or the email; then
     * the nickname, the password, its rule and the confirmation. The button stays off until the
     * call ends.
     */
    private void registerEvent() {
        // Phone and code are read in both modes; in email mode they are passed to register but
        // left out of the request body.
        String phone = userPhoneEdit.getText().toString().trim();
        String code = userCodeEdit.getText().toString().trim();
        String password = getPasswordContext();
        // volidatePhone shows its own toast when it fails, so no reminder is added here.
        if (isPhoneRegister && !presenter.volidatePhone(phone)) {
            return;
        }
        // Tracing email mode with an email, a nickname and a password that passes the rule but a
        // different confirmation: every branch is skipped up to the equals check, which shows
        // reminder 8.
        if (isPhoneRegister && StringUtil.isEmpty(code)) {
            showRemider(9);
        } else if (!isPhoneRegister && StringUtil.isEmpty(getEmailContext())) {
            showRemider(6);
        } else if (StringUtil.isEmpty(getNickNameContext())) {
            showRemider(7);
        } else if (StringUtil.isEmpty(password)) {
            showRemider(2);
        } else if (!StringUtil.passwordValidation(password)) {
            showRemider(5);
        } else if (!password.equals(userConfirmPasswordEt.getText().toString())) {
            showRemider(8);
        } else {
            // The button is disabled before the call so a second tap cannot send a second request
            // while the first runs.
            goRegiterBtn.setEnabled(false);
            presenter.register(isPhoneRegister, phone, code);
        }
    }
}
