/*
 * Binds the login screen's eight view fields by id and nulls them all in reset. They are the logo,
 * the header, the username and password fields, the remember-me box, the two login buttons and the
 * forgot-password link.
 */
package com.ixrenex.shopping.Activities;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

public class LoginActivity$$ViewInjector<T extends com.ixrenex.shopping.Activities.LoginActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair looks up a required view, throwing with the quoted field name if it is absent, then
   * casts it to the target field's type; the login_button id maps to the field loginButton.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgBigCLogo, "field 'imgBigCLogo'");
    target.imgBigCLogo = finder.castView(view, R.id.imgBigCLogo, "field 'imgBigCLogo'");
    view = finder.findRequiredView(source, R.id.txtHederTitle, "field 'txtHederTitle'");
    target.txtHederTitle = finder.castView(view, R.id.txtHederTitle, "field 'txtHederTitle'");
    view = finder.findRequiredView(source, R.id.edtUsername, "field 'edtUsername'");
    target.edtUsername = finder.castView(view, R.id.edtUsername, "field 'edtUsername'");
    view = finder.findRequiredView(source, R.id.edtPassword, "field 'edtPassword'");
    target.edtPassword = finder.castView(view, R.id.edtPassword, "field 'edtPassword'");
    view = finder.findRequiredView(source, R.id.chkRememberMe, "field 'chkRememberMe'");
    target.chkRememberMe = finder.castView(view, R.id.chkRememberMe, "field 'chkRememberMe'");
    view = finder.findRequiredView(source, R.id.btnLoginBigC, "field 'btnLoginBigC'");
    target.btnLoginBigC = finder.castView(view, R.id.btnLoginBigC, "field 'btnLoginBigC'");
    view = finder.findRequiredView(source, R.id.btnForgetPassword, "field 'btnForgetPassword'");
    target.btnForgetPassword = finder.castView(view, R.id.btnForgetPassword, "field 'btnForgetPassword'");
    view = finder.findRequiredView(source, R.id.login_button, "field 'loginButton'");
    target.loginButton = finder.castView(view, R.id.login_button, "field 'loginButton'");
  }

  /**
   * Clearing every field drops the activity's references to its views; any use of them after this
   * and before another inject sees null.
   */
  @Override public void reset(T target) {
    target.imgBigCLogo = null;
    target.txtHederTitle = null;
    target.edtUsername = null;
    target.edtPassword = null;
    target.chkRememberMe = null;
    target.btnLoginBigC = null;
    target.btnForgetPassword = null;
    target.loginButton = null;
  }
}
