/*
 * Maps an error code to a localized message and shows it at once in an error-type RemindDilog. The
 * constructor does all the work, so creating the object is the whole call and nothing is kept.
 */
package com.example.iTaiChiAndroid.uitls;

import android.content.Context;

import com.example.iTaiChiAndroid.R;

/**
 * Shows the message of an error code in a RemindDilog: the app's own checks use codes below 100,
 * the service's errorNo values start at 10000.
 */
public class ErreoReminde {

    /**
     * Type 0 gives the dialog its error title and colour. The message is set before showDialog, so
     * the dialog opens with its text already in place.
     */
    public ErreoReminde(int code, Context context) {
        RemindDilog dialog = new RemindDilog(context, 0);
        dialog.setString(message(code, context));
        dialog.showDialog();
    }

    /**
     * Codes not listed, such as 3 or 10008, fall to the default case. That message is formatted
     * with the code itself, so the number still reaches the user.
     */
    private static String message(int code, Context context) {
        switch (code) {
            case 2:
                return context.getString(R.string.error_password_empty);
            case 5:
                return context.getString(R.string.error_password_rule);
            case 6:
                return context.getString(R.string.error_email_empty);
            case 7:
                return context.getString(R.string.error_nickname_empty);
            case 8:
                return context.getString(R.string.error_password_differ);
            case 9:
                return context.getString(R.string.error_sms_code_empty);
            case 10000:
                return context.getString(R.string.error_no_account);
            case 10001:
                return context.getString(R.string.error_wrong_password);
            case 10002:
                return context.getString(R.string.error_email_registered);
            case 10003:
                return context.getString(R.string.error_phone_registered);
            case 10004:
                return context.getString(R.string.error_wrong_sms_code);
            case 10005:
                return context.getString(R.string.error_not_logged_in);
            case 10006:
                return context.getString(R.string.error_missing_field);
            case 10007:
                return context.getString(R.string.error_no_course);
            default:
                return context.getString(R.string.error_unknown, code);
        }
    }
}
