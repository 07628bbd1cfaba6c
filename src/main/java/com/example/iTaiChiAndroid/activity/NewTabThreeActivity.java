/*
 * Shows one course's detail page with its previous and next courses. From there the user can join
 * the course, switch between a learning video and a training video, download either one, and play
 * it from disk or by streaming. onCreate reads the chosen course, its position and the full course
 * list from the intent, drops the current entry from the list, fills the page from the list entry
 * and then requests the course detail, whose JSON replaces those values and supplies every video
 * URL. The fields learningMode, videoUrl and videoPath are shared by the mode switch, the click
 * handler and the download and play paths, so each of these works with whatever the last switch or
 * click left there. Two Handlers bring work back to the main thread: one for share results, the
 * delayed URL choice and off-Wi-Fi confirmations, the other for a short chain of hint bubbles
 * counted by bubbleStep.
 */
package com.example.iTaiChiAndroid.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.iTaiChiAndroid.R;
import com.example.iTaiChiAndroid.base.common.Configuration;
import com.example.iTaiChiAndroid.base.http.HttpRequestInterface;
import com.example.iTaiChiAndroid.base.http.HttpRequestParams;
import com.example.iTaiChiAndroid.base.http.HttpRequestUtil;
import com.example.iTaiChiAndroid.base.util.FileUtil;
import com.example.iTaiChiAndroid.base.util.LogUtil;
import com.example.iTaiChiAndroid.base.util.NetworkUtil;
import com.example.iTaiChiAndroid.base.util.PromptUtil;
import com.example.iTaiChiAndroid.base.util.StringUtil;
import com.example.iTaiChiAndroid.base.util.XUtilsDownFileUtil;
import com.example.iTaiChiAndroid.entity.ListBean;
import com.example.iTaiChiAndroid.interfaces.DialogClickInterface;
import com.example.iTaiChiAndroid.interfaces.FileDownInterface;
import com.example.iTaiChiAndroid.interfaces.SharePlatformInterface;
import com.example.iTaiChiAndroid.uitls.CaloriesUtil;
import com.example.iTaiChiAndroid.uitls.NoDoubleClickListener;
import com.example.iTaiChiAndroid.view.RoundedImageView;
import com.yuyh.library.BubblePopupWindow;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself so one switch in onClick serves almost every bound view; the
 * mode icon alone uses a separate NoDoubleClickListener.
 */
public class NewTabThreeActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.new_three_activity_img)
    ImageView new_three_activity_img;
    @BindView(R.id.two_item_name)
    TextView two_item_name;
    @BindView(R.id.finishTimeText)
    TextView finishTimeText;
    @BindView(R.id.finishDayText)
    TextView finishDayText;
    @BindView(R.id.trainAllTime)
    TextView trainAllTime;
    @BindView(R.id.finishConsumeText)
    TextView finishConsumeText;
    @BindView(R.id.courseNextName)
    TextView courseNextName;
    @BindView(R.id.hotModuleText)
    TextView hotModuleText;
    @BindView(R.id.detail_buttom_start_icon)
    ImageView detail_buttom_start_icon;
    @BindView(R.id.detail_buttom_start)
    TextView detail_buttom_start;
    @BindView(R.id.detail_buttom_download)
    TextView detail_buttom_download;
    @BindView(R.id.detail_line_btn_download)
    TextView detail_line_btn_download;
    @BindView(R.id.video_detail_buttom)
    LinearLayout video_detail_buttom;
    @BindView(R.id.video_base_buttom)
    LinearLayout video_base_buttom;
    @BindView(R.id.startBtn)
    Button startBtn;
    @BindView(R.id.video_lien_sdk_play)
    LinearLayout video_lien_sdk_play;
    @BindView(R.id.video_line_play_btn)
    LinearLayout video_line_play_btn;
    @BindView(R.id.new_three_center_view)
    LinearLayout new_three_center_view;
    @BindView(R.id.new_three_item_up)
    TextView new_three_item_up;
    @BindView(R.id.new_three_item_down)
    TextView new_three_item_down;
    @BindView(R.id.me_setting_icon)
    ImageView me_setting_icon;
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.three_video_up_view)
    LinearLayout three_video_up_view;
    @BindView(R.id.three_video_down_view)
    LinearLayout three_video_down_view;
    @BindView(R.id.three_null_up_view)
    LinearLayout three_null_up_view;
    @BindView(R.id.three_null_down_view)
    LinearLayout three_null_down_view;
    private Dialog progressDialog;
    @BindView(R.id.progressBarXml)
    ProgressBar progressBar;
    @BindView(R.id.video_startPlay_buttom)
    LinearLayout video_startPlay_buttom;
    @BindView(R.id.video_startPlay_buttom_s)
    Button video_startPlay_buttom_s;
    @BindView(R.id.item_up_view_status)
    TextView item_up_view_status;
    @BindView(R.id.item_up_view_count)
    TextView item_up_view_count;
    @BindView(R.id.item_up_view_name)
    TextView item_up_view_name;
    @BindView(R.id.item_down_view_status)
    TextView item_down_view_status;
    @BindView(R.id.item_down_view_name)
    TextView item_down_view_name;
    @BindView(R.id.item_down_view_count)
    TextView item_down_view_count;
    @BindView(R.id.item_up_view_icon)
    RoundedImageView item_up_view_icon;
    @BindView(R.id.item_down_view_icon)
    RoundedImageView item_down_view_icon;
    @BindView(R.id.video_download_buttom)
    LinearLayout downLinear;
    @BindView(R.id.download_text)
    TextView downText;
    @BindView(R.id.detail_line_btn_back)
    TextView detail_line_btn_back;
    @BindView(R.id.courseNextNotice)
    TextView courseNextNotice;
    @BindView(R.id.detail_download_btn_back)
    TextView detail_download_btn_back;
    @BindView(R.id.detail_buttom_downloads)
    ImageView detail_buttom_downloads;
    @BindView(R.id.detail_line_btn_downloads)
    ImageView detail_line_btn_downloads;
    @BindView(R.id.detail_line_btn_line)
    LinearLayout detail_line_btn_line;
    /**
     * Every course from the caller except this one, which onCreate removes; the neighbour indices
     * below all refer to this shortened list.
     */
    ArrayList<ListBean> list;

    LayoutInflater inflater;
    /**
     * Index of this course in the caller's full list; after the removal it is also the index of
     * the next course in the shortened list.
     */
    private int position;
    private ListBean listBean;
    private String type;
    /**
     * Course detail response, null until getCourseDetailData succeeds; the mode switch, onClick,
     * both Handler paths, sharing and playback all read it.
     */
    JSONObject courseDetailJson;
    /**
     * Local file for videoUrl: the install directory plus the URL's last path segment with its
     * leading slash, so a URL ending in /b.mp4 maps to the install directory followed by /b.mp4.
     */
    String videoPath = "";
    String videoUrl = "";
    /**
     * Size labels from the detail response, videoSize for the course video and learningVideoSize
     * for the teaching video, shown on the download buttons.
     */
    String videoSize = "";
    String learningVideoSize = "";
    /**
     * True from the first progress callback of a download until it succeeds or fails; while it is
     * set, finishView asks before leaving.
     */
    boolean isDownFile = false;
    /**
     * Indices in list of the previous and next course on screen; -1 for the previous one and
     * list.size() for the next one mean there is none, and the empty placeholder shows instead.
     */
    int position_Up_Index = 0;
    int position_Down_Index = 1;
    /**
     * Hint bubbles, created fresh on each show; several paths dismiss both and then set both to
     * null together.
     */
    private BubblePopupWindow leftBottomWindow;
    private BubblePopupWindow centerBottomWindow;
    @BindView(R.id.bottom_alert_dialog)
    LinearLayout bottomAlertDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_three);
        ButterKnife.bind(this);
        inflater = LayoutInflater.from(this);
        // Requires the extras listbean, position, bundleObject holding list, and type; listBean,
        // bundle, list and type are used below without null checks.
        listBean = (ListBean) getIntent().getSerializableExtra("listbean");
        position = getIntent().getIntExtra("position", 0);

        Bundle bundle = getIntent().getBundleExtra("bundleObject");
        type = getIntent().getStringExtra("type");
        list = (ArrayList<ListBean>) bundle.getSerializable("list");
        // Leaves only the other courses in list; position must be a valid index of the list as
        // passed, or remove throws IndexOutOfBoundsException.
        list.remove(position);

        LogUtil.e("TAG", "----->position:" + position);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        LinearLayout.LayoutParams rl_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sets the title bar's top margin from the status bar height, converted by
        // CaloriesUtil.px2dip.
        rl_param.setMargins(0, CaloriesUtil.px2dip(this, CaloriesUtil.getStatusBarHeight(this)), 0, 0);
        findViewById(R.id.new_three_activity_title).setLayoutParams(rl_param);

        // initView needs list and position already set, and the detail request started next later
        // overwrites what initView took from the list entry.
        initView();

        getCourseDetailData(listBean.getId());

    }

    private void initView() {

        // Fills the header from the list entry first, so the page has content before the detail
        // response arrives.
        Glide.with(this)
                .load(listBean.getImageUrl())
                .asBitmap().into(new_three_activity_img);
        two_item_name.setText(listBean.getName());
        finishTimeText.setText(listBean.finishTimeText);
        finishDayText.setText(listBean.finishDayText);
        finishConsumeText.setText(listBean.finishConsumeText);
        trainAllTime.setText(listBean.courseNameTxt);

        courseNextName.setText(listBean.getName() + "详情简介");
        //监听之前的按钮
        if (list.size() > 1) {
            // After the removal, the course before this one sits at position - 1 and the one after
            // it at position. Example: full list of 4, position 3, shortened size 3 gives up 2 and
            // down 3, which equals the size, so no next course shows.
            position_Down_Index = position;
            position_Up_Index = position - 1;
            showNeighbourCourses(position_Up_Index, position_Down_Index);
        } else {
            // One other course with position 1 means it came before this one, so the defaults show
            // it as previous (index 0) and no next course (1 equals the size).
            if (list.size() == 1 && position == 1) {
                showNeighbourCourses(position_Up_Index, position_Down_Index);
            } else {

                // Remaining cases are one other course after this one (position 0) or none at all;
                // both indices drop to -1 and 0, so no previous course shows, and with an empty
                // list 0 equals the size and no next one shows either.
                showNeighbourCourses(--position_Up_Index, --position_Down_Index);
            }
        }
        // Each of these views reaches the switch in onClick; the mode icon gets its own listener
        // below.
        video_base_buttom.setOnClickListener(this);
        video_detail_buttom.setOnClickListener(this);
        detail_buttom_start.setOnClickListener(this);
        detail_buttom_download.setOnClickListener(this);
        detail_line_btn_download.setOnClickListener(this);
        video_line_play_btn.setOnClickListener(this);
        video_lien_sdk_play.setOnClickListener(this);

        video_startPlay_buttom.setOnClickListener(this);
        new_three_item_up.setOnClickListener(this);
        new_three_item_down.setOnClickListener(this);
        back_img.setOnClickListener(this);
        me_setting_icon.setOnClickListener(this);
        three_video_up_view.setOnClickListener(this);
        three_video_down_view.setOnClickListener(this);


        startBtn.setOnClickListener(this);
        video_startPlay_buttom_s.setOnClickListener(this);
        downLinear.setOnClickListener(this);
        detail_line_btn_back.setOnClickListener(this);
        courseNextNotice.setOnClickListener(this);
        detail_download_btn_back.setOnClickListener(this);

        detail_buttom_downloads.setOnClickListener(this);
        detail_line_btn_downloads.setOnClickListener(this);


        // Toggles learning/training from the current learningMode. It reads courseDetailJson, so it does
        // nothing until the detail response has arrived.
        detail_buttom_start_icon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (courseDetailJson != null) {
                    checkStandMode(learningMode);
                }
            }
        });

        // INVISIBLE rather than GONE keeps the center view's space in the layout.
        if (type.equals("观赏视频")) {
            new_three_center_view.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 请求课程详情
     */

    private void getCourseDetailData(String courseID) {

        // Fetches the course detail (request code 1). courseDetailJson stays null until this
        // succeeds; the bars that read it show only then, and share and the mode icon check it.
        // onError leaves the list entry's values on screen.
        new HttpRequestUtil(this, true)
                .post(1, HttpRequestParams.getCourseDetailParams(courseID), true, false, new HttpRequestInterface() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        LogUtil.d("TAG", "onSuccess " + result.toString());
                        courseDetailJson = result;
                        String courseDescription = courseDetailJson.optString("courseDescription");
                        hotModuleText.setText(courseDescription);
                        // courseDuration, courseConsumeCalories and isJoin go through
                        // Integer.parseInt below, so each must be an integer string, or the call
                        // throws NumberFormatException.
                        String courseDuration = courseDetailJson.optString("courseDuration");
                        String courseConsumeCalories = courseDetailJson.optString("courseConsumeCalories");
                        String trainTimes = courseDetailJson.optString("trainTimes");
                        String courseBackgroundImage = courseDetailJson.optString("courseBackgroundImage");

                        finishTimeText.setText(trainTimes);
                        // Integer division truncates: courseDuration 1800 and 1830 both show 30,
                        // and courseConsumeCalories 250000 shows 250.
                        finishDayText.setText(Integer.parseInt(courseDuration) / 60 + "");
                        finishConsumeText.setText(Integer.parseInt(courseConsumeCalories) / 1000 + "");
                        Glide.with(NewTabThreeActivity.this)
                                .load(courseBackgroundImage)
                                .asBitmap().into(new_three_activity_img);


                        // Kept so checkStandMode, onClick and downEvent can relabel the download
                        // buttons without reading the JSON again.
                        videoSize = courseDetailJson.optString("videoSize");
                        learningVideoSize = courseDetailJson.optString("learningVideoSize");


                        String isJoin = courseDetailJson.optString("isJoin");

                        // Stores the join state on the list entry; startBtn reads it to decide
                        // whether to send the join request.
                        listBean.setStatus(Integer.parseInt(isJoin));
                        // For the 观赏视频 type the join bar, detail bar and its extras stay hidden
                        // and only the line play bar is offered, always for the teaching video.
                        if (type.equals("观赏视频")) {
                            video_base_buttom.setVisibility(View.GONE);
                            video_detail_buttom.setVisibility(View.GONE);
                            detail_line_btn_line.setVisibility(View.GONE);
                            detail_line_btn_back.setVisibility(View.GONE);
                            videoUrl = courseDetailJson.optString("courseTeachingVedioDownloadURL");

                            // videoUrl must contain a slash; otherwise lastIndexOf returns -1 and
                            // substring(-1) throws StringIndexOutOfBoundsException.
                            videoPath = Configuration.getInstallDirectoryPath() + videoUrl.substring(videoUrl.lastIndexOf("/"));


                            // Shows the downloaded icon when the file is already on disk, and the
                            // download label with its size otherwise.
                            if (FileUtil.fileExists(videoPath)) {
                                detail_line_btn_download.setVisibility(View.GONE);
                                detail_line_btn_downloads.setVisibility(View.VISIBLE);

                            } else {
                                detail_line_btn_download.setVisibility(View.VISIBLE);
                                detail_line_btn_downloads.setVisibility(View.GONE);
                            }

                            video_lien_sdk_play.setVisibility(View.VISIBLE);
                            detail_line_btn_download.setText(learningVideoSize);
                            // The 観賞視頻 type always uses the teaching video and never runs
                            // checkStandMode. onClick sets learningMode per action instead.
                            learningMode = false;
                        } else {
                            /**
                             * 是否已参加课程
                             */
                            if (isJoin.equals("0")) {
                                // Not joined yet: only the join bar shows, and the mode controls
                                // wait for startBtn.
                                video_base_buttom.setVisibility(View.VISIBLE);
                            } else {
                                // Already joined: goes straight to the detail bar and picks a
                                // mode.
                                joinSuccess();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(JSONArray resultJsonArray) {

                    }

                    @Override
                    public void onSuccess(String resultStr) {

                    }

                    @Override
                    public void onSuccessRegister() {

                    }

                    @Override
                    public void onError(String errorString) {

                    }
                });

    }

    /**
     * 参加训练成功后样式显示
     */
    private void joinSuccess() {

        // Swaps the join bar for the detail bar and toggles the mode. learningMode has already flipped
        // inside checkStandMode, so startEvent gets the value that matches the URL just chosen.
        video_base_buttom.setVisibility(View.GONE);
        video_detail_buttom.setVisibility(View.VISIBLE);
        checkStandMode(learningMode);
        // Starting from the default learningMode true, the first call ends in training mode, so
        // startEvent(0) picks the course video.
        if (learningMode) {
            startEvent(1);
        } else {
            startEvent(0);
        }


    }

    /*
        切换学习还是训练
     */
    private void checkStandMode(boolean wasLearning) {
        // Closes bubbles still showing from an earlier switch; resetting bubbleStep to 0 then lets
        // postDetalThread show the first pair at once.
        if (bubbleStep > 0 && centerBottomWindow != null) {
            centerBottomWindow.dismiss();
            leftBottomWindow.dismiss();
            centerBottomWindow = null;
            leftBottomWindow = null;
        }
        bubbleStep = 0;

        // True switches to training with the course video and the videoSize label; false switches
        // to learning with the teaching video and the learningVideoSize label.
        if (wasLearning) {
            detail_buttom_start.setText("开始训练模式");
            detail_buttom_start_icon.setImageResource(R.drawable.video_buttom_focuse1);
            video_detail_buttom.setBackgroundColor(getResources().getColor(R.color.new_detail_buttom_stand));
            detail_buttom_download.setText(videoSize);
            learningMode = false;

            // Reads courseDetailJson without a null check, so callers must wait for the detail
            // response, as the icon listener does.
            videoUrl = courseDetailJson.optString("courseVedioDownloadURL");
            videoPath = Configuration.getInstallDirectoryPath() + videoUrl.substring(videoUrl.lastIndexOf("/"));

            if (FileUtil.fileExists(videoPath)) {
                detail_buttom_download.setVisibility(View.GONE);
                detail_buttom_downloads.setVisibility(View.VISIBLE);

            } else {
                detail_buttom_download.setVisibility(View.VISIBLE);
                detail_buttom_downloads.setVisibility(View.GONE);
            }
            //显示模式提示气泡
            postDetalThread();
        } else {
            detail_buttom_start.setText("开始学习模式");
            detail_buttom_start_icon.setImageResource(R.drawable.stand_buttom_focuse1);
            video_detail_buttom.setBackgroundColor(getResources().getColor(R.color.new_detail_buttom_download));
            learningMode = true;
            detail_buttom_download.setText(learningVideoSize);

            videoUrl = courseDetailJson.optString("courseTeachingVedioDownloadURL");

            videoPath = Configuration.getInstallDirectoryPath() + videoUrl.substring(videoUrl.lastIndexOf("/"));

            if (FileUtil.fileExists(videoPath)) {
                detail_buttom_download.setVisibility(View.GONE);
                detail_buttom_downloads.setVisibility(View.VISIBLE);

            } else {
                detail_buttom_download.setVisibility(View.VISIBLE);
                detail_buttom_downloads.setVisibility(View.GONE);
            }
            //显示模式提示气泡
            postDetalThread();
        }
    }

    /**
     * 判断网络状态下载文件
     */

    private void downloadPathFile() {

        LogUtil.e("TAG", "URL:" + videoUrl);
        // Recomputes videoPath from the current videoUrl, because downEvent writes to videoPath
        // and its failure and exit paths delete the file that field names.
        videoPath = Configuration.getInstallDirectoryPath() + videoUrl.substring(videoUrl.lastIndexOf("/"));
        if (NetworkUtil.isWifi(this)) {
            downEvent(videoUrl);
        } else {
            // Off Wi-Fi, message 4 asks for confirmation 2 s later, and only its ensure starts the
            // download.
            Message msg = new Message();
            msg.what = 4;
            handler.sendMessageDelayed(msg, 2000);
        }
    }

    /**
     * 跳转到上一个或下一个课程
     */
    private void checkVideoCenter(int tmpPosition) {

        // -1 is the empty previous slot, and an empty list has no neighbour to open. The next slot
        // at list.size() is never clicked, because showNeighbourCourses sets its view to GONE
        // then.
        if (tmpPosition == -1 || list.size() == 0) {
            return;
        }
        LogUtil.e("TAG", "----->tmpPostion:" + tmpPosition);
        // Restores the full list that the next instance expects, because that instance removes its
        // own entry again. In the restored list, indices below position are unchanged and indices
        // at or above it shift up by one. Example: with position 2, tmpPosition 2 (the next
        // course) becomes index 3.
        // The restored list is a copy, so this page's list stays as it is if the user stays.
        ArrayList<ListBean> fullList = new ArrayList<>(list);
        fullList.add(position, listBean);
        Intent intent = new Intent(NewTabThreeActivity.this, NewTabThreeActivity.class);
        intent.putExtra("listbean", fullList.get(tmpPosition < position ? tmpPosition : tmpPosition + 1));
        intent.putExtra("position", tmpPosition < position ? tmpPosition : tmpPosition + 1);
        intent.putExtra("type", type);
        Bundle bundleObject = new Bundle();
        bundleObject.putSerializable("list", fullList);
        intent.putExtra("bundleObject", bundleObject);
        startActivity(intent);
        // finishView may show the download-in-progress prompt instead of finishing, but the new
        // page has already started either way.
        finishView();


    }


    /**
     * 显示上一个和下一个课程
     */
    private void showNeighbourCourses(int position_Up_Index, int position_Down_Index) {
        // The parameters shadow the fields of the same names, so a caller that wants the window to
        // move must update the fields itself, as the pre-increments in onClick do.
        LogUtil.e("TAG", "-------->up:" + position_Up_Index + "++++++++>last" + position_Down_Index);
        if (position_Up_Index == -1) {
            // Placeholder image and empty view when there is no previous course.
            item_up_view_icon.setImageResource(R.drawable.new_null_three_img);
            three_null_up_view.setVisibility(View.VISIBLE);
            three_video_up_view.setVisibility(View.GONE);


        } else {
            LogUtil.e("TAG", "-------->list bean status:" + list.get(position_Up_Index).getStatus());
            three_null_up_view.setVisibility(View.GONE);
            three_video_up_view.setVisibility(View.VISIBLE);
            ListBean listBean = list.get(position_Up_Index);
            item_up_view_icon.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(this).load(listBean.getImageUrl()).asBitmap().into(item_up_view_icon);
            item_up_view_name.setText(listBean.getName());
            // For the 观赏视频 type the badge reports whether the neighbour's teaching video is
            // already on disk, using the same path rule as videoPath. For other types it reports
            // join state, with a status below 1 meaning not joined.
            if (type.equals("观赏视频")) {
                String videoPath = Configuration.getInstallDirectoryPath() + listBean.getTeaching_video().substring(listBean.getTeaching_video().lastIndexOf("/"));
                LogUtil.e("TAG", "-------->list bean videoPath:" + videoPath);

                if (FileUtil.fileExists(videoPath)) {
                    item_up_view_status.setText("已下载");
                    item_up_view_status.setBackgroundColor(getResources().getColor(R.color.new_detail_buttom_stand));
                } else {
                    item_up_view_status.setText("未下载");
                    item_up_view_status.setBackgroundColor(getResources().getColor(R.color.new_main_item_normal));
                }
            } else {
                item_up_view_status.setText(listBean.getStatus() < 1 ? "未参加" : "已参加");
                if (listBean.getStatus() < 1) {
                    item_up_view_status.setBackgroundColor(getResources().getColor(R.color.new_main_item_normal));
                } else {
                    item_up_view_status.setBackgroundColor(getResources().getColor(R.color.new_detail_buttom_stand));
                }
            }
            if (type.equals("观赏视频")) {
                item_up_view_count.setText(listBean.getCount() + " 人已观看");
            } else {
                item_up_view_count.setText(listBean.getCount() + " 人已参加");
            }
        }


        // list.size() is one past the last index, the marker for no next course.
        if (position_Down_Index == list.size()) {
            item_down_view_icon.setImageResource(R.drawable.new_null_three_img);
            three_null_down_view.setVisibility(View.VISIBLE);
            three_video_down_view.setVisibility(View.GONE);


        } else {
            LogUtil.e("TAG", "-------->list bean status:" + list.get(position_Down_Index).getStatus());
            three_null_down_view.setVisibility(View.GONE);
            three_video_down_view.setVisibility(View.VISIBLE);
            ListBean listBean = list.get(position_Down_Index);
            item_down_view_icon.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(this).load(listBean.getImageUrl()).asBitmap().into(item_down_view_icon);
            item_down_view_name.setText(listBean.getName());
            // Same badge and count rules as for the previous course above.
            if (type.equals("观赏视频")) {
                String videoPath = Configuration.getInstallDirectoryPath() + listBean.getTeaching_video().substring(listBean.getTeaching_video().lastIndexOf("/"));
                LogUtil.e("TAG", "-------->list bean videoPath:" + videoPath);

                if (FileUtil.fileExists(videoPath)) {
                    item_down_view_status.setText("已下载");
                    item_down_view_status.setBackgroundColor(getResources().getColor(R.color.new_detail_buttom_stand));
                } else {
                    item_down_view_status.setText("未下载");
                    item_down_view_status.setBackgroundColor(getResources().getColor(R.color.new_main_item_normal));
                }
            } else {
                item_down_view_status.setText(listBean.getStatus() < 1 ? "未参加" : "已参加");
                if (listBean.getStatus() < 1) {
                    item_down_view_status.setBackgroundColor(getResources().getColor(R.color.new_main_item_normal));
                } else {
                    item_down_view_status.setBackgroundColor(getResources().getColor(R.color.new_detail_buttom_stand));
                }
            }
            if (type.equals("观赏视频")) {
                item_down_view_count.setText(listBean.getCount() + " 人已观看");
            } else {
                item_down_view_count.setText(listBean.getCount() + " 人已参加");
            }
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Sends the join request only when not yet joined, but switches to the detail bar at
            // once in both cases; joinEvent's onError puts the join bar back.
            case R.id.startBtn:
                if (listBean.getStatus() == 0) {
                    joinEvent(listBean.getId());
                }
                joinSuccess();
                break;
            case R.id.back_img:
                finishView();
                break;
            case R.id.me_setting_icon:
                // bubbleStep 3 makes any pending popupHandler message end the hint chain instead
                // of showing bubbles again.
                bubbleStep = 3;
                if (centerBottomWindow != null) {
                    centerBottomWindow.dismiss();
                    leftBottomWindow.dismiss();
                    centerBottomWindow = null;
                    leftBottomWindow = null;
                }

                shareEvent();
                break;

            case R.id.courseNextNotice:
                startActivity(new Intent(this, NewTabFiveActivity.class));
                break;
            // Moves the neighbour window one course back while a previous course is shown; at the
            // start it redraws with 0 as the next index and leaves the fields unchanged.
            case R.id.new_three_item_up:
                if (position_Up_Index > -1) {
                    showNeighbourCourses(--position_Up_Index, --position_Down_Index);
                } else {
                    showNeighbourCourses(position_Up_Index, 0);
                }
                break;
            // Moves the window one course forward while a next course is shown; at the end it
            // redraws with the last course as previous and leaves the fields unchanged.
            case R.id.new_three_item_down:
                if (position_Down_Index < list.size()) {
                    showNeighbourCourses(++position_Up_Index, ++position_Down_Index);
                } else {
                    showNeighbourCourses(position_Down_Index - 1, position_Down_Index);

                }
                break;

            case R.id.three_video_up_view:

                // Opens the previous or next course on screen by its index in the shortened list.
                checkVideoCenter(position_Up_Index);
                break;

            case R.id.three_video_down_view:
                checkVideoCenter(position_Down_Index);
                break;

            case R.id.detail_buttom_start:
                // Stops the hint chain the same way the share button does.
                bubbleStep = 3;
                if (centerBottomWindow != null) {
                    centerBottomWindow.dismiss();
                    leftBottomWindow.dismiss();
                    centerBottomWindow = null;
                    leftBottomWindow = null;
                }
                // Opens the line play bar for the current mode, in the same colour the bubbles use
                // for that mode; startEvent sets the same videoUrl again 200 ms later.
                if (learningMode) {
                    startEvent(1);
                    detail_line_btn_download.setText(learningVideoSize);
                    video_lien_sdk_play.setBackgroundColor(Color.rgb(99, 146, 190));
                    videoUrl = courseDetailJson.optString("courseTeachingVedioDownloadURL");

                    videoPath = Configuration.getInstallDirectoryPath() + videoUrl.substring(videoUrl.lastIndexOf("/"));

                } else {
                    startEvent(0);

                    detail_line_btn_download.setText(videoSize);
                    video_lien_sdk_play.setBackgroundColor(Color.rgb(22, 135, 73));
                    videoUrl = courseDetailJson.optString("courseVedioDownloadURL");
                    videoPath = Configuration.getInstallDirectoryPath() + videoUrl.substring(videoUrl.lastIndexOf("/"));

                }


                // Same on-disk check as in checkStandMode, applied to the line bar's buttons.
                if (FileUtil.fileExists(videoPath)) {
                    detail_line_btn_download.setVisibility(View.GONE);
                    detail_line_btn_downloads.setVisibility(View.VISIBLE);

                } else {
                    detail_line_btn_download.setVisibility(View.VISIBLE);
                    detail_line_btn_downloads.setVisibility(View.GONE);
                }

                video_lien_sdk_play.setVisibility(View.VISIBLE);


                break;


            case R.id.detail_buttom_download:
                bubbleStep = 3;
                if (centerBottomWindow != null) {
                    centerBottomWindow.dismiss();
                    leftBottomWindow.dismiss();
                    centerBottomWindow = null;
                    leftBottomWindow = null;
                }
                // Reselects the URL for the current mode; downloadPathFile then derives videoPath
                // from it.
                if (learningMode) {
                    videoUrl = courseDetailJson.optString("courseTeachingVedioDownloadURL");
                    LogUtil.e("TAG", "courseTeachingVedioDownloadURL:" + videoUrl);
                } else {
                    videoUrl = courseDetailJson.optString("courseVedioDownloadURL");
                    LogUtil.e("TAG", "courseVedioDownloadURL:" + videoUrl);
                }

                downloadPathFile();
                break;
            case R.id.detail_buttom_downloads:
                // Plays only if the file for the current videoPath is on disk; filePath is kept so
                // the post-download play button can reuse it.
                if (FileUtil.fileExists(videoPath)) {
                    filePath = videoPath;
                    skipViewPlay(filePath, true);
                }
                break;
            case R.id.detail_line_btn_download:
                // In the 观赏视频 type, learningMode false makes downEvent use the videoSize label and the
                // non-learning progress drawable.
                if (type.equals("观赏视频")) {
                    learningMode = false;
                }
                downloadPathFile();
                break;
            case R.id.detail_line_btn_downloads:
                if (FileUtil.fileExists(videoPath)) {
                    filePath = videoPath;
                    // In the 观赏视频 type, learningMode true before playing; skipViewPlay passes it to the
                    // player as isLock.
                    if (type.equals("观赏视频")) {
                        learningMode = true;
                    }
                    skipViewPlay(filePath, true);
                }
                break;
            case R.id.video_line_play_btn:
                if (type.equals("观赏视频")) {
                    learningMode = true;
                }
                // playVideoEvent plays the local file when it exists and streams videoUrl
                // otherwise.
                playVideoEvent();
                break;

            case R.id.detail_line_btn_back:
                // Only hides the line bar; videoUrl and videoPath keep the values it set.
                video_lien_sdk_play.setVisibility(View.GONE);
                break;
            case R.id.video_startPlay_buttom_s:
                if (type.equals("观赏视频")) {
                    learningMode = true;
                }
                // filePath is empty until a download succeeds or a local play sets it.
                if (filePath.length() > 0) {
                    skipViewPlay(filePath, true);
                } else {
                    PromptUtil.showToastMessage("文件播放失败.", this, false);
                }
                break;

            case R.id.detail_download_btn_back:
                // Closes the post-download bar, turns the controls that downEvent disabled
                // clickable again, and refreshes both bars' download icons from videoPath.
                video_startPlay_buttom.setVisibility(View.GONE);
                detail_line_btn_download.setClickable(true);
                detail_buttom_start_icon.setClickable(true);
                video_line_play_btn.setClickable(true);
                if (FileUtil.fileExists(videoPath)) {
                    detail_line_btn_download.setVisibility(View.GONE);
                    detail_line_btn_downloads.setVisibility(View.VISIBLE);

                    detail_buttom_download.setVisibility(View.GONE);
                    detail_buttom_downloads.setVisibility(View.VISIBLE);
                } else {
                    detail_line_btn_download.setVisibility(View.VISIBLE);
                    detail_line_btn_downloads.setVisibility(View.GONE);

                    detail_buttom_download.setVisibility(View.VISIBLE);
                    detail_buttom_downloads.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 按模式设置视频地址
     */
    private void startEvent(int type) {
        // Sets videoUrl 200 ms later through message 3: 1 picks the teaching video, any other
        // value the course video. Callers pass 1 when learningMode is true, which matches checkStandMode's
        // choice. The parameter shadows the field type.
        Message msg = new Message();
        msg.what = 3;
        // Autoboxed to Integer; case 3 of handler unboxes it with an int cast.
        msg.obj = type;
        handler.sendMessageDelayed(msg, 200);
    }

    /**
     * 开启视频播放
     */
    private String filePath = "";

    /**
     * Shows a loading dialog, waits 500 ms on a background thread, then opens the player; onResume
     * closes the dialog on return. isLocal false means filePath is a remote URL. learningMode, type and
     * courseDetailJson are read when the thread runs, not at the click.
     */
    private void skipViewPlay(final String filePath, boolean isLocal) {
        // The dialog is closed in onResume, which runs again when the player returns.
        progressDialog = PromptUtil.showProgressMessage(getString(R.string.data_loading), this, null);
        progressDialog.show();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The sleep happens on this background thread, so the main thread keeps
                    // running and the dialog stays up for at least 500 ms before the player opens.
                    Thread.sleep(500);
                    Intent intent = new Intent(NewTabThreeActivity.this, VideoViewPlayActivity.class);
                    intent.putExtra("filePath", filePath);
                    intent.putExtra("isLocal", isLocal);
                    intent.putExtra("isLock", learningMode);
                    intent.putExtra("type", type);
                    intent.putExtra("courseId", listBean.getId());
                    // Reads courseDetailJson without a null check, so the detail must have loaded
                    // by the time this thread runs.
                    intent.putExtra("courseConsumeCalories", courseDetailJson.optString("courseConsumeCalories"));
                    intent.putExtra("courseDuration", courseDetailJson.optString("courseDuration"));
                    intent.putExtra("courseName", courseDetailJson.optString("courseName"));

                    intent.putExtra("courseCostPoints", courseDetailJson.optString("courseCostPoints"));
                    startActivity(intent);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // progressDialog is null until the first playback, so the first resume skips this.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

    /**
     * 参加学习事件
     */
    private void joinEvent(String courseID) {
        // Sends request code 2 with the same course parameters as the detail request; the result
        // is only logged. A failed request puts the join bar back and says so.
        new HttpRequestUtil(this, true)
                .post(2, HttpRequestParams.getCourseDetailParams(courseID), true, true, new HttpRequestInterface() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        LogUtil.d("TAG", "onSuccess " + result.toString());

                    }

                    @Override
                    public void onSuccess(JSONArray resultJsonArray) {

                    }

                    @Override
                    public void onSuccess(String resultStr) {

                    }

                    @Override
                    public void onSuccessRegister() {

                    }

                    @Override
                    public void onError(String errorString) {
                        video_detail_buttom.setVisibility(View.GONE);
                        video_base_buttom.setVisibility(View.VISIBLE);
                        PromptUtil.showToastMessage(getString(R.string.check_wifi), NewTabThreeActivity.this, false);
                    }
                });

    }

    private void playVideoEvent() {

        // Derives the local path with the same rule as downloadPathFile, so a downloaded file is
        // played instead of streamed.
        videoPath = Configuration.getInstallDirectoryPath() + videoUrl.substring(videoUrl.lastIndexOf("/"));

        if (FileUtil.fileExists(videoPath)) {
            skipViewPlay(videoPath, true);
        } else {
            // Streams only on Wi-Fi; off Wi-Fi, message 5 asks first, 2 s later.
            if (NetworkUtil.isWifi(NewTabThreeActivity.this)) {

                skipViewPlay(videoUrl, false);

            } else {
                Message msg = new Message();
                msg.what = 5;
                handler.sendMessageDelayed(msg, 2000);
            }
        }
    }

    /**
     * 下载事件处理
     */

    private void downEvent(String videoUrl) {

        // Downloads url to videoPath, which must already point at the target file. learningMode picks the
        // size label and progress drawable. While the download runs, the mode icon, line download
        // and line play are unclickable. After success they stay so until detail_download_btn_back
        // restores them.
        if (learningMode) {
            ((TextView) (findViewById(R.id.detail_line_btn_pause))).setText(learningVideoSize);
            progressBar.setProgressDrawable(getDrawable(R.drawable.progress__background_learing));
        } else {
            ((TextView) (findViewById(R.id.detail_line_btn_pause))).setText(videoSize);
            progressBar.setProgressDrawable(getDrawable(R.drawable.progress__background));
        }
        LogUtil.e("TAG", ".......path:" + videoPath);
        // The file is written to videoPath; onFailure and finishView read videoPath again when
        // deleting, so they remove whatever file that field names at that moment.
        XUtilsDownFileUtil.getInstance().downFile(videoUrl, videoPath, new FileDownInterface() {
            @Override
            public void start() {
                // The progress bar is shown but made unclickable while the download runs.
                downLinear.setVisibility(View.VISIBLE);
                downLinear.setClickable(false);
                detail_line_btn_download.setClickable(false);
                detail_buttom_start_icon.setClickable(false);
                video_line_play_btn.setClickable(false);
                downText.setText(getString(R.string.downing));
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

                // isDownFile turns true only on the first progress callback, not in start.
                isDownFile = true;
                // The percentage uses long math before dividing: total 50,000,000 and current
                // 12,500,000 give 25%.
                downText.setText(current * 100 / total + "%" + "(视频大小" + FileUtil.formatFileSize(total) + ")");
                // Both values are scaled down by 1000 to fit an int; the same file gives max
                // 50,000 and progress 12,500, which holds for files up to about 2.1 TB.
                progressBar.setMax((int) (total / 1000));
                progressBar.setProgress((int) (current / 1000));
            }

            @Override
            public void onSuccess(File file) {

                isDownFile = false;
                // Stores the finished file so video_startPlay_buttom_s can play it.
                filePath = file.getAbsolutePath();
                downLinear.setClickable(true);
                downLinear.setVisibility(View.GONE);
                // Shows the play-now bar in the current mode's colour, the same colours used for
                // the line play bar.
                video_startPlay_buttom.setVisibility(View.VISIBLE);
                if (learningMode) {
                    video_startPlay_buttom.setBackgroundColor(Color.rgb(99, 146, 190));
                    video_startPlay_buttom_s.setBackgroundColor(Color.rgb(99, 146, 190));
                } else {
                    video_startPlay_buttom.setBackgroundColor(Color.rgb(22, 135, 73));
                    video_startPlay_buttom_s.setBackgroundColor(Color.rgb(22, 135, 73));
                }

            }

            @Override
            public void onFailure(String errorStr) {
                // Deletes the partial file and makes every control that start disabled clickable
                // again.
                FileUtil.deleteFile(videoPath);
                isDownFile = false;
                detail_line_btn_download.setClickable(true);
                detail_buttom_start_icon.setClickable(true);
                video_line_play_btn.setClickable(true);
                downLinear.setClickable(true);
                downLinear.setVisibility(View.GONE);
                video_startPlay_buttom.setVisibility(View.GONE);
                PromptUtil.showToastMessage(getString(R.string.down_fail), NewTabThreeActivity.this, false);

            }
        });
    }

    /**
     * Message 1 or 2 shows the share result toast, and 3 sets videoUrl by mode. Message 4 confirms
     * a download off Wi-Fi and 5 a stream, each showing the size for learningMode as it is at delivery.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    PromptUtil.showToastMessage(getString(R.string.share_success), NewTabThreeActivity.this, false);
                    break;
                case 2:
                    PromptUtil.showToastMessage(getString(R.string.share_fail), NewTabThreeActivity.this, false);
                    break;
                case 3:
                    // Unboxes the Integer posted by startEvent; 1 selects the teaching video.
                    int videoType = (int) msg.obj;
                    if (videoType == 1) {

                        videoUrl = courseDetailJson.optString("courseTeachingVedioDownloadURL");
                        LogUtil.e("TAG", "courseTeachingVedioDownloadURL:" + videoUrl);
                    } else {
                        videoUrl = courseDetailJson.optString("courseVedioDownloadURL");
                        LogUtil.e("TAG", "courseVedioDownloadURL:" + videoUrl);
                    }
                    break;

                case 4:
                    String size4 = "";
                    // Reads the size from courseDetailJson again rather than from the cached
                    // fields.
                    if (learningMode) {
                        size4 = courseDetailJson.optString("learningVideoSize");
                    } else {
                        size4 = courseDetailJson.optString("videoSize");
                    }
                    PromptUtil.showMessageHint(NewTabThreeActivity.this, "当前文件大小" + size4 + "，非WiFi环境下是否下载？", "取消", "确定", new DialogClickInterface() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void ensure() {
                            // Downloads the videoUrl field as it is when the user confirms.
                            downEvent(videoUrl);
                        }
                    });
                    break;
                case 5:
                    String size5 = "";
                    // Same mode-based size choice as message 4.
                    if (learningMode) {
                        size5 = courseDetailJson.optString("learningVideoSize");
                    } else {
                        size5 = courseDetailJson.optString("videoSize");
                    }
                    PromptUtil.showMessageHint(NewTabThreeActivity.this, "当前文件大小" + size5 + "，，非WiFi环境下是否播放？", "取消", "确定", new DialogClickInterface() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void ensure() {
                            // Streams the videoUrl field as it is at confirmation.
                            skipViewPlay(videoUrl, false);
                        }
                    });
                    break;
            }

        }

    };

    /**
     * Hint chain counter: postDetalThread raises it by one per step, and popupHandler shows
     * bubbles at 1 and 2 and stops at 0 or above 2, so setting it to 3 ends a running chain.
     */
    private int bubbleStep = 0;
    /**
     * True selects the teaching video and learning labels; it starts true, so the first
     * checkStandMode call switches to training.
     */
    private boolean learningMode = true;
    /**
     * Created during field initialisation on the main thread, so every bubble window is created
     * and dismissed there.
     */
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Closing the center bubble is enough, because its dismiss listener also closes the
            // left one.
            if (bubbleStep == 0 || bubbleStep > 2) {
                if (centerBottomWindow != null) {
                    centerBottomWindow.dismiss();
                }
                return;
            }
            if (centerBottomWindow != null) {
                centerBottomWindow.dismiss();
            }
            // Shows the bubbles for the mode the field learningMode now selects. The show method posts the
            // next step, which keeps the chain going.
            if (learningMode) {
                showStandDialog(video_detail_buttom, bottomAlertDialog, true);
            } else {
                showHistoryDialog(video_detail_buttom, bottomAlertDialog, true);
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Trace from bubbleStep 0: step 1 shows at once, the show method calls back here, step 2
     * replaces the pair 3 s later, and step 3 arrives after another 3 s and only closes the
     * bubbles, so each pair stays about 3 s.
     */
    private void postDetalThread() {
        Thread staAnimThread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    synchronized (this) {
                        LogUtil.e("TAG", "..................+start thread.." + bubbleStep);
                        /**
                         * 首次立即显示提示，之后隔3秒再刷新，计数超过2后关闭提示
                         */
                        if (bubbleStep == 0) {
                            bubbleStep++;
                            popupHandler.sendEmptyMessage(100);
                        } else {
                            bubbleStep++;
                            Thread.sleep(3000);
                            popupHandler.sendEmptyMessage(100);
                        }

                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        staAnimThread.start();
    }

    /**
     * Training-mode hint bubbles in the training colour, one over the detail bar and one over the
     * bottom alert view. Each call replaces both window fields, so the previous pair must already
     * be dismissed, as popupHandler does first.
     */
    public void showHistoryDialog(View anchor, final View location, boolean isFlag) {

        leftBottomWindow = new BubblePopupWindow(this);
        centerBottomWindow = new BubblePopupWindow(this);
        leftBottomWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        centerBottomWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        View bubbleView = inflater.inflate(R.layout.layout_popup_view, null);
        View centerBubbleView = inflater.inflate(R.layout.layout_popup_view, null);

        TextView leftText = (TextView) bubbleView.findViewById(R.id.tvContent);
        leftText.setText("点击切换模式");
        leftBottomWindow.setBubbleView(bubbleView, Color.rgb(22, 135, 73));

        TextView centerText = (TextView) centerBubbleView.findViewById(R.id.tvContent);
        centerText.setText("训练模式不可快进");
        centerBottomWindow.setBubbleView(centerBubbleView, Color.rgb(22, 135, 73));

        // Skips showing while the activity is finishing, but still attaches the dismiss listener
        // and continues the chain.
        if (!isFinishing()) {
            leftBottomWindow.show(anchor);
            centerBottomWindow.show(location);
        }
        centerBottomWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                leftBottomWindow.dismiss();
            }
        });
        // isFlag true posts the next chain step; both callers here pass true.
        if (isFlag) {
            postDetalThread();
        }
    }

    /**
     * Learning-mode counterpart of showHistoryDialog, with the learning colour and text and the
     * same replacement and chain rules.
     */
    public void showStandDialog(View anchor, final View location, boolean isFlag) {
        leftBottomWindow = new BubblePopupWindow(this);
        centerBottomWindow = new BubblePopupWindow(this);
        leftBottomWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        centerBottomWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        View bubbleView = inflater.inflate(R.layout.layout_popup_view, null);
        View centerBubbleView = inflater.inflate(R.layout.layout_popup_view, null);

        TextView leftText = (TextView) bubbleView.findViewById(R.id.tvContent);
        leftText.setText("点击切换模式");
        leftBottomWindow.setBubbleView(bubbleView, Color.rgb(99, 146, 190));

        TextView centerText = (TextView) centerBubbleView.findViewById(R.id.tvContent);
        centerText.setText("学习模式可快进播放");
        centerBottomWindow.setBubbleView(centerBubbleView, Color.rgb(99, 146, 190));


        if (!isFinishing()) {
            leftBottomWindow.show(anchor);
            centerBottomWindow.show(location);
        }
        centerBottomWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                leftBottomWindow.dismiss();
            }
        });
        if (isFlag) {
            postDetalThread();
        }
    }

    /**
     * 分享功能
     */
    private void shareEvent() {
        // The title is the course name and description on two lines, with empty values turned into
        // "". Share results go to handler as messages 1 and 2. Without the detail there is nothing
        // to share.
        if (courseDetailJson == null) {
            return;
        }
        String courseName = StringUtil.isEmpty(courseDetailJson.optString("courseName")) ? "" : courseDetailJson.optString("courseName");
        String desc = StringUtil.isEmpty(courseDetailJson.optString("courseDescription")) ? "" : courseDetailJson.optString("courseDescription");
        String titleName = courseName + "\n" + desc;
        // The share link carries the course id as query parameter a, so id 42 gives ?a=42.
        String linkUrl = "http://www.course-share.example" + "?a=" + listBean.getId();
        LogUtil.e("TAG", "linkurl:" + linkUrl);
        // The callbacks only post messages 1 and 2; handler then shows the toasts on the main
        // thread.
        PromptUtil.showSharePlatform(this, 4, titleName, "", linkUrl, new SharePlatformInterface() {
            @Override
            public void shareType(int type) {
            }

            @Override
            public void onSuccess() {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onFail() {
                handler.sendEmptyMessage(2);
            }
        });
    }


    /**
     * 关闭页面
     */
    private void finishView() {
        // While a download runs, leaving needs confirmation: ensure deletes the partial file at
        // videoPath and finishes, and cancel keeps the page and the download.
        if (isDownFile) {
            PromptUtil.showMessageHint(this, getString(R.string.file_is_downing_hint), getString(R.string.cancel), getString(R.string.exit), new DialogClickInterface() {
                @Override
                public void cancel() {

                }

                @Override
                public void ensure() {
                    FileUtil.deleteFile(videoPath);
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops the hint chain, closes the bubbles and leaves through finishView; returning
        // true consumes the key, so the default finish never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            bubbleStep = 3;
            if (centerBottomWindow != null) {
                centerBottomWindow.dismiss();
                leftBottomWindow.dismiss();
                centerBottomWindow = null;
                leftBottomWindow = null;
            }

            finishView();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses bubbles still attached to this activity's window before it is destroyed.
        if (centerBottomWindow != null) {
            centerBottomWindow.dismiss();
            leftBottomWindow.dismiss();
            centerBottomWindow = null;
            leftBottomWindow = null;
        }
        super.onDestroy();
    }
}
