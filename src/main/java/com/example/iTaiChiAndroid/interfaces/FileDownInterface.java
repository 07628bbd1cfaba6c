package com.example.iTaiChiAndroid.interfaces;

import java.io.File;

/**
 * Progress of a XUtilsDownFileUtil download, reported on the main thread.
 */
public interface FileDownInterface {
    void start();

    void onLoading(long total, long current, boolean isUploading);

    void onSuccess(File file);

    void onFailure(String errorStr);
}
