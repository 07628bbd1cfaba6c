/*
 * Robolectric tests of the home screen, MainActivity, run against the local service that
 * TestService starts. Each test logs in a fresh account and posts requests through HttpRequestUtil
 * as the app does. It reads the home data (request code 106) to learn what the screen should show,
 * then checks the totals, section cards, navigation and refresh against it. TestService.await
 * drives the main looper until the asynchronous answers arrive, so each check after a load waits
 * on a condition rather than a fixed delay.
 */
package com.example.iTaiChiAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.iTaiChiAndroid.activity.NewTabFourActivity;
import com.example.iTaiChiAndroid.activity.NewTabThreeActivity;
import com.example.iTaiChiAndroid.activity.SettingActivity;
import com.example.iTaiChiAndroid.base.http.HttpRequestInterface;
import com.example.iTaiChiAndroid.base.http.HttpRequestParams;
import com.example.iTaiChiAndroid.base.http.HttpRequestUtil;
import com.example.iTaiChiAndroid.entity.ListBean;

import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Holds the new account's id as a string, the form HttpRequestParams.getUid takes.
     */
    private String uid;

    @Before
    public void setUp() {
        // Runs before anything uses HttpMethod, since it sets the base URL that the app's requests
        // read.
        TestService.start();
        // A fresh account per test means the totals start from nothing, and the exact numbers
        // asserted below depend on that.
        uid = TestService.loginNewUser(RuntimeEnvironment.getApplication()).getUId() + "";
    }

    @Test
    public void homeShowsTotalsAndSectionsAndOpensATutorial() throws JSONException {
        // Request code 3 records one training. Its 45000 shows as 45 in the calorie total below,
        // divided by 1000.
        post(3, HttpRequestParams.getTrainRecordParams("c101", "45000", "300"));
        // Code 106 answers with an array whose first object holds the data the home cards are
        // built from.
        JSONObject home = ((JSONArray) post(106, HttpRequestParams.getUid(uid))).getJSONObject(0);
        JSONArray videos = home.getJSONArray("choiceVideoTutorials");
        JSONArray trainings = home.getJSONArray("allTutorials");

        // setup runs create, start and resume, which starts the activity's own home request.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final LinearLayout list = (LinearLayout) activity.findViewById(R.id.main_center_listview);
        // Cards are added only once that asynchronous answer arrives, so the test waits for the
        // first one.
        TestService.await(() -> list.getChildCount() > 0);
        // One training so far: 1 day, 45000 / 1000 = 45 kcal, and 1 completion.
        assertTotals(activity, "1", "45", "1");
        // Each section: its cards, then a separator.
        assertEquals(videos.length() + trainings.length() + 2, list.getChildCount());
        // The video cards start at child 0. The training section starts after the video cards and
        // their separator, at videos.length() + 1.
        assertSection(list, 0, videos, "观赏视频");
        assertSection(list, videos.length() + 1, trainings, "所有训练");

        // performClick runs the listener at once. The shadow records the started intent instead of
        // launching it.
        activity.findViewById(R.id.titleLeft).performClick();
        assertStarted(activity, NewTabFourActivity.class);
        activity.findViewById(R.id.titleSetting).performClick();
        assertStarted(activity, SettingActivity.class);

        // A join and a second training, then a pull: the cards are rebuilt, not added again.
        JSONObject tutorial = trainings.getJSONObject(0).getJSONArray("tutorials").getJSONObject(1);
        // Code 2 with a course id joins that tutorial. The joined status and the count of row 1,
        // checked below, depend on this call.
        post(2, HttpRequestParams.getCourseDetailParams(tutorial.getString("courseID")));
        post(3, HttpRequestParams.getTrainRecordParams("c102", "60000", "420"));
        // Calling onRefresh directly runs the same reload as a swipe, without a gesture.
        activity.onRefresh();
        // The completions total reaching 2 shows that the reload has landed.
        TestService.await(() -> "2".equals(((TextView) activity.findViewById(R.id.totalFinishTimes)).getText().toString()));
        // Calories 45000 + 60000 = 105000, shown as 105. Days stay at 1 while completions rise to
        // 2.
        assertTotals(activity, "1", "105", "2");
        // The count is unchanged from the first load; cards appended a second time would have
        // doubled it.
        assertEquals(videos.length() + trainings.length() + 2, list.getChildCount());

        // This child is the first training card, and its speed list holds one row per tutorial of
        // trainings[0].
        ViewGroup rows = (ViewGroup) list.getChildAt(videos.length() + 1).findViewById(R.id.main_center_speedHideView);
        // Row 0 was never joined; row 1 is the tutorial joined above.
        assertEquals("未参加", text(rows.getChildAt(0), R.id.speed_row_status));
        assertEquals("已参加", text(rows.getChildAt(1), R.id.speed_row_status));
        // The count text is formatted from the earlier joinPersonNum plus the one join.
        assertEquals(activity.getString(R.string.speed_row_count, tutorial.getInt("joinPersonNum") + 1), text(rows.getChildAt(1), R.id.speed_row_count));
        rows.getChildAt(1).performClick();
        // The extras match what SpeedHideTilView puts: the tapped bean, its index, the section
        // label and the whole tutorial list of that card.
        Intent intent = assertStarted(activity, NewTabThreeActivity.class);
        assertEquals(tutorial.getString("courseName"), ((ListBean) intent.getSerializableExtra("listbean")).getName());
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals("所有训练", intent.getStringExtra("type"));
        assertEquals(trainings.getJSONObject(0).getJSONArray("tutorials").length(),
                ((ArrayList<?>) intent.getBundleExtra("bundleObject").getSerializable("list")).size());

        // After the rebuild the last card's arrow still toggles its own list.
        View card = list.getChildAt(list.getChildCount() - 2);
        // The last card sits at childCount - 2 because a separator ends the list. Its hidden view
        // is what its arrow toggles.
        View hidden = card.findViewById(R.id.main_center_hideview);
        // Lets any pending animation finish, so the visibility read next is stable.
        settle();
        int before = hidden.getVisibility();
        // Each toggle animates for 300 ms. settle advances the looper by 2 s, so the end listener
        // that sets GONE has fired before visibility is read.
        card.findViewById(R.id.include_main_img_click).performClick();
        settle();
        assertNotEquals(before, hidden.getVisibility());
        card.findViewById(R.id.include_main_img_click).performClick();
        settle();
        // Two toggles bring the view back to where it started, which shows the click is bound to
        // this card's views after the rebuild.
        assertEquals(before, hidden.getVisibility());
    }

    /** A pull while the service can't be reached stops the spinner, so the next pull loads again. */
    @Test
    public void failedPullStopsTheSpinner_nextPullShowsTheCards() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final LinearLayout list = (LinearLayout) activity.findViewById(R.id.main_center_listview);
        TestService.await(() -> list.getChildCount() > 0);
        // The number of children after a normal load, compared again after recovery.
        final int cards = list.getChildCount();
        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.new_main_swipe_fresh);
        // While the service is down the reload fails. The spinner must still stop, or the await
        // inside times out.
        TestService.whileStopped(() -> {
            // The spinner is set by hand because onRefresh is called directly, not from a swipe
            // that would set it.
            swipe.setRefreshing(true);
            activity.onRefresh();
            TestService.await(() -> !swipe.isRefreshing());
        });
        // The failed reload leaves no cards, so the next pull has to rebuild them all.
        assertEquals(0, list.getChildCount());

        swipe.setRefreshing(true);
        activity.onRefresh();
        // Every card comes back, the same count as the first load.
        TestService.await(() -> list.getChildCount() == cards);
        assertFalse(swipe.isRefreshing());
    }

    /** Title on the first card only; the badge: isNew before isPopular, none removes it. */
    private void assertSection(LinearLayout list, int first, JSONArray groups, String label) throws JSONException {
        for (int k = 0; k < groups.length(); k++) {
            JSONObject group = groups.getJSONObject(k);
            View card = list.getChildAt(first + k);
            assertEquals(k == 0 ? View.VISIBLE : View.GONE, card.findViewById(R.id.include_main_title_view).getVisibility());
            if (k == 0) {
                assertEquals(label, text(card, R.id.main_item_title_text));
            }
            assertEquals(group.getString("courseName"), text(card, R.id.courseName));
            // For example, isNew "0" with isPopular "1" expects the second badge text, while "0"
            // and "0" expect the badge view to be gone.
            String badge = group.getString("isNew").equals("1") ? "最新" : group.getString("isPopular").equals("1") ? "最热" : null;
            assertEquals(badge == null ? View.GONE : View.VISIBLE, card.findViewById(R.id.new_main_item_newview).getVisibility());
            if (badge != null) {
                assertEquals(badge, text(card, R.id.new_main_item_newtext));
            }
            int tutorials = group.getJSONArray("tutorials").length();
            assertEquals(tutorials, ((ViewGroup) card.findViewById(R.id.main_center_speedHideView)).getChildCount());
            // Video sections show their tutorial count in the times field and hide the day field.
            // Training sections show the group's sums.
            if (label.equals("观赏视频")) {
                assertEquals("" + tutorials, text(card, R.id.finishTimeText));
                assertEquals(View.INVISIBLE, card.findViewById(R.id.finishDayView).getVisibility());
            } else {
                assertEquals(group.getString("coursePartSum"), text(card, R.id.finishTimeText));
                // Integer division truncates: a courseTimeSum of 1799 shows as 29, and a
                // courseCaloriesSum of 250000 shows as 250.
                assertEquals("" + group.getInt("courseTimeSum") / 60, text(card, R.id.finishDayText));
                assertEquals("" + group.getInt("courseCaloriesSum") / 1000, text(card, R.id.finishConsumeText));
            }
        }
        // The child after the section's cards is the separator, which has no id.
        assertEquals(View.NO_ID, list.getChildAt(first + groups.length()).getId());
    }

    private static void assertTotals(Activity activity, String days, String kcal, String times) {
        assertEquals(days, text(activity.getWindow().getDecorView(), R.id.totalCumulativeDays));
        assertEquals(kcal, text(activity.getWindow().getDecorView(), R.id.totalConsumeCalories));
        assertEquals(times, text(activity.getWindow().getDecorView(), R.id.totalFinishTimes));
    }

    private static Intent assertStarted(Activity activity, Class<?> target) {
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // asserted once and in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void settle() {
        // Advances the main looper's clock by 2 s, well past the 300 ms animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Posts a request as the app does and waits for its answer. */
    private static Object post(int code, JSONObject params) {
        // A one-element array lets the anonymous callback hand its answer back to this method.
        final Object[] answer = new Object[1];
        // The callback that matches the answer's JSON shape fills the box.
        new HttpRequestUtil(RuntimeEnvironment.getApplication(), true).post(code, params, true, true, new HttpRequestInterface() {
            @Override
            public void onSuccess(String resultStr) {
                answer[0] = resultStr;
            }

            @Override
            public void onError(String errorString) {
                // This is thrown on the looper during await, so a failed request ends the test at
                // once.
                throw new AssertionError(errorString);
            }

            @Override
            public void onSuccessRegister() {
            }

            @Override
            public void onSuccess(JSONObject resultJsonObject) {
                answer[0] = resultJsonObject;
            }

            @Override
            public void onSuccess(JSONArray resultJsonArray) {
                answer[0] = resultJsonArray;
            }
        });
        // An answer that never comes makes await fail after 10 s.
        TestService.await(() -> answer[0] != null);
        return answer[0];
    }
}
