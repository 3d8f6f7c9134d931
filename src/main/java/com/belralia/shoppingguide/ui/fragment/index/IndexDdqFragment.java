/*
 * Shows the fragment_index_ddq_td layout, with two title rows, a RecyclerView and a
 * SwipeToLoadLayout bound by ButterKnife. Binding happens in onCreateView on the view that
 * BaseFragment returns, and unbinding happens in onDestroyView. initData only builds a
 * LinearLayoutManager from the base class's context. The listener and event hooks are empty.
 */
package com.belralia.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app51779.R;
import com.belralia.shoppingguide.ui.fragment.base.BaseFragment;

public class IndexDdqFragment extends BaseFragment {

    @Bind(R.id.linear_title_ddq_to_ytd)
    LinearLayout linearTitleDdqToYtd;
    @Bind(R.id.linear_title_ddq_to_tmr)
    LinearLayout linearTitleDdqToTmr;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Built in initData from context, and vertical by default since no orientation is given.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Returns false only for KEYCODE_BACK and true for every other key. The event is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event){
        if (KeyEvent.KEYCODE_BACK == keyCode){
            return false;
        }
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        layoutManager = new LinearLayoutManager(context);
    }

    @Override
    public void initEvent() {

    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // All @Bind fields stay null until this call, so any code touching them must run after
        // onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is only stored in rootView and is not added to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_td,container,false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding comes after super.onDestroyView(), so the parent's step still sees the bound views.
        ButterKnife.unbind(this);
    }
}
