/*
 * One click on forgot_send reads the trimmed email. An empty email shows local code 6, and nothing
 * is sent. Otherwise the email goes into a JSON body, HttpMethod is set to send no token, and the
 * request is enqueued through LoginPresenter's service and body helpers. A result of 1 shows the
 * forgot_sent dialog. A refusal shows the service's errorNo through ErreoReminde, and a failed
 * call shows Answer's check_wifi dialog.
 */
package com.example.iTaiChiAndroid.module.forgot;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.iTaiChiAndroid.R;
import com.example.iTaiChiAndroid.base.util.StringUtil;
import com.example.iTaiChiAndroid.data.remote.HttpMethod;
import com.example.iTaiChiAndroid.module.MyBaseActivity;
import com.example.iTaiChiAndroid.module.login.LoginPresenter;
import com.example.iTaiChiAndroid.uitls.ErreoReminde;
import com.example.iTaiChiAndroid.uitls.RemindDilog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the service to send a password reset mail to the account's email.
 */
public class ForgotPasswordActivity extends MyBaseActivity implements View.OnClickListener {
    EditText forgotEmailEt;
    ErreoReminde erreoReminde;
    RemindDilog remindDilog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password_activity);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.forgot_title);
        // The view is looked up once here, because onClick reads its text on every tap.
        forgotEmailEt = (EditText) findViewById(R.id.forgot_email);
        findViewById(R.id.forgot_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String email = forgotEmailEt.getText().toString().trim();
        if (StringUtil.isEmpty(email)) {
            erreoReminde = new ErreoReminde(6, this);
            // The early return keeps an empty email from reaching the service.
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("email", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpMethod.getInstance(this).haveNoToken();
        // The view passed to Answer is null, so onRefused must stay overridden below. The default
        // onRefused calls view.showRemider, which needs a view.
        LoginPresenter.service(this).forgotPassword(LoginPresenter.body(json)).enqueue(new LoginPresenter.Answer(this, null) {
            @Override
            public void onResult(JSONObject answer) {
                // Type 1 is used here, while Answer's network failure dialog uses type 0.
                remindDilog = new RemindDilog(ForgotPasswordActivity.this, 1);
                remindDilog.setString(getString(R.string.forgot_sent));
                remindDilog.showDialog();
            }

            @Override
            public void onRefused(int errorNo) {
                erreoReminde = new ErreoReminde(errorNo, ForgotPasswordActivity.this);
            }
        });
    }
}
