/*
 * Connects LoginActivity's annotated fields and its onClick handler to the inflated layout. The
 * constructor looks up each view by id through the Finder, casts it to the field's type and stores
 * it on the target. For the thirteen clickable ids, it also installs a debouncing listener that
 * forwards to target.onClick and keeps the view in a private field. unbind reverses all of this
 * and may run only once.
 */
package com.example.iTaiChiAndroid.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.iTaiChiAndroid.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; null means the bindings are already
   * gone.
   */
  protected T target;

  /**
   * Each of these fields holds a view that received a click listener, so unbind can remove the
   * listeners after the target's own fields are nulled.
   */
  private View view2131493054;

  private View view2131493055;

  private View view2131493062;

  private View view2131493063;

  private View view2131493390;

  private View view2131493159;

  private View view2131493392;

  private View view2131493160;

  private View view2131493161;

  private View view2131493158;

  private View view2131493387;

  private View view2131493388;

  private View view2131493389;

  /**
   * Lookups are required: a missing id fails during binding, and the description string names the
   * field and method for that failure. Plain fields use findRequiredViewAsType. Clickable ones use
   * findRequiredView plus castView, because the untyped view is still needed to attach and
   * remember the listener.
   */
  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.userEmailEt = finder.findRequiredViewAsType(source, R.id.user_email, "field 'userEmailEt'", EditText.class);
    target.userPhoneEdit = finder.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhoneEdit'", EditText.class);
    view = finder.findRequiredView(source, R.id.email_status_error, "field 'emailStatusErrorImageView' and method 'onClick'");
    target.emailStatusErrorImageView = finder.castView(view, R.id.email_status_error, "field 'emailStatusErrorImageView'", ImageView.class);
    view2131493054 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, which tells the views apart by getId; the view's
        // id must appear in that switch for the tap to do anything.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.email_status_right, "field 'emailStatusRightImageView' and method 'onClick'");
    target.emailStatusRightImageView = finder.castView(view, R.id.email_status_right, "field 'emailStatusRightImageView'", ImageView.class);
    view2131493055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userPasswordEt = finder.findRequiredViewAsType(source, R.id.user_password, "field 'userPasswordEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.password_status_open, "field 'passwordStatusOpenImageView' and method 'onClick'");
    target.passwordStatusOpenImageView = finder.castView(view, R.id.password_status_open, "field 'passwordStatusOpenImageView'", ImageView.class);
    view2131493062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.password_status_close, "field 'passwordStatusCloseImageView' and method 'onClick'");
    target.passwordStatusCloseImageView = finder.castView(view, R.id.password_status_close, "field 'passwordStatusCloseImageView'", ImageView.class);
    view2131493063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.facebook_loginBtn, "field 'facebookLoginBtn' and method 'onClick'");
    target.facebookLoginBtn = finder.castView(view, R.id.facebook_loginBtn, "field 'facebookLoginBtn'", ImageButton.class);
    view2131493390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sina_loginBtn, "field 'sinaLoginBtn' and method 'onClick'");
    target.sinaLoginBtn = finder.castView(view, R.id.sina_loginBtn, "field 'sinaLoginBtn'", ImageButton.class);
    view2131493159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a typed lookup with no listener, so taps on this button never reach onClick.
    target.lineLoginBtn = finder.findRequiredViewAsType(source, R.id.line_loginBtn, "field 'lineLoginBtn'", ImageButton.class);
    view = finder.findRequiredView(source, R.id.twitter_loginBtn, "field 'twitterLoginBtn' and method 'onClick'");
    target.twitterLoginBtn = finder.castView(view, R.id.twitter_loginBtn, "field 'twitterLoginBtn'", ImageButton.class);
    view2131493392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wechat_loginBtn, "field 'wechatLoginBtn' and method 'onClick'");
    target.wechatLoginBtn = finder.castView(view, R.id.wechat_loginBtn, "field 'wechatLoginBtn'", ImageButton.class);
    view2131493160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qq_loginBtn, "field 'qqLoginBtn' and method 'onClick'");
    target.qqLoginBtn = finder.castView(view, R.id.qq_loginBtn, "field 'qqLoginBtn'", ImageButton.class);
    view2131493161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.email_loginBtn, "field 'emailLoginBtn' and method 'onClick'");
    target.emailLoginBtn = finder.castView(view, R.id.email_loginBtn, "field 'emailLoginBtn'", ImageButton.class);
    view2131493158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.go_login_btn, "field 'goLoginBtn' and method 'onClick'");
    target.goLoginBtn = finder.castView(view, R.id.go_login_btn, "field 'goLoginBtn'", Button.class);
    view2131493387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forgot_text, "field 'forgotText' and method 'onClick'");
    target.forgotText = finder.castView(view, R.id.forgot_text, "field 'forgotText'", TextView.class);
    view2131493388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the three layout containers are bound for visibility and text changes only,
    // without listeners.
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.emailRelative = finder.findRequiredViewAsType(source, R.id.email_relative, "field 'emailRelative'", RelativeLayout.class);
    target.phoneRelative = finder.findRequiredViewAsType(source, R.id.phone_relative, "field 'phoneRelative'", RelativeLayout.class);
    target.userPasswordRelative = finder.findRequiredViewAsType(source, R.id.user_password_relative, "field 'userPasswordRelative'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.login_register, "field 'loginRegister' and method 'onClick'");
    target.loginRegister = finder.castView(view, R.id.login_register, "field 'loginRegister'", TextView.class);
    view2131493389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all twenty-one bound fields so the activity no longer references its views.
    target.userEmailEt = null;
    target.userPhoneEdit = null;
    target.emailStatusErrorImageView = null;
    target.emailStatusRightImageView = null;
    target.userPasswordEt = null;
    target.passwordStatusOpenImageView = null;
    target.passwordStatusCloseImageView = null;
    target.facebookLoginBtn = null;
    target.sinaLoginBtn = null;
    target.lineLoginBtn = null;
    target.twitterLoginBtn = null;
    target.wechatLoginBtn = null;
    target.qqLoginBtn = null;
    target.emailLoginBtn = null;
    target.goLoginBtn = null;
    target.forgotText = null;
    target.toolbarTitle = null;
    target.emailRelative = null;
    target.phoneRelative = null;
    target.userPasswordRelative = null;
    target.loginRegister = null;

    // Each listener captures the target, so detaching it removes the view's path back to the
    // activity; the view fields are nulled for the same reason.
    view2131493054.setOnClickListener(null);
    view2131493054 = null;
    view2131493055.setOnClickListener(null);
    view2131493055 = null;
    view2131493062.setOnClickListener(null);
    view2131493062 = null;
    view2131493063.setOnClickListener(null);
    view2131493063 = null;
    view2131493390.setOnClickListener(null);
    view2131493390 = null;
    view2131493159.setOnClickListener(null);
    view2131493159 = null;
    view2131493392.setOnClickListener(null);
    view2131493392 = null;
    view2131493160.setOnClickListener(null);
    view2131493160 = null;
    view2131493161.setOnClickListener(null);
    view2131493161 = null;
    view2131493158.setOnClickListener(null);
    view2131493158 = null;
    view2131493387.setOnClickListener(null);
    view2131493387 = null;
    view2131493388.setOnClickListener(null);
    view2131493388 = null;
    view2131493389.setOnClickListener(null);
    view2131493389 = null;

    // Cleared last, so the guard at the top of this method rejects any further call.
    this.target = null;
  }
}
