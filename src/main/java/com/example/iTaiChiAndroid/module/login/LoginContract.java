package com.example.iTaiChiAndroid.module.login;

/**
 * What the login screen shows and what its presenter does.
 */
public interface LoginContract {

    interface View {
        void gotoMainPage();

        /**
         * Shows the message of a local check code or of the service's errorNo.
         */
        void showRemider(int error_code);
    }

    interface Presenter {
        /**
         * The email kept at logout, or null.
         */
        String showEmail();

        void setThirdPlatform(String platform);

        void Login(boolean isPhone, String account, String password);
    }
}
