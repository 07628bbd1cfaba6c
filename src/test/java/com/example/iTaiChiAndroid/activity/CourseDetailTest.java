/*
 * Robolectric tests of the course page, NewTabThreeActivity, and the player,
 * VideoViewPlayActivity. setUp logs in a fresh account and turns every tutorial of the home's
 * training groups into a ListBean, the same list the home hands on. open and start build the
 * course page from that list and a position. detail and home read the server's own view of a
 * course or of the totals, so each check can compare the screen with the server. The tests drive
 * clicks, run the main looper, and answer dialogs by finding their buttons by text.
 */
package com.example.iTaiChiAndroid.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.example.iTaiChiAndroid.R;
import com.example.iTaiChiAndroid.TestService;
import com.example.iTaiChiAndroid.base.common.Configuration;
import com.example.iTaiChiAndroid.base.http.HttpRequestInterface;
import com.example.iTaiChiAndroid.base.http.HttpRequestParams;
import com.example.iTaiChiAndroid.base.http.HttpRequestUtil;
import com.example.iTaiChiAndroid.entity.ListBean;
import com.example.iTaiChiAndroid.entity.User;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Course detail, its player and notice page, against the service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {
    private Application app;
    private User user;
    /** The home's tutorials, as the home hands them on. */
    private final ArrayList<ListBean> list = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Runs before HttpMethod is used, since it sets the base URL the app reads.
        TestService.start();
        app = RuntimeEnvironment.getApplication();
        user = TestService.loginNewUser(app);
        // Only the training groups are read; the video groups are left out of this list.
        JSONArray groups = home().getJSONArray("allTutorials");
        for (int i = 0; i < groups.length(); i++) {
            JSONArray tutorials = groups.getJSONObject(i).getJSONArray("tutorials");
            for (int j = 0; j < tutorials.length(); j++) {
                JSONObject t = tutorials.getJSONObject(j);
                ListBean bean = new ListBean();
                bean.id = t.getString("courseID");
                bean.name = t.getString("courseName");
                bean.count = Integer.parseInt(t.getString("joinPersonNum"));
                bean.status = Integer.parseInt(t.getString("join"));
                bean.teaching_video = t.getString("teaching_video");
                list.add(bean);
            }
        }
        // Tests at position 1 need a previous and a next course, so at least three are required.
        assertTrue(list.size() >= 3);
    }

    @Test
    public void detailShowsTheCourse() throws Exception {
        NewTabThreeActivity a = open(list, 1);
        // The server's detail for the same course, fetched separately to compare with what the
        // page shows.
        JSONObject course = detail(list.get(1).id);
        assertEquals(list.get(1).name, text(a.two_item_name));
        assertEquals(course.getString("trainTimes"), text(a.finishTimeText));
        // Seconds are shown as minutes and calories divided by 1000, e.g. a courseDuration of 1800
        // shows 30.
        assertEquals(course.getInt("courseDuration") / 60 + "", text(a.finishDayText));
        assertEquals(course.getInt("courseConsumeCalories") / 1000 + "", text(a.finishConsumeText));
        assertEquals(course.getString("courseDescription"), text(a.hotModuleText));
        // The new account has not joined yet, so the join bar shows and the mode bar is hidden.
        assertEquals(View.VISIBLE, a.video_base_buttom.getVisibility());
        assertEquals(View.GONE, a.video_detail_buttom.getVisibility());

        a.courseNextNotice.performClick();
        assertEquals(NewTabFiveActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Share: a platform's pick goes out as a text share of the course and its link.
        a.me_setting_icon.performClick();
        // Picks the first platform in the chooser list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Runs the queued share step before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends in the course link, whose query names the course id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?a=" + list.get(1).id));
        assertEquals(a.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
    }

    /** Without the detail, share and the mode icon do nothing; the list entry stays on screen. */
    @Test
    public void failedDetailLeavesShareAndModeIconInert() {
        TestService.whileStopped(() -> {
            // start is used instead of open, which would wait for a detail that cannot arrive.
            NewTabThreeActivity a = start(list, 1, "课程");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            a.me_setting_icon.performClick();
            a.detail_buttom_start_icon.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // No chooser dialog was created during this test, so the share click did nothing.
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            // The name comes from the ListBean extra, so it shows even without the detail.
            assertEquals(list.get(1).name, text(a.two_item_name));
        });
    }

    @Test
    public void joinSwitchesTheBarAndCounts() throws Exception {
        final String id = list.get(0).id;
        // The participant count before joining, so the check below can require a rise of exactly
        // one.
        int before = detail(id).getInt("courseNumberParticipant");
        NewTabThreeActivity a = open(list, 0);
        // The bars switch as soon as the click runs, before the join request answers.
        a.startBtn.performClick();
        assertEquals(View.GONE, a.video_base_buttom.getVisibility());
        assertEquals(View.VISIBLE, a.video_detail_buttom.getVisibility());
        // The join request is asynchronous, so the test polls the server's detail until it reports
        // the join.
        TestService.await(() -> "1".equals(detail(id).optString("isJoin")));
        assertEquals(before + 1, detail(id).getInt("courseNumberParticipant"));

        // A joined course opens on the mode bar.
        NewTabThreeActivity again = open(list, 0);
        assertEquals(View.GONE, again.video_base_buttom.getVisibility());
        assertEquals(View.VISIBLE, again.video_detail_buttom.getVisibility());
    }

    @Test
    public void modeToggleSwapsLabelColourAndVideo() throws Exception {
        NewTabThreeActivity a = joined();
        JSONObject c = a.courseDetailJson;
        // Training mode shows its label, bar colour, and the training video's size on the download
        // button.
        assertMode(a, "开始训练模式", R.color.new_detail_buttom_stand, c.getString("videoSize"));
        assertEquals(c.getString("courseVedioDownloadURL"), a.videoUrl);

        // The mode icon switches to learning mode, swapping the label, the bar colour, the size
        // text and the video URL.
        a.detail_buttom_start_icon.performClick();
        assertMode(a, "开始学习模式", R.color.new_detail_buttom_download, c.getString("learningVideoSize"));
        assertEquals(c.getString("courseTeachingVedioDownloadURL"), a.videoUrl);
        // Both URLs must differ in the data; otherwise the swap check above would pass without any
        // swap.
        assertNotEquals(c.getString("courseVedioDownloadURL"), a.videoUrl);
    }

    @Test
    public void neighbourCardsShowAndOpenTheNeighbour() throws Exception {
        NewTabThreeActivity a = open(list, 1);
        assertEquals(list.get(0).name, text(a.item_up_view_name));
        assertEquals(list.get(2).name, text(a.item_down_view_name));
        // Tapping the next card starts the page again at position 2 with the same list, and the
        // current page finishes.
        a.three_video_down_view.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("position", -1));
        assertEquals(list.get(2).id, ((ListBean) next.getSerializableExtra("listbean")).id);
        assertEquals(list.size(), ((ArrayList<?>) next.getBundleExtra("bundleObject").getSerializable("list")).size());
        assertTrue(a.isFinishing());

        // The first course has no previous one; stepping down shifts both cards.
        NewTabThreeActivity first = open(list, 0);
        // At position 0, the empty card takes the place of a previous course.
        assertEquals(View.VISIBLE, first.three_null_up_view.getVisibility());
        assertEquals(list.get(1).name, text(first.item_down_view_name));
        // One step down puts course 1 on the upper card, and tapping that card opens position 1.
        first.new_three_item_down.performClick();
        assertEquals(list.get(1).name, text(first.item_up_view_name));
        first.three_video_up_view.performClick();
        assertEquals(1, shadowOf(first).getNextStartedActivity().getIntExtra("position", -1));

        // Of two courses, the second has only a previous one.
        ArrayList<ListBean> two = new ArrayList<>(list.subList(0, 2));
        // A copy of the first two courses, so position 1 is the last one.
        NewTabThreeActivity last = open(two, 1);
        assertEquals(list.get(0).name, text(last.item_up_view_name));
        assertEquals(View.VISIBLE, last.three_null_down_view.getVisibility());
    }

    @Test
    public void downloadAfterAskingThenPlayTheFile() throws Exception {
        NewTabThreeActivity a = startDownload();
        // The play button appearing shows that the download finished.
        TestService.await(() -> a.video_startPlay_buttom.getVisibility() == View.VISIBLE);
        String url = a.courseDetailJson.getString("courseVedioDownloadURL");
        // The file lands in the install directory under the URL's last path segment, e.g. a URL
        // ending in /c.mp4 gives the directory followed by /c.mp4.
        assertEquals(Configuration.getInstallDirectoryPath() + url.substring(url.lastIndexOf("/")), a.videoPath);
        assertTrue(new File(a.videoPath).length() > 0);
        assertEquals(View.GONE, a.downLinear.getVisibility());

        a.detail_download_btn_back.performClick();
        // After going back, detail_buttom_downloads replaces the download button.
        assertEquals(View.GONE, a.detail_buttom_download.getVisibility());
        assertEquals(View.VISIBLE, a.detail_buttom_downloads.getVisibility());
        a.detail_buttom_downloads.performClick();
        // peekNextStartedActivity waits for the start without consuming it, so the intent can
        // still be read next.
        TestService.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoViewPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(a.videoPath, play.getStringExtra("filePath"));
        // A local file plays with isLocal true and isLock false, unlike the streamed case below.
        assertTrue(play.getBooleanExtra("isLocal", false));
        assertFalse(play.getBooleanExtra("isLock", true));
    }

    @Test
    public void backDuringADownloadAsksFirst() throws Exception {
        NewTabThreeActivity a = startDownload();
        // One 10 s deadline covers both waits below.
        long end = System.nanoTime() + 10_000_000_000L;
        while (!a.isDownFile && System.nanoTime() < end) {
            // Runs main-looper tasks one at a time and sleeps only while idle, so the loop stops
            // as soon as isDownFile is set instead of draining the queue.
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(5);
            else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(a.isDownFile);
        // xUtils renames its temporary file at the end: wait for that before leaving.
        while (!new File(a.videoPath).exists() && System.nanoTime() < end) Thread.sleep(5);
        // Back while the download flag is set does not finish the page at once; a dialog asks
        // first.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(a.isFinishing());
        // Confirming exit finishes the page and removes the video file.
        clickInDialog(app.getString(R.string.exit));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertFalse(new File(a.videoPath).exists());
    }

    @Test
    public void watchTypeStreamsTheTeachingVideoAfterAsking() throws Exception {
        NewTabThreeActivity a = open(list, 0, "观赏视频");
        // The watch type hides the course centre and the join bar, and shows the streaming play
        // control.
        assertEquals(View.INVISIBLE, a.new_three_center_view.getVisibility());
        assertEquals(View.GONE, a.video_base_buttom.getVisibility());
        assertEquals(View.VISIBLE, a.video_lien_sdk_play.getVisibility());
        a.video_line_play_btn.performClick();
        // Idles for 2 s so the confirmation dialog is up before it is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        clickInDialog("确定");
        TestService.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent play = shadowOf(a).getNextStartedActivity();
        // The teaching video URL is streamed directly, with isLocal false and isLock true.
        assertEquals(a.courseDetailJson.getString("courseTeachingVedioDownloadURL"), play.getStringExtra("filePath"));
        assertFalse(play.getBooleanExtra("isLocal", true));
        assertTrue(play.getBooleanExtra("isLock", false));
    }

    @Test
    public void playerReportsTheTrainingAtTheEnd() throws Exception {
        // The totals before playing, used to measure what the player reports.
        JSONObject before = home();
        VideoViewPlayActivity a = play(new Intent().putExtra("filePath", "/data/v.mp4").putExtra("isLock", false)
                .putExtra("courseConsumeCalories", "250000").putExtra("courseDuration", "1800"));
        VideoView v = (VideoView) a.findViewById(R.id.video_view);
        assertEquals("/data/v.mp4", shadowOf(v).getVideoPath());
        // With isLock false, the VideoView gets no MediaController.
        assertNull(ReflectionHelpers.getField(v, "mMediaController"));

        // Calling the completion listener directly simulates the video reaching its end; the
        // player then reports the training and finishes.
        shadowOf(v).getOnCompletionListener().onCompletion(null);
        TestService.await(a::isFinishing);
        JSONObject after = home();
        assertEquals(before.getInt("totalFinishTimes") + 1, after.getInt("totalFinishTimes"));
        // The reported 250000 is added in full to the raw total.
        assertEquals(before.getInt("totalConsumeCalories") + 250000, after.getInt("totalConsumeCalories"));
    }

    @Test
    public void playerStreamsWithSeekingInLearningMode() {
        VideoView v = (VideoView) play(new Intent().putExtra("filePath", "http://127.0.0.1/v.mp4")
                .putExtra("isLocal", false).putExtra("isLock", true)).findViewById(R.id.video_view);
        // With isLocal false, the player uses the string as a URI rather than a file path.
        assertEquals("http://127.0.0.1/v.mp4", shadowOf(v).getVideoURIString());
        // With isLock true, a MediaController is attached, which allows seeking.
        assertNotNull(ReflectionHelpers.getField(v, "mMediaController"));
    }

    private NewTabThreeActivity open(ArrayList<ListBean> courses, int position) {
        return open(courses, position, "课程");
    }

    private NewTabThreeActivity open(ArrayList<ListBean> courses, int position, String type) {
        NewTabThreeActivity a = start(courses, position, type);
        // open waits until the detail has loaded; start returns right after setup.
        TestService.await(() -> a.courseDetailJson != null);
        return a;
    }

    private NewTabThreeActivity start(ArrayList<ListBean> courses, int position, String type) {
        Bundle bundle = new Bundle();
        // The bundle gets its own ArrayList, so adding or removing courses afterwards does not
        // change what the activity holds.
        bundle.putSerializable("list", new ArrayList<>(courses));
        Intent intent = new Intent(app, NewTabThreeActivity.class)
                .putExtra("listbean", courses.get(position)).putExtra("position", position)
                .putExtra("type", type).putExtra("bundleObject", bundle);
        return Robolectric.buildActivity(NewTabThreeActivity.class, intent).setup().get();
    }

    /** The first course, joined, in training mode once the mode's delayed step has run. */
    private NewTabThreeActivity joined() {
        NewTabThreeActivity a = open(list, 0);
        a.startBtn.performClick();
        // idleFor advances the clock, so tasks posted with a delay also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return a;
    }

    /** Joined, then the training video's download, confirmed off Wi-Fi. */
    private NewTabThreeActivity startDownload() {
        NewTabThreeActivity a = joined();
        a.detail_buttom_download.performClick();
        // Lets the confirmation dialog appear before it is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        clickInDialog("确定");
        return a;
    }

    private VideoViewPlayActivity play(Intent extras) {
        Intent intent = new Intent(app, VideoViewPlayActivity.class).putExtras(extras)
                .putExtra("courseId", list.get(0).id);
        return Robolectric.buildActivity(VideoViewPlayActivity.class, intent).setup().get();
    }

    private static void assertMode(NewTabThreeActivity a, String label, int colour, String size) {
        assertEquals(label, text(a.detail_buttom_start));
        // The bar's background must be a ColorDrawable; any other drawable fails the cast.
        assertEquals(a.getResources().getColor(colour), ((ColorDrawable) a.video_detail_buttom.getBackground()).getColor());
        assertEquals(size, text(a.detail_buttom_download));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static void clickInDialog(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The most recent dialog must be showing; one that was already dismissed fails here.
        assertTrue(dialog.isShowing());
        View button = find(dialog.getWindow().getDecorView(), label);
        assertNotNull(label, button);
        button.performClick();
    }

    /**
     * Depth-first search for the first TextView whose text equals label, including the root
     * itself. Returns null if there is none.
     */
    private static View find(View view, String label) {
        if (view instanceof TextView && label.equals(text((TextView) view))) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    private JSONObject home() {
        Object[] box = new Object[1];
        // Code 106 again, posted the same way the home screen posts it.
        new HttpRequestUtil(app, true).post(106, HttpRequestParams.getUid(user.getUId() + ""), true, true, keep(box));
        TestService.await(() -> box[0] != null);
        // optJSONObject gives null if the array has no first object.
        return ((JSONArray) box[0]).optJSONObject(0);
    }

    private JSONObject detail(String id) {
        Object[] box = new Object[1];
        // Code 1 with a course id answers with that course's detail object.
        new HttpRequestUtil(app, true).post(1, HttpRequestParams.getCourseDetailParams(id), true, false, keep(box));
        TestService.await(() -> box[0] != null);
        // If the request fails, the box holds the error string and this cast throws.
        return (JSONObject) box[0];
    }

    /**
     * Every outcome fills the box except the plain-string and register callbacks; if either of
     * those were the only answer, await would time out.
     */
    private static HttpRequestInterface keep(final Object[] box) {
        return new HttpRequestInterface() {
            public void onSuccess(JSONObject result) { box[0] = result; }
            public void onSuccess(JSONArray result) { box[0] = result; }
            public void onSuccess(String result) { }
            public void onSuccessRegister() { }
            public void onError(String error) { box[0] = error; }
        };
    }
}
