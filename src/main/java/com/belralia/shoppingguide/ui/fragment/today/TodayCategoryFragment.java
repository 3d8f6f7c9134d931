/*
 * Shows the goods of one category as a two-column grid with pull-to-refresh, and hands the loading
 * work to a CategoryGoodsPresenterImpl built with this fragment as its view. The category id comes
 * from the "cid" argument when the layout is inflated. initViews then sets up the grid and the
 * refresh listener, marks the view created and calls lazyLoad, which starts a request only once
 * the fragment is also visible. The view getters return the bound fields or forward to
 * IndexTodayNewsFragment's float-button views. Views are bound in onCreateView and unbound in
 * onDestroyView.
 */
package com.belralia.shoppingguide.ui.fragment.today;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app51779.R;
import com.belralia.shoppingguide.presenter.fragment.CategoryGoodsPresenterImpl;
import com.belralia.shoppingguide.presenter.fragment.contract.CategoryGoodsPresenter;
import com.belralia.shoppingguide.ui.fragment.view.CategoryGoodsView;
import com.belralia.shoppingguide.ui.fragment.base.BaseFragment;
import com.belralia.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.belralia.shoppingguide.ui.widget.BetterRecyclerView;
import com.belralia.shoppingguide.util.SpaceItemDecoration;

/**
 * Function:今日抢购-指定分类商品Fragment
 */
public class TodayCategoryFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, CategoryGoodsView {

    /**
     * Bound fields are package-private so the generated TodayCategoryFragment$$ViewBinder can
     * assign them; they hold views only between onCreateView and onDestroyView.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbt_order_by_average;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbt_order_by_latest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbt_order_by_sell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbt_order_by_price;
    @Bind(R.id.linear_order)
    LinearLayout linearOrder;
    /* View For ErrorState Reload */
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Assigned in initViews just before isViewCreated is set, so the lazyLoad branch that reads it
     * finds it set.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Created in initPresenter; onRefresh and lazyLoad both call it, so initPresenter has to run
     * before either.
     */
    private CategoryGoodsPresenter presenter;
    /**
     * The news getters call IndexTodayNewsFragment methods through this instance.
     * TodayNewsArrivalFragment calls the same no-argument methods on the class itself, so they are
     * static and resolve without using this object.
     */
    IndexTodayNewsFragment todayNewsFragment = new IndexTodayNewsFragment();
    /**
     * Stays empty unless onInflateView finds a non-empty "cid" argument; exposed through
     * getCategoryId.
     */
    private String categoryId = "";

    /**
     * Pull-to-refresh callback, registered in initViews. It runs the same reset, loading and
     * request sequence as lazyLoad's first load, but passes 70001 instead of 70002 and leaves the
     * current position alone.
     */
    @Override
    public void onRefresh() {
        presenter.reset();
        presenter.showLoading();
        presenter.requestGoodsList(70001);
    }

    /**
     * Item clicks are accepted and ignored.
     */
    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void initPresenter() {
        // The presenter is given this fragment as its CategoryGoodsView.
        presenter = new CategoryGoodsPresenterImpl(this);
    }

    /**
     * 初始化加载数据
     */
    @Override
    protected void lazyLoad() {
        // isViewCreated is set in initViews and isVisible is not set in this class, so a call made
        // before the other flag is true does nothing.
        if (isVisible && isViewCreated) {
            // The position always starts at 1. With no adapter attached, no list exists for this
            // view yet, so a full reset and request run. Otherwise the loaded list is kept and
            // only the position is replaced with gridLayoutManager.findFirstVisibleItemPosition().
            presenter.setCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.reset();
                presenter.showLoading();
                presenter.requestGoodsList(70002);
            } else {
                // If no item is on screen, findFirstVisibleItemPosition returns
                // RecyclerView.NO_POSITION (-1), and that value is passed on unchanged.
                presenter.setCurrentPosition(gridLayoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        // Tells the RecyclerView that its own size does not depend on adapter contents, so item
        // changes need not relayout the list itself.
        recyclerGoodsList.setHasFixedSize(true);
        // Two items per row.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));
        // 下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Set only after the layout manager and listener are in place, so the lazyLoad call right
        // after can use gridLayoutManager.
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public Activity getHostActivity() {
        // activity is inherited from BaseFragment and returned as is.
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public RelativeLayout getNewsBannerLayout() {
        // Forwards to IndexTodayNewsFragment's float-button layout; the news getters below forward
        // the same way, each to a different element.
        return todayNewsFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getNewsLinearLayout() {
        return todayNewsFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getNewsTitleView() {
        return todayNewsFragment.getFloatBtnCurrentNum();
    }

    @Override
    public TextView getNewsCountView() {
        return todayNewsFragment.getFloatBtnTotal();
    }

    @Override
    public LinearLayout getNewsFooterLayout() {
        return todayNewsFragment.getFloatBtnToTopLayout();
    }

    @Override
    public RadioGroup getOrderRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    @Override
    public LinearLayout getOrderLayout() {
        return linearOrder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView supplies the view, then ButterKnife fills the @Bind fields from it;
        // every bound id must be present in that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, so the returned view is the layout root itself.
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // Arguments must have been set with setArguments; getArguments() returns null otherwise,
        // and the getString call below would then throw.
        Bundle bundle = getArguments();
        String cid = bundle.getString("cid");
        // A null or empty cid keeps the default; for cid "12", categoryId becomes "12".
        if (!TextUtils.isEmpty(cid)) {
            categoryId = cid;
        }
        // Logs the resolved id at error level on every inflation, including the default.
        Log.e("tabName------------>>>", "cid" + categoryId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after super.onDestroyView(). From here on every @Bind field is null, so the view getters
        // return null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Adds nothing to the base behavior; onResume and onPause below do the same.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getNewsEmptyView() {
        // Forwards to IndexTodayNewsFragment's cut line view.
        return todayNewsFragment.getCutLine();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
