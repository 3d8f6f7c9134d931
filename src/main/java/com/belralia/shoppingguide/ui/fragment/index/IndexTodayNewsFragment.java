/*
 * Shows the today-news tab: a title bar with a logo, hot-search text and a search entry, a tab
 * strip over a pager, a deploy popup grid for jumping to a page, floating buttons and an
 * error/reload area. A TodayNewsPresenter does the loading and reaches the views through the
 * TodayNewsView getters implemented here. Views and the presenter sit in static fields, so static
 * helpers such as refreshData, handleBackKey and the float-button getters work without an
 * instance, but only after a fragment has set those fields up. deployState records whether the
 * popup is open, and toggleDeploy updates it as it shows or hides the popup.
 */
package com.belralia.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app51779.R;
import com.belralia.shoppingguide.presenter.fragment.TodayNewsPresenter;
import com.belralia.shoppingguide.ui.activity.GoodsSearchActivity;
import com.belralia.shoppingguide.ui.fragment.view.TodayNewsView;
import com.belralia.shoppingguide.ui.fragment.base.BaseFragment;
import com.belralia.shoppingguide.ui.widget.HackyViewPager;
import com.belralia.shoppingguide.util.LogUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, TodayNewsView {


    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_today_search)
    LinearLayout linearTitleTodaySearch;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    /**
     * Not bound by ButterKnife; initViews finds it inside the custom tab layout that it adds to
     * tab.
     */
    private SmartTabLayout smartTabLayout;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.viewpager)
    HackyViewPager viewPagerTodayNew;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * These static references are reassigned by inflateViews for each new view and are not cleared
     * in onDestroyView, so they point at the most recently inflated layout.
     */
    private static LinearLayout todayNewLayout;
    private static LinearLayout popLayout;
    private static GridView deployGrid;
    private static ImageView deployIcon;
    private static TextView chosenTypeText;

    private static View cutLine;

    private static TextView floatBtnCurrentNum;
    private static TextView floatBtnTotal;

    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatBtnToTopLayout;


    /**
     * deployRotateAnim is replaced by a freshly loaded animation on each toggle and deploy click;
     * popAnim drives the grid and carries the listener that finally hides the popup.
     */
    private static Animation deployRotateAnim;
    private static Animation popAnim;
    private static Animation layoutDismissAnim;

    private static View popCloseView;

    /**
     * Set by createPresenter; every method here that calls presenter needs that to have run first.
     */
    private static TodayNewsPresenter presenter;

    // 0: deploy popup hidden, 1: deploy popup shown
    private static int deployState;

    /**
     * Static accessors give other code the float-button views without a fragment instance; they
     * return null until inflateViews has run.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static View getCutLine() {
        return cutLine;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static TextView getFloatBtnCurrentNum() {
        return floatBtnCurrentNum;
    }

    public static TextView getFloatBtnTotal() {
        return floatBtnTotal;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    /**
     * Reloads the title logo, hot-search text and tabs through the shared presenter, using
     * reloadTabs where initViews uses loadTabs.
     */
    public static void refreshData() {
        //需要重载其他数据
        presenter.loadTitleLogo();
        presenter.loadHotSearchDesc();
        presenter.reloadTabs();
    }

    /**
     * Closes the popup before the smooth scroll so the grid is not left covering the newly
     * selected page.
     */
    private void selectPage(int position) {
        toggleDeploy(false);
        viewPagerTodayNew.setCurrentItem(position, true);
    }

    /**
     * Returns true only when the back key arrives while the popup is showing, after closing the
     * popup. Back with the popup hidden, or any other key, returns false so the caller can handle
     * it. Example: KEYCODE_BACK with popLayout shown closes the popup and returns true.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean isConsumed = keyCode == KeyEvent.KEYCODE_BACK;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popLayout.isShown()) {
                toggleDeploy(false);
            } else {
                isConsumed = false;
            }
        }
        return isConsumed;
    }

    private void initDeployGrid() {
        presenter.loadDeployGrid();
        // The listener is set again on every open. A tapped item's position is used directly as
        // the pager index, so grid item i selects page i, and the grid's item order must match the
        // pager's page order.
        deployGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                floatBtnLayout.setVisibility(View.GONE);
            }
        });
    }


    private void openSearch() {
        toggleDeploy(false);
        // Closes the popup first so it is not still open when the user comes back from search.
        Intent intent = new Intent(activity, GoodsSearchActivity.class);
        activity.startActivity(intent);

    }

    /**
     * The title is kept in the arguments under the key tag, so it survives fragment recreation
     * along with the Bundle.
     */
    public static IndexTodayNewsFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("tag", title);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        //没有lazy load配置
    }

    /**
     * Showing rotates the icon from 0 to 180, makes the popup and the chosen-type label visible
     * and plays the grid's show animation. Hiding acts only if the popup is on screen, so hide
     * calls from selectPage, openSearch or the close view do nothing when it is already closed.
     * Hiding rotates the icon from 180 to 360 and plays the dismiss animation, and the layout
     * itself is hidden when that animation ends.
     */
    private static void toggleDeploy(boolean isShown) {
        if (isShown) {
            // reset needs an existing animation; the deploy click handler loads one before it
            // calls this method with true.
            deployRotateAnim.reset();
            deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            deployIcon.startAnimation(deployRotateAnim);

            popLayout.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            deployGrid.startAnimation(popAnim);
            chosenTypeText.setVisibility(View.VISIBLE);
            deployState = 1;

        } else {
            if (popLayout.isShown()) {
                deployRotateAnim.reset();
                deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                deployIcon.startAnimation(deployRotateAnim);

                popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                deployGrid.startAnimation(popAnim);

                /**
                 * 注意 此处动画结束后还是点击事件
                 */
                layoutDismissAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                // Hiding popLayout waits for the end of the grid's dismiss animation so that
                // animation stays visible, while the label is hidden as soon as the animation
                // starts.
                popAnim.setAnimationListener(new Animation.AnimationListener() {


                    @Override
                    public void onAnimationStart(Animation animation) {
                        chosenTypeText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        popCloseView.setClickable(true);
                        popLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });


                // deployState becomes 0 as soon as the dismiss starts, not when its animation
                // ends.
                deployState = 0;
            }
        }
    }

    @Override
    protected void initViews() {
        // The tab-strip layout is inflated without attaching it and then added to the tab frame,
        // so smartTabLayout can be found inside it on the next line.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_custom_smart_text_tab, tab, false));
        smartTabLayout = tab.findViewById(R.id.custom_smart_text_tab);
        // These presenter calls need createPresenter to have run and the bound views to be in
        // place.
        presenter.loadTitleLogo();
        presenter.loadHotSearchDesc();
        presenter.loadTabs();

        linearTitleTodaySearch.setOnClickListener(this);
        deployState = 0;
        popCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDeploy(false);
            }
        });

        // The deploy button branches on deployState. At 0 it loads the grid and opens the popup;
        // at 1 it closes the popup and stops the pager from taking focus. The rotate animation set
        // here is replaced again inside toggleDeploy.
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                deployIcon.setAnimation(deployRotateAnim);

                if (deployState == 0) {
                    initDeployGrid();
                    toggleDeploy(true);

                } else if (deployState == 1) {
                    toggleDeploy(false);
                    viewPagerTodayNew.setFocusable(false);
                }

            }
        });

    }


    @Override
    public void createPresenter() {
        // Stored statically, so the newest fragment's presenter replaces any earlier one.
        presenter = new TodayNewsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view returned by the base class; those fields stay null
        // until this runs.
        ButterKnife.bind(this, view);
        LogUtil.log("Frag_status------->", "onCreateView");
        return view;
    }

    @Override
    public LinearLayout getTitleLogoLayout() {
        return linearIndexTitleLogo;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public TextView getHotSearchDesc() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public ImageView getTitleLogo() {
        return imageTitleTodayLogo;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views the static helpers use are looked up here by hand and stored in the static
        // fields.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);


        popLayout = rootView.findViewById(R.id.layout_today_pop);
        deployIcon = rootView.findViewById(R.id.img_today_deploy);
        deployGrid = rootView.findViewById(R.id.grid_today_deploy_pop);
        chosenTypeText = rootView.findViewById(R.id.tv_today_chose_type);
        popCloseView = rootView.findViewById(R.id.view_pop_close);

        floatBtnCurrentNum = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnTotal = rootView.findViewById(R.id.tv_float_btn_num_total);

        floatBtnNumLayout = rootView.findViewById(R.id.linear_float_btn_num);


        floatBtnToTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);

        floatBtnLayout = rootView.findViewById(R.id.relative_float_btn);

        todayNewLayout = rootView.findViewById(R.id.linear_title_today_new);

        cutLine = rootView.findViewById(R.id.view_cut_line);


    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPagerTodayNew;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears only the @Bind fields; the static references set in inflateViews are kept.
        ButterKnife.unbind(this);
        LogUtil.log("Frag_status------->", "onDestroyView");
    }


    @Override
    public SmartTabLayout getTabLayout() {
        return smartTabLayout;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public GridView getDeployGrid() {
        return deployGrid;
    }


    @Override
    public void onClick(View v) {
        // initViews registers only the search bar with this listener; any other id falls to
        // default and is ignored.
        switch (v.getId()) {
            case R.id.linear_title_today_search:
                openSearch();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("Frag_status------->", "onResume");

    }
}
