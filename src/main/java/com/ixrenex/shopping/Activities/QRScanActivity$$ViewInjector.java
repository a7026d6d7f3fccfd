/*
 * Binds the four views that QRScanActivity marks for injection: the camera preview frame, the back
 * button, the logo image and the header title. inject looks each one up by resource ID in the
 * given source and casts it into the matching field, and reset sets those fields back to null.
 */
package com.ixrenex.shopping.Activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import as.TextView;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

public class QRScanActivity$$ViewInjector<T extends com.ixrenex.shopping.Activities.QRScanActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception carrying the quoted field description if the layout
    // lacks this ID, so a renamed layout ID breaks here and not at first use.
    view = finder.findRequiredView(source, R.id.camera_preview, "field 'cameraPreview'");
    target.cameraPreview = finder.castView(view, R.id.camera_preview, "field 'cameraPreview'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.imgBigCLogo, "field 'imgBigCLogo'");
    target.imgBigCLogo = finder.castView(view, R.id.imgBigCLogo, "field 'imgBigCLogo'");
    view = finder.findRequiredView(source, R.id.txtHederTitle, "field 'txtHederTitle'");
    target.txtHederTitle = finder.castView(view, R.id.txtHederTitle, "field 'txtHederTitle'");
  }

  @Override public void reset(T target) {
    target.cameraPreview = null;
    target.btnBack = null;
    target.imgBigCLogo = null;
    target.txtHederTitle = null;
  }
}
