/*
 * Builds and holds one shared Retrofit client for the remote API, using Gson conversion and RxJava
 * call adapters. Callers get the singleton from getInstance and then call haveToken or haveNoToken
 * to rebuild the OkHttp client and Retrofit; getRetrofit returns null until one of them has run.
 * Both variants add a network interceptor that gives every request a JSON content type and an
 * appBaseInfo header. That header is rebuilt per request by buildAppBaseInfo, so changes to uId
 * and the control index reach later calls without a rebuild.
 */
package com.example.iTaiChiAndroid.data.remote;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.example.iTaiChiAndroid.MyApplication;
import com.example.iTaiChiAndroid.base.util.DeviceUtil;
import com.example.iTaiChiAndroid.entity.AppBaseInfo;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpMethod {

	/**
	 * The itaichi.baseUrl system property can override this URL. Retrofit's builder rejects a base
	 * URL whose path does not end in a slash, so an override needs one.
	 */
	public static final String BASE_URL = System.getProperty("itaichi.baseUrl", "http://api.sample-service.example/");

	/**
	 * Volatile so the double-checked lock in getInstance publishes a fully constructed instance to
	 * other threads.
	 */
	private static volatile HttpMethod instance = null;
	private Retrofit retrofit;
	private OkHttpClient okHttpClient;
	HttpLoggingInterceptor interceptor;
	Interceptor mTokenHeaderInterceptor;
	AppBaseInfo appBaseInfo;
	/**
	 * Empty until setToken is called. haveToken's interceptor reads it on each request, not when
	 * the client is built, so a new token applies from the next request.
	 */
	String token = "";
	int uId;

	String index = "";
	Context context;
	String deviceToken;

	public String getDeviceToken() {
		return deviceToken;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	public HttpMethod(Context context) {
		this.context = context;

		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		deviceToken = tm.getDeviceId();
	}

	/**
	 * Only the first call's context is used. It is reduced to the application context so the
	 * singleton does not keep an Activity alive.
	 */
	public static HttpMethod getInstance(Context context) {
		if (instance == null) {
			synchronized (HttpMethod.class) {
				if (instance == null) {
					instance = new HttpMethod(context.getApplicationContext());
				}
			}
		}
		return instance;
	}

	public Retrofit getRetrofit() {
		return retrofit;
	}

	public void haveToken() {
		interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
			@Override
			public void log(String message) {
				Log.e("HttpLoggingInterceptor", message);
			}
		});
		interceptor.setLevel(getLoggingLevel());
		mTokenHeaderInterceptor = new Interceptor() {
			@Override
			public Response intercept(Chain chain) throws IOException {
				Request originalRequest = chain.request();
				// header() replaces any existing Content-Type, while addHeader appends. A request
				// that already carries appBaseInfo or Authorization therefore sends both values.
				Request authorised = originalRequest.newBuilder()
						.header("Content-Type", "application/json")
						.addHeader("appBaseInfo", buildAppBaseInfo(context))
						.addHeader("Authorization", token)
						.build();
				return chain.proceed(authorised);
			}
		};
		// Logging is added as an application interceptor and the header interceptor as a network
		// one. OkHttp runs application interceptors first, so the logged request does not show the
		// added headers. Every timeout is 60 seconds.
		okHttpClient = new OkHttpClient.Builder()
				.addInterceptor(interceptor)
				.retryOnConnectionFailure(true)
				.writeTimeout(60l, TimeUnit.SECONDS)
				.readTimeout(60l, TimeUnit.SECONDS)
				.connectTimeout(60l, TimeUnit.SECONDS)
				.addNetworkInterceptor(mTokenHeaderInterceptor)
				.build();
		retrofit = new Retrofit.Builder()
				.baseUrl(BASE_URL)
				.client(okHttpClient)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create()) // 使用rxjava
				.build();
	}

	public void haveNoToken() {
		interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
			@Override
			public void log(String message) {
				Log.e("HttpLoggingInterceptor", message);
			}
		});
		interceptor.setLevel(getLoggingLevel());
		mTokenHeaderInterceptor = new Interceptor() {
			@Override
			public Response intercept(Chain chain) throws IOException {
				Request originalRequest = chain.request();
				Request authorised = originalRequest.newBuilder()
						.header("Content-Type", "application/json")
						.addHeader("appBaseInfo", buildAppBaseInfo(context))
						.build();
				return chain.proceed(authorised);
			}
		};
		okHttpClient = new OkHttpClient.Builder()
				.addInterceptor(interceptor)
				.retryOnConnectionFailure(true)
				.writeTimeout(60l, TimeUnit.SECONDS)
				.readTimeout(60l, TimeUnit.SECONDS)
				.connectTimeout(60l, TimeUnit.SECONDS)
				.addNetworkInterceptor(mTokenHeaderInterceptor)
				.build();
		retrofit = new Retrofit.Builder()
				.baseUrl(BASE_URL)
				.client(okHttpClient)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create()) // 使用rxjava
				.build();
	}


	private HttpLoggingInterceptor.Level getLoggingLevel() {
		// Full request and response bodies are logged only when the app is debuggable; otherwise
		// logging is NONE.
		boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		return debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
	}

	public String buildAppBaseInfo(Context context){


		appBaseInfo = new AppBaseInfo();

		// The deviceToken sent in the header is the cloud device id from MyApplication, not the
		// field set in the constructor.
		String deviceToken = MyApplication.getInstance().getCloudDeviceId();

		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = tm.getDeviceId();

		JSONObject obj = new JSONObject();
		try {
			obj.put("uId", uId);
			obj.put("dId", deviceId);
			obj.put("dName", Build.MODEL);
			obj.put("dVersion", Build.VERSION.RELEASE);
			obj.put("requestTime", System.currentTimeMillis());

			// Language defaults to zh and becomes en whenever DeviceUtil.isZh returns false.
			String language = "zh" ;

			if (!DeviceUtil.isZh(context)){
				language = "en";
			}

			obj.put("language", language);
			obj.put("deviceToken", deviceToken);
			obj.put("from", "iTaiChi");
			obj.put("systemType", "Android");
			obj.put("appVersion", DeviceUtil.getAppVersionCode(context));
			obj.put("appId", deviceId);
			obj.put("control_index", index);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj.toString();
	}

	public void setToken(String token){
		this.token = token;
	}
	public String getToken(){
		return token;
	}
	public int getuId() {
		return uId;
	}
	public void setuId(int uId) {
		this.uId = uId;
	}

	public void setControlIndex(String index) {
		this.index = index;
	}
}
