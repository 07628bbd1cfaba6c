/*
 * Reuses the register_activity layout: onCreate hides the register_more and register_third
 * sections and relabels the toolbar and button. send_code_text asks the presenter to send a code
 * to the typed phone. go_regiter_btn runs a chain of checks: volidatePhone must pass, the code
 * must not be empty, and then the button is disabled and presenter.bindPhone is called. The
 * presenter answers through the view callbacks: visibaleLoading, registerCanClick, showRemider and
 * gotoMainPage.
 */
package com.example.iTaiChiAndroid.module.bindPhone;

import android.content.Intent;
import android.os.Bundle;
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
import com.example.iTaiChiAndroid.module.login.LoginContract;
import com.example.iTaiChiAndroid.module.register.RegisterContract;
import com.example.iTaiChiAndroid.module.register.RegisterPresenter;
import com.example.iTaiChiAndroid.uitls.ErreoReminde;

/**
 * Binds a phone to a third-party account that has none: the register layout showing only the
 * phone and code rows. The RegisterContract callbacks for the hidden rows have no effect here.
 */
public class BindPhoneActivity extends MyBaseActivity implements RegisterContract.View, LoginContract.View {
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
    /**
     * The phone row's text is read, trimmed, on every listed click, whichever view was tapped.
     */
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
     * Given this activity for all three constructor arguments, since it implements both view
     * contracts.
     */
    RegisterContract.Presenter presenter;
    ErreoReminde erreoReminde;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fails when a bound id is missing, so this screen depends on
        // register_activity keeping every id bound above.
        setContentView(R.layout.register_activity);
        ButterKnife.bind(this);
        presenter = new RegisterPresenter(this, this, this);
        toolbarTitle.setText(R.string.bind_phone_title);
        goRegiterBtn.setText(R.string.bind_phone);
        // Hiding these two sections leaves only the phone and code rows and the button visible.
        findViewById(R.id.register_more).setVisibility(View.GONE);
        findViewById(R.id.register_third).setVisibility(View.GONE);
    }

    /**
     * Most listed ids fall to default and do nothing; only send_code_text and go_regiter_btn act.
     */
    @OnClick({R.id.email_status_error, R.id.email_status_right, R.id.username_status_error, R.id.username_status_right, R.id.password_status_open, R.id.password_status_close, R.id.go_regiter_btn, R.id.wechat_loginBtn, R.id.qq_loginBtn, R.id.sina_loginBtn, R.id.email_loginBtn, R.id.confirm_password_relative, R.id.service_provision, R.id.privacy_policy, R.id.send_code_text})
    public void onClick(View view) {
        String phone = userPhoneEdit.getText().toString().trim();
        switch (view.getId()) {
            case R.id.send_code_text:
                presenter.sendCode(phone);
                break;
            case R.id.go_regiter_btn:
                // When the phone fails validation, this method adds nothing and the button stays
                // enabled.
                if (presenter.volidatePhone(phone)) {
                    String code = userCodeEdit.getText().toString().trim();
                    if (StringUtil.isEmpty(code)) {
                        // Local code 9 is shown and no request is sent, so the button stays
                        // enabled.
                        showRemider(9);
                    } else {
                        // The button is turned off before the request, which blocks a second
                        // submit. In this class only registerCanClick enables it again.
                        goRegiterBtn.setEnabled(false);
                        presenter.bindPhone(phone, code);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void gotoMainPage() {
        // aLYunUserLogin runs before MainActivity starts, with the account already kept by the
        // earlier login.
        MyApplication.getInstance().aLYunUserLogin();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void showRemider(int error_code) {
        erreoReminde = new ErreoReminde(error_code, this);
    }

    @Override
    public void visibaleLoading(Boolean loading) {
        // GONE takes the loading image out of the layout, rather than only hiding it.
        loadingImg.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void registerCanClick() {
        goRegiterBtn.setEnabled(true);
    }

    /**
     * Left empty because the email, nickname and password rows are hidden on this screen.
     */
    @Override
    public void showEmailValidation(boolean valid) {

    }

    @Override
    public void showUsernameValidation(boolean valid) {

    }

    @Override
    public void showPasswordUI() {

    }

    @Override
    public void showConfirmPasswordUI(boolean valid) {

    }

    @Override
    public String getPasswordContext() {
        // Returns null because this screen has no password, email or nickname field to read.
        return null;
    }

    @Override
    public String getEmailContext() {
        return null;
    }

    @Override
    public String getNickNameContext() {
        return null;
    }

    /**
     * Does nothing: binding the phone finishes through gotoMainPage.
     */
    @Override
    public void gotoCompletetPage() {

    }
}
