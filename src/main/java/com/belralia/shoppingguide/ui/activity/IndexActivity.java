/*
 * Sets up the main screen: six pages go into one pager, shown by a tab strip, and all of them stay
 * alive. Three pages take their title from the page-name array through newInstance, and the same
 * array supplies the tab titles. The back key is offered first to the today page or the cart page
 * when one of them is shown. It reaches the activity only if that page does not consume it.
 */
package com.belralia.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.belralia.shoppingguide.adapter.BaseFragmentAdapter;
import com.belralia.shoppingguide.ui.fragment.base.BaseFragment;
import com.belralia.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.belralia.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.belralia.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.belralia.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.belralia.shoppingguide.ui.fragment.index.IndexShopCarFragment;
import com.belralia.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dataoke.shoppingguide.app51779.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.Arrays;
import java.util.List;

/**
 * The start: the six index pages in a pager, switched by the tab strip below it.
 */
public class IndexActivity extends FragmentActivity {

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // The array needs at least six names: indices 0, 2 and 5 are read here, and every name
        // becomes a tab title in order.
        String[] names = getResources().getStringArray(R.array.index_page_name);
        List<BaseFragment> pages = Arrays.<BaseFragment>asList(
                IndexTodayNewsFragment.newInstance(names[0]),
                new IndexDdqFragment(),
                IndexNineNineFragment.newInstance(names[2]),
                new IndexBroadcastFragment(),
                new IndexShopCarFragment(),
                IndexPersonalFragment.newInstance(names[5]));
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        // Titles and pages pair up by position, so the array's order must match the page list.
        adapter.setFragments(Arrays.asList(names), pages);
        viewPager = findViewById(R.id.viewpager_index);
        viewPager.setAdapter(adapter);
        // All six pages stay alive: their views are read by the pages' static helpers.
        viewPager.setOffscreenPageLimit(pages.size() - 1);
        ((SmartTabLayout) findViewById(R.id.tab_index)).setViewPager(viewPager);
    }

    /**
     * The back key goes first to the shown page (today, cart), then to the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int page = viewPager.getCurrentItem();
            // Positions 0 and 4 are the today and cart pages in the list above, so reordering that
            // list means changing these numbers.
            if (page == 0 && IndexTodayNewsFragment.handleBackKey(keyCode, event)
                    || page == 4 && IndexShopCarFragment.handleBackKey(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
