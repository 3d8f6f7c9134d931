/*
 * Binds IndexDdqFragment's four view fields by id from the source view, and clears the same four
 * fields in unbind. Each lookup fails with the quoted field name if its id is missing from the
 * layout. castView converts each found view to the field's declared type, either LinearLayout,
 * RecyclerView or SwipeToLoadLayout.
 */
package com.belralia.shoppingguide.ui.fragment.index;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app51779.R;

public class IndexDdqFragment$$ViewBinder<T extends IndexDdqFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.linear_title_ddq_to_ytd, "field 'linearTitleDdqToYtd'");
      target.linearTitleDdqToYtd = finder.castView(view, R.id.linear_title_ddq_to_ytd, "field 'linearTitleDdqToYtd'");
      view = finder.findRequiredView(source, R.id.linear_title_ddq_to_tmr, "field 'linearTitleDdqToTmr'");
      target.linearTitleDdqToTmr = finder.castView(view, R.id.linear_title_ddq_to_tmr, "field 'linearTitleDdqToTmr'");
      view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
      target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
      view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
      target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  /**
   * Nulls exactly the four fields that bind set, keeping the two methods symmetric.
   */
  @Override public void unbind(T target) {
      target.linearTitleDdqToYtd = null;
      target.linearTitleDdqToTmr = null;
      target.swipeTarget = null;
      target.swipeToLoadLayout = null;
  }
}
