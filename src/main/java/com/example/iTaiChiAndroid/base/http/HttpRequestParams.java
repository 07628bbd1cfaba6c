package com.example.iTaiChiAndroid.base.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON bodies of the HttpRequestUtil requests.
 */
public class HttpRequestParams {

    /** Request 106, the home: the user's id. */
    public static JSONObject getUid(String uid) {
        return params("uId", uid);
    }

    /** Requests 1 and 2, course detail and join. */
    public static JSONObject getCourseDetailParams(String courseID) {
        return params("courseID", courseID);
    }

    /** Request 3, one finished training: calories in cal, duration in s. */
    public static JSONObject getTrainRecordParams(String courseId, String courseConsumeCalories, String courseDuration) {
        return params("courseId", courseId, "courseConsumeCalories", courseConsumeCalories, "courseDuration", courseDuration);
    }

    private static JSONObject params(String... keysAndValues) {
        JSONObject obj = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                obj.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
