/*
 * Shows one web page, given by the "url" intent extra, in a WebView with a title bar, a progress
 * bar, a loading dialog and an optional share button. The WebView client, the chrome client and
 * the JsBridge object do not load pages or set the title directly. They post numbered messages to
 * messageHandler, which acts on them on the main thread: 200 opens a link in a new activity, 208
 * reloads or shows the error page, 404 shows the error page, and 2 sets the title. The url and
 * networkAvailable fields are shared between these callbacks and the handler. initViews must run
 * first, because it sets url and posts the first 208.
 */
package com.zalronix.anquan.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.LoadingDialog;
import com.zalronix.anquan.customview.share.ShareDialog;
import com.zalronix.anquan.customview.share.ShareItem;
import com.zalronix.anquan.customview.share.ShareListener;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYInformationCarousel;
import com.zalronix.anquan.presenter.AdPresenter;
import com.zalronix.anquan.utils.NetworkUtils;
import com.zalronix.anquan.utils.ShareHelper;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.view.ConfirmDialog;

import java.util.List;

/**
 * 首页---广告页
 */
public class ZYWebViewActivity extends BaseActivity implements ConfirmDialog.ConfirmDialogListener {


    private static final String TAG = "WebViewActivity";
    private WebView webView;
    /**
     * Current page address. initViews sets it from the intent, and each link loaded in place
     * overwrites it. Message 208 reloads this address, and sharing sends it.
     */
    private String url = "";
    private ProgressBar progressBar;
    /**
     * Shown in onPageStarted and hidden in onPageFinished.
     */
    private LoadingDialog loadingDialog3;
    private TextView titleView;

    /**
     * Assigned by ZYWebViewActivity_ViewBinding. It starts hidden unless the layout says
     * otherwise, and initViews shows it only for URLs containing "QuDaoBaoId".
     */
    @BindView(R.id.top_share_view)
    LinearLayout llShare;
    private ShareDialog shareDialog;

    @OnClick({R.id.top_share_view})
    public void onClick() {
        // A new dialog is built on every click and replaces the field, so shareListener dismisses
        // the most recent one.
        shareDialog = new ShareDialog(ZYWebViewActivity.this);
        shareDialog.setShareListener(shareListener);
        shareDialog.show();
    }

    @Override
    public void onEmptyResult(EmptyBean bean) {
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initViews() {
        webView = (WebView) findViewById(R.id.wv_guangaoweb);
        titleView = (TextView) findViewById(R.id.top_title_content_tv);
        progressBar = (ProgressBar) findViewById(R.id.webview_loading_progressbar);
        // Color 0 is fully transparent ARGB, so the layout behind shows through until the page
        // paints.
        webView.setBackgroundColor(0);
        loadingDialog3 = new LoadingDialog(ZYWebViewActivity.this, getString(R.string.strLoading), true, null);
        findViewById(R.id.top_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack() && !webView.getUrl().contains("nogoback")) {
                    finish();
                } else {
                    finish();
                }
            }
        });

        WebSettings webSettings = webView.getSettings();
        // The WebView does not keep passwords or form entries typed into pages.
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);// 设定支持缩放 否
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启 DOM storage API 功能 支持HTML5缓存
        webSettings.setDomStorageEnabled(true);

        // 启用数据库
        webSettings.setDatabaseEnabled(true);

        //设置数据库路径
        String dir = this.getFilesDir().getAbsolutePath() + CACHE_DIR;

        webSettings.setDatabasePath(dir);

        //设置应用缓存的路径
        webSettings.setAppCachePath(dir);

        //开启应用缓存功能
        webSettings.setAppCacheEnabled(true);

        // Images are blocked only until onPageFinished clears this flag, so text and layout render
        // first.
        webSettings.setBlockNetworkImage(true);//把图片加载放在最后来加载渲染
        //设置应用程序缓存最大容量
        webSettings.setAppCacheMaxSize(1024 * 1024 * 10);

        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Extends PageChromeClient's progress handling by refreshing networkAvailable on each
        // step, so onPageStarted and the next 208 see a current value.
        webView.setWebChromeClient(new PageChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                networkAvailable = NetworkUtils.isNetworkAvailable(ZYWebViewActivity.this);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            // Any load error posts 404, and the handler replaces the page with the bundled
            // 404.html.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // 出错时加载本地错误页面
                messageHandler.sendEmptyMessage(404);
            }


            // 含 blank=1 的链接在新页面打开，其余在当前 WebView 内加载
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String mUrl) {
                // A link containing "blank=1" after its first character goes to message 200, which
                // opens it in a new ZYWebViewActivity; a match at index 0 does not count.
                // Returning true stops the WebView from loading the link itself, so the else
                // branch records the link in url and then loads it explicitly.
                if (mUrl.indexOf("blank=1") > 0) {
                    Message msg = new Message();
                    msg.what = 200;
                    msg.obj = mUrl;
                    messageHandler.sendMessage(msg);
                } else {
                    url = mUrl;
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                if (loadingDialog3 != null) {
                    loadingDialog3.hide();
                }
                // Lifts the image block set in initViews now that the page itself is done.
                view.getSettings().setBlockNetworkImage(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                // Shows the dialog only when online and not already showing, so repeated page
                // starts don't stack it.
                if (networkAvailable && loadingDialog3 != null && !loadingDialog3.isLoadingShown()) {
                    loadingDialog3.show();
                }
                // Makes the WebView visible again after message 208 hid it while offline.
                webView.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }
        });

        // Page scripts reach JsBridge as window.ZalroNix. Only its @JavascriptInterface methods are
        // callable.
        webView.addJavascriptInterface(new JsBridge(), "ZalroNix");


        // Callers must pass a "url" extra, because it is dereferenced below without a null check.
        url = getIntent().getStringExtra("url");
        String isStatistics = getIntent().getStringExtra("isStatistics");
        String adTableId = getIntent().getStringExtra("adTableId");
        // The ad hit is counted only when "isStatistics" is exactly "1". adTableId goes to the
        // presenter as received, possibly null.
        if (TextUtils.equals(isStatistics, "1")) {
            AdPresenter adPresenter = new AdPresenter(ZYWebViewActivity.this, "111");
            adPresenter.statistics(adTableId);
        }

        if (url.contains("QuDaoBaoId")) {
            llShare.setVisibility(View.VISIBLE);
        }

        // Checked just before posting 208, so the handler chooses between the real URL and the
        // error page.
        networkAvailable = NetworkUtils.isNetworkAvailable(this);
        // The load is posted rather than run directly, so it happens after initViews returns.
        messageHandler.sendEmptyMessage(208);

        PushAgent.getInstance(this).onAppStart();
    }

    /**
     * Starts true. It is refreshed in initViews and on each progress step, and read by
     * onPageStarted and message 208.
     */
    boolean networkAvailable = true;

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    //在新页面中打开链接
                    Intent intent = new Intent(ZYWebViewActivity.this, ZYWebViewActivity.class);
                    // Only the URL is passed on, so the new activity does no ad statistics and
                    // takes its title from the page.
                    intent.putExtra("url", msg.obj.toString());
                    startActivity(intent);
                    break;
                case 208:
                    //刷新当前页面
                    if (!networkAvailable) {
                        // While offline, the WebView is hidden and the local error page is loaded
                        // instead of url.
                        webView.setVisibility(View.GONE);
                        webView.loadUrl("file:///android_asset/404.html");
                    } else {
                        webView.loadUrl(url);
                    }
                    break;
                case 404:
                    //加载本地错误页面
                    webView.loadUrl("file:///android_asset/404.html");
                    break;
                //显示H5页面标题
                case 2:
                    // The page title is set first and then replaced by the "title" extra if one is
                    // given. For example, page "Home" with extra "Ads" shows "Ads".
                    titleView.setText(msg.obj.toString());
                    String intentTitle = getIntent().getStringExtra("title");
                    if (!TextUtils.isEmpty(intentTitle)) {
                        titleView.setText(intentTitle);
                    }
                    break;
                default:
                    break;

            }
        }
    };

    private ShareListener shareListener = new ShareListener() {
        @Override
        public void onShare(ShareItem shareItem) {
            // Sharing needs a page address. With none, only the error text is shown.
            if (TextUtils.isEmpty(url) || url.equals("")) {
                showMessage("分享时错误");
            } else {
                ShareHelper helper = new ShareHelper(activity);
                // Shares the app name, the share text and the current url, which may be a link
                // followed in place rather than the starting one.
                helper.share(shareItem.getPlatform(), getString(R.string.app_name), getString(R.string.strShare), url);
            }
            // The dialog is dismissed whether or not sharing went ahead.
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_guangao_layout;
    }

    /**
     * Handles JavaScript dialogs, progress, title and database quota for the WebView.
     */
    class PageChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            Log.d(TAG, message);
            // Confirming releases the script waiting on alert(). Returning true suppresses the
            // WebView's own dialog, so the message appears only as a toast.
            result.confirm();
            ToastUtils.show(message);
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result) {
            Log.e(TAG, "onJsConfirm " + message);
            // Confirm and prompt only log, then fall back to the default WebChromeClient handling.
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            Log.e(TAG, "onJsPrompt " + url);
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Reaching 100 hides the bar. Any lower value shows it again and moves it.
            if (newProgress == 100) {
                //网页加载完毕，隐藏进度条
                progressBar.setVisibility(View.GONE);
            } else {
                // A hidden bar, INVISIBLE or GONE after a finished load, is turned back to
                // VISIBLE for later loads.
                if (View.VISIBLE != progressBar.getVisibility()) {
                    //网页正在加载，显示进度条
                    progressBar.setVisibility(View.VISIBLE);
                }
                //更新进度
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Sends the title to handler case 2, where an intent "title" extra can override it.
            messageHandler.obtainMessage(2, title).sendToTarget();
        }

        /**
         * 数据库配额不足时，将配额扩大为预估大小的两倍
         */
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
                                            long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // For example, an estimate of 3,000,000 bytes grants a quota of 6,000,000 bytes.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }
    }

    private class JsBridge {

        public JsBridge() {
        }

        /**
         * 供 JS 调用，刷新当前页面
         */
        @JavascriptInterface
        public void funReloadPageLoadUrl() {
            // JavascriptInterface methods run on a WebView background thread, so the reload is
            // posted to the main-thread handler instead of touching webView here.
            messageHandler.sendEmptyMessage(208);
        }


    }

    /**
     * Appended to an absolute path, so the leading slash is the path separator.
     */
    private static final String CACHE_DIR = "/webcache";

    /**
     * Carousel results are not used on this screen.
     */
    @Override
    public void onCarouselResult(List<ZYInformationCarousel.DataBean> homeContent) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back walks the WebView's history first, and the activity handles Back only when no
        // earlier page remains.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics pages are keyed by the simple class name, "ZYWebViewActivity".
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, and the field is cleared so this block
        // cannot destroy it twice.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
