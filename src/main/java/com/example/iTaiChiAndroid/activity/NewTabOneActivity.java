/*
 * Shows the first tab: it asks the server for the stored user's course summary, writes three
 * header totals and builds collapsible course cards inside one vertical container. onCreate binds
 * the views and starts the first request. A swipe-down reaches onRefresh, which empties the page
 * and requests again. The JSONArray callback hands the data to initJsonData, which resets the
 * container and two parallel lists and calls addView once per section. Each card's tap target is
 * tagged with its index into those lists, so a tap toggles that card's own panel, and title-bar
 * taps go through onClick.
 */
package com.example.iTaiChiAndroid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.iTaiChiAndroid.BaseActivity;
import com.example.iTaiChiAndroid.R;
import com.example.iTaiChiAndroid.base.http.HttpRequestInterface;
import com.example.iTaiChiAndroid.base.http.HttpRequestParams;
import com.example.iTaiChiAndroid.base.http.HttpRequestUtil;
import com.example.iTaiChiAndroid.base.util.LogUtil;
import com.example.iTaiChiAndroid.base.util.SharePreferenceUtil;
import com.example.iTaiChiAndroid.entity.ListBean;
import com.example.iTaiChiAndroid.uitls.CaloriesUtil;
import com.example.iTaiChiAndroid.uitls.HiddenAnimUtils;
import com.example.iTaiChiAndroid.view.CustomTextView;
import com.example.iTaiChiAndroid.view.RoundedImageView;
import com.example.iTaiChiAndroid.view.SpeedHideTilView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the SwipeRefreshLayout listener in onCreate, so the pull gesture ends up in
 * onRefresh.
 */
public class NewTabOneActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * ButterKnife fills these four annotated fields in bind(); they stay non-private because the
     * binding class assigns them directly.
     */
    @BindView(R.id.totalCumulativeDays)
    CustomTextView totalCumulativeDays;
    @BindView(R.id.totalConsumeCalories)
    CustomTextView totalConsumeCalories;
    @BindView(R.id.totalFinishTimes)
    CustomTextView totalFinishTimes;
    /**
     * Parallel lists with one entry per built card: the panel to toggle and the image paired with
     * it. Both are replaced on every rebuild and are null until the first successful response.
     */
    private List<View> listViews;
    private List<ImageView> listShowViews;
    /**
     * Looked up only in initJsonData, so it stays null until data first arrives.
     */
    private LinearLayout linearLayout;
    @BindView(R.id.new_main_swipe_fresh)
    SwipeRefreshLayout new_main_swipe_fresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife.bind can find the views, and
        // binding must finish before getData, whose callbacks use the swipe layout and the header
        // text views.
        super.onCreate(savedInstanceState);
        setChildContentView(R.layout.new_activity_stand, true, getString(R.string.first_tab_title));
        ButterKnife.bind(this);
        getData();
        new_main_swipe_fresh.setOnRefreshListener(this);
    }

    @Override
    protected void initView() {
        // Passes this activity as the listener; onClick below handles the titleLeft and
        // titleSetting ids.
        setLeftClick(this);
        setTitleSetting(this);
    }

    /**
     * Rebuilds the course sections from the server array. Each element appends its own two
     * sections to the container, which is emptied first, so overlapping loads don't add twice.
     */
    private void initJsonData(JSONArray jsonData) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, and this one params object is given to every card; only
        // the separator converts dp with dip2px.
        params.setMargins(14, 14, 14, 14);

        LayoutInflater inflater = LayoutInflater.from(this);
        linearLayout = (LinearLayout) findViewById(R.id.main_center_listview);
        linearLayout.removeAllViews();
        // New lists, so the indices tagged on the new cards start at 0 again.
        listViews = new ArrayList<>();
        listShowViews = new ArrayList<>();
        try {
            // An empty array adds nothing and leaves the header totals as they were.
            for (int i = 0; i < jsonData.length(); i++) {
                JSONObject jsonObj = jsonData.getJSONObject(i);
                String totalConsumeCaloriesData = jsonObj.optString("totalConsumeCalories");
                String totalCumulativeDaysData = jsonObj.optString("totalCumulativeDays");
                String totalFinishTimesData = jsonObj.optString("totalFinishTimes");
                // Each pass overwrites the header, so when there are several elements the last
                // one's totals stay on screen.
                totalCumulativeDays.setText(totalCumulativeDaysData);
                // Integer division truncates: "12345" shows 12. Text that is not an integer throws
                // NumberFormatException, which the JSONException catch below does not handle.
                totalConsumeCalories.setText("" + Integer.parseInt(totalConsumeCaloriesData) / 1000);
                totalFinishTimes.setText(totalFinishTimesData);

                // getJSONArray throws JSONException if the key is missing or not an array; the
                // catch then ends the loop and keeps the sections already added.
                JSONArray mainCenterData = jsonObj.getJSONArray("allTutorials");

                JSONArray choiceVideoTutorials = jsonObj.getJSONArray("choiceVideoTutorials");

                // choiceVideoTutorials is added before allTutorials; the label passed here also
                // selects the stats layout inside addView.
                addView(choiceVideoTutorials, inflater, linearLayout, params, "观赏视频");
                addView(mainCenterData, inflater, linearLayout, params, "所有训练");
            }
        } catch (JSONException e) {
            // The error is only printed; no retry follows and the page keeps its partial state.
            e.printStackTrace();
        }
    }

    /**
     * Adds one collapsible card per course to linearLayout, then a 10 dp separator. The label
     * sectionLabel sets the section title and picks which stats the cards show.
     */
    private void addView(JSONArray mainCenterData, LayoutInflater inflater, LinearLayout linearLayout, LinearLayout.LayoutParams params, String sectionLabel) throws JSONException {
        // With an empty array no card and no section title are added, but the separator after the
        // loop is still appended.
        for (int j = 0; j < mainCenterData.length(); j++) {

            JSONObject jsonCenterData = mainCenterData.getJSONObject(j);

            String courseCaloriesSum = jsonCenterData.optString("courseCaloriesSum");
            String courseImage = jsonCenterData.optString("courseImage");
            String courseName = jsonCenterData.optString("courseName");
            String coursePartSum = jsonCenterData.optString("coursePartSum");
            String courseTimeSum = jsonCenterData.optString("courseTimeSum");
            String isNew = jsonCenterData.optString("isNew");
            String isPopular = jsonCenterData.optString("isPopular");

            JSONArray listData = jsonCenterData.getJSONArray("tutorials");

            View parent = inflater.inflate(R.layout.activites_listitem_hide, null);
            LinearLayout childParent = (LinearLayout) parent.findViewById(R.id.activities_id_parent);
            RelativeLayout itemTitle = (RelativeLayout) childParent.findViewById(R.id.include_main_title_view);
            TextView itemTitleText = (TextView) childParent.findViewById(R.id.main_item_title_text);
            // Only the first card shows the section title row; later cards hide it with GONE, so
            // it takes no space.
            if (j > 0) {
                itemTitle.setVisibility(View.GONE);
            } else {
                itemTitleText.setText(sectionLabel);
            }

            TextView courseNameTxt = (TextView) childParent.findViewById(R.id.courseName);
            courseNameTxt.setText(courseName);
            // For "观赏视频" the first stat becomes the tutorial count and the day and consume views
            // turn INVISIBLE, which keeps their space; any other label shows part sum, time and
            // calories.
            if (sectionLabel.equals("观赏视频")) {
                TextView finishTimeText = (TextView) childParent.findViewById(R.id.finishTimeText);
                finishTimeText.setText(""+listData.length());
                TextView finishTimeTextDesc = (TextView) childParent.findViewById(R.id.finishTimeTextDesc);
                TextView finishTimeTextTitle = (TextView) childParent.findViewById(R.id.finishTimeTextTitle);
                finishTimeTextTitle.setText("精选视频");
                finishTimeTextDesc.setText("个");

                View finishDayView = childParent.findViewById(R.id.finishDayView);
                finishDayView.setVisibility(View.INVISIBLE);
                View finishConsumeView = childParent.findViewById(R.id.finishConsumeView);
                finishConsumeView.setVisibility(View.INVISIBLE);
            } else {
                TextView finishTimeText = (TextView) childParent.findViewById(R.id.finishTimeText);
                finishTimeText.setText(coursePartSum);
                TextView finishDayText = (TextView) childParent.findViewById(R.id.finishDayText);
                // Integer division truncates: courseTimeSum "1830" shows 30, and courseCaloriesSum
                // "2500" on the next lines shows 2.
                finishDayText.setText("" + Integer.parseInt(courseTimeSum) / 60);
                TextView finishConsumeText = (TextView) childParent.findViewById(R.id.finishConsumeText);
                finishConsumeText.setText("" + Integer.parseInt(courseCaloriesSum) / 1000);
            }

            RoundedImageView backImage = (RoundedImageView) childParent.findViewById(R.id.include_main_courseView);
            // Glide loads courseImage as a bitmap into the rounded view asynchronously, tied to
            // this activity's lifecycle.
            Glide.with(this)
                    .load(courseImage)
                    .asBitmap()
                    .into(backImage);

            ImageView new_main_item_newimg = (ImageView) childParent.findViewById(R.id.new_main_item_newimg);
            TextView new_main_item_newtext = (TextView) childParent.findViewById(R.id.new_main_item_newtext);
            RelativeLayout new_main_item_newview = (RelativeLayout) childParent.findViewById(R.id.new_main_item_newview);
            // isNew wins: a course with both flags "1" gets only the new badge, and any other pair
            // of values hides the whole badge view.
            if (isNew.equals("1")) {
                new_main_item_newimg.setImageResource(R.drawable.new_main_item_isnew);
                new_main_item_newtext.setText("最新");
            } else if (isPopular.equals("1")) {
                new_main_item_newimg.setImageResource(R.drawable.new_main_item_ishot);
                new_main_item_newtext.setText("最热");
            } else {
                new_main_item_newview.setVisibility(View.GONE);
            }
            // The card joins the container before its tutorial list and tap handling are set up;
            // later lookups still go through childParent.
            childParent.setLayoutParams(params);
            linearLayout.addView(childParent);

            SpeedHideTilView hideTilView = (SpeedHideTilView) childParent.findViewById(R.id.main_center_speedHideView);

            // One bean per tutorial. Every bean repeats the card's course-level name and stats;
            // the rest comes from the tutorial object, where getString throws JSONException on a
            // missing key and parseInt needs integer text.
            ArrayList<ListBean> list = new ArrayList<>();

            for (int i = 0; i < listData.length(); i++) {
                JSONObject tutorialsDatas = listData.getJSONObject(i);
                ListBean bean = new ListBean();
                bean.courseNameTxt = courseName;
                bean.finishTimeText = coursePartSum;
                bean.finishDayText = "" + Integer.parseInt(courseTimeSum) / 60;
                bean.finishConsumeText = "" + Integer.parseInt(courseCaloriesSum) / 1000;
                bean.id = tutorialsDatas.getString("courseID");
                bean.count = Integer.parseInt(tutorialsDatas.getString("joinPersonNum"));
                bean.imageUrl = tutorialsDatas.getString("courseBackgroundImage");
                bean.status = Integer.parseInt(tutorialsDatas.getString("join"));
                bean.name = tutorialsDatas.getString("courseName");
                bean.teaching_video = tutorialsDatas.getString("teaching_video");
                bean.joinPersonNum = tutorialsDatas.getString("joinPersonNum");
                list.add(bean);
            }

            // The hidden list view gets the same label that chose the stats branch above.
            hideTilView.initData(list, sectionLabel);

            // Both lists are appended together so they share this card's index.
            listViews.add(childParent.findViewById(R.id.main_center_hideview));
            listShowViews.add((ImageView) childParent.findViewById(R.id.courseHideShow));

            // the tag holds this item's index in listViews / listShowViews
            childParent.findViewById(R.id.include_main_img_click).setTag(listViews.size() - 1);
            childParent.findViewById(R.id.include_main_img_click).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag read here is the index fixed when the card was built; the lists are
                    // rebuilt along with the cards, so it stays in step.
                    int mPos = (int) v.getTag();
                    HiddenAnimUtils.newInstance(NewTabOneActivity.this, listViews.get(mPos), listShowViews.get(mPos), 100).toggle();
                }
            });
            // Toggles this card's panel once while building, using the last-added entry, which is
            // this card's; the tap target view is passed as the second argument.
            HiddenAnimUtils.newInstance(NewTabOneActivity.this, listViews.get(listViews.size() - 1), childParent.findViewById(R.id.include_main_img_click), 100).toggle();
        }

        // separator line after the section
        LinearLayout new_linear = new LinearLayout(NewTabOneActivity.this);
        LinearLayout.LayoutParams paramsNew = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, CaloriesUtil.dip2px(this, 10));
        // Height and top margin are both 10 dp converted to pixels with dip2px.
        paramsNew.setMargins(0, CaloriesUtil.dip2px(this, 10), 0, 0);

        new_linear.setLayoutParams(paramsNew);
        new_linear.setBackgroundColor(getResources().getColor(R.color.main_history_seletor_line));
        linearLayout.addView(new_linear);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two title buttons are ignored.
        switch (v.getId()) {
            case R.id.titleLeft:
                Intent left = new Intent(this, NewTabFourActivity.class);
                startActivity(left);
                break;
            case R.id.titleSetting:
                Intent setting = new Intent(this, SettingActivity.class);
                startActivity(setting);
                break;
        }
    }

    /**
     * Posts request code 106 with the uid of the user stored in shared preferences; results come
     * back through the callback object below.
     */
    private void getData() {
        // The JSONArray success callback rebuilds the page; the error callback only stops the
        // refresh spinner. The string, object and register callbacks are empty.
        new HttpRequestUtil(appContext, true).post(106,
                HttpRequestParams.getUid(SharePreferenceUtil.getInstance().getUserInfo().getUId() + ""), true, true, new HttpRequestInterface() {
                    @Override
                    public void onSuccess(String resultStr) {

                    }

                    @Override
                    public void onError(String errorString) {
                        new_main_swipe_fresh.setRefreshing(false);
                    }

                    @Override
                    public void onSuccessRegister() {

                    }

                    @Override
                    public void onSuccess(JSONObject resultJsonObject) {

                    }

                    @Override
                    public void onSuccess(JSONArray resultJsonArray) {
                        LogUtil.d(TAG, "-----------------------------------------" + " " + resultJsonArray.toString());
                        // The spinner is stopped before the rebuild, so it is already off if
                        // initJsonData throws.
                        new_main_swipe_fresh.setRefreshing(false);
                        initJsonData(resultJsonArray);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // listViews and linearLayout are both first set by initJsonData, so this guard also keeps
        // removeAllViews from running on null. Clearing first leaves the page empty until the
        // response arrives, and it stays empty if the request fails.
        if (listViews != null) {
            listViews.clear();
            listShowViews.clear();
            linearLayout.removeAllViews();
        }
        getData();
    }
}
