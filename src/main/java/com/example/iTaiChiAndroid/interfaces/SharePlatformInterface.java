package com.example.iTaiChiAndroid.interfaces;

/**
 * Result of PromptUtil.showSharePlatform: the picked platform index, then success or failure.
 */
public interface SharePlatformInterface {
    void shareType(int type);

    void onSuccess();

    void onFail();
}
