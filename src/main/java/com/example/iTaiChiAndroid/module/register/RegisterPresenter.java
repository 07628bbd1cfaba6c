/*
 * Holds a context and two views, and reports everything through them. The validators answer
 * synchronously through RegisterContract.View. sendCode, register and bindPhone build JSON bodies
 * with the json helper and enqueue them on LoginPresenter.service with a LoginPresenter.Answer
 * whose callbacks route back to the views. register first calls haveNoToken and bindPhone
 * haveToken; both then go through send, which shows the loading icon and, when the call ends,
 * hides it and re-enables the register button.
 */
package com.example.iTaiChiAndroid.module.register;

import android.content.Context;

import com.example.iTaiChiAndroid.R;
import com.example.iTaiChiAndroid.base.util.PromptUtil;
import com.example.iTaiChiAndroid.base.util.StringUtil;
import com.example.iTaiChiAndroid.data.remote.HttpMethod;
import com.example.iTaiChiAndroid.module.login.LoginContract;
import com.example.iTaiChiAndroid.module.login.LoginPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import okhttp3.ResponseBody;

/**
 * Checks the register fields as they are typed, and registers, sends SMS codes and binds phones
 * at the service. Refusals go to the login view's showRemider.
 */
public class RegisterPresenter implements RegisterContract.Presenter {
    Context context;
    RegisterContract.View registerView;
    LoginContract.View loginView;

    public RegisterPresenter(Context context, RegisterContract.View registerView, LoginContract.View loginView) {
        this.context = context;
        this.registerView = registerView;
        this.loginView = loginView;
    }

    @Override
    public void volidateEmail(String email) {
        registerView.showEmailValidation(email.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*"));
    }

    @Override
    public void volidateNickName(String nickName) {
        // Trimming makes a nickname of only spaces show the error icon.
        registerView.showUsernameValidation(!StringUtil.isEmpty(nickName.trim()));
    }

    @Override
    public void volidatPassword(String password) {
        registerView.showPasswordUI();
    }

    @Override
    public void volidateConfirmPassword(String confirmPassword) {
        // Compared with the untrimmed password, so "abc" and "abc " do not match.
        registerView.showConfirmPasswordUI(confirmPassword.equals(registerView.getPasswordContext()));
    }

    @Override
    public boolean volidatePhone(String phone) {
        if (StringUtil.isEmpty(phone)) {
            // The empty case is tested first so it gets its own message before the format check.
            PromptUtil.showToastMessage(context.getString(R.string.login_phone_empty), context, false);
            return false;
        }
        if (!StringUtil.isMobileNO(phone)) {
            PromptUtil.showToastMessage(context.getString(R.string.login_phone_error), context, false);
            return false;
        }
        return true;
    }

    @Override
    public void sendCode(String phone) {
        if (!volidatePhone(phone)) {
            return;
        }
        // The SMS code request is sent with haveNoToken, like register.
        HttpMethod.getInstance(context).haveNoToken();
        LoginPresenter.service(context).sendCode(LoginPresenter.body(json("phone", phone)))
                .enqueue(new LoginPresenter.Answer(context, loginView) {
                    @Override
                    public void onResult(JSONObject answer) {
                        PromptUtil.showToastMessage(context.getString(R.string.register_code_sent), context, false);
                    }
                });
    }

    @Override
    public void register(boolean isPhone, String phone, String code) {
        // Phone mode sends phone and code, email mode sends only the view's email; nickname and
        // password are added to either.
        JSONObject json = isPhone ? json("phone", phone, "code", code) : json("email", registerView.getEmailContext());
        try {
            json.put("nickName", registerView.getNickNameContext());
            json.put("password", registerView.getPasswordContext());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpMethod.getInstance(context).haveNoToken();
        // false tells send to open the complete page after the user is kept.
        send(LoginPresenter.service(context).register(LoginPresenter.body(json)), false);
    }

    @Override
    public void bindPhone(String phone, String code) {
        HttpMethod.getInstance(context).haveToken();
        // true tells send to open the home page after the user is kept.
        send(LoginPresenter.service(context).bindPhone(LoginPresenter.body(json("phone", phone, "code", code))), true);
    }

    /**
     * Shows the loading icon while the call runs; an accepted answer keeps the user. A bound phone
     * belongs to a third-party account, which then goes to the home page.
     */
    private void send(Call<ResponseBody> call, final boolean bind) {
        registerView.visibaleLoading(true);
        call.enqueue(new LoginPresenter.Answer(context, loginView) {
            @Override
            public void onResult(JSONObject answer) {
                LoginPresenter.keepUser(context, answer, bind);
                if (bind) {
                    loginView.gotoMainPage();
                } else {
                    registerView.gotoCompletetPage();
                }
            }

            @Override
            public void onEnd() {
                registerView.visibaleLoading(false);
                registerView.registerCanClick();
            }
        });
    }

    /**
     * Keys are at even positions and each value follows its key: json("p", "1", "c", "2") gives
     * {"p":"1","c":"2"}. Callers pass an even count; with an odd count the last key reads past the
     * array and throws ArrayIndexOutOfBoundsException.
     */
    private static JSONObject json(String... keyValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                json.put(keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
