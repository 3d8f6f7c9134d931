package com.belralia.shoppingguide.ui.fragment;

import android.os.Bundle;

import com.belralia.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * A page of the nine-nine pager: the goods of one nine-nine tab.
 */
public class NineNineListFragment extends BaseFragment {

    public static NineNineListFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
