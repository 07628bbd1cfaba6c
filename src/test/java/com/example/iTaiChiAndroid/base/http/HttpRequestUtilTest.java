/*
 * Checks that a request failing with a refused connection reaches onError on the main thread. The
 * post runs inside TestService.whileStopped, and every callback records its outcome in the test's
 * fields. TestService.await blocks until one of those fields is set. The assertions run after the
 * block, so they read what the callback left behind.
 */
package com.example.iTaiChiAndroid.base.http;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.example.iTaiChiAndroid.TestService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestUtilTest {
    /**
     * Holds the message onError received; it stays null while no error has arrived.
     */
    private String error;
    private boolean onMainThread;
    /**
     * Any success callback sets this, so the wait also ends if the request unexpectedly succeeds.
     */
    private boolean answered;

    @Test
    public void refusedConnectionReachesOnErrorOnTheMainThread() {
        TestService.whileStopped(() -> {
            new HttpRequestUtil(RuntimeEnvironment.getApplication(), true).post(1,
                    HttpRequestParams.getCourseDetailParams("c101"), true, false, new HttpRequestInterface() {
                        @Override
                        public void onSuccess(String resultStr) {
                            answered = true;
                        }

                        @Override
                        public void onError(String errorString) {
                            error = errorString;
                            // Records which looper the callback ran on; comparing it with the main
                            // looper shows where HttpRequestUtil delivered the error.
                            onMainThread = Looper.myLooper() == Looper.getMainLooper();
                        }

                        @Override
                        public void onSuccessRegister() {
                            answered = true;
                        }

                        @Override
                        public void onSuccess(JSONObject resultJsonObject) {
                            answered = true;
                        }

                        @Override
                        public void onSuccess(JSONArray resultJsonArray) {
                            answered = true;
                        }
                    });
            // The condition accepts either outcome, so an unexpected success ends the wait instead
            // of leaving it waiting for an error.
            TestService.await(() -> error != null || answered);
        });
        // The error text is the failure message, so a failed run shows what actually arrived.
        assertTrue(error, error != null && error.contains("ConnectException"));
        assertTrue(onMainThread);
    }
}
