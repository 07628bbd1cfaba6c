package com.example.iTaiChiAndroid;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.example.iTaiChiAndroid.data.remote.HttpMethod;
import com.example.iTaiChiAndroid.data.remote.MyService;
import com.example.iTaiChiAndroid.entity.User;
import com.example.iTaiChiAndroid.module.login.LoginPresenter;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import standin.service.ServiceStandIn;

/**
 * Shared test support: the service stand-in, waiting for answers, a logged-in account.
 */
public final class TestService {
    private static ServiceStandIn service;
    private static int phones;

    private TestService() {
    }

    /** Starts the stand-in once and points HttpMethod.BASE_URL at it: call before HttpMethod is used. */
    public static ServiceStandIn start() {
        if (service == null) {
            service = new ServiceStandIn().start(0);
            System.setProperty("itaichi.baseUrl", service.baseUrl());
        }
        return service;
    }

    /** Runs while the stand-in is stopped; BASE_URL is fixed for the JVM, so it starts again on its port. */
    public static void whileStopped(Runnable run) {
        start().stop();
        try {
            run.run();
        } finally {
            service.start(Uri.parse(service.baseUrl()).getPort());
        }
    }

    /** Runs the main looper until done holds; fails after 10 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("nothing came within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Registers a new phone account and keeps it logged in as the login does. */
    public static User loginNewUser(Context context) {
        String phone = String.format("139%08d", ++phones);
        HttpMethod.getInstance(context).haveNoToken();
        MyService myService = LoginPresenter.service(context);
        try {
            myService.sendCode(json("phone", phone)).execute().body().close();
            JSONObject answer = new JSONObject(myService.register(json("phone", phone, "code",
                    start().smsCode(phone), "nickName", "tester" + phones, "password", "abc123"))
                    .execute().body().string());
            return LoginPresenter.keepUser(context, answer, false);
        } catch (IOException | JSONException e) {
            throw new AssertionError(e);
        }
    }

    private static RequestBody json(String... keysAndValues) throws JSONException {
        JSONObject obj = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            obj.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return LoginPresenter.body(obj);
    }
}
