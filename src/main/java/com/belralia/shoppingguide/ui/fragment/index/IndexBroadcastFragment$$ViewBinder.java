/*
 * Binds and releases the view fields of IndexBroadcastFragment. ButterKnife.bind finds this class
 * for the fragment and calls bind, which looks up each field's view by id in the source view and
 * assigns it. ButterKnife.unbind calls unbind, which clears the same ten fields. Both methods must
 * cover the same fields, so adding an @Bind field to the fragment needs both a lookup here and a
 * matching null in unbind.
 */
package com.belralia.shoppingguide.ui.fragment.index;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app51779.R;

public class IndexBroadcastFragment$$ViewBinder<T extends IndexBroadcastFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
      // One local variable is reused for every lookup that needs a cast.
      View view;
      // viewCutLine is declared as a plain View, so the found view is assigned directly without
      // castView.
      target.viewCutLine = finder.findRequiredView(source, R.id.view_cut_line, "field 'viewCutLine'");
      // The quoted field description is passed so that an id missing from the layout fails with an
      // exception naming the field, instead of leaving the field null.
      view = finder.findRequiredView(source, R.id.image_bac, "field 'imageBac'");
      // castView converts the found View to the field's declared type, here ImageView. The id and
      // description are passed again so a type mismatch is reported against this field.
      target.imageBac = finder.castView(view, R.id.image_bac, "field 'imageBac'");
      view = finder.findRequiredView(source, R.id.tv_bac, "field 'tvBac'");
      target.tvBac = finder.castView(view, R.id.tv_bac, "field 'tvBac'");
      view = finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_pic, "field 'itemFreeNextWeekRecyclerGoodsPic'");
      target.itemFreeNextWeekRecyclerGoodsPic = finder.castView(view, R.id.item_free_next_week_recycler_goods_pic, "field 'itemFreeNextWeekRecyclerGoodsPic'");
      view = finder.findRequiredView(source, R.id.linear_free_next_week_to_taobao_detail, "field 'linearFreeNextWeekToTaobaoDetail'");
      target.linearFreeNextWeekToTaobaoDetail = finder.castView(view, R.id.linear_free_next_week_to_taobao_detail, "field 'linearFreeNextWeekToTaobaoDetail'");
      view = finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_name, "field 'itemFreeNextWeekRecyclerGoodsName'");
      target.itemFreeNextWeekRecyclerGoodsName = finder.castView(view, R.id.item_free_next_week_recycler_goods_name, "field 'itemFreeNextWeekRecyclerGoodsName'");
      view = finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_vote_rank, "field 'itemFreeNextWeekRecyclerGoodsVoteRank'");
      target.itemFreeNextWeekRecyclerGoodsVoteRank = finder.castView(view, R.id.item_free_next_week_recycler_goods_vote_rank, "field 'itemFreeNextWeekRecyclerGoodsVoteRank'");
      view = finder.findRequiredView(source, R.id.tv_item_ddq_origin_price, "field 'tvItemDdqOriginPrice'");
      target.tvItemDdqOriginPrice = finder.castView(view, R.id.tv_item_ddq_origin_price, "field 'tvItemDdqOriginPrice'");
      view = finder.findRequiredView(source, R.id.bar_ProgressBar, "field 'barProgressBar'");
      target.barProgressBar = finder.castView(view, R.id.bar_ProgressBar, "field 'barProgressBar'");
      view = finder.findRequiredView(source, R.id.setting_img_user_avater, "field 'settingImgUserAvater'");
      target.settingImgUserAvater = finder.castView(view, R.id.setting_img_user_avater, "field 'settingImgUserAvater'");
  }

  /**
   * Sets every field that bind filled back to null, so the fragment no longer references views
   * from the destroyed layout.
   */
  @Override public void unbind(T target) {
      target.viewCutLine = null;
      target.imageBac = null;
      target.tvBac = null;
      target.itemFreeNextWeekRecyclerGoodsPic = null;
      target.linearFreeNextWeekToTaobaoDetail = null;
      target.itemFreeNextWeekRecyclerGoodsName = null;
      target.itemFreeNextWeekRecyclerGoodsVoteRank = null;
      target.tvItemDdqOriginPrice = null;
      target.barProgressBar = null;
      target.settingImgUserAvater = null;
  }
}
