/*
 * Checks the headers HttpMethod puts on outgoing requests. After haveToken, the Authorization
 * header equals getToken and the appBaseInfo JSON carries the user's uId. After haveNoToken,
 * Authorization is absent, appBaseInfo still names "iTaiChi" as from, and the service answers
 * errorNo 10005. The updateUserInfo helper copies HttpMethod's own OkHttpClient and adds an
 * interceptor that stores each outgoing request in sent. The header assertions therefore read the
 * request as sent, not as built. TestService is started before each test.
 */
package com.example.iTaiChiAndroid.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.iTaiChiAndroid.TestService;
import com.example.iTaiChiAndroid.entity.User;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpMethodTest {
    /**
     * Overwritten by every call through updateUserInfo, so it always holds the most recent
     * request.
     */
    private Request sent;

    @Before
    public void setUp() {
        TestService.start();
    }

    @Test
    public void haveTokenSendsAppBaseInfoAndToken_haveNoTokenOnlyAppBaseInfo() throws Exception {
        User user = TestService.loginNewUser(RuntimeEnvironment.getApplication());
        HttpMethod http = HttpMethod.getInstance(RuntimeEnvironment.getApplication());

        http.haveToken();
        // A result of 1 shows the service accepted the token-bearing request.
        assertEquals(1, updateUserInfo(http).getInt("result"));
        assertEquals(http.getToken(), sent.header("Authorization"));
        assertEquals(user.getUId(), new JSONObject(sent.header("appBaseInfo")).getInt("uId"));

        http.haveNoToken();
        // Without a token the same call is refused with errorNo 10005.
        assertEquals(10005, updateUserInfo(http).getInt("errorNo"));
        assertNull(sent.header("Authorization"));
        assertEquals("iTaiChi", new JSONObject(sent.header("appBaseInfo")).getString("from"));
    }

    /** Posts through HttpMethod's client, keeping the request as it went out. */
    private JSONObject updateUserInfo(HttpMethod http) throws IOException, JSONException {
        // The cast assumes Retrofit's call factory is an OkHttpClient. A network interceptor runs
        // after the client's application interceptors, so sent includes any headers those
        // interceptors added.
        OkHttpClient client = ((OkHttpClient) http.getRetrofit().callFactory()).newBuilder()
                .addNetworkInterceptor(chain -> chain.proceed(sent = chain.request()))
                .build();
        // An empty JSON object is enough; only the headers and the service's answer are checked.
        Request request = new Request.Builder().url(HttpMethod.BASE_URL + "user/updateUserInfo")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        // Try-with-resources closes the response once its body has been read into JSON.
        try (Response response = client.newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
