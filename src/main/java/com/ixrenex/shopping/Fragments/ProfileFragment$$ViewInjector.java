/*
 * Binds the views of ProfileFragment's page to its fields and clears them again, as ButterKnife's
 * Injector for that fragment type. ButterKnife.inject(this, view) in onCreateView runs inject with
 * the inflated page as source. ButterKnife.reset(this) in onDestroyView runs reset. The fields are
 * set only by inject and cleared by reset, so they hold views only between those two calls.
 */
package com.ixrenex.shopping.Fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import as.EditText;
import as.TextView;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

public class ProfileFragment$$ViewInjector<T extends ProfileFragment> implements ButterKnife.Injector<T> {
  /**
   * Looks up each of the eleven ids in source and casts the view to the field's declared type.
   * findRequiredView fails on an absent id, and castView fails on a view of another type, each
   * with a message naming the field. A layout that drops or retypes one of these views therefore
   * breaks as soon as the fragment builds its view.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = (ImageView) finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = (View) finder.findRequiredView(source, R.id.btnCart, "field 'btnCart'");
    target.btnCart = (ImageView) finder.castView(view, R.id.btnCart, "field 'btnCart'");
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
    view = (View) finder.findRequiredView(source, R.id.txtMobile, "field 'txtMobile'");
    target.txtMobile = (EditText) finder.castView(view, R.id.txtMobile, "field 'txtMobile'");
    view = (View) finder.findRequiredView(source, R.id.txtEmail, "field 'txtEmail'");
    target.txtEmail = (EditText) finder.castView(view, R.id.txtEmail, "field 'txtEmail'");
    view = (View) finder.findRequiredView(source, R.id.txtBigCard, "field 'txtBigCard'");
    target.txtBigCard = (EditText) finder.castView(view, R.id.txtBigCard, "field 'txtBigCard'");
    view = (View) finder.findRequiredView(source, R.id.btnSave, "field 'btnSave'");
    target.btnSave = (ImageView) finder.castView(view, R.id.btnSave, "field 'btnSave'");
  }

  /**
   * Drops every bound view so the fragment keeps no reference to a destroyed view hierarchy. The
   * fields stay null until inject runs again, so nothing may touch them in between.
   */
  @Override public void reset(T target) {
    target.btnBack = null;
    target.btnCart = null;
    target.txtFirstname = null;
    target.txtLastname = null;
    target.txtPID = null;
    target.btnPid = null;
    target.txtAddress = null;
    target.txtMobile = null;
    target.txtEmail = null;
    target.txtBigCard = null;
    target.btnSave = null;
  }
}
