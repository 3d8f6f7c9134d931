/*
 * Binds the six views of the new-arrival layout into TodayNewsArrivalFragment and clears them
 * again. bind finds each id with findRequiredView and casts it to the field's type with castView.
 * unbind nulls the same six fields.
 */
package com.belralia.shoppingguide.ui.fragment.today;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app51779.R;

public class TodayNewsArrivalFragment$$ViewBinder<T extends TodayNewsArrivalFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// swipe_target goes into recyclerNewsArrival, declared as a plain RecyclerView. A missing
		// id makes findRequiredView fail and stops binding.
		view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerNewsArrival'");
		target.recyclerNewsArrival = finder.castView(view, R.id.swipe_target, "field 'recyclerNewsArrival'");
		view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
		target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
		view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
		target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
		view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
		target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
		view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
		target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
		view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
		target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
	}

	@Override
	public void unbind(T target) {
		// Only the field references are cleared; nothing is detached from the views.
		target.recyclerNewsArrival = null;
		target.mSwipeToLoadLayout = null;
		target.imageErrorReminder = null;
		target.tvErrorReminder = null;
		target.btnErrorReload = null;
		target.linearErrorReload = null;
	}
}
