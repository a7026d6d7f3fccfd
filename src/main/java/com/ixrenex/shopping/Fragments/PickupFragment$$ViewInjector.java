/*
 * Binds the pickup choice page's logo, title and two buttons to a PickupFragment, and nulls them
 * on reset. Each view is found by id in the source, where its absence is an error, then cast to
 * its field's type before it is assigned.
 */
package com.ixrenex.shopping.Fragments;

import android.view.View;
import android.widget.ImageView;

import as.Button;
import as.TextView;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

public class PickupFragment$$ViewInjector<T extends com.ixrenex.shopping.Fragments.PickupFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error that findRequiredView raises when the id
    // is missing.
    view = finder.findRequiredView(source, R.id.imgBigCLogo, "field 'imgBigCLogo'");
    target.imgBigCLogo = finder.castView(view, R.id.imgBigCLogo, "field 'imgBigCLogo'");
    view = finder.findRequiredView(source, R.id.txtHederTitle, "field 'txtHederTitle'");
    target.txtHederTitle = finder.castView(view, R.id.txtHederTitle, "field 'txtHederTitle'");
    view = finder.findRequiredView(source, R.id.btnDelivery, "field 'btnDelivery'");
    target.btnDelivery = finder.castView(view, R.id.btnDelivery, "field 'btnDelivery'");
    view = finder.findRequiredView(source, R.id.btnAdBigC, "field 'btnAdBigC'");
    target.btnAdBigC = finder.castView(view, R.id.btnAdBigC, "field 'btnAdBigC'");
  }

  /**
   * Called from PickupFragment.onDestroyView so the buttons and views can be released with the
   * hierarchy.
   */
  @Override public void reset(T target) {
    target.imgBigCLogo = null;
    target.txtHederTitle = null;
    target.btnDelivery = null;
    target.btnAdBigC = null;
  }
}
