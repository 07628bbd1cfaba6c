package com.example.iTaiChiAndroid.base.http;

import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Looper;

import com.example.iTaiChiAndroid.TestService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.service.ServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestUtilTest {
    private String error;
    private boolean onMainThread;
    private boolean answered;

    @Test
    public void refusedConnectionReachesOnErrorOnTheMainThread() {
        // BASE_URL is fixed for the JVM: the stand-in stops, then starts again on its port.
        ServiceStandIn service = TestService.start();
        service.stop();
        try {
            new HttpRequestUtil(RuntimeEnvironment.getApplication(), true).post(1,
                    HttpRequestParams.getCourseDetailParams("c101"), true, false, new HttpRequestInterface() {
                        @Override
                        public void onSuccess(String resultStr) {
                            answered = true;
                        }

                        @Override
                        public void onError(String errorString) {
                            error = errorString;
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
            TestService.await(() -> error != null || answered);
        } finally {
            service.start(Uri.parse(service.baseUrl()).getPort());
        }
        assertTrue(error, error != null && error.contains("ConnectException"));
        assertTrue(onMainThread);
    }
}
