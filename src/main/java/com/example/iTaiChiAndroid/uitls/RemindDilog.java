/*
 * Builds a titleless Dialog from remind_dialog and colours its title by type. It keeps the message
 * TextView so setString can fill it later: callers set the text, then call showDialog.
 */
package com.example.iTaiChiAndroid.uitls;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.iTaiChiAndroid.R;

/**
 * A small reminder dialog: a title picked by type (0 an error, 1 a notice), the message set with
 * setString, and a button that closes it.
 */
public class RemindDilog {
    private final Dialog dialog;
    private final TextView messageText;

    public RemindDilog(Context context, int type) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.remind_dialog);
        TextView titleText = (TextView) dialog.findViewById(R.id.remind_title);
        // Any type other than 0 gets the notice title and the primary colour, not only type 1.
        titleText.setText(type == 0 ? R.string.remind_title_error : R.string.remind_title_notice);
        titleText.setTextColor(context.getResources().getColor(type == 0 ? R.color.waring_error : R.color.colorPrimary));
        messageText = (TextView) dialog.findViewById(R.id.remind_text);
        dialog.findViewById(R.id.remind_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only dismisses; nothing is reported back to the caller.
                dialog.dismiss();
            }
        });
    }

    public void setString(String message) {
        messageText.setText(message);
    }

    public void showDialog() {
        dialog.show();
    }
}
