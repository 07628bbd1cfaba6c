package com.example.iTaiChiAndroid.module.register;

/**
 * What the register screen shows and what its presenter checks and sends. LoginActivity uses the
 * email and password validators for its live icons.
 */
public interface RegisterContract {

    interface View {
        void showEmailValidation(boolean valid);

        void showUsernameValidation(boolean valid);

        void showPasswordUI();

        /**
         * valid is true when the confirmation equals the password.
         */
        void showConfirmPasswordUI(boolean valid);

        void visibaleLoading(Boolean loading);

        String getPasswordContext();

        String getEmailContext();

        String getNickNameContext();

        /**
         * A register or bind call has ended: the button may be tapped again.
         */
        void registerCanClick();

        void gotoCompletetPage();
    }

    interface Presenter {
        void volidateEmail(String email);

        void volidateNickName(String nickName);

        void volidatPassword(String password);

        void volidateConfirmPassword(String confirmPassword);

        /**
         * Toasts the empty or malformed phone message and returns false, else true.
         */
        boolean volidatePhone(String phone);

        void sendCode(String phone);

        /**
         * Registers the phone and its SMS code, or with isPhone false the view's email, with the
         * view's nickname and password.
         */
        void register(boolean isPhone, String phone, String code);

        void bindPhone(String phone, String code);
    }
}
