/*
 * Gives the today page's presenter the widgets it drives directly (title logo, hot-search text,
 * the pager with its tab strip, the error layout and the grid), plus the host activity and the
 * fragment itself; it holds no state and sets no call order.
 */
package com.belralia.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.shoppingguide.ui.fragment.base.BaseFragment;
import com.belralia.shoppingguide.ui.widget.HackyViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * The today page as its presenter sees it.
 */
public interface TodayNewsView {

    Activity getHostActivity();

    LinearLayout getTitleLogoLayout();

    ImageView getTitleLogo();

    TextView getHotSearchDesc();

    HackyViewPager getViewPager();

    SmartTabLayout getTabLayout();

    BaseFragment getFragment();

    LinearLayout getErrorReloadLayout();

    GridView getDeployGrid();
}
