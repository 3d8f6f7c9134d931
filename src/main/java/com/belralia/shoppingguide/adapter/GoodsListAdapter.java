/*
 * Shows server rows already split into strings, one RecyclerView row per goods item. Column 0 is
 * bound as the title, and columns 1 and 2 are put into the price and sales format strings.
 */
package com.belralia.shoppingguide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app51779.R;

/**
 * The goods of a list, each row as the server gives it: title, price, sales, ...
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.Holder> {

    /**
     * Each inner array needs at least three columns, or onBindViewHolder throws
     * ArrayIndexOutOfBoundsException. The array is kept as given, so the item count follows its
     * length.
     */
    private final String[][] goods;

    public GoodsListAdapter(String[][] goods) {
        this.goods = goods;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.title.setText(goods[position][0]);
        holder.price.setText(holder.itemView.getContext().getString(R.string.goods_price, goods[position][1]));
        holder.sales.setText(holder.itemView.getContext().getString(R.string.goods_sales, goods[position][2]));
    }

    @Override
    public int getItemCount() {
        return goods.length;
    }

    /**
     * Looks up the three text views once per inflated row, so rebinding while scrolling needs no
     * further findViewById calls.
     */
    static class Holder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView price;
        final TextView sales;

        Holder(View item) {
            super(item);
            title = item.findViewById(R.id.tv_goods_title);
            price = item.findViewById(R.id.tv_goods_price);
            sales = item.findViewById(R.id.tv_goods_sales);
        }
    }
}
