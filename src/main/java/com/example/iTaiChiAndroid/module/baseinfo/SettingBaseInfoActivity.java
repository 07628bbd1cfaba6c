/*
 * Taps on the six radio buttons go through one onClick switch that records a value from 1 to 3 in
 * trainTarget or trainBase. The next button calls saveBaseInfo. It builds the JSON body, selects
 * token mode in HttpMethod and enqueues saveBaseInfo through LoginPresenter's shared helpers. A
 * successful answer is cached with keepUser, then gotoMainPage opens MainActivity. Refusals reach
 * showRemider through LoginPresenter.Answer, and failed calls show its check_wifi dialog.
 */
package com.example.iTaiChiAndroid.module.baseinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.iTaiChiAndroid.MainActivity;
import com.example.iTaiChiAndroid.R;
import com.example.iTaiChiAndroid.base.util.SharePreferenceUtil;
import com.example.iTaiChiAndroid.data.remote.HttpMethod;
import com.example.iTaiChiAndroid.module.MyBaseActivity;
import com.example.iTaiChiAndroid.module.login.LoginContract;
import com.example.iTaiChiAndroid.module.login.LoginPresenter;
import com.example.iTaiChiAndroid.uitls.ErreoReminde;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The training target and base of the account (1 to 3 each, the first checked at the start);
 * next saves them at the service and opens the home page.
 */
public class SettingBaseInfoActivity extends MyBaseActivity implements LoginContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.train_target_one)
    RadioButton trainTargetOne;
    @BindView(R.id.train_target_two)
    RadioButton trainTargetTwo;
    @BindView(R.id.train_target_three)
    RadioButton trainTargetThree;
    @BindView(R.id.train_target_group)
    RadioGroup trainTargetGroup;
    @BindView(R.id.train_base_one)
    RadioButton trainBaseOne;
    @BindView(R.id.train_base_two)
    RadioButton trainBaseTwo;
    @BindView(R.id.train_base_three)
    RadioButton trainBaseThree;
    @BindView(R.id.train_base_group)
    RadioGroup trainBaseGroup;
    @BindView(R.id.train_next_btn)
    Button trainNextBtn;

    /**
     * Each value starts at 1, matching the first button that is checked at the start, and is only
     * ever set to 1, 2 or 3.
     */
    int trainTarget = 1;
    int trainBase = 1;
    /**
     * Rebuilt on each showRemider, so it holds only the latest message.
     */
    ErreoReminde erreoReminde;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_base_info_activity);
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.base_info_title);
    }

    /**
     * The values follow button clicks, not RadioGroup checked changes, so only a tap on a button
     * changes them.
     */
    @OnClick({R.id.train_target_one, R.id.train_target_two, R.id.train_target_three, R.id.train_base_one, R.id.train_base_two, R.id.train_base_three, R.id.train_next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.train_target_one:
                trainTarget = 1;
                break;
            case R.id.train_target_two:
                trainTarget = 2;
                break;
            case R.id.train_target_three:
                trainTarget = 3;
                break;
            case R.id.train_base_one:
                trainBase = 1;
                break;
            case R.id.train_base_two:
                trainBase = 2;
                break;
            case R.id.train_base_three:
                trainBase = 3;
                break;
            case R.id.train_next_btn:
                saveBaseInfo();
                break;
            default:
                break;
        }
    }

    private void saveBaseInfo() {
        // put with a non-null key and an int value cannot throw here, so the catch only logs.
        JSONObject json = new JSONObject();
        try {
            json.put("trainTarget", trainTarget);
            json.put("trainBase", trainBase);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Token mode is chosen before service() builds the call; the login and password reset
        // calls choose haveNoToken instead.
        HttpMethod.getInstance(this).haveToken();
        // This activity is passed as the view, so a refused save shows its errorNo through
        // showRemider. onResult runs only when the answer's result is 1.
        LoginPresenter.service(this).saveBaseInfo(LoginPresenter.body(json)).enqueue(new LoginPresenter.Answer(this, this) {
            @Override
            public void onResult(JSONObject answer) {
                // The third-login flag already stored in SharePreferenceUtil is passed back, so
                // re-caching the user does not reset it. If the answer has no token, the stored
                // token stays as it was.
                LoginPresenter.keepUser(SettingBaseInfoActivity.this, answer, SharePreferenceUtil.getInstance().userIsThirdLogin());
                gotoMainPage();
            }
        });
    }

    /**
     * finish() drops this screen, so back from MainActivity does not return to it.
     */
    @Override
    public void gotoMainPage() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void showRemider(int error_code) {
        erreoReminde = new ErreoReminde(error_code, this);
    }
}
