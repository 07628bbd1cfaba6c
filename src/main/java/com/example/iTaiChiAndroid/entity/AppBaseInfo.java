package com.example.iTaiChiAndroid.entity;

/**
 * The device and app facts sent with each service call; HttpMethod builds them as JSON.
 */
public class AppBaseInfo {
}
