/*
 * One shared instance starts each download through xUtils' x.http().get, with the save path set on
 * RequestParams. The ProgressCallback turns xUtils events into FileDownInterface calls. onStarted
 * becomes start, onLoading passes progress on, and onSuccess hands over the saved File. Errors and
 * cancellations both become onFailure with the exception's message.
 */
package com.example.iTaiChiAndroid.base.util;

import com.example.iTaiChiAndroid.interfaces.FileDownInterface;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * Downloads a file with xUtils to a given path; the progress reaches a FileDownInterface on the
 * main thread.
 */
public class XUtilsDownFileUtil {
    private static final XUtilsDownFileUtil instance = new XUtilsDownFileUtil();

    public static XUtilsDownFileUtil getInstance() {
        return instance;
    }

    public void downFile(String url, String path, final FileDownInterface downInterface) {
        RequestParams params = new RequestParams(url);
        // xUtils writes the response to this path and hands back that file as the File in
        // onSuccess.
        params.setSaveFilePath(path);
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
                downInterface.start();
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                downInterface.onLoading(total, current, isDownloading);
            }

            @Override
            public void onSuccess(File result) {
                downInterface.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors and cancellations are not told apart, and the message passed on may be
                // null.
                downInterface.onFailure(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
                downInterface.onFailure(cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
