/*
 * Binds the ID card field, the passport field and the save button of RegisterSetPIDFragment by
 * resource id, casting each found view to its field's type. reset nulls all three fields once the
 * fragment's view is destroyed, so no stale views are kept.
 */
package com.ixrenex.shopping.Fragments;

import android.view.View;
import android.widget.ImageView;

import as.EditText;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

// Generated code from Butter Knife. Do not modify!
public class RegisterSetPIDFragment$$ViewInjector<T extends RegisterSetPIDFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtPID, "field 'txtPID'");
    target.txtPID = finder.castView(view, R.id.txtPID, "field 'txtPID'");
    view = finder.findRequiredView(source, R.id.txtPassport, "field 'txtPassport'");
    target.txtPassport = finder.castView(view, R.id.txtPassport, "field 'txtPassport'");
    view = finder.findRequiredView(source, R.id.btnSavePID, "field 'btnSavePID'");
    target.btnSavePID = finder.castView(view, R.id.btnSavePID, "field 'btnSavePID'");
  }

  /**
   * Reached through ButterKnife.reset in the fragment's onDestroyView.
   */
  @Override public void reset(T target) {
    target.txtPID = null;
    target.txtPassport = null;
    target.btnSavePID = null;
  }
}
