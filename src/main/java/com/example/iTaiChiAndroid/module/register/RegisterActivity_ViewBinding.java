/*
 * Looks up the register screen's views by id, stores them in fields of a RegisterActivity, and
 * sends clicks on a subset of them to the activity's single onClick(View) handler. The constructor
 * does all the wiring at bind time. unbind undoes it later, using the target reference and the
 * private view fields saved by the constructor. Unbinding therefore only works after a completed
 * constructor, and only once: it clears target and rejects a second call. Views that are only read
 * by the activity get a field assignment, while clickable ones also get a listener and a saved
 * reference.
 */
package com.example.iTaiChiAndroid.module.register;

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
 * The type parameter lets a subclass of RegisterActivity be bound by this same class, because
 * every assignment goes through the bound T reference.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Remains non-null from construction until unbind; unbind uses a null value here to detect a
   * repeated call.
   */
  protected T target;

  /**
   * These private view fields hold only the clickable views, so unbind can detach their listeners
   * even after the activity's own fields are nulled. view2131493054 is the email_status_error
   * view; the others follow the same pattern, one per listener attached in the constructor.
   */
  private View view2131493054;

  private View view2131493055;

  private View view2131493058;

  private View view2131493059;

  private View view2131493062;

  private View view2131493063;

  private View view2131493137;

  private View view2131493160;

  private View view2131493161;

  private View view2131493159;

  private View view2131493158;

  private View view2131493060;

  private View view2131493162;

  private View view2131493163;

  private View view2131493149;

  /**
   * Finder abstracts how ids are resolved against source, so the same code can look views up in an
   * activity or a view. A missing required id or a view of the wrong class throws during
   * construction. The quoted description strings only feed those error messages.
   */
  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Plain field bindings like this one use findRequiredViewAsType, which finds and casts in one
    // step; no reference is kept here because no listener needs removing later.
    target.userEmailEt = finder.findRequiredViewAsType(source, R.id.user_email, "field 'userEmailEt'", EditText.class);
    target.userNameEt = finder.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNameEt'", EditText.class);
    target.userPasswordEt = finder.findRequiredViewAsType(source, R.id.user_password, "field 'userPasswordEt'", EditText.class);
    target.userConfirmPasswordEt = finder.findRequiredViewAsType(source, R.id.user_confirm_password, "field 'userConfirmPasswordEt'", EditText.class);
    // Clickable views take two steps, findRequiredView then castView, because the uncast View is
    // needed both for the saved field and for setOnClickListener.
    view = finder.findRequiredView(source, R.id.email_status_error, "field 'emailErrorImageView' and method 'onClick'");
    target.emailErrorImageView = finder.castView(view, R.id.email_status_error, "field 'emailErrorImageView'", ImageView.class);
    // The view is saved before the listener is set so that unbind can find this exact view again
    // to clear it.
    view2131493054 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches target.onClick once. The anonymous class captures the final
    // target parameter, so the view holds the activity until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.email_status_right, "field 'emailRightImageView' and method 'onClick'");
    target.emailRightImageView = finder.castView(view, R.id.email_status_right, "field 'emailRightImageView'", ImageView.class);
    view2131493055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.username_status_error, "field 'usernameErrorImageView' and method 'onClick'");
    target.usernameErrorImageView = finder.castView(view, R.id.username_status_error, "field 'usernameErrorImageView'", ImageView.class);
    view2131493058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.username_status_right, "field 'usernameRightImageView' and method 'onClick'");
    target.usernameRightImageView = finder.castView(view, R.id.username_status_right, "field 'usernameRightImageView'", ImageView.class);
    view2131493059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.password_status_open, "field 'passwordOpenImageView' and method 'onClick'");
    target.passwordOpenImageView = finder.castView(view, R.id.password_status_open, "field 'passwordOpenImageView'", ImageView.class);
    view2131493062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.password_status_close, "field 'passwordCloseImageView' and method 'onClick'");
    target.passwordCloseImageView = finder.castView(view, R.id.password_status_close, "field 'passwordCloseImageView'", ImageView.class);
    view2131493063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm-password open/close icons only get fields and no listener, unlike the password
    // icons above. Taps on them do not reach onClick; the clickable one on that row is
    // confirmPasswordRelative further down.
    target.confirmPasswordOpenImageView = finder.findRequiredViewAsType(source, R.id.confirm_password_status_open, "field 'confirmPasswordOpenImageView'", ImageView.class);
    target.confirmPasswordCloseImageView = finder.findRequiredViewAsType(source, R.id.confirm_password_status_close, "field 'confirmPasswordCloseImageView'", ImageView.class);
    // The id, field and description all carry the spelling go_regiter/goRegiter, so the layout id
    // and the activity field must keep that exact name for the lookup and assignment to work.
    view = finder.findRequiredView(source, R.id.go_regiter_btn, "field 'goRegiterBtn' and method 'onClick'");
    target.goRegiterBtn = finder.castView(view, R.id.go_regiter_btn, "field 'goRegiterBtn'", Button.class);
    view2131493137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four login image buttons share the one onClick handler with every other clickable view
    // here, so onClick has to tell them apart by the View it receives, for example by its id.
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
    view = finder.findRequiredView(source, R.id.sina_loginBtn, "field 'sinaLoginBtn' and method 'onClick'");
    target.sinaLoginBtn = finder.castView(view, R.id.sina_loginBtn, "field 'sinaLoginBtn'", ImageButton.class);
    view2131493159 = view;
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
    // From here on, layout containers and the title are bound as plain fields, except
    // confirmPasswordRelative, which also receives a click listener.
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.emailRelative = finder.findRequiredViewAsType(source, R.id.email_relative, "field 'emailRelative'", LinearLayout.class);
    target.usernameRelative = finder.findRequiredViewAsType(source, R.id.username_relative, "field 'usernameRelative'", RelativeLayout.class);
    target.userPasswordRelative = finder.findRequiredViewAsType(source, R.id.user_password_relative, "field 'userPasswordRelative'", RelativeLayout.class);
    // A whole RelativeLayout is made clickable here, so a tap anywhere in that row that is not
    // consumed by a child view is delivered to onClick with this container as the argument.
    view = finder.findRequiredView(source, R.id.confirm_password_relative, "field 'confirmPasswordRelative' and method 'onClick'");
    target.confirmPasswordRelative = finder.castView(view, R.id.confirm_password_relative, "field 'confirmPasswordRelative'", RelativeLayout.class);
    view2131493060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // loadingImg is bound without a listener; only the activity changes it, and it has no saved
    // view field here.
    target.loadingImg = finder.findRequiredViewAsType(source, R.id.loading_img, "field 'loadingImg'", ImageView.class);
    view = finder.findRequiredView(source, R.id.service_provision, "field 'serviceProvision' and method 'onClick'");
    target.serviceProvision = finder.castView(view, R.id.service_provision, "field 'serviceProvision'", TextView.class);
    view2131493162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.privacy_policy, "field 'privacyPolicy' and method 'onClick'");
    target.privacyPolicy = finder.castView(view, R.id.privacy_policy, "field 'privacyPolicy'", TextView.class);
    view2131493163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Phone and code fields are plain bindings; phoneStatusError and phoneStatusRight, unlike the
    // email and username status icons, get no click listener.
    target.userPhoneEdit = finder.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhoneEdit'", EditText.class);
    target.userCodeEdit = finder.findRequiredViewAsType(source, R.id.user_code_edit, "field 'userCodeEdit'", EditText.class);
    target.phoneStatusError = finder.findRequiredViewAsType(source, R.id.phone_status_error, "field 'phoneStatusError'", ImageView.class);
    target.phoneStatusRight = finder.findRequiredViewAsType(source, R.id.phone_status_right, "field 'phoneStatusRight'", ImageView.class);
    target.phoneRelative = finder.findRequiredViewAsType(source, R.id.phone_relative, "field 'phoneRelative'", LinearLayout.class);
    // sendCodeText is the last clickable view. Its saved field, view2131493149, is also the last
    // one cleared in unbind.
    view = finder.findRequiredView(source, R.id.send_code_text, "field 'sendCodeText' and method 'onClick'");
    target.sendCodeText = finder.castView(view, R.id.send_code_text, "field 'sendCodeText'", TextView.class);
    view2131493149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once, after the constructor has finished. It clears the activity's
   * fields first, then detaches the listeners, then drops target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // The local copy is checked instead of this.target, so a second call fails fast with
    // IllegalStateException and does not throw a NullPointerException partway through clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the view tree. This list has to match
    // the fields assigned in the constructor, or a view stays referenced after unbinding.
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

    // Removing each listener breaks the reference from a view to the captured target. Nulling the
    // saved field then releases the view from this binder. Calling setOnClickListener on a field
    // that is already null would throw, so this section depends on the constructor having assigned
    // every one of these fields.
    view2131493054.setOnClickListener(null);
    view2131493054 = null;
    view2131493055.setOnClickListener(null);
    view2131493055 = null;
    view2131493058.setOnClickListener(null);
    view2131493058 = null;
    view2131493059.setOnClickListener(null);
    view2131493059 = null;
    view2131493062.setOnClickListener(null);
    view2131493062 = null;
    view2131493063.setOnClickListener(null);
    view2131493063 = null;
    view2131493137.setOnClickListener(null);
    view2131493137 = null;
    view2131493160.setOnClickListener(null);
    view2131493160 = null;
    view2131493161.setOnClickListener(null);
    view2131493161 = null;
    view2131493159.setOnClickListener(null);
    view2131493159 = null;
    view2131493158.setOnClickListener(null);
    view2131493158 = null;
    view2131493060.setOnClickListener(null);
    view2131493060 = null;
    view2131493162.setOnClickListener(null);
    view2131493162 = null;
    view2131493163.setOnClickListener(null);
    view2131493163 = null;
    view2131493149.setOnClickListener(null);
    view2131493149 = null;

    // Clearing target last is what makes any later unbind call fail the null check at the top.
    this.target = null;
  }
}
