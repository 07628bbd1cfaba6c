package com.example.iTaiChiAndroid.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.example.iTaiChiAndroid.R;
import com.example.iTaiChiAndroid.interfaces.DialogClickInterface;
import com.example.iTaiChiAndroid.interfaces.SharePlatformInterface;

import java.util.Arrays;

/**
 * Toasts and dialogs shown to the user.
 */
public class PromptUtil {

    public static void showToastMessage(String msg, Context context, boolean longToast) {
        Toast.makeText(context, msg, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * A message with a cancel and an ok button, reported to clickInterface.
     */
    public static void showMessageHint(Context context, String msg, String cancel, String ok, final DialogClickInterface clickInterface) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clickInterface.cancel();
                    }
                })
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clickInterface.ensure();
                    }
                })
                .show();
    }

    /**
     * A loading dialog with msg, not yet shown; cancelListener (may be null) hears a cancel.
     */
    public static Dialog showProgressMessage(String msg, Context context, DialogInterface.OnCancelListener cancelListener) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }

    /**
     * Lists the first count share platforms. The pick is reported to shareType, then title and
     * link go out as a plain text share: onSuccess when the share could be started, onFail when
     * nothing on the device takes it. The image is not part of a text share.
     */
    public static void showSharePlatform(final Activity activity, int count, final String title, String image, final String link, final SharePlatformInterface shareInterface) {
        final String[] platforms = Arrays.copyOf(activity.getResources().getStringArray(R.array.share_platforms), count);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.share_to)
                .setItems(platforms, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shareInterface.shareType(which);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, title);
                        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + link);
                        try {
                            activity.startActivity(intent);
                            shareInterface.onSuccess();
                        } catch (ActivityNotFoundException e) {
                            shareInterface.onFail();
                        }
                    }
                })
                .show();
    }
}
