/*
 * Shows the personal page: eleven clickable rows and a top logo, bound by ButterKnife, with every
 * action handed to a presenter. initPresenter must create the presenter before lazyLoad or onClick
 * use it. initView routes every row's clicks to onClick, marks the view prepared and then tries
 * lazyLoad, which asks the presenter to load data only while the fragment is both visible and
 * prepared. onClick maps each row id to a presenter call, and the navigation rows pass a fixed
 * numeric code.
 */
package com.belralia.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app51779.R;
import com.belralia.shoppingguide.presenter.page.PersonalPagePresenter;
import com.belralia.shoppingguide.presenter.page.contract.PersonalPageView;
import com.belralia.shoppingguide.ui.fragment.iview.FragmentView;
import com.belralia.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * IndexPersonalFragment页面
 */
public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, FragmentView {
    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    /**
     * Declared as the PersonalPageView contract but holds a PersonalPagePresenter built with this
     * fragment as its view, and stays null until initPresenter runs.
     */
    private PersonalPageView presenter;

    /**
     * 判断Back返回键是否被按下
     *
     * @param keyCode keyCode
     * @param event   KeyEvent
     * @return boolean
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // The event argument is never read, so only keyCode decides the result; for example,
        // KEYCODE_BACK gives false and any other key code gives true.
        boolean isNotBack = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isNotBack = false;
        }
        return isNotBack;
    }

    /**
     * 获取IndexPersonalFragment的实例
     */
    public static IndexPersonalFragment newInstance(String tag) {
        // The tag is kept in the arguments Bundle under the key "tag", so it stays with the
        // fragment when it is recreated from its arguments.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // This class never clears isPrepared, so every call made while both flags hold calls
        // loadData again.
        if (isVisible && isPrepared) {
            presenter.loadData();
        }
    }

    @Override
    protected void initView() {
        //添加点击事件
        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);

        linearPersonalFoot.setOnClickListener(this);

        linearPersonalSuggestion.setOnClickListener(this);

        linearPersonalService.setOnClickListener(this);

        linearPersonalAboutUs.setOnClickListener(this);

        linearPersonalClearCache.setOnClickListener(this);

        linearPersonalShare.setOnClickListener(this);

        linearPersonalUpdate.setOnClickListener(this);
        //添加点击事件
        isPrepared = true;  //视图初始化完成,可以开始加载数据
        // If the fragment is not visible yet, nothing loads here, and lazyLoad has to be called
        // again once isVisible turns true.
        lazyLoad();  //数据加载
    }

    /**
     * 初始化Presenter
     */
    @Override
    public void initPresenter() {
        presenter = new PersonalPagePresenter(this);
    }

    /**
     * 得到当前 Activity
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the twelve @Bind fields from the view that super returns, and onDestroyView undoes
        // this with unbind.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 获取个人页面顶部Logo
     */
    @Override
    public ImageView getTopLogo() {
        // Returns null after onDestroyView, because unbind clears this field.
        return imagePersonalTopLogo;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters and rootView is left
        // for the caller to attach.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all twelve bound fields, so getTopLogo returns null from here on.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // The rows for 30001 to 30004 go to toShoppingPage and those for 20005 to 20008 go to
        // toPersonalPage. The codes pass through unchanged, so only the presenter gives them
        // meaning, and an id with no case, such as the logo's, does nothing.
        switch (v.getId()) {
            case R.id.linear_to_myorder:
                presenter.toShoppingPage(30002);
                break;
            case R.id.linear_to_mycar:
                presenter.toShoppingPage(30001);
                break;
            case R.id.linear_to_logistics:
                presenter.toShoppingPage(30003);
                break;
            case R.id.linear_to_after_sale:
                presenter.toShoppingPage(30004);
                break;
            case R.id.linear_personal_foot:
                presenter.toPersonalPage(20005);
                break;
            case R.id.linear_personal_suggestion:
                presenter.toPersonalPage(20006);
                break;
            case R.id.linear_personal_service:
                presenter.toPersonalPage(20007);
                break;
            case R.id.linear_personal_about_us:
                presenter.toPersonalPage(20008);
                break;
            case R.id.linear_personal_clear_cache:
                // The last three rows pass no code and call their own presenter methods instead.
                presenter.clearCache();
                break;
            case R.id.linear_personal_share:
                presenter.share();
                break;
            case R.id.linear_personal_update:
                presenter.checkUpdate();
                break;
        }
    }
}
