package com.belralia.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app51779.R;
import com.belralia.shoppingguide.ui.fragment.base.BaseFragment;
import com.belralia.shoppingguide.util.LogUtil;
import com.belralia.shoppingguide.util.PackageUtils;
import com.belralia.shoppingguide.util.WebViewUtils;

import im.delight.android.webview.AdvancedWebView;

/**
 * IndexShopCarFragment 页面
 */
public class IndexShopCarFragment extends BaseFragment implements View.OnClickListener, AdvancedWebView.Listener {
    @Bind(R.id.linear_shop_car_top_refresh)
    LinearLayout linearShopCarTopRefresh;
    @Bind(R.id.linear_shop_car_top_load_base)
    LinearLayout linearShopCarTopReload; //加载页面专用
    @Bind(R.id.tv_fix)
    TextView tvFix;
    @Bind(R.id.progress_shop_car)
    ProgressBar progressShopCar;
    /**
     * These are static, so the newest inflateLayout overwrites them for all instances, and
     * onDestroyView clears them. The static handleBackKey reads them, so the layout must be
     * inflated before any back key reaches it.
     */
    private static AdvancedWebView webView; //本页面只显示这个 Webview
    private static TextView titleView; //标题控件
    private static String cartUrl = "http://h5.m.taobao.com/mlapp/cart.html";
    private static boolean isCartPage = false; //是否处于购物车页面
    /**
     * Message 0 loads the cart; any other value does nothing.
     */
    private Handler titleHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                loadCartUrl(); //加载购物车地址
            } else if (msg.what == 1) {

            }
        }
    };

    /**
     * 实现 Webview 的回退功能
     */
    private static void goBack() {
        LogUtil.log("true---->?", String.valueOf(isCartPage));
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * 加载指定的购物车地址
     */
    private void loadCartUrl() {
        if (cartUrl != null && !"".equals(cartUrl)) {
            if (cartUrl.startsWith("http://") || cartUrl.startsWith("https://")) {
                webView.loadUrl(cartUrl);
            } else if (cartUrl.startsWith("www.") || cartUrl.startsWith("m.") || cartUrl.startsWith("h5.")) {
                cartUrl = "http://" + cartUrl;
                webView.loadUrl(cartUrl);
            } else {
                webView.loadUrl(cartUrl);
            }
        }
    }

    /**
     * 判断Back返回键是否被按下
     *
     * @param keyCode keyCode
     * @param event   KeyEvent
     * @return boolean
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean isHandledByWebView = false;
        // The WebView takes the back key only when it has history and is not on the cart page.
        // Otherwise isCartPage is cleared and false is returned, leaving the key to the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack() && !isCartPage) {  //处理 Webview 的返回事件
            goBack();
            titleView.setText( webView.getTitle() );
            isHandledByWebView = true;
        } else {
            isCartPage = false;
        }
        return isHandledByWebView;
    }

    /**
     * 判断手机上是否安装了Tb || Tm 的应用
     *
     * @param scheme 调起APP的地址
     */
    private boolean isSchemeAppInstalled(String scheme) {
        // Only the "tmall" and "taobao" schemes are checked; any other scheme counts as not
        // installed.
        boolean isInstalled;
        if (scheme.equals("tmall")) {
            isInstalled = PackageUtils.isAppInstalled("com.tmall.wireless");
        } else if (scheme.equals("taobao")) {
            isInstalled = PackageUtils.isAppInstalled("com.taobao.taobao");
        } else {
            isInstalled = false;
        }
        return isInstalled;
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            // The flag is reset so the cart loads once per inflateLayout, not on every visibility
            // change.
            isPrepared = false; //已经加载过一次了,UI初始化完成后不用再次加载
            LogUtil.log("Title", "" + webView.getTitle());
            // Message 0 reaches titleHandler, which calls loadCartUrl after 100 ms.
            titleHandler.sendEmptyMessageDelayed(0, 100); //延时 0.1s.
        }
    }

    @Override
    protected void initView() {
        linearShopCarTopRefresh.setOnClickListener(this);
        linearShopCarTopReload.setOnClickListener(this);
        //初始化 AdvancedWebView
        webView.setListener(getActivity(), this);
        //设置自定义的 Client 设置具体的浏览器行为
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The check uses the WebView's current URL rather than the argument. On any of
                // these cart addresses, history is cleared so back cannot leave the cart.
                url = view.getUrl();
                if (url.contains("http://h5.m.taobao.com/mlapp/cart.html") ||
                        url.contains("h5.m.taobao.com/awp/base/cart.html") ||
                        url.contains("h5.m.taobao.com/mlapp/cart.html")) {
                    view.clearHistory(); //清除历史记录
                }
                progressShopCar.setVisibility(View.GONE); //隐藏 ProgressBar
                titleView.setText(view.getTitle()); //设置标题内容
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressShopCar.setVisibility(View.VISIBLE); //设置 ProgressBar
                /*自定义的 WebViewUtils*/
                WebViewUtils.handlePageStarted(getActivity(), url, webView, linearShopCarTopReload, tvFix);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An http or https URL is loaded in the WebView here. Any other scheme becomes an
                // ACTION_VIEW intent, started only when the matching app is installed. True is
                // returned either way, so the WebView does not load the URL a second time.
                // isCartPage is recomputed on every navigation from the URL alone.
                if (url.contains("h5.m.taobao.com/awp/base/cart.html")) {
                    isCartPage = true;
                } else {
                    isCartPage = false;
                }
                LogUtil.log("url---->?", "" + url);
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    //如果是http或https开头的,继续加载h5页面
                    view.loadUrl(url);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    //需要判断手机上是否安装了淘宝/天猫应用才做跳转处理
                    if (isSchemeAppInstalled(intent.getScheme())) {
                        startActivity(intent);
                    }
                }
                return true;
            }
        });
        //设置 WebChromeClient 用于视图的设置
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //设置 ProgressBar 的加载进度
                progressShopCar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleView.setText(title); //页面 Title 内容设置
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }
    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }
    @Override
    public void onDownloadRequested(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, String extra) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_shop_car, container, false);
        // The title and web view are looked up here, not through ButterKnife, because lazyLoad
        // below runs before binding in onCreateView() and uses webView.
        titleView = rootView.findViewById(R.id.tv_shop_car_top_title);
        webView = rootView.findViewById(R.id.webview_shop_car);
        // The flag is set before lazyLoad so the first load can start as soon as the layout
        // exists.
        isPrepared = true;  //视图初始化完成,可以开始加载数据
        lazyLoad();  //数据加载
    }

    @Override
    public void onExternalPageRequest(String url) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The static web view and title go with this view: its pending load and callbacks are
        // dropped, the web view destroyed, and the next inflateLayout loads the cart again.
        titleHandler.removeMessages(0);
        isPrepared = false;
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.destroy();
        webView = null;
        titleView = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_shop_car_top_refresh:
                webView.reload();
                break;
            case R.id.linear_shop_car_top_load_base:
                // Marking the cart page makes handleBackKey leave the back key to the caller.
                // clearHistory follows loadCartUrl so back cannot return to earlier pages.
                isCartPage = true;
                loadCartUrl();
                webView.clearHistory();
                break;
        }
    }
}
