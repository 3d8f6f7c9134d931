/*
 * Runs keyword searches through the shared goods list presenter and shows the results in a
 * two-column grid. The search button and a pull to refresh both call onRefresh. It reads the
 * trimmed keyword and either warns that it is empty or clears the list and requests goods for the
 * encoded keyword. The presenter gets no loading or float layout, so only the swipe indicator and
 * the error layout report progress and failure.
 */
package com.belralia.shoppingguide.ui.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belralia.shoppingguide.presenter.fragment.GoodsListPresenter;
import com.belralia.shoppingguide.util.SpaceItemDecoration;
import com.dataoke.shoppingguide.app51779.R;

/**
 * Searches the goods whose title holds a keyword, and lists them as the other pages do.
 */
public class GoodsSearchActivity extends Activity implements OnRefreshListener {

    private EditText keywordText;
    private GoodsListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        keywordText = findViewById(R.id.et_search_keyword);
        RecyclerView recycler = findViewById(R.id.swipe_target);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        recycler.addItemDecoration(new SpaceItemDecoration(10004, 8));
        SwipeToLoadLayout swipeLayout = findViewById(R.id.swipeToLoadLayout);
        swipeLayout.setOnRefreshListener(this);
        // The nulls stand for the loading layout and the four float views this screen lacks, so
        // the scroll listener is never added.
        presenter = new GoodsListPresenter(this, recycler, swipeLayout, findViewById(R.id.linear_error_reload),
                findViewById(R.id.btn_error_reload), null, null, null, null, null);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        String keyword = keywordText.getText().toString().trim();
        if (keyword.isEmpty()) {
            Toast.makeText(this, R.string.search_empty, Toast.LENGTH_SHORT).show();
            ((SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout)).setRefreshing(false);
            return;
        }
        presenter.reset();
        // Uri.encode keeps spaces and symbols in the keyword from breaking the query: red shoes
        // becomes keyword=red%20shoes.
        presenter.request("keyword=" + Uri.encode(keyword));
    }
}
