/*
 * Binds the email field and send button of the password-reset screen by id, throwing through
 * findRequiredView if either is missing. castView gives each view its field's declared type, and
 * reset nulls both fields.
 */
package com.ixrenex.shopping.Activities;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

public class ForgotPassActivity$$ViewInjector<T extends com.ixrenex.shopping.Activities.ForgotPassActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edtEmail, "field 'edtEmail'");
    target.edtEmail = finder.castView(view, R.id.edtEmail, "field 'edtEmail'");
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend'");
    target.btnSend = finder.castView(view, R.id.btnSend, "field 'btnSend'");
  }

  @Override public void reset(T target) {
    target.edtEmail = null;
    target.btnSend = null;
  }
}
