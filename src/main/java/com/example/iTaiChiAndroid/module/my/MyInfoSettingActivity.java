/*
 * Fills the profile views from the User that Hawk holds under "userInfo", then lets each value
 * change through its own control: a gallery pick for the avatar, a text dialog for nickname and
 * city, a two-item list for sex, a date picker for the birthday and the resume field in place.
 * Every handler writes to the shared user field and to its view together, so the screen and the
 * object stay in step. Only the avatar's URI is also cached at once, under "path". saveUserInfo,
 * reached only from me_save, turns the user into a JSON body and posts it through LoginPresenter's
 * service.
 */
package com.example.iTaiChiAndroid.module.my;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.iTaiChiAndroid.MyApplication;
import com.example.iTaiChiAndroid.R;
import com.example.iTaiChiAndroid.data.remote.HttpMethod;
import com.example.iTaiChiAndroid.entity.User;
import com.example.iTaiChiAndroid.module.MyBaseActivity;
import com.example.iTaiChiAndroid.module.login.LoginPresenter;
import com.example.iTaiChiAndroid.uitls.ErreoReminde;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the user cached in Hawk under "userInfo". The edits stay on this screen until me_save
 * sends them to the service; the service's answer then replaces the cached user.
 */
public class MyInfoSettingActivity extends MyBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.user_avatar)
    ImageView userAvatar;
    @BindView(R.id.change_avatar)
    LinearLayout changeAvatar;
    @BindView(R.id.user_nickname)
    TextView userNickname;
    @BindView(R.id.user_sex)
    TextView userSex;
    @BindView(R.id.setting_sex)
    LinearLayout settingSex;
    @BindView(R.id.user_birthday)
    TextView userBirthday;
    @BindView(R.id.change_birthday)
    LinearLayout changeBirthday;
    @BindView(R.id.user_city)
    TextView userCity;
    @BindView(R.id.setting_resume)
    EditText settingResume;
    @BindView(R.id.me_save)
    TextView meSave;
    @BindView(R.id.change_nickname)
    LinearLayout changeNickname;
    @BindView(R.id.change_city)
    LinearLayout changeCity;
    @BindView(R.id.change_resume)
    LinearLayout changeResume;
    @BindView(R.id.text_num)
    TextView textNum;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.dialogText)
    TextView dialogText;

    /**
     * Request code that onActivityResult matches to tell the avatar pick apart from any other
     * result.
     */
    static final int PICK_AVATAR = 1;
    /**
     * Read once in initView; the dialogs, the picker and saveUserInfo all read and change this
     * same object.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_info_setting_activity);
        // Binding must come before initView, which reads the bound views straight away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The watcher is added before the resume text is set below, so the counter also shows the
        // length of the loaded description: a 12-character description makes textNum read "12".
        settingResume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                textNum.setText(String.valueOf(s.length()));
            }
        });
        // Like MyEmailSettingActivity, this screen needs a cached user.
        user = Hawk.get("userInfo");
        MyApplication.getInstance().display(userAvatar, user.getHeadImgURL());
        userNickname.setText(user.getNickName());
        showSex();
        userBirthday.setText(user.getBirthday());
        userCity.setText(user.getCity());
        settingResume.setText(user.getUserDescription());
    }

    // 1 is male, 2 female, as MyEmailSettingActivity reads them.
    private void showSex() {
        if (user.getSex() == 1) {
            userSex.setText(R.string.me_male);
        } else if (user.getSex() == 2) {
            userSex.setText(R.string.me_female);
        } else {
            // Any other value, such as 0, leaves the sex text empty.
            userSex.setText("");
        }
    }

    @OnClick({R.id.change_avatar, R.id.setting_sex, R.id.change_birthday, R.id.setting_resume,
            R.id.me_save, R.id.change_nickname, R.id.change_city, R.id.change_resume})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_avatar:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_AVATAR);
                break;
            case R.id.change_nickname:
                // The dialog opens prefilled with the current nickname, and the city case below
                // does the same with the city.
                showEditDialog(R.id.change_nickname, R.string.me_nickname, user.getNickName());
                break;
            case R.id.change_city:
                showEditDialog(R.id.change_city, R.string.me_city, user.getCity());
                break;
            case R.id.setting_sex:
                showSexDialog();
                break;
            case R.id.change_birthday:
                showBirthdayDialog();
                break;
            case R.id.change_resume:
            // Tapping the row or the field itself focuses the field, puts the cursor after the
            // last character and asks for the soft keyboard; SHOW_IMPLICIT makes this a request
            // the system may decline.
            case R.id.setting_resume:
                settingResume.requestFocus();
                settingResume.setSelection(settingResume.length());
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(settingResume, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.me_save:
                saveUserInfo();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, leaves the user and the avatar unchanged.
        if (requestCode == PICK_AVATAR && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The URI's string form is kept as it is; no file path is resolved from it.
            String path = data.getData().toString();
            // This is written to Hawk at once, while headImgURL on the user reaches the service
            // only when me_save runs.
            Hawk.put("path", path);
            user.setHeadImgURL(path);
            MyApplication.getInstance().display(userAvatar, path);
        }
    }

    /**
     * A dialog with one text field for the nickname or the city. An empty nickname is refused.
     */
    private void showEditDialog(final int id, int title, String text) {
        final EditText editText = new EditText(this);
        editText.setText(text);
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.me_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimming makes "  Tom " into "Tom", and a value of only spaces becomes
                        // empty.
                        String value = editText.getText().toString().trim();
                        if (id == R.id.change_nickname) {
                            if (value.length() == 0) {
                                // 7 is the same code RegisterActivity raises for an empty
                                // nickname; the dialog still closes and the old nickname stays.
                                new ErreoReminde(7, MyInfoSettingActivity.this);
                                return;
                            }
                            user.setNickName(value);
                            userNickname.setText(value);
                        } else {
                            // The city accepts an empty value, which clears it.
                            user.setCity(value);
                            userCity.setText(value);
                        }
                    }
                })
                .show();
    }

    private void showSexDialog() {
        // The order of the items matters: the tapped index becomes the stored sex below.
        String[] items = {getString(R.string.me_male), getString(R.string.me_female)};
        new AlertDialog.Builder(this)
                .setTitle(R.string.me_sex)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 (male) stores 1 and index 1 (female) stores 2, matching the
                        // codes showSex reads.
                        user.setSex(which + 1);
                        showSex();
                    }
                })
                .show();
    }

    /**
     * Opens on the user's birthday when it reads as yyyy-MM-dd, otherwise on today.
     */
    private void showBirthdayDialog() {
        // Starts on today and is moved only when the stored birthday parses below.
        Calendar calendar = Calendar.getInstance();
        String birthday = user.getBirthday();
        if (birthday != null && birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
            // "1990-05-17" sets year 1990, month 5 - 1 = 4 because Calendar months count from 0,
            // and day 17.
            calendar.set(Integer.parseInt(birthday.substring(0, 4)),
                    Integer.parseInt(birthday.substring(5, 7)) - 1, Integer.parseInt(birthday.substring(8)));
        }
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // month comes back 0-based, so year 1990, month 4, day 7 becomes "1990-05-07";
                // Locale.US keeps the digits ASCII.
                String date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                user.setBirthday(date);
                userBirthday.setText(date);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void saveUserInfo() {
        // The resume is copied into the user only here, because the text watcher only updates the
        // counter.
        user.setUserDescription(settingResume.getText().toString());
        // haveToken is called before the service is built, the same order bindPhone in
        // RegisterPresenter follows.
        HttpMethod.getInstance(this).haveToken();
        JSONObject json = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a field the user never set,
            // such as a missing birthday, is left out of the body rather than sent as null.
            json.put("nickName", user.getNickName());
            json.put("sex", user.getSex());
            json.put("birthday", user.getBirthday());
            json.put("city", user.getCity());
            json.put("userDescription", user.getUserDescription());
            json.put("headImgURL", user.getHeadImgURL());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // enqueue runs the call in the background, so the screen stays open until the answer comes
        // back.
        LoginPresenter.service(this).updateUserInfo(LoginPresenter.body(json)).enqueue(new LoginPresenter.Answer(this, null) {
            @Override
            public void onResult(JSONObject answer) {
                // The cache is written before finish, so whatever reads "userInfo" after this
                // screen closes gets the user the service returned.
                Hawk.put("userInfo", new Gson().fromJson(answer.optJSONObject("user").toString(), User.class));
                finish();
            }

            @Override
            public void onRefused(int errorNo) {
                // The service's error number goes to ErreoReminde as it is, and the screen stays
                // open with the edits intact.
                new ErreoReminde(errorNo, MyInfoSettingActivity.this);
            }
        });
    }
}
