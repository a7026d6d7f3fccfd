/*
 * Binds the seven address-form views of RegisterSetAddressFragment and clears them again. inject
 * looks up each view in source by resource id through the Finder and casts it to the type of the
 * matching field. reset nulls those same fields, so the fragment holds no views once its view
 * hierarchy is gone. inject has to run before any of the fragment's view fields are read.
 */
package com.ixrenex.shopping.Fragments;

import android.view.View;
import android.widget.ImageView;

import as.EditText;
import as.TextView;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

// Generated code from Butter Knife. Do not modify!
public class RegisterSetAddressFragment$$ViewInjector<T extends RegisterSetAddressFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required; the third argument names the field in the error Butter Knife raises
    // when the layout lacks that id.
    view = finder.findRequiredView(source, R.id.btnSaveAddress, "field 'btnSaveAddress'");
    target.btnSaveAddress = finder.castView(view, R.id.btnSaveAddress, "field 'btnSaveAddress'");
    view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.txtProvince, "field 'txtProvince'");
    target.txtProvince = finder.castView(view, R.id.txtProvince, "field 'txtProvince'");
    view = finder.findRequiredView(source, R.id.txtDist, "field 'txtDist'");
    target.txtDist = finder.castView(view, R.id.txtDist, "field 'txtDist'");
    view = finder.findRequiredView(source, R.id.txtVillage, "field 'txtVillage'");
    target.txtVillage = finder.castView(view, R.id.txtVillage, "field 'txtVillage'");
    view = finder.findRequiredView(source, R.id.txtPostcode, "field 'txtPostcode'");
    target.txtPostcode = finder.castView(view, R.id.txtPostcode, "field 'txtPostcode'");
    view = finder.findRequiredView(source, R.id.txtTel, "field 'txtTel'");
    target.txtTel = finder.castView(view, R.id.txtTel, "field 'txtTel'");
  }

  /**
   * Called through ButterKnife.reset from the fragment's onDestroyView, so the fragment holds no
   * reference to a destroyed view.
   */
  @Override public void reset(T target) {
    target.btnSaveAddress = null;
    target.txtAddress = null;
    target.txtProvince = null;
    target.txtDist = null;
    target.txtVillage = null;
    target.txtPostcode = null;
    target.txtTel = null;
  }
}
