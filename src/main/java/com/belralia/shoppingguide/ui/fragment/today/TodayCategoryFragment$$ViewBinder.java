/*
 * Copies views out of an inflated TodayCategoryFragment layout into that fragment's fields, and
 * clears them again. bind looks up each of thirteen ids with findRequiredView. castView then
 * converts each found View to the declared type of the field it is assigned to, which is inferred
 * from the assignment. The quoted field text is used only to describe the field when a lookup or
 * cast fails. unbind nulls the same thirteen fields, so it undoes exactly what bind set.
 */
package com.belralia.shoppingguide.ui.fragment.today;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app51779.R;

/**
 * T is bounded by TodayCategoryFragment so the assignments compile against its package-private
 * fields, which works because this binder sits in the same package.
 */
public class TodayCategoryFragment$$ViewBinder<T extends TodayCategoryFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup; each pair of lines finds a view, then casts it and
		// stores it.
		View view;
		// swipe_target is bound to recyclerGoodsList. findRequiredView fails instead of returning
		// null when the source has no view with that id, so a layout missing any of these ids
		// stops binding at that point.
		view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
		target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
		view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
		target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
		view = finder.findRequiredView(source, R.id.rgp_goods_list_order_by, "field 'rgpGoodsListOrderBy'");
		target.rgpGoodsListOrderBy = finder.castView(view, R.id.rgp_goods_list_order_by, "field 'rgpGoodsListOrderBy'");
		view = finder.findRequiredView(source, R.id.rbt_order_by_average, "field 'rbt_order_by_average'");
		target.rbt_order_by_average = finder.castView(view, R.id.rbt_order_by_average, "field 'rbt_order_by_average'");
		view = finder.findRequiredView(source, R.id.rbt_order_by_latest, "field 'rbt_order_by_latest'");
		target.rbt_order_by_latest = finder.castView(view, R.id.rbt_order_by_latest, "field 'rbt_order_by_latest'");
		view = finder.findRequiredView(source, R.id.rbt_order_by_sell, "field 'rbt_order_by_sell'");
		target.rbt_order_by_sell = finder.castView(view, R.id.rbt_order_by_sell, "field 'rbt_order_by_sell'");
		view = finder.findRequiredView(source, R.id.rbt_order_by_price, "field 'rbt_order_by_price'");
		target.rbt_order_by_price = finder.castView(view, R.id.rbt_order_by_price, "field 'rbt_order_by_price'");
		view = finder.findRequiredView(source, R.id.linear_order, "field 'linearOrder'");
		target.linearOrder = finder.castView(view, R.id.linear_order, "field 'linearOrder'");
		view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
		target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
		view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
		target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
		view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
		target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
		view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
		target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
		view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
		target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
	}

	@Override
	public void unbind(T target) {
		// Nulls the fields in the same order bind assigned them; the views themselves are left
		// untouched.
		target.recyclerGoodsList = null;
		target.mSwipeToLoadLayout = null;
		target.rgpGoodsListOrderBy = null;
		target.rbt_order_by_average = null;
		target.rbt_order_by_latest = null;
		target.rbt_order_by_sell = null;
		target.rbt_order_by_price = null;
		target.linearOrder = null;
		target.imageErrorReminder = null;
		target.tvErrorReminder = null;
		target.btnErrorReload = null;
		target.linearErrorReload = null;
		target.linearLoading = null;
	}
}
