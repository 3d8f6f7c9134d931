/*
 * Builds the today page's tabs from the server's categories: a fixed new-arrivals tab first, then
 * one category fragment per row, each given its cid argument. On the first load the pager always
 * gets a new adapter, and a failure shows the error layout. On a reload the adapter is rebuilt
 * only when the titles changed, and failures are silent. The logo and the hot-search text load
 * independently. The deploy grid lists whatever titles the pager shows when it is built.
 */
package com.belralia.shoppingguide.presenter.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.ArrayAdapter;

import com.belralia.shoppingguide.adapter.BaseFragmentAdapter;
import com.belralia.shoppingguide.ui.fragment.base.BaseFragment;
import com.belralia.shoppingguide.ui.fragment.today.TodayCategoryFragment;
import com.belralia.shoppingguide.ui.fragment.today.TodayNewsArrivalFragment;
import com.belralia.shoppingguide.ui.fragment.view.TodayNewsView;
import com.belralia.shoppingguide.util.HttpUtils;
import com.dataoke.shoppingguide.app51779.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The today page: its header (logo, hot-search text) and its tabs, new arrivals and one per
 * category of the server.
 */
public class TodayNewsPresenter {

    private final TodayNewsView view;

    public TodayNewsPresenter(TodayNewsView view) {
        this.view = view;
        // The error button repeats the first load, so another failure shows the error layout
        // again.
        view.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTabs();
            }
        });
    }

    public void loadTitleLogo() {
        HttpUtils.showImage(view.getHostActivity(), "logo", view.getTitleLogo());
    }

    public void loadHotSearchDesc() {
        HttpUtils.get(view.getHostActivity(), "hot", new HttpUtils.Callback() {
            @Override
            public void onSuccess(byte[] body) {
                // The whole body is read as UTF-8 text and trimmed. A failed request leaves the
                // previous text in place.
                view.getHotSearchDesc().setText(new String(body, java.nio.charset.StandardCharsets.UTF_8).trim());
            }

            @Override
            public void onFailure(IOException e) {
            }
        });
    }

    public void loadTabs() {
        requestTabs(true);
    }

    /**
     * Asks for the categories again; the shown tabs change only where they differ.
     */
    public void reloadTabs() {
        requestTabs(false);
    }

    private void requestTabs(final boolean isFirstLoad) {
        HttpUtils.get(view.getHostActivity(), "categories", new HttpUtils.Callback() {
            @Override
            public void onSuccess(byte[] body) {
                List<String> titles = new ArrayList<>();
                List<BaseFragment> fragments = new ArrayList<>();
                titles.add(view.getHostActivity().getString(R.string.new_arrivals));
                fragments.add(new TodayNewsArrivalFragment());
                // Each row needs at least two columns: column 0 becomes the fragment's cid
                // argument and column 1 the tab title. For example, rows [3, Shoes] and [7, Bags]
                // give the titles new arrivals, Shoes, Bags.
                for (String[] category : HttpUtils.rows(body)) {
                    Bundle args = new Bundle();
                    args.putString("cid", category[0]);
                    TodayCategoryFragment fragment = new TodayCategoryFragment();
                    fragment.setArguments(args);
                    titles.add(category[1]);
                    fragments.add(fragment);
                }
                // Hidden on every success, reloads included, in case an earlier first load had
                // shown it.
                view.getErrorReloadLayout().setVisibility(View.GONE);
                // Only titles are compared, so a category whose id changed while its title stayed
                // the same keeps its old tab.
                if (isFirstLoad || !titles.equals(shownTitles())) {
                    // The pager finds its pages by their position's tag: the earlier pages go first, or
                    // the new adapter would attach them again in place of its own.
                    FragmentManager manager = view.getFragment().getChildFragmentManager();
                    PagerAdapter shown = view.getViewPager().getAdapter();
                    view.getViewPager().setAdapter(null);
                    FragmentTransaction removal = manager.beginTransaction();
                    // Casts the shown adapter, so every adapter set on this pager must be a
                    // BaseFragmentAdapter.
                    for (int i = 0; shown != null && i < shown.getCount(); i++) {
                        removal.remove(((BaseFragmentAdapter) shown).getItem(i));
                    }
                    // Committed now, before the new adapter is set, so the removals are finished
                    // when the pager asks for pages at the same positions.
                    removal.commitNowAllowingStateLoss();
                    BaseFragmentAdapter adapter = new BaseFragmentAdapter(manager, view.getHostActivity());
                    adapter.setFragments(titles, fragments);
                    view.getViewPager().setAdapter(adapter);
                    // The tab strip is rebound so it reads the new adapter's titles.
                    view.getTabLayout().setViewPager(view.getViewPager());
                }
            }

            @Override
            public void onFailure(IOException e) {
                // A failed reload keeps the tabs already shown and shows no error.
                if (isFirstLoad) {
                    view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Titles of the adapter currently on the pager, or an empty list when none is set.
     * getPageTitle must not return null here.
     */
    private List<String> shownTitles() {
        List<String> titles = new ArrayList<>();
        PagerAdapter adapter = view.getViewPager().getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            titles.add(adapter.getPageTitle(i).toString());
        }
        return titles;
    }

    public void loadDeployGrid() {
        // Built from the titles shown at call time, so calling it before the tabs load gives an
        // empty grid.
        view.getDeployGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(), android.R.layout.simple_list_item_1, shownTitles()));
    }
}
