/*
 * Binds the views of a BillingAddressActivity to its fields and clears them again. inject looks up
 * each view by id in the given source through the Finder, casts it to the field's type and stores
 * it on the target. reset sets the same twelve fields back to null, so the target no longer holds
 * the views. Both methods touch exactly the fields marked with InjectView in the activity.
 */
package com.ixrenex.shopping.Activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import as.EditText;
import as.TextView;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

public class BillingAddressActivity$$ViewInjector<T extends BillingAddressActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, so each of the twelve ids must be in the layout; the
   * quoted text names the field in the error ButterKnife reports when a view is missing or cannot
   * be cast.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = (CheckBox) finder.castView(view, R.id.checkBox, "field 'checkBox'");
    view = (View) finder.findRequiredView(source, R.id.txtAddress, "field 'txtAddress'");
    target.txtAddress = (EditText) finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
    view = (View) finder.findRequiredView(source, R.id.txtProvince, "field 'txtProvince'");
    // txtProvince and txtDist are cast to as.TextView, not EditText; the activity uses them as tap
    // targets that open pickers rather than as typed input.
    target.txtProvince = (TextView) finder.castView(view, R.id.txtProvince, "field 'txtProvince'");
    view = (View) finder.findRequiredView(source, R.id.txtDist, "field 'txtDist'");
    target.txtDist = (TextView) finder.castView(view, R.id.txtDist, "field 'txtDist'");
    view = (View) finder.findRequiredView(source, R.id.txtVillage, "field 'txtVillage'");
    target.txtVillage = (EditText) finder.castView(view, R.id.txtVillage, "field 'txtVillage'");
    view = (View) finder.findRequiredView(source, R.id.txtPostcode, "field 'txtPostcode'");
    target.txtPostcode = (EditText) finder.castView(view, R.id.txtPostcode, "field 'txtPostcode'");
    view = (View) finder.findRequiredView(source, R.id.txtTaxNumber, "field 'txtTaxNumber'");
    target.txtTaxNumber = (EditText) finder.castView(view, R.id.txtTaxNumber, "field 'txtTaxNumber'");
    view = (View) finder.findRequiredView(source, R.id.radioMainOffice, "field 'radioMainOffice'");
    target.radioMainOffice = (RadioButton) finder.castView(view, R.id.radioMainOffice, "field 'radioMainOffice'");
    view = (View) finder.findRequiredView(source, R.id.radioSubOffice, "field 'radioSubOffice'");
    target.radioSubOffice = (RadioButton) finder.castView(view, R.id.radioSubOffice, "field 'radioSubOffice'");
    view = (View) finder.findRequiredView(source, R.id.txtOfficeNo, "field 'txtOfficeNo'");
    target.txtOfficeNo = (EditText) finder.castView(view, R.id.txtOfficeNo, "field 'txtOfficeNo'");
    view = (View) finder.findRequiredView(source, R.id.radioGroupOffice, "field 'radioGroupOffice'");
    target.radioGroupOffice = (RadioGroup) finder.castView(view, R.id.radioGroupOffice, "field 'radioGroupOffice'");
    view = (View) finder.findRequiredView(source, R.id.btnSaveAddress, "field 'btnSaveAddress'");
    // The save button is cast to ImageView, so its layout element must be an ImageView or a
    // subclass of it.
    target.btnSaveAddress = (ImageView) finder.castView(view, R.id.btnSaveAddress, "field 'btnSaveAddress'");
  }

  /**
   * Clears every field set in inject; the order of the assignments does not matter.
   */
  @Override public void reset(T target) {
    target.checkBox = null;
    target.txtAddress = null;
    target.txtProvince = null;
    target.txtDist = null;
    target.txtVillage = null;
    target.txtPostcode = null;
    target.txtTaxNumber = null;
    target.radioMainOffice = null;
    target.radioSubOffice = null;
    target.txtOfficeNo = null;
    target.radioGroupOffice = null;
    target.btnSaveAddress = null;
  }
}
