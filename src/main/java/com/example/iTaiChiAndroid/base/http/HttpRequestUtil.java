/*
 * Sends every request asynchronously through one shared OkHttpClient. OkHttp's callback runs on a
 * background thread, so each outcome, success or error, is reposted through mainHandler before the
 * caller's HttpRequestInterface sees it. path() turns the request code into a URL path, and the
 * token header is added per instance. The response text is sorted by its first non-blank character
 * before it is parsed.
 */
package com.example.iTaiChiAndroid.base.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.iTaiChiAndroid.base.util.LogUtil;
import com.example.iTaiChiAndroid.data.remote.HttpMethod;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a request code's JSON parameters to its service path under HttpMethod.BASE_URL and hands
 * the answer to the callback on the main thread: a JSON array to onSuccess(JSONArray), an object
 * to onSuccess(JSONObject), other text to onSuccess(String), a failure to onError.
 */
public class HttpRequestUtil {
    private static final String TAG = "HttpRequestUtil";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Shared by all instances, so connections and threads are reused across requests.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private final Context context;
    private final boolean withToken;
    /**
     * Bound to the main looper so callbacks can update views directly.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param withToken sends the login token (HttpMethod's) as Authorization
     */
    public HttpRequestUtil(Context context, boolean withToken) {
        this.context = context;
        this.withToken = withToken;
    }

    /**
     * Request codes: 106 home, 1 course detail, 2 join a course, 3 a finished training. flag1 and
     * flag2 are the callers' request options; this service takes every request alike.
     */
    public void post(int code, JSONObject params, boolean flag1, boolean flag2, final HttpRequestInterface callback) {
        // For an unknown code, path() throws IllegalArgumentException here, in the caller's
        // thread, before any request is made.
        Request.Builder builder = new Request.Builder()
                .url(HttpMethod.BASE_URL + path(code))
                .post(RequestBody.create(JSON, params.toString()));
        if (withToken) {
            builder.header("Authorization", HttpMethod.getInstance(context).getToken());
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection failures, timeouts and cancellations arrive here.
                error(callback, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it. The body is read before the status
                // check, so error answers are consumed too.
                String body = response.body().string();
                // Any status outside 200–299 ends in onError, e.g. "HTTP 404", and the body is
                // dropped.
                if (!response.isSuccessful()) {
                    error(callback, "HTTP " + response.code());
                    return;
                }
                try {
                    // Trimming lets a body such as " {...}" with leading whitespace still count as
                    // an object.
                    String text = body.trim();
                    // Example: "[1,2]" goes to onSuccess(JSONArray), {"result":1} goes to
                    // onSuccess(JSONObject), and "ok" goes to onSuccess(String).
                    if (text.startsWith("[")) {
                        // Parsing runs on the background thread. A malformed body that starts with
                        // "[" or "{" throws JSONException and becomes onError instead of a
                        // success.
                        final JSONArray array = new JSONArray(text);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(array);
                            }
                        });
                    } else if (text.startsWith("{")) {
                        final JSONObject object = new JSONObject(text);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(object);
                            }
                        });
                    } else {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Passes the raw body, not the trimmed text.
                                callback.onSuccess(body);
                            }
                        });
                    }
                } catch (JSONException e) {
                    error(callback, e.toString());
                }
            }
        });
    }

    /**
     * Maps a request code to a path under BASE_URL; for example, 3 gives BASE_URL +
     * "course/train".
     */
    private static String path(int code) {
        switch (code) {
            case 106:
                return "course/home";
            case 1:
                return "course/detail";
            case 2:
                return "course/join";
            case 3:
                return "course/train";
            default:
                throw new IllegalArgumentException("unknown request code " + code);
        }
    }

    /**
     * Logs first, then reports on the main thread. Used alike for transport, status and parse
     * failures.
     */
    private void error(final HttpRequestInterface callback, final String message) {
        LogUtil.e(TAG, message);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(message);
            }
        });
    }
}
