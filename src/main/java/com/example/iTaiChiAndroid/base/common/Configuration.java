package com.example.iTaiChiAndroid.base.common;

import com.example.iTaiChiAndroid.MyApplication;

import java.io.File;

public class Configuration {

    /**
     * The folder downloaded videos are saved in (created if missing), without a trailing "/".
     */
    public static String getInstallDirectoryPath() {
        File dir = new File(MyApplication.getInstance().getFilesDir(), "video");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
