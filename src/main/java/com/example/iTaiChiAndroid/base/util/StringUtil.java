package com.example.iTaiChiAndroid.base.util;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 6 to 16 letters or digits (the rule ErreoReminde's code 5 states).
     */
    public static boolean passwordValidation(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,16}");
    }
}
