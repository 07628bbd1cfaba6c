package com.example.iTaiChiAndroid.interfaces;

/**
 * The two buttons of a PromptUtil.showMessageHint dialog.
 */
public interface DialogClickInterface {
    void cancel();

    void ensure();
}
