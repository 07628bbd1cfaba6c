/*
 * Connects a BindPhoneActivity's widget fields and click handling to the views of its inflated
 * layout, and later disconnects them. The constructor looks up each view by resource id through
 * the Finder, casts it to the field's widget type and stores it on the target. Views that take
 * clicks also get a debouncing listener that forwards to target.onClick, and are kept in private
 * fields so unbind can detach those listeners. unbind must follow construction and may run once:
 * it nulls every target field it set, removes the listeners and drops the target, so a second call
 * throws.
 */
package com.example.iTaiChiAndroid.module.bindPhone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.iTaiChiAndroid.R;

/**
 * The type bound T extends BindPhoneActivity lets the same binding serve the activity or a
 * subclass and still reach its widget fields directly; the Unbinder interface is what the caller
 * holds to undo the binding.
 */
public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
    /**
     * Holds the activity while bound; unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    protected T target;

    /**
     * Each of the fifteen private View fields remembers one view that received a click listener,
     * because the target's own field may be typed narrower or later replaced, and unbind needs the
     * exact view the listener was attached to.
     */
    private View emailErrorView;

    private View emailRightView;

    private View usernameErrorView;

    private View usernameRightView;

    private View passwordOpenView;

    private View passwordCloseView;

    private View goRegiterBtnView;

    private View wechatLoginBtnView;

    private View qqLoginBtnView;

    private View sinaLoginBtnView;

    private View emailLoginBtnView;

    private View confirmPasswordRelativeView;

    private View serviceProvisionView;

    private View privacyPolicyView;

    private View sendCodeTextView;

    /**
     * Runs every lookup eagerly, so a layout lacking any of these ids fails here with an
     * IllegalStateException naming the field, rather than later with a null pointer; source is
     * whatever the Finder searches, typically the activity itself.
     */
    public BindPhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType combines lookup and cast; the quoted description is used only in
        // the exception message when the id is absent or the view is of another class.
        target.userEmailEt = finder.findRequiredViewAsType(source, R.id.user_email, "field 'userEmailEt'", EditText.class);
        target.userNameEt = finder.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNameEt'", EditText.class);
        target.userPasswordEt = finder.findRequiredViewAsType(source, R.id.user_password, "field 'userPasswordEt'", EditText.class);
        target.userConfirmPasswordEt = finder.findRequiredViewAsType(source, R.id.user_confirm_password, "field 'userConfirmPasswordEt'", EditText.class);
        // For views that also receive clicks, lookup and cast are split so the raw View can be
        // reused for the listener and saved, and the description mentions both the field and
        // onClick so a failure message covers both bindings.
        View view = finder.findRequiredView(source, R.id.email_status_error, "field 'emailErrorImageView' and method 'onClick'");
        target.emailErrorImageView = finder.castView(view, R.id.email_status_error, "field 'emailErrorImageView'", ImageView.class);
        emailErrorView = view;
        // ButterKnife's debouncing listener shares one enabled flag across all its instances and
        // re-enables it on a posted runnable, so a second tap on any of these views in the same
        // frame is dropped and onClick runs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All fifteen listeners call the same target.onClick, so the activity must tell
                // the source apart by the view's id.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.email_status_right, "field 'emailRightImageView' and method 'onClick'");
        target.emailRightImageView = finder.castView(view, R.id.email_status_right, "field 'emailRightImageView'", ImageView.class);
        emailRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.username_status_error, "field 'usernameErrorImageView' and method 'onClick'");
        target.usernameErrorImageView = finder.castView(view, R.id.username_status_error, "field 'usernameErrorImageView'", ImageView.class);
        usernameErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.username_status_right, "field 'usernameRightImageView' and method 'onClick'");
        target.usernameRightImageView = finder.castView(view, R.id.username_status_right, "field 'usernameRightImageView'", ImageView.class);
        usernameRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.password_status_open, "field 'passwordOpenImageView' and method 'onClick'");
        target.passwordOpenImageView = finder.castView(view, R.id.password_status_open, "field 'passwordOpenImageView'", ImageView.class);
        passwordOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.password_status_close, "field 'passwordCloseImageView' and method 'onClick'");
        target.passwordCloseImageView = finder.castView(view, R.id.password_status_close, "field 'passwordCloseImageView'", ImageView.class);
        passwordCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The confirm-password open and close icons are bound as fields only, with no listener, so
        // unlike the password icons above they never reach onClick through this class.
        target.confirmPasswordOpenImageView = finder.findRequiredViewAsType(source, R.id.confirm_password_status_open, "field 'confirmPasswordOpenImageView'", ImageView.class);
        target.confirmPasswordCloseImageView = finder.findRequiredViewAsType(source, R.id.confirm_password_status_close, "field 'confirmPasswordCloseImageView'", ImageView.class);
        // From here the same find, cast, save, listen pattern repeats for the register button and
        // the four social or email login image buttons, each cast to the widget class its field
        // declares.
        view = finder.findRequiredView(source, R.id.go_regiter_btn, "field 'goRegiterBtn' and method 'onClick'");
        target.goRegiterBtn = finder.castView(view, R.id.go_regiter_btn, "field 'goRegiterBtn'", Button.class);
        goRegiterBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.wechat_loginBtn, "field 'wechatLoginBtn' and method 'onClick'");
        target.wechatLoginBtn = finder.castView(view, R.id.wechat_loginBtn, "field 'wechatLoginBtn'", ImageButton.class);
        wechatLoginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.qq_loginBtn, "field 'qqLoginBtn' and method 'onClick'");
        target.qqLoginBtn = finder.castView(view, R.id.qq_loginBtn, "field 'qqLoginBtn'", ImageButton.class);
        qqLoginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.sina_loginBtn, "field 'sinaLoginBtn' and method 'onClick'");
        target.sinaLoginBtn = finder.castView(view, R.id.sina_loginBtn, "field 'sinaLoginBtn'", ImageButton.class);
        sinaLoginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.email_loginBtn, "field 'emailLoginBtn' and method 'onClick'");
        target.emailLoginBtn = finder.castView(view, R.id.email_loginBtn, "field 'emailLoginBtn'", ImageButton.class);
        emailLoginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Layout containers and the toolbar title are plain field bindings; mismatched layout
        // types, for example a LinearLayout id bound where RelativeLayout is declared, would fail
        // in the cast with the field name in the message.
        target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.emailRelative = finder.findRequiredViewAsType(source, R.id.email_relative, "field 'emailRelative'", LinearLayout.class);
        target.usernameRelative = finder.findRequiredViewAsType(source, R.id.username_relative, "field 'usernameRelative'", RelativeLayout.class);
        target.userPasswordRelative = finder.findRequiredViewAsType(source, R.id.user_password_relative, "field 'userPasswordRelative'", RelativeLayout.class);
        // The confirm-password container, not its icons, is the clickable element for that row, so
        // a tap anywhere on the row is delivered to onClick with this container as the view.
        view = finder.findRequiredView(source, R.id.confirm_password_relative, "field 'confirmPasswordRelative' and method 'onClick'");
        target.confirmPasswordRelative = finder.castView(view, R.id.confirm_password_relative, "field 'confirmPasswordRelative'", RelativeLayout.class);
        confirmPasswordRelativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // loadingImg, the phone inputs and the phone status icons are bound without listeners;
        // only the send-code text at the end receives clicks in the phone section.
        target.loadingImg = finder.findRequiredViewAsType(source, R.id.loading_img, "field 'loadingImg'", ImageView.class);
        view = finder.findRequiredView(source, R.id.service_provision, "field 'serviceProvision' and method 'onClick'");
        target.serviceProvision = finder.castView(view, R.id.service_provision, "field 'serviceProvision'", TextView.class);
        serviceProvisionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.privacy_policy, "field 'privacyPolicy' and method 'onClick'");
        target.privacyPolicy = finder.castView(view, R.id.privacy_policy, "field 'privacyPolicy'", TextView.class);
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.userPhoneEdit = finder.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhoneEdit'", EditText.class);
        target.userCodeEdit = finder.findRequiredViewAsType(source, R.id.user_code_edit, "field 'userCodeEdit'", EditText.class);
        target.phoneStatusError = finder.findRequiredViewAsType(source, R.id.phone_status_error, "field 'phoneStatusError'", ImageView.class);
        target.phoneStatusRight = finder.findRequiredViewAsType(source, R.id.phone_status_right, "field 'phoneStatusRight'", ImageView.class);
        target.phoneRelative = finder.findRequiredViewAsType(source, R.id.phone_relative, "field 'phoneRelative'", LinearLayout.class);
        // The last clickable binding; its saved view is the final one detached in unbind.
        view = finder.findRequiredView(source, R.id.send_code_text, "field 'sendCodeText' and method 'onClick'");
        target.sendCodeText = finder.castView(view, R.id.send_code_text, "field 'sendCodeText'", TextView.class);
        sendCodeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must be called at most once after construction, usually when the activity's views are torn
     * down, so the activity stops holding stale widgets and the views stop holding listeners that
     * reference the activity.
     */
    @Override
    public void unbind() {
        // Copying to a local lets the null check and all the field clearing below use one read of
        // this.target.
        T target = this.target;
        // A cleared target means unbind already ran; failing loudly here prevents the
        // listener-clearing calls below from hitting the already nulled private fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears the same thirty-one target fields the constructor assigned, in the same order, so
        // any use of them after unbind fails fast instead of touching detached views.
        target.userEmailEt = null;
        target.userNameEt = null;
        target.userPasswordEt = null;
        target.userConfirmPasswordEt = null;
        target.emailErrorImageView = null;
        target.emailRightImageView = null;
        target.usernameErrorImageView = null;
        target.usernameRightImageView = null;
        target.passwordOpenImageView = null;
        target.passwordCloseImageView = null;
        target.confirmPasswordOpenImageView = null;
        target.confirmPasswordCloseImageView = null;
        target.goRegiterBtn = null;
        target.wechatLoginBtn = null;
        target.qqLoginBtn = null;
        target.sinaLoginBtn = null;
        target.emailLoginBtn = null;
        target.toolbarTitle = null;
        target.emailRelative = null;
        target.usernameRelative = null;
        target.userPasswordRelative = null;
        target.confirmPasswordRelative = null;
        target.loadingImg = null;
        target.serviceProvision = null;
        target.privacyPolicy = null;
        target.userPhoneEdit = null;
        target.userCodeEdit = null;
        target.phoneStatusError = null;
        target.phoneStatusRight = null;
        target.phoneRelative = null;
        target.sendCodeText = null;

        // Each saved view has its listener removed before the reference is dropped; removing the
        // listener breaks the view-to-activity link that the anonymous listener's captured target
        // would otherwise keep.
        emailErrorView.setOnClickListener(null);
        emailErrorView = null;
        emailRightView.setOnClickListener(null);
        emailRightView = null;
        usernameErrorView.setOnClickListener(null);
        usernameErrorView = null;
        usernameRightView.setOnClickListener(null);
        usernameRightView = null;
        passwordOpenView.setOnClickListener(null);
        passwordOpenView = null;
        passwordCloseView.setOnClickListener(null);
        passwordCloseView = null;
        goRegiterBtnView.setOnClickListener(null);
        goRegiterBtnView = null;
        wechatLoginBtnView.setOnClickListener(null);
        wechatLoginBtnView = null;
        qqLoginBtnView.setOnClickListener(null);
        qqLoginBtnView = null;
        sinaLoginBtnView.setOnClickListener(null);
        sinaLoginBtnView = null;
        emailLoginBtnView.setOnClickListener(null);
        emailLoginBtnView = null;
        confirmPasswordRelativeView.setOnClickListener(null);
        confirmPasswordRelativeView = null;
        serviceProvisionView.setOnClickListener(null);
        serviceProvisionView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
        sendCodeTextView.setOnClickListener(null);
        sendCodeTextView = null;

        // Cleared last, after all other work succeeds, so this marks the binding as finished and
        // arms the check that rejects a second unbind.
        this.target = null;
    }
}
