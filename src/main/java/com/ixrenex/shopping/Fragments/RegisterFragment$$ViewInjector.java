/*
 * Binds the thirteen registration form views from an inflated layout into RegisterFragment's
 * fields and clears them again.
 */
package com.ixrenex.shopping.Fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import as.EditText;
import as.TextView;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

public class RegisterFragment$$ViewInjector<T extends RegisterFragment> implements ButterKnife.Injector<T> {
  /**
   * Each view is found by id with findRequiredView, which fails with the quoted field description
   * when the id is missing from the layout. It is then cast with castView to the field's declared
   * type, so a view of another class fails here rather than at first use. Text fields are cast to
   * the EditText and TextView classes from the as package imported above, not the android.widget
   * ones. The single local variable is reused for every lookup.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.imgBigCLogo, "field 'imgBigCLogo'");
    target.imgBigCLogo = (ImageView) finder.castView(view, R.id.imgBigCLogo, "field 'imgBigCLogo'");
    view = (View) finder.findRequiredView(source, R.id.txtHederTitle, "field 'txtHederTitle'");
    target.txtHederTitle = (TextView) finder.castView(view, R.id.txtHederTitle, "field 'txtHederTitle'");
    view = (View) finder.findRequiredView(source, R.id.txtFirstname, "field 'txtFirstname'");
    target.txtFirstname = (EditText) finder.castView(view, R.id.txtFirstname, "field 'txtFirstname'");
    view = (View) finder.findRequiredView(source, R.id.txtLastname, "field 'txtLastname'");
    target.txtLastname = (EditText) finder.castView(view, R.id.txtLastname, "field 'txtLastname'");
    view = (View) finder.findRequiredView(source, R.id.txtPID, "field 'txtPID'");
    target.txtPID = (TextView) finder.castView(view, R.id.txtPID, "field 'txtPID'");
    view = (View) finder.findRequiredView(source, R.id.btnPid, "field 'btnPid'");
    target.btnPid = (FrameLayout) finder.castView(view, R.id.btnPid, "field 'btnPid'");
    view = (View) finder.findRequiredView(source, R.id.txtAddress, "field 'txtAddress'");
    target.txtAddress = (TextView) finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
    view = (View) finder.findRequiredView(source, R.id.btnAddress, "field 'btnAddress'");
    target.btnAddress = (FrameLayout) finder.castView(view, R.id.btnAddress, "field 'btnAddress'");
    view = (View) finder.findRequiredView(source, R.id.txtMobile, "field 'txtMobile'");
    target.txtMobile = (EditText) finder.castView(view, R.id.txtMobile, "field 'txtMobile'");
    view = (View) finder.findRequiredView(source, R.id.txtEmail, "field 'txtEmail'");
    target.txtEmail = (EditText) finder.castView(view, R.id.txtEmail, "field 'txtEmail'");
    view = (View) finder.findRequiredView(source, R.id.txtBigCard, "field 'txtBigCard'");
    target.txtBigCard = (EditText) finder.castView(view, R.id.txtBigCard, "field 'txtBigCard'");
    view = (View) finder.findRequiredView(source, R.id.txtPassword, "field 'txtPassword'");
    target.txtPassword = (EditText) finder.castView(view, R.id.txtPassword, "field 'txtPassword'");
    view = (View) finder.findRequiredView(source, R.id.btnRegister, "field 'btnRegister'");
    target.btnRegister = (ImageView) finder.castView(view, R.id.btnRegister, "field 'btnRegister'");
  }

  /**
   * Nulls every field that inject sets, so after onDestroyView the fragment keeps no reference to
   * the old view hierarchy; a field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.imgBigCLogo = null;
    target.txtHederTitle = null;
    target.txtFirstname = null;
    target.txtLastname = null;
    target.txtPID = null;
    target.btnPid = null;
    target.txtAddress = null;
    target.btnAddress = null;
    target.txtMobile = null;
    target.txtEmail = null;
    target.txtBigCard = null;
    target.txtPassword = null;
    target.btnRegister = null;
  }
}
