/*
 * Login and setThirdPlatform follow the same order: build a JSON body, show the loading image on
 * registerView, select haveNoToken, then enqueue through the static service and body helpers.
 * Answer subclasses handle each reply, and its onEnd hides the loading image. On success, keepUser
 * stores the account before the next screen opens. The static helpers service, body, keepUser and
 * Answer are also used by SettingBaseInfoActivity and ForgotPasswordActivity.
 */
package com.example.iTaiChiAndroid.module.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.iTaiChiAndroid.R;
import com.example.iTaiChiAndroid.base.util.SharePreferenceUtil;
import com.example.iTaiChiAndroid.base.util.StringUtil;
import com.example.iTaiChiAndroid.data.remote.HttpMethod;
import com.example.iTaiChiAndroid.data.remote.MyService;
import com.example.iTaiChiAndroid.entity.User;
import com.example.iTaiChiAndroid.module.bindPhone.BindPhoneActivity;
import com.example.iTaiChiAndroid.module.register.RegisterContract;
import com.example.iTaiChiAndroid.uitls.RemindDilog;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import standin.signin.SignInStandIn;

/**
 * Logs in at the service with a phone or email and a password, or with a third-party account.
 */
public class LoginPresenter implements LoginContract.Presenter {
    Activity activity;
    /**
     * loginView receives navigation and refusal messages, while registerView is used only for the
     * loading image.
     */
    LoginContract.View loginView;
    RegisterContract.View registerView;

    public LoginPresenter(Activity activity, LoginContract.View loginView, RegisterContract.View registerView) {
        this.activity = activity;
        this.loginView = loginView;
        this.registerView = registerView;
    }

    @Override
    public String showEmail() {
        return Hawk.get("email");
    }

    @Override
    public void Login(boolean isPhone, String account, String password) {
        JSONObject json = new JSONObject();
        try {
            // The key depends on isPhone: Login(true, a, p) sends {"phone":a,"password":p}, and
            // Login(false, a, p) sends {"email":a,"password":p}.
            json.put(isPhone ? "phone" : "email", account);
            json.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shown before the call. Answer runs onEnd on both response and failure, so it is always
        // hidden again.
        registerView.visibaleLoading(true);
        HttpMethod.getInstance(activity).haveNoToken();
        service(activity).login(body(json)).enqueue(new Answer(activity, loginView) {
            @Override
            public void onResult(JSONObject answer) {
                // false marks a password login in SharePreferenceUtil.
                keepUser(activity, answer, false);
                loginView.gotoMainPage();
            }

            @Override
            public void onEnd() {
                registerView.visibaleLoading(false);
            }
        });
    }

    /**
     * The platform's sign-in answers the account; the service logs it in, making it on first use.
     * An account with no phone goes on to bind one.
     */
    @Override
    public void setThirdPlatform(String platform) {
        SignInStandIn.Account account = SignInStandIn.signIn(activity, platform);
        JSONObject json = new JSONObject();
        try {
            json.put("platform", platform);
            json.put("openId", account.openId);
            json.put("nickName", account.nickName);
            json.put("headImgURL", account.headImgURL);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The account and JSON body are built first; loading is shown only once the request is
        // about to go out.
        registerView.visibaleLoading(true);
        HttpMethod.getInstance(activity).haveNoToken();
        service(activity).thirdLogin(body(json)).enqueue(new Answer(activity, loginView) {
            @Override
            public void onResult(JSONObject answer) {
                // keepUser has already stored the token and user, so BindPhoneActivity runs logged
                // in.
                User user = keepUser(activity, answer, true);
                if (StringUtil.isEmpty(user.getPhone())) {
                    activity.startActivity(new Intent(activity, BindPhoneActivity.class));
                    // The login screen is finished so back from binding does not return to it.
                    activity.finish();
                } else {
                    loginView.gotoMainPage();
                }
            }

            @Override
            public void onEnd() {
                registerView.visibaleLoading(false);
            }
        });
    }

    /**
     * Builds a fresh MyService proxy from HttpMethod's Retrofit on every call, after the token
     * mode chosen just before it.
     */
    public static MyService service(Context context) {
        return HttpMethod.getInstance(context).getRetrofit().create(MyService.class);
    }

    /**
     * Sends the JSON text as a UTF-8 application/json body.
     */
    public static RequestBody body(JSONObject json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
    }

    /**
     * Keeps the account of an answer as the app reads it back: the token (when the answer has
     * one) and uid in HttpMethod, the user in Hawk "userInfo" and in SharePreferenceUtil.
     */
    public static User keepUser(Context context, JSONObject answer, boolean isThirdLogin) {
        // Gson copies the "user" object onto User by matching field names; keys with no matching
        // field are ignored.
        User user = new Gson().fromJson(answer.optJSONObject("user").toString(), User.class);
        HttpMethod httpMethod = HttpMethod.getInstance(context);
        // An answer without "token" leaves the token already held by HttpMethod unchanged.
        if (answer.has("token")) {
            httpMethod.setToken(answer.optString("token"));
        }
        httpMethod.setuId(user.getUId());
        Hawk.put("userInfo", user);
        SharePreferenceUtil.getInstance().saveUserInfo(user, isThirdLogin);
        return user;
    }

    /**
     * Reads a service answer: result 1 goes to onResult, a refusal to onRefused (the view's
     * showRemider), a failed call to the check_wifi message. onEnd runs before each.
     */
    public abstract static class Answer implements Callback<ResponseBody> {
        Context context;
        LoginContract.View view;

        public Answer(Context context, LoginContract.View view) {
            this.context = context;
            this.view = view;
        }

        /**
         * Receives the whole answer, including "user" and any "token", for keepUser to read.
         */
        public abstract void onResult(JSONObject answer);

        public void onEnd() {
        }

        /**
         * Subclasses built with a null view must override this.
         */
        public void onRefused(int errorNo) {
            view.showRemider(errorNo);
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // onEnd runs first, so the loading image is hidden before onResult may open another
            // screen.
            onEnd();
            try {
                // An error body is parsed too, so a non-2xx reply that carries JSON still gives
                // its errorNo. For example, HTTP 400 with {"result":0,"errorNo":3} reaches
                // onRefused(3). string() reads the body once.
                JSONObject answer = new JSONObject((response.isSuccessful() ? response.body() : response.errorBody()).string());
                // optInt gives 0 for a missing key, so a reply without "result" counts as a
                // refusal with errorNo 0.
                if (answer.optInt("result") == 1) {
                    onResult(answer);
                } else {
                    onRefused(answer.optInt("errorNo"));
                }
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                // A body that cannot be read or parsed falls back to the HTTP status: a 500 with
                // HTML gives onRefused(500).
                onRefused(response.code());
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // This path is taken when no reply arrives at all, and it does not use the view, so it
            // also works for Answer instances with a null view.
            onEnd();
            RemindDilog error = new RemindDilog(context, 0);
            error.setString(context.getString(R.string.check_wifi));
            error.showDialog();
        }
    }
}
