/*
 * Hosts two NineNineListFragment pages in a ViewPager, with a SmartTabLayout injected into the
 * bound tab frame. createLayout inflates the layout and stores five floating-button views in
 * static fields, which the static getters expose without needing a fragment reference.
 * onCreateView then binds the @Bind fields, and initData builds the tabs and pages from those
 * bound tab and viewpager views.
 */
package com.belralia.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app51779.R;
import com.belralia.shoppingguide.adapter.BaseFragmentAdapter;
import com.belralia.shoppingguide.ui.fragment.NineNineListFragment;
import com.belralia.shoppingguide.ui.fragment.base.BaseFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 9块9
 */
public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private BaseFragmentAdapter pagerAdapter;

    /**
     * Pages in the same order as the tab titles, so the page at index i is shown under
     * tabNames[i].
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private SmartTabLayout smartTabLayout;
    private String[] tabNames;

    /**
     * These static fields are shared by all instances and are overwritten each time createLayout
     * runs. The getters therefore return the views of the most recently created layout, and
     * onDestroyView does not reset them.
     */
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout numLayout;
    private static LinearLayout toTopLayout;
    private static RelativeLayout floatBtnLayout;

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    public static LinearLayout getNumLayout() {
        return numLayout;
    }

    /**
     * Stores the tag in the arguments bundle under the key "tag".
     */
    public static IndexNineNineFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        //将自定义的Title加入到 tab 中
        tab.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_custom_smart_text_tab_nine, tab, false));
        // The tab view is looked up inside tab, where the custom layout was just added.
        smartTabLayout = tab.findViewById(R.id.custom_smart_text_tab);
        // Only indexes 0 and 1 are read, so the string array needs at least two entries; otherwise
        // the next lines throw ArrayIndexOutOfBoundsException.
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        fragments.add(NineNineListFragment.newInstance(tabNames[0]));
        fragments.add(NineNineListFragment.newInstance(tabNames[1]));
        // getChildFragmentManager makes the pages child fragments of this fragment rather than of
        // the activity.
        pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), context);
        // Arrays.asList gives a fixed-size list backed by tabNames, which is passed as the titles
        // next to the fragments.
        pagerAdapter.setFragments(Arrays.asList(tabNames), fragments);
        viewpager.setAdapter(pagerAdapter);
        // This must follow setAdapter, because SmartTabLayout builds its tabs from the pager's
        // adapter when it is attached.
        smartTabLayout.setViewPager(viewpager);
        //设置ViewPager预加载的页面个数
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        // These lookups are made directly on rootView rather than through ButterKnife, so they are
        // set before bind runs and are untouched by unbind.
        currentNumText = rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = rootView.findViewById(R.id.tv_float_btn_num_total);
        numLayout = rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears only the four @Bind fields, not the static floating-button views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
    }
}
