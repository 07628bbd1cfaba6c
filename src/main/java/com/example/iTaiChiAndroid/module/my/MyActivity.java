/*
 * onCreate binds the views and fills the avatar, nickname and resume from the user cached in Hawk;
 * onRestart fills them again after another screen returns here. The click handler sends go_my_info
 * and my_avatar to MyInfoSettingActivity, me_setting_icon to SettingActivity and body_info to
 * SettingBaseInfoActivity.
 */
package com.example.iTaiChiAndroid.module.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.iTaiChiAndroid.MyApplication;
import com.example.iTaiChiAndroid.R;
import com.example.iTaiChiAndroid.activity.SettingActivity;
import com.example.iTaiChiAndroid.entity.User;
import com.example.iTaiChiAndroid.module.MyBaseActivity;
import com.example.iTaiChiAndroid.module.baseinfo.SettingBaseInfoActivity;
import com.orhanobut.hawk.Hawk;

/**
 * The Me page: the user cached in Hawk under "userInfo" and the links to the account pages.
 */
public class MyActivity extends MyBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.me_setting_icon)
    ImageView meSettingIcon;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.my_avatar)
    ImageView myAvatar;
    @BindView(R.id.my_nickname)
    TextView myNickname;
    @BindView(R.id.my_resume)
    TextView myResume;
    @BindView(R.id.discover_icon_favorite_img)
    ImageView discoverIconFavoriteImg;
    @BindView(R.id.my_me)
    LinearLayout myMe;
    @BindView(R.id.user_collect)
    LinearLayout userCollect;
    @BindView(R.id.body_info)
    LinearLayout bodyInfo;
    @BindView(R.id.train_history)
    LinearLayout trainHistory;
    @BindView(R.id.train_level)
    LinearLayout trainLevel;
    @BindView(R.id.go_my_badge)
    LinearLayout goMyBadge;
    @BindView(R.id.go_my_info)
    LinearLayout goMyInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_activity);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * onRestart runs only when returning after this screen was stopped, so the first display comes
     * from onCreate alone.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Shows the edits saved in MyInfoSettingActivity on return.
        initView();
    }

    private void initView() {
        // Hawk returns null when "userInfo" was never stored; the views then keep their layout
        // defaults.
        User user = Hawk.get("userInfo");
        if (user != null) {
            MyApplication.getInstance().display(myAvatar, user.getHeadImgURL());
            myNickname.setText(user.getNickName());
            // A missing or empty description shows the add_resume prompt in its place.
            if (user.getUserDescription() == null || user.getUserDescription().equals("")) {
                myResume.setText(getString(R.string.add_resume));
            } else {
                myResume.setText(user.getUserDescription());
            }
        }
    }

    // toolbar, user_collect, train_history, train_level and go_my_badge have no page to open.
    @OnClick({R.id.me_setting_icon, R.id.toolbar, R.id.my_avatar, R.id.user_collect, R.id.body_info,
            R.id.train_history, R.id.train_level, R.id.go_my_badge, R.id.go_my_info})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the row and the avatar fall through to the same info page.
            case R.id.go_my_info:
            case R.id.my_avatar:
                startActivity(new Intent(this, MyInfoSettingActivity.class));
                break;
            case R.id.me_setting_icon:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.body_info:
                // Saving on that screen opens MainActivity and finishes it, so the user lands on
                // the home page rather than back here.
                startActivity(new Intent(this, SettingBaseInfoActivity.class));
                break;
        }
    }
}
