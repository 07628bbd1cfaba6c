/*
 * Runs the login screen: the user signs in by phone number or email with a password, or picks a
 * third-party platform, and can jump to password recovery or registration. onCreate binds the
 * views, builds a login presenter and a register presenter, then initView wires Rx text-change
 * streams so each edit of the email or password field updates its status icons through the
 * register presenter's validators. The shared flags isPhoneLogin and passwordDisplay are written
 * by onClick and read by loginEvent and showPasswordUI. A login tap checks the fields in a fixed
 * order and calls presenter.Login only if every check passes; on success gotoMainPage opens the
 * main screen and closes this one.
 */
package com.example.iTaiChiAndroid.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.iTaiChiAndroid.MainActivity;
import com.example.iTaiChiAndroid.MyApplication;
import com.example.iTaiChiAndroid.R;
import com.example.iTaiChiAndroid.base.util.IntenetUtil;
import com.example.iTaiChiAndroid.base.util.PromptUtil;
import com.example.iTaiChiAndroid.base.util.StringUtil;
import com.example.iTaiChiAndroid.module.GuideAvtivity;
import com.example.iTaiChiAndroid.module.MyBaseActivity;
import com.example.iTaiChiAndroid.module.forgot.ForgotPasswordActivity;
import com.example.iTaiChiAndroid.module.register.RegisterActivity;
import com.example.iTaiChiAndroid.module.register.RegisterContract;
import com.example.iTaiChiAndroid.module.register.RegisterPresenter;
import com.example.iTaiChiAndroid.uitls.ErreoReminde;
import com.example.iTaiChiAndroid.uitls.RemindDilog;
import com.jakewharton.rxbinding.widget.RxTextView;

import de.greenrobot.event.EventBus;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class LoginActivity extends MyBaseActivity implements LoginContract.View,RegisterContract.View {
    @BindView(R.id.user_email)
    EditText userEmailEt;

    @BindView(R.id.user_phone)
    EditText userPhoneEdit;

    @BindView(R.id.email_status_error)
    ImageView emailStatusErrorImageView;

    @BindView(R.id.email_status_right)
    ImageView emailStatusRightImageView;

    @BindView(R.id.user_password)
    EditText userPasswordEt;

    @BindView(R.id.password_status_open)
    ImageView passwordStatusOpenImageView;

    @BindView(R.id.password_status_close)
    ImageView passwordStatusCloseImageView;


    @BindView(R.id.facebook_loginBtn)
    ImageButton facebookLoginBtn;

    @BindView(R.id.sina_loginBtn)
    ImageButton sinaLoginBtn;

    @BindView(R.id.line_loginBtn)
    ImageButton lineLoginBtn;

    @BindView(R.id.twitter_loginBtn)
    ImageButton twitterLoginBtn;

    @BindView(R.id.wechat_loginBtn)
    ImageButton wechatLoginBtn;

    @BindView(R.id.qq_loginBtn)
    ImageButton qqLoginBtn;

    @BindView(R.id.email_loginBtn)
    ImageButton emailLoginBtn;

    @BindView(R.id.go_login_btn)
    Button goLoginBtn;

    @BindView(R.id.forgot_text)
    TextView forgotText;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.email_relative)
    RelativeLayout emailRelative;
    @BindView(R.id.phone_relative)
    RelativeLayout phoneRelative;
    @BindView(R.id.user_password_relative)
    RelativeLayout userPasswordRelative;
    @BindView(R.id.login_register)
    TextView loginRegister;

    /**
     * Platform keys handed to presenter.setThirdPlatform when the matching platform button is
     * tapped.
     */
    static  final  String THIRD_LOGIN_WECHAT ="wechat";//微信
    static  final  String THIRD_LOGIN_SINA ="sina";//微博
    static  final  String THIRD_LOGIN_FACEBOOK ="facebook";//facebook
    static  final  String THIRD_LOGIN_TWITTER ="twitter";//twitter
    static  final  String THIRD_LOGIN_QQ ="qq";//QQ
    static  final  String THIRD_LOGIN_LINE ="line";//LINE
    static  final  String THIRD_LOGIN_GOOGLE ="google+'";//google+


    /**
     * Codes passed to subView so that each text stream is routed to the right validator in
     * presenterDoValidate and the right icon pair in goneView.
     */
    static final int TO_VALIDATE_EMAIL = 0;
    static final int TO_VALIDATE_PASSWORD = 1;
    LoginContract.Presenter presenter;
    RegisterContract.Presenter registerPresenter;
    CompositeSubscription compositeSubscription;
    ErreoReminde erreoReminde;

    /**
     * True while the password is shown as plain text; showPasswordUI uses it to pick which eye
     * icon is visible.
     */
    private boolean passwordDisplay = false;
    /**
     * Taken from the "isSkipGuideActivity" intent extra, false when absent; when true, leaving by
     * back key or goBack also starts GuideAvtivity.
     */
    boolean isSkipGuideActivity = false;
    public static int ERROR_NO_EMAIL = 10000;
    /**
     * Reminder code passed to showRemider when the password field is empty or only spaces.
     */
    public static int CONFIR_PASSWORD_NOT_NULL = 2;
    RemindDilog remindDilog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        isSkipGuideActivity = getIntent().getBooleanExtra("isSkipGuideActivity",false);
        // Binding must come before initView, which writes to the bound views, and initPresenter
        // must come before initView, which calls presenter.showEmail.
        ButterKnife.bind(this);
        initPresenter();
        initView();
        /**检测网络是否可用
         * */
        checkInternet();
    }

    public void initPresenter() {
        registerPresenter = new RegisterPresenter(this, this, this);
        presenter = new LoginPresenter(this, this, this);
    }

    public void initView() {
        // Prefills the email field only when the presenter returns a non-null value.
        String emailString = presenter.showEmail();
        if (emailString != null) {
            userEmailEt.setText(emailString);
        }

        // Created before the subView calls, which add to it; onDestroy unsubscribes everything it
        // holds.
        compositeSubscription = new CompositeSubscription();
        toolbarTitle.setText(getString(R.string.login));
        subView(userEmailEt, TO_VALIDATE_EMAIL);
        subView(userPasswordEt, TO_VALIDATE_PASSWORD);
    }


    /**
     * Subscribes to the field's text changes; RxBinding also emits the current text on subscribe,
     * so a prefilled email is validated immediately. Non-empty text goes to presenterDoValidate
     * and empty text hides both icons for that field.
     */
    public void subView(EditText view, final int validateStatus) {
        compositeSubscription.add(RxTextView.textChanges(view)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        // Copies the view's CharSequence into a separate String before it is
                        // passed on.
                        return new StringBuilder(charSequence).toString();
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String string) {
                        if (string.length() != 0) {
                            presenterDoValidate(string, validateStatus);
                        } else {
                            // 如果文本框输入为空的情况
                            goneView(validateStatus);
                        }
                    }
                }));
    }

    /**
     * Keeps an icon pair mutually exclusive: exactly one of the two is visible after the call.
     */
    public void changeVisible(ImageView visibleImage, ImageView goneImage) {
        visibleImage.setVisibility(View.VISIBLE);
        goneImage.setVisibility(View.GONE);
    }

    /**
     * The password branch first calls showPasswordUI because goneView hid both eye icons when the
     * field was emptied; typing again brings the matching icon back before validation runs.
     */
    public void presenterDoValidate(String string, int status) {

        switch (status)

        {
            case TO_VALIDATE_EMAIL:
                registerPresenter.volidateEmail(string);
                break;
            case TO_VALIDATE_PASSWORD:
                showPasswordUI();
                registerPresenter.volidatPassword(string);
                break;
            default:
                break;
        }
    }

    public void goneView(int which) {
        switch (which) {
            case TO_VALIDATE_EMAIL:
                emailStatusErrorImageView.setVisibility(View.GONE);
                emailStatusRightImageView.setVisibility(View.GONE);
                break;
            case TO_VALIDATE_PASSWORD:
                passwordStatusOpenImageView.setVisibility(View.GONE);
                passwordStatusCloseImageView.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the text-change subscriptions so no validation callback reaches views after the
        // screen is gone.
        compositeSubscription.unsubscribe();
    }

    @Override
    public void showEmailValidation(boolean valid) {
        if (valid) {
            changeVisible(emailStatusRightImageView, emailStatusErrorImageView);
        } else {
            changeVisible(emailStatusErrorImageView, emailStatusRightImageView);
        }
    }

    @Override
    public void showUsernameValidation(boolean valid) {

    }

    @Override
    public void showPasswordUI() {
        if (passwordDisplay) {
            changeVisible(passwordStatusOpenImageView, passwordStatusCloseImageView);
        } else {
            changeVisible(passwordStatusCloseImageView, passwordStatusOpenImageView);
        }
    }

    @Override
    public void showConfirmPasswordUI(boolean valid) {

    }


    @Override
    public void visibaleLoading(Boolean loading) {

    }

    @Override
    public String getPasswordContext() {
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

    @Override
    public void registerCanClick() {

    }

    @Override
    public void gotoCompletetPage() {

    }

    /**
     * Phone mode is the starting mode; the email_loginBtn tap flips it, and loginEvent reads it to
     * choose which field to check and send.
     */
    private boolean isPhoneLogin = true;

    @OnClick({R.id.email_status_error, R.id.email_status_right, R.id.password_status_open, R.id.go_login_btn, R.id.password_status_close, R.id.facebook_loginBtn, R.id.sina_loginBtn, R.id.twitter_loginBtn, R.id.wechat_loginBtn, R.id.forgot_text, R.id.login_register, R.id.qq_loginBtn, R.id.email_loginBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Masks the password again. setSelection puts the cursor back at the end of the text
            // after the transformation method changes.
            case R.id.password_status_open:
                passwordDisplay = false;
                userPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                showPasswordUI();
                userPasswordEt.setSelection(userPasswordEt.getText().length());

                break;
            case R.id.password_status_close:

                passwordDisplay = true;
                // HideReturnsTransformationMethod shows the characters unmasked.
                userPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                showPasswordUI();
                userPasswordEt.setSelection(userPasswordEt.getText().length());
                break;

            case R.id.email_loginBtn:
                // The button then shows the icon of the mode it would switch to: in phone mode it
                // shows the email icon, in email mode the phone icon.
                isPhoneLogin = !isPhoneLogin;
                if (isPhoneLogin) {
                    phoneRelative.setVisibility(View.VISIBLE);
                    emailRelative.setVisibility(View.GONE);
                    emailLoginBtn.setImageResource(R.drawable.login_icon_email);
                } else {
                    phoneRelative.setVisibility(View.GONE);
                    emailRelative.setVisibility(View.VISIBLE);
                    emailLoginBtn.setImageResource(R.drawable.login_icon_phone);
                }


                break;

                case R.id.sina_loginBtn:
                presenter.setThirdPlatform(THIRD_LOGIN_SINA);
                break;

            case R.id.wechat_loginBtn:
                Log.e("sdk","wechat_loginBtn");
                presenter.setThirdPlatform(THIRD_LOGIN_WECHAT);

                break;

            case R.id.qq_loginBtn:
                 presenter.setThirdPlatform(THIRD_LOGIN_QQ);
                break;
            case R.id.go_login_btn:
                /**检测网络是否可用
                 * */
                checkInternet();
                // loginEvent runs whether or not checkInternet showed its dialog.
                loginEvent();
                break;
            case R.id.forgot_text:
                Intent intent = new Intent();
                intent.setClass(this, ForgotPasswordActivity.class);
                startActivity(intent);
                break;

            case R.id.login_register:
                Intent loginRegister = new Intent(this, RegisterActivity.class);
                startActivity(loginRegister);
                // finish removes this screen, so backing out of registration does not return here.
                finish();
                break;


            case R.id.facebook_loginBtn:
                presenter.setThirdPlatform(THIRD_LOGIN_FACEBOOK);
                break;

            default:
                break;
        }

    }

    /**
     * Checks stop at the first failure, with either a toast or a showRemider code. Phone mode:
     * empty phone, then bad format (toasts), then empty password (code 2), then a password failing
     * passwordValidation (code 5). For example, a valid phone with password "   " ends at code 2.
     * Checks run on the trimmed password, but Login receives the untrimmed text.
     */
    private void loginEvent() {
        if (isPhoneLogin) {
            final String phone = userPhoneEdit.getText().toString().trim();
            if (StringUtil.isEmpty(phone)) {
                PromptUtil.showToastMessage("手机号不能为空", this, false);
            } else {
                if (!StringUtil.isMobileNO(phone)) {
                    PromptUtil.showToastMessage("手机号格式输入有误", this, false);
                } else {
                    if (StringUtil.isEmpty(userPasswordEt.getText().toString().trim())) {
                        showRemider(CONFIR_PASSWORD_NOT_NULL);
                    } else {
                        boolean validPassword = StringUtil.passwordValidation(userPasswordEt.getText().toString().trim());
                        if (!validPassword) {
                            showRemider(5);
                        } else {
                            presenter.Login(true, phone, userPasswordEt.getText().toString());
                        }
                    }
                }
            }
        } else {
            // Email mode reports an empty email as code 6 and makes no format check here; the same
            // password checks follow, and the email is sent untrimmed.
            if (StringUtil.isEmpty(userEmailEt.getText().toString().trim())) {
                showRemider(6);
            } else {
                if (StringUtil.isEmpty(userPasswordEt.getText().toString().trim())) {
                    showRemider(CONFIR_PASSWORD_NOT_NULL);
                } else {
                    boolean validPassword = StringUtil.passwordValidation(userPasswordEt.getText().toString().trim());
                    if (!validPassword) {
                        showRemider(5);
                    } else {
                        presenter.Login(false, userEmailEt.getText().toString(), userPasswordEt.getText().toString());
                    }
                }
            }
        }
    }

    private void checkInternet(){
        // A result of 0 from IntenetUtil.getNetworkState shows a RemindDilog of type 1 with the
        // check_wifi text; any other value shows nothing.
        int netCode = IntenetUtil.getNetworkState(this);
        if(netCode ==0){
            remindDilog =new RemindDilog(this,1);
            remindDilog.setString(getString(R.string.check_wifi));
            remindDilog.showDialog();
        }
    }

    @Override
    public void gotoMainPage() {
        MyApplication.getInstance().aLYunUserLogin();
        Intent gotoSkip = new Intent(this, MainActivity.class);
        startActivity(gotoSkip);
        EventBus.getDefault().post(100);
        finish();
    }

    @Override
    public void showRemider(int error_code) {
        // Each call builds a new ErreoReminde from the code and this context; the field keeps only
        // the latest one.
        erreoReminde = new ErreoReminde(error_code, this);
    }

    @Override
    public void goBack(View v) {
        // The base back handling runs first, then the guide screen is started only when the intent
        // asked for it.
        super.goBack(v);
        if(isSkipGuideActivity){
            Intent guideAvtivity =new Intent(this,GuideAvtivity.class);
            startActivity(guideAvtivity);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back-key event (repeat count 0), closing this screen and opening
        // the guide when flagged. Returning true consumes the key, so the default back handling
        // does not also run; repeated events from a held key go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            if(isSkipGuideActivity){
                Intent guideAvtivity =new Intent(this,GuideAvtivity.class);
               startActivity(guideAvtivity);
            }
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
