/*
 * Lists new arrivals as a two-column grid with pull-to-refresh. Loading and refreshing go to a
 * NewsArrivalPresenterImpl that receives this fragment as its NewsArrivalView. initViews
 * configures the grid, marks the view created and calls lazyLoad, which acts only when the
 * fragment is also visible. The getters return bound fields, or for the news header call static
 * IndexTodayNewsFragment methods, and updateNewsHeader triggers that class's refreshData. The
 * ViewPager and AdapterView listener methods have empty bodies.
 */
package com.belralia.shoppingguide.ui.fragment.today;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app51779.R;
import com.belralia.shoppingguide.presenter.fragment.NewsArrivalPresenterImpl;
import com.belralia.shoppingguide.presenter.fragment.contract.NewsArrivalPresenter;
import com.belralia.shoppingguide.ui.fragment.view.NewsArrivalView;
import com.belralia.shoppingguide.ui.fragment.base.BaseFragment;
import com.belralia.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.belralia.shoppingguide.util.SpaceItemDecoration;

/**
 * 今日抢购-新品首发
 */
public class TodayNewsArrivalFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener, OnRefreshListener, NewsArrivalView {

    /**
     * Package-private so TodayNewsArrivalFragment$$ViewBinder can assign them; set in onCreateView
     * and nulled in onDestroyView.
     */
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /* View For ErrorState Reload */
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Created in initPresenter and used by onRefresh and lazyLoad, so it must exist before either
     * runs.
     */
    private NewsArrivalPresenter presenter;
    /**
     * Assigned in initViews before isViewCreated is set, so lazyLoad's else branch finds it
     * non-null.
     */
    private GridLayoutManager gridLayoutManager;

    @Override
    public void onRefresh() {
        // Pull-to-refresh does only presenter.refresh(); unlike lazyLoad, it does not call
        // requestPage first.
        presenter.refresh();
    }

    /**
     * Like onPageScrolled and onPageScrollStateChanged below, this ViewPager callback does
     * nothing.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void initPresenter() {
        presenter = new NewsArrivalPresenterImpl(this);
    }

    /**
     * 初始化加载数据
     */
    @Override
    protected void lazyLoad() {
        // Runs only when visible and after initViews; isVisible is not set in this class.
        if (isVisible && isViewCreated) {
            // requestPage(1) always runs first. With no adapter attached, refresh builds the list
            // from scratch. Otherwise the loaded list is kept and the page is replaced with
            // gridLayoutManager.findFirstVisibleItemPosition().
            presenter.requestPage(1);
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.refresh();
            } else {
                // If nothing is on screen, NO_POSITION (-1) is passed through unchanged.
                presenter.requestPage(gridLayoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getNewsBannerLayout() {
        // These getters call IndexTodayNewsFragment's static methods, so their results do not
        // depend on any instance of that class.
        return IndexTodayNewsFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getNewsLinearLayout() {
        return IndexTodayNewsFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getNewsTitleView() {
        return IndexTodayNewsFragment.getFloatBtnCurrentNum();
    }

    @Override
    public TextView getNewsCountView() {
        return IndexTodayNewsFragment.getFloatBtnTotal();
    }

    @Override
    public LinearLayout getNewsFooterLayout() {
        return IndexTodayNewsFragment.getFloatBtnToTopLayout();
    }

    @Override
    public View getNewsEmptyView() {
        return IndexTodayNewsFragment.getCutLine();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public void updateNewsHeader() {
        // Refreshes the news header through the static IndexTodayNewsFragment.refreshData rather
        // than through this fragment's own views.
        IndexTodayNewsFragment.refreshData();
    }

    @Override
    protected void initViews() {
        recyclerNewsArrival.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(gridLayoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));
        // Unlike in TodayCategoryFragment, lazyLoad runs here before the refresh listener is set,
        // so the first load starts with no OnRefreshListener on mSwipeToLoadLayout.
        isViewCreated = true;
        lazyLoad();
        // 下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated unattached; unlike the category fragment, no arguments are read.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView supplies the view, then ButterKnife fills the @Bind fields; every
        // bound id must be in that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView; from here on the bound fields, and so the view getters,
        // give null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Item clicks from an AdapterView are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onResume() {
        // onResume and onPause only call the base versions.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
