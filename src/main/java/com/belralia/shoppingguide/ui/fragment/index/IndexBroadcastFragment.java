/*
 * Shows the fragment_index_broadcast layout with ten bound views, and sets its progress bar to a
 * fixed value. onCreateView takes the root view from BaseFragment.onCreateView and binds the
 * fields into it, and onDestroyView unbinds them. createLayout only stores the inflated layout in
 * the base class's rootView. initData posts the progress update, and the listener and event hooks
 * are empty.
 */
package com.belralia.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app51779.R;
import com.belralia.shoppingguide.ui.fragment.base.BaseFragment;
import com.belralia.shoppingguide.ui.widget.AvaterCircleImageView;

/**
 * 实况直播
 */
public class IndexBroadcastFragment extends BaseFragment{

    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.image_bac)
    ImageView imageBac;
    @Bind(R.id.tv_bac)
    TextView tvBac;
    @Bind(R.id.item_free_next_week_recycler_goods_pic)
    ImageView itemFreeNextWeekRecyclerGoodsPic;
    @Bind(R.id.linear_free_next_week_to_taobao_detail)
    LinearLayout linearFreeNextWeekToTaobaoDetail;
    @Bind(R.id.item_free_next_week_recycler_goods_name)
    TextView itemFreeNextWeekRecyclerGoodsName;
    @Bind(R.id.item_free_next_week_recycler_goods_vote_rank)
    TextView itemFreeNextWeekRecyclerGoodsVoteRank;
    @Bind(R.id.tv_item_ddq_origin_price)
    TextView tvItemDdqOriginPrice;
    @Bind(R.id.bar_ProgressBar)
    ProgressBar barProgressBar;
    @Bind(R.id.setting_img_user_avater)
    AvaterCircleImageView settingImgUserAvater;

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

        // new Handler() uses the calling thread's looper, so the Runnable runs in a later pass of
        // that thread's message loop rather than inside initData.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Sets the fixed value 48. Its share of the bar depends on the bar's max, which is
                // 100 unless the layout sets a different value.
                barProgressBar.setProgress(48);
            }
        });
    }

    @Override
    public void initEvent() {

    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come after this call, because the @Bind ids are looked up inside the view
        // it returns.
        View view = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the view is
        // not added to it here.
        rootView = inflater.inflate(R.layout.fragment_index_broadcast,container,false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding runs after super.onDestroyView(), so the parent's step still sees the bound fields. After
        // this, every @Bind field is null.
        ButterKnife.unbind(this);
    }
}
