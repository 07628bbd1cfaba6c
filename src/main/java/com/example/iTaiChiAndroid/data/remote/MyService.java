/*
 * Retrofit interface for the account calls. Each method posts its RequestBody to the given path,
 * relative to the Retrofit base URL. Each returns the raw ResponseBody, so the caller parses the
 * body and checks result and errorNo.
 */
package com.example.iTaiChiAndroid.data.remote;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The account calls of the service. Each takes a JSON body and answers {"result":1,...} or
 * {"result":0,"errorNo":N}.
 */
public interface MyService {

    /**
     * The returned Call sends nothing until execute or enqueue is called on it.
     */
    @POST("user/login")
    Call<ResponseBody> login(@Body RequestBody body);

    @POST("user/thirdLogin")
    Call<ResponseBody> thirdLogin(@Body RequestBody body);

    @POST("user/register")
    Call<ResponseBody> register(@Body RequestBody body);

    @POST("user/sendCode")
    Call<ResponseBody> sendCode(@Body RequestBody body);

    @POST("user/bindPhone")
    Call<ResponseBody> bindPhone(@Body RequestBody body);

    @POST("user/forgotPassword")
    Call<ResponseBody> forgotPassword(@Body RequestBody body);

    @POST("user/updateUserInfo")
    Call<ResponseBody> updateUserInfo(@Body RequestBody body);

    @POST("user/saveBaseInfo")
    Call<ResponseBody> saveBaseInfo(@Body RequestBody body);

    @POST("user/emailAuthentication")
    Call<ResponseBody> emailAuthentication(@Body RequestBody body);
}
