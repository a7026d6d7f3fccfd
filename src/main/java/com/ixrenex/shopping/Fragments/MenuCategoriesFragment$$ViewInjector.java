/*
 * Wires MenuCategoriesFragment's nine category buttons and their nine containers. For each pair,
 * inject looks up the button, stores it, and attaches a debouncing click listener that calls
 * submit with the clicked view. It then looks up and stores the matching container. Afterwards it
 * looks up the nine containers again into the single list linearLayoutAll, in the same id order.
 * reset nulls all nineteen fields. inject must finish before submit or onViewCreated use any of
 * these fields.
 */
package com.ixrenex.shopping.Fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrenex.shopping.R;

public class MenuCategoriesFragment$$ViewInjector<T extends MenuCategoriesFragment> implements ButterKnife.Injector<T> {
  /**
   * All eighteen ids must exist in the source; findRequiredView throws, quoting the description,
   * on the first missing one, and every field after it stays unset.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and submit because this one lookup serves the field
    // binding and the click binding.
    view = finder.findRequiredView(source, R.id.btn11, "field 'btn11' and method 'submit'");
    target.btn11 = finder.castView(view, R.id.btn11, "field 'btn11'");
    // ButterKnife's DebouncingOnClickListener drops a click while an earlier one is being handled
    // and posts a task to re-enable clicks. Its enabled flag is shared by all instances, so a
    // quick tap on a second button right after the first is dropped too.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // target is final so the anonymous listener can capture it; every button calls the same
          // submit, which tells them apart by comparing the view with these injected fields.
          target.submit(p0);
        }
      });
    // Each container is bound twice, once to its own field here and once in linearLayoutAll below,
    // and both references point to the same view.
    view = finder.findRequiredView(source, R.id.view11, "field 'view11'");
    target.view11 = finder.castView(view, R.id.view11, "field 'view11'");
    view = finder.findRequiredView(source, R.id.btn22, "field 'btn22' and method 'submit'");
    target.btn22 = finder.castView(view, R.id.btn22, "field 'btn22'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submit(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view22, "field 'view22'");
    target.view22 = finder.castView(view, R.id.view22, "field 'view22'");
    // From here the ids have single-digit suffixes (3 to 9), matching the numbers in the
    // fragment's cat array.
    view = finder.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'submit'");
    target.btn3 = finder.castView(view, R.id.btn3, "field 'btn3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submit(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = finder.castView(view, R.id.view3, "field 'view3'");
    view = finder.findRequiredView(source, R.id.btn4, "field 'btn4' and method 'submit'");
    target.btn4 = finder.castView(view, R.id.btn4, "field 'btn4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submit(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view4 = finder.castView(view, R.id.view4, "field 'view4'");
    view = finder.findRequiredView(source, R.id.btn5, "field 'btn5' and method 'submit'");
    target.btn5 = finder.castView(view, R.id.btn5, "field 'btn5'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submit(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view5 = finder.castView(view, R.id.view5, "field 'view5'");
    view = finder.findRequiredView(source, R.id.btn6, "field 'btn6' and method 'submit'");
    target.btn6 = finder.castView(view, R.id.btn6, "field 'btn6'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submit(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view6, "field 'view6'");
    target.view6 = finder.castView(view, R.id.view6, "field 'view6'");
    // Same pattern as above: button with its click binding first, then its container.
    view = finder.findRequiredView(source, R.id.btn7, "field 'btn7' and method 'submit'");
    target.btn7 = finder.castView(view, R.id.btn7, "field 'btn7'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submit(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view7, "field 'view7'");
    target.view7 = finder.castView(view, R.id.view7, "field 'view7'");
    view = finder.findRequiredView(source, R.id.btn8, "field 'btn8' and method 'submit'");
    target.btn8 = finder.castView(view, R.id.btn8, "field 'btn8'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submit(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view8, "field 'view8'");
    target.view8 = finder.castView(view, R.id.view8, "field 'view8'");
    view = finder.findRequiredView(source, R.id.btn9, "field 'btn9' and method 'submit'");
    target.btn9 = finder.castView(view, R.id.btn9, "field 'btn9'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submit(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view9, "field 'view9'");
    target.view9 = finder.castView(view, R.id.view9, "field 'view9'");
    // listOf keeps argument order, so index 0 is view11 and index 8 is view9. This list is what
    // lets the fragment hide all nine containers with one ButterKnife.apply call.
    target.linearLayoutAll = ButterKnife.Finder.listOf(
      finder.<LinearLayout>findRequiredView(source, R.id.view11, "field 'linearLayoutAll'"),
      finder.<LinearLayout>findRequiredView(source, R.id.view22, "field 'linearLayoutAll'"),
      finder.<LinearLayout>findRequiredView(source, R.id.view3, "field 'linearLayoutAll'"),
      finder.<LinearLayout>findRequiredView(source, R.id.view4, "field 'linearLayoutAll'"),
      finder.<LinearLayout>findRequiredView(source, R.id.view5, "field 'linearLayoutAll'"),
      finder.<LinearLayout>findRequiredView(source, R.id.view6, "field 'linearLayoutAll'"),
      finder.<LinearLayout>findRequiredView(source, R.id.view7, "field 'linearLayoutAll'"),
      finder.<LinearLayout>findRequiredView(source, R.id.view8, "field 'linearLayoutAll'"),
      finder.<LinearLayout>findRequiredView(source, R.id.view9, "field 'linearLayoutAll'")
    );
  }

  /**
   * Nulls all nineteen fields; the fragment calls this from onDestroyView, so these fields read
   * null once its view is destroyed.
   */
  @Override public void reset(T target) {
    target.btn11 = null;
    target.view11 = null;
    target.btn22 = null;
    target.view22 = null;
    target.btn3 = null;
    target.view3 = null;
    target.btn4 = null;
    target.view4 = null;
    target.btn5 = null;
    target.view5 = null;
    target.btn6 = null;
    target.view6 = null;
    target.btn7 = null;
    target.view7 = null;
    target.btn8 = null;
    target.view8 = null;
    target.btn9 = null;
    target.view9 = null;
    target.linearLayoutAll = null;
  }
}
