/*
 * Binds IndexNineNineFragment's four view fields by id and nulls them in unbind. viewCutLine is
 * declared as a plain View, so the found view is assigned directly without castView. The other
 * three fields are cast to FrameLayout, LinearLayout and ViewPager.
 */
package com.belralia.shoppingguide.ui.fragment.index;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app51779.R;

public class IndexNineNineFragment$$ViewBinder<T extends IndexNineNineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
      target.tab = finder.castView(view, R.id.tab, "field 'tab'");
      view = finder.findRequiredView(source, R.id.view_cut_line, "field 'viewCutLine'");
      target.viewCutLine = view;
      view = finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'");
      target.linearTab = finder.castView(view, R.id.linear_tab, "field 'linearTab'");
      view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
      target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
      target.tab = null;
      target.viewCutLine = null;
      target.linearTab = null;
      target.viewpager = null;
  }
}
