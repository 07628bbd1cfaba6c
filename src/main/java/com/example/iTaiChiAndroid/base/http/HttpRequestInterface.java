package com.example.iTaiChiAndroid.base.http;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers of an HttpRequestUtil request, called on the main thread.
 */
public interface HttpRequestInterface {

    /** The answer was neither a JSON object nor a JSON array. */
    void onSuccess(String resultStr);

    /** The call failed: no connection, an HTTP error status or an unreadable answer. */
    void onError(String errorString);

    void onSuccessRegister();

    void onSuccess(JSONObject resultJsonObject);

    void onSuccess(JSONArray resultJsonArray);
}
