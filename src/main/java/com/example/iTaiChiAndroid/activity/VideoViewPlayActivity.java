/*
 * onCreate sets up a VideoView from the launching intent's extras and starts playback at once. The
 * completion listener is the only path to postTrainRecord. postTrainRecord posts the course id,
 * calories and duration read from the same intent. It closes the activity from every answer
 * callback except onSuccessRegister.
 */
package com.example.iTaiChiAndroid.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

import com.example.iTaiChiAndroid.R;
import com.example.iTaiChiAndroid.base.http.HttpRequestInterface;
import com.example.iTaiChiAndroid.base.http.HttpRequestParams;
import com.example.iTaiChiAndroid.base.http.HttpRequestUtil;
import com.example.iTaiChiAndroid.base.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Plays a course video: "filePath" is a local file, or a URL when "isLocal" is false. Seeking
 * controls are given only when "isLock" is true (learning mode). When the video ends, the
 * training (courseId, courseConsumeCalories, courseDuration) is reported with request 3 and the
 * page closes once the service has answered.
 */
public class VideoViewPlayActivity extends AppCompatActivity {
    private static final String TAG = "VideoViewPlayActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_view_play);
        VideoView videoView = (VideoView) findViewById(R.id.video_view);

        String filePath = getIntent().getStringExtra("filePath");
        // isLocal defaults to true, so an intent without it treats filePath as a file path. With
        // false, filePath is parsed as a URI, such as an http URL.
        if (getIntent().getBooleanExtra("isLocal", true)) {
            videoView.setVideoPath(filePath);
        } else {
            videoView.setVideoURI(Uri.parse(filePath));
        }
        // Without this flag no MediaController is attached, so the user gets no pause or seek bar.
        if (getIntent().getBooleanExtra("isLock", false)) {
            videoView.setMediaController(new MediaController(this));
        }
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Runs only once playback reaches the end. Leaving the page earlier sends no
                // record.
                postTrainRecord();
            }
        });
        videoView.start();
    }

    /**
     * 上报训练记录
     */
    private void postTrainRecord() {
        // All three values are read as string extras, so an extra put as an int or long reads back
        // as null.
        String courseId = getIntent().getStringExtra("courseId");
        String calories = getIntent().getStringExtra("courseConsumeCalories");
        String duration = getIntent().getStringExtra("courseDuration");
        // Passing true for withToken sends the login token as the Authorization header.
        new HttpRequestUtil(this, true)
                .post(3, HttpRequestParams.getTrainRecordParams(courseId, calories, duration), true, false, new HttpRequestInterface() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        LogUtil.d(TAG, "onSuccess " + result.toString());
                        finish();
                    }

                    @Override
                    public void onSuccess(JSONArray resultJsonArray) {
                        finish();
                    }

                    @Override
                    public void onSuccess(String resultStr) {
                        finish();
                    }

                    // HttpRequestUtil never calls onSuccessRegister, so nothing is needed here.
                    @Override
                    public void onSuccessRegister() {

                    }

                    // The page also closes when the report fails, so a failed record is only
                    // logged and not retried.
                    @Override
                    public void onError(String errorString) {
                        LogUtil.e(TAG, "onError " + errorString);
                        finish();
                    }
                });
    }
}
