/*
 * Shows the profile cached under the Hawk key "userInfo" and reloads it in onCreate and onRestart.
 * It routes the four bound clicks to editing, email binding and logout. Email binding opens a
 * dialog whose dismissal validates the typed address and posts it as JSON; a response with result
 * 1 shows a confirmation dialog, and any other response shows an error reminder. The fields user,
 * emailET, isClose and confirmEmailDialog are shared between initView, the dialog listeners and
 * the network callback. Logout clears the stored keys and preferences before opening the guide
 * screen.
 */
package com.example.iTaiChiAndroid.module.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.iTaiChiAndroid.MyApplication;
import com.example.iTaiChiAndroid.R;
import com.example.iTaiChiAndroid.base.util.SharePreferenceUtil;
import com.example.iTaiChiAndroid.data.remote.HttpMethod;
import com.example.iTaiChiAndroid.data.remote.MyService;
import com.example.iTaiChiAndroid.entity.User;
import com.example.iTaiChiAndroid.module.GuideAvtivity;
import com.example.iTaiChiAndroid.module.MyBaseActivity;
import com.example.iTaiChiAndroid.uitls.ErreoReminde;
import com.example.iTaiChiAndroid.uitls.RemindDilog;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;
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

public class MyEmailSettingActivity extends MyBaseActivity {

    @BindView(R.id.bound_email)
    LinearLayout boundEmail;
    @BindView(R.id.complete_user_avatar)
    ImageView completeUserAvatar;
    @BindView(R.id.user_man)
    ImageView userMan;
    @BindView(R.id.user_woman)
    ImageView userWoman;
    @BindView(R.id.user_is_not_activity)
    ImageView userIsNotActivity;
    @BindView(R.id.user_email_text)
    TextView userEmailText;
    @BindView(R.id.user_nickname)
    TextView userNickname;
    @BindView(R.id.user_resume)
    TextView userResume;
    @BindView(R.id.user_city)
    TextView userCity;
    @BindView(R.id.login_out)
    TextView loginOut;
    /**
     * Reloaded from Hawk on every initView call, so it reflects the latest cached copy rather than
     * a value held over from before.
     */
    private User user;
    /**
     * Points at the edit box of the most recently built bound-email dialog. The dismiss listener
     * and emailAuthentication both read it.
     */
    EditText emailET;
    Bitmap bitmap;
    MyService myService;
    ErreoReminde erreoReminde;
    RemindDilog error;
    /**
     * Reset to false each time the dialog is built. Only the close button sets it to true, and the
     * dismiss listener reads it to decide whether to submit.
     */
    boolean isClose=false;
    /**
     * Rebuilt on each showBoundEmailDialog call and shown only from the network callback when the
     * result is 1.
     */
    DialogPlus confirmEmailDialog;

    @BindView(R.id.me_setting_edit)
    TextView meSettingEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound ids up in it.
        setContentView(R.layout.my_info_avtivity);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // initView runs again when the activity returns to the foreground, so values saved under
        // "userInfo" while this screen was stopped are shown on return.
        initView();
    }

    private void initView(){
        // The row is only ever hidden here and never made visible again, so once hidden it stays
        // hidden for this activity instance.
        if(SharePreferenceUtil.getInstance().userIsThirdLogin()){
            boundEmail.setVisibility(View.GONE);
        }
        // If no user is cached, the views keep their layout defaults. showBoundEmailDialog and
        // removeData still read user, so they need a cached user.
        user=Hawk.get("userInfo");
        if (user!=null){
            MyApplication.getInstance().display(completeUserAvatar,user.getHeadImgURL());
            // A sex value of 1 shows the man icon and 2 shows the woman icon. Any other value, for
            // example 0, hides both icons.
            if (user.getSex()==1){
                userMan.setVisibility(View.VISIBLE);
                userWoman.setVisibility(View.GONE);
            }else if (user.getSex()==2){
                userMan.setVisibility(View.GONE);
                userWoman.setVisibility(View.VISIBLE);
            }else {
                userMan.setVisibility(View.GONE);
                userWoman.setVisibility(View.GONE);
            }
            userNickname.setText(user.getNickName());
            // A null or empty description shows the add_resume placeholder text instead of a blank
            // line.
            if (user.getUserDescription()==null||user.getUserDescription().equals("")){
                userResume.setText(getString(R.string.add_resume));
            }else {
                userResume.setText(user.getUserDescription());
            }
            userCity.setText(user.getCity());
            // An isActivated value of 0 shows the warning icon and the error color. Any other
            // value, for example 1, hides the icon. The email text is set in both cases.
            if (user.getIsActivated()==0){
                userIsNotActivity.setVisibility(View.VISIBLE);
                userEmailText.setTextColor(getResources().getColor(R.color.waring_error));
                userEmailText.setText(user.getEmail());
            }else {
                userIsNotActivity.setVisibility(View.GONE);
                userEmailText.setTextColor(getResources().getColor(R.color.complete_avatar_sloid));
                userEmailText.setText(user.getEmail());
            }
        }
    }

    @OnClick({R.id.me_setting_edit,R.id.complete_user_avatar,R.id.bound_email,R.id.login_out})
    public void onClick(View view){
        // The binding attaches debounced listeners to all four ids, and this switch picks the
        // action by the clicked id. complete_user_avatar falls into a case that does nothing.
        switch (view.getId()){
            case R.id.me_setting_edit:
                gotoMyInfoPage();
                break;
            case R.id.complete_user_avatar:
                break;
            case R.id.bound_email:
                showBoundEmailDialog();
                break;
            case R.id.login_out:
                loginOut();
                break;
        }
    }

    /**
     * removeData runs first because it reads user. The tracked activities are finished before the
     * guide opens, so back does not return to this screen.
     */
    private  void loginOut(){
        removeData();
        MyApplication.getInstance().finishActivitys();
        Intent intent=new Intent(this,GuideAvtivity.class);
        startActivity(intent);
    }

    private void gotoMyInfoPage(){
        // This activity is not finished, so returning from the edit screen goes through onRestart
        // and refreshes the profile.
        Intent intent=new Intent(this,MyInfoSettingActivity.class);
        startActivity(intent);
    }

    private void showBoundEmailDialog(){
        isClose=false;
        // The confirm dialog is built before the input dialog so its button can be wired below and
        // the network callback can show it.
        confirmEmailDialog=DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.confirm_bound_email_dialog))
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .create();
        final DialogPlus boundEmailDialog=DialogPlus.newDialog(this)
                .setContentBackgroundResource(R.drawable.signup_popup_gender)
                .setContentHolder(new ViewHolder(R.layout.bound_email_dialog))
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        // Closing via the close button skips validation and submission
                        if (!isClose) {
                            // The raw text is checked without trimming, so a leading or trailing
                            // space makes validation fail. Every dismissal other than the close
                            // button, including the submit button, reaches this check.
                            if (emailValidation(emailET.getText().toString())){
                                emailAuthentication();
                            }else {
                                error=new RemindDilog(MyEmailSettingActivity.this,0);
                                error.setString(getResources().getString(R.string.error_is_not_email));
                                error.showDialog();
                            }

                        }

                    }
                })
                .create();
        // The holder view exists only after create(), so the dialog's widgets are looked up after
        // building it.
        View view=boundEmailDialog.getHolderView();
        emailET= (EditText) view.findViewById(R.id.bound_email_edit);
        emailET.setText(user.getEmail());
        ImageView closeBtn= (ImageView) view.findViewById(R.id.dilaog_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before dismiss() so the dismiss listener sees it and skips
                // validation.
                isClose=true;
                boundEmailDialog.dismiss();
            }
        });
        Button confirmBtn= (Button) confirmEmailDialog.getHolderView().findViewById(R.id.sure_btn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmEmailDialog.dismiss();
            }
        });
        final Button gotoBoundBt= (Button) view.findViewById(R.id.goto_bound_email);
        gotoBoundBt.setClickable(true);
        gotoBoundBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button on the first tap stops a second tap from dismissing again
                // while the first dismissal is still running. The dismissal then validates and
                // submits.
                gotoBoundBt.setClickable(false);
                boundEmailDialog.dismiss();
            }
        });
        boundEmailDialog.show();
    }


    private void emailAuthentication(){
        HttpMethod.getInstance(this).haveToken();
        myService= HttpMethod.getInstance(this).getRetrofit().create(MyService.class);
        JSONObject json=new JSONObject();
        try {
            json.put("emailAuthentication",emailET.getText());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("devlog11",json.toString());
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json.toString());
        Call<ResponseBody> call=myService.emailAuthentication(requestBody);
        // Retrofit on Android delivers these callbacks on the main thread, which lets them show
        // dialogs directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A failed HTTP status has no body(); its answer is in errorBody().
                    JSONObject jsonObject=new JSONObject((response.isSuccessful()?response.body():response.errorBody()).string());
                    // optInt returns 0 for a missing key. A body without "result" therefore takes
                    // the error branch, and ErreoReminde then receives errorNo, or 0 if that is
                    // missing too.
                    if (jsonObject.optInt("result")==1){
                        confirmEmailDialog.show();
                    }else {
                        erreoReminde=new ErreoReminde(jsonObject.optInt("errorNo"),MyEmailSettingActivity.this);
                    }
                } catch (JSONException | IOException e) {
                    // An answer that is not the service's JSON shows its HTTP status.
                    e.printStackTrace();
                    erreoReminde=new ErreoReminde(response.code(),MyEmailSettingActivity.this);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // onFailure covers requests that got no HTTP response at all, so the message
                // points to the network connection.
                error=new RemindDilog(MyEmailSettingActivity.this,0);
                error.setString(getResources().getString(R.string.check_wifi));
                error.showDialog();
            }
        });

    }

    public boolean emailValidation(String email) {
        String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        return email.matches(regex);
    }

    public void removeData(){
        // The email is saved under its own key before "userInfo" is deleted. It is read from the
        // user field, which initView already loaded, so the delete does not affect it.
        Hawk.put("email",user.getEmail());
        Hawk.delete("userInfo");
        Hawk.delete("path");
        Hawk.delete("clipPath");
        Hawk.delete("remove");
        Hawk.delete("collectList");
        SharePreferenceUtil.getInstance().clearData();
    }
}
