/*
 * Binds each view field of MainListActivity to its view in the layout, and clears those bindings
 * again. ButterKnife calls inject when the activity is bound; inject looks up every view id in the
 * given source and casts the view to the field's declared type. reset later sets the same eleven
 * fields back to null.
 */
package com.ixrenex.shopping.Activities;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import as.Button;
import as.TextView;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

public class MainListActivity$$ViewInjector<T extends com.ixrenex.shopping.Activities.MainListActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, so binding fails at the first id the layout lacks. The
   * quoted field name is passed only to build the error text, and castView converts the found view
   * to the field's type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.right_drawer, "field 'mRightDrawer'");
    target.mRightDrawer = finder.castView(view, R.id.right_drawer, "field 'mRightDrawer'");
    view = finder.findRequiredView(source, R.id.left_drawer, "field 'mLeftDrawer'");
    target.mLeftDrawer = finder.castView(view, R.id.left_drawer, "field 'mLeftDrawer'");
    view = finder.findRequiredView(source, R.id.txtUsername, "field 'mTxtUsername'");
    target.mTxtUsername = finder.castView(view, R.id.txtUsername, "field 'mTxtUsername'");
    view = finder.findRequiredView(source, R.id.txtUserId, "field 'mTxtUserId'");
    target.mTxtUserId = finder.castView(view, R.id.txtUserId, "field 'mTxtUserId'");
    view = finder.findRequiredView(source, R.id.btnLogout, "field 'mBtnLogout'");
    target.mBtnLogout = finder.castView(view, R.id.btnLogout, "field 'mBtnLogout'");
    view = finder.findRequiredView(source, R.id.contentFrame, "field 'contentFrame'");
    target.contentFrame = finder.castView(view, R.id.contentFrame, "field 'contentFrame'");
    view = finder.findRequiredView(source, R.id.switch1, "field 'switch1'");
    target.switch1 = finder.castView(view, R.id.switch1, "field 'switch1'");
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.menu_frame_two, "field 'menuFrameTwo'");
    target.menuFrameTwo = finder.castView(view, R.id.menu_frame_two, "field 'menuFrameTwo'");
    view = finder.findRequiredView(source, R.id.btnProfile, "field 'btnProfile'");
    target.btnProfile = finder.castView(view, R.id.btnProfile, "field 'btnProfile'");
  }

  /**
   * Nulls every field that inject set, in the same order, so the activity holds no view references
   * after unbinding. Any field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.mDrawerLayout = null;
    target.mRightDrawer = null;
    target.mLeftDrawer = null;
    target.mTxtUsername = null;
    target.mTxtUserId = null;
    target.mBtnLogout = null;
    target.contentFrame = null;
    target.switch1 = null;
    target.btnLogin = null;
    target.menuFrameTwo = null;
    target.btnProfile = null;
  }
}
