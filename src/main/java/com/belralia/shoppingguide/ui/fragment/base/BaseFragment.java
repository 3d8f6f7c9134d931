/*
 * Gives every page a fixed order of hooks over the fragment lifecycle. onCreateView calls the four
 * layout hooks, which must set rootView, and onViewCreated calls the seven setup hooks in turn.
 * Each pager visibility change stores the hint in isVisible and calls both lazy-load hooks, so
 * subclasses can fetch data only once shown. onAttach keeps the context and updates the shared
 * static activity.
 */
package com.belralia.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every page: the layout hook builds rootView, and once the subclass has bound its views
 * the presenter hook runs, then the view and data hooks. The pages name these hooks differently;
 * each name is one empty hook here.
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected Context context;
    /**
     * The activity of the last attached page, read by the static helpers of the pages.
     */
    protected static Activity activity;
    /**
     * The user-visible hint given by the pager.
     */
    protected boolean isVisible;
    protected boolean isPrepared;
    /**
     * Left false by this class. Subclasses set it once their views are bound, and their lazy loads
     * wait for it.
     */
    protected boolean isViewCreated;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createLayout(inflater, container, savedInstanceState);
        inflateLayout(inflater, container, savedInstanceState);
        inflateViews(inflater, container, savedInstanceState);
        onInflateView(inflater, container, savedInstanceState);
        // If no layout hook sets rootView, this returns null; the fragment then has no view and
        // onViewCreated is not called.
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter();
        createPresenter();
        initView();
        initViews();
        initListener();
        initData();
        initEvent();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager may call this before onAttach or onCreateView, so lazy-load hooks must check
        // their own state before touching views.
        isVisible = isVisibleToUser;
        lazyLoad();
        onLazyLoad();
    }

    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void onInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initPresenter() {
    }

    protected void createPresenter() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    protected void initEvent() {
    }

    protected void lazyLoad() {
    }

    protected void onLazyLoad() {
    }
}
