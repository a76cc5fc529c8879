/*
 * Shows a web page inside the app, taking the URL from the "weburl" extra and an optional title
 * from "webtiltle". A banner ad is shown unless the "hasAd" extra is false. The page first loads
 * on the first onResume, guarded by pageLoaded; the handler can also reload it. Back steps through
 * the WebView's history before closing the screen. onDestroy detaches and tears down the WebView
 * and the ad controller.
 */
package com.obmerel.weather.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmerel.weather.R;

import ad.fullscreen.BannerAdController;

public class BrowserActivity extends BaseActivity {
    @BindView(R.id.pbwebview)
    ProgressBar progressBar;
    @BindView(R.id.webView1)
    WebView webView;

    @BindView(R.id.viewflipper)
    RelativeLayout rlRootView;

    @BindView(R.id.tv_top_title)
    public TextView tvTitle;

    @BindView(R.id.iv_top_return)
    public ImageView ivReturn;

    public ViewGroup frameContainer;

    public String url;

    public BannerAdController bannerAdController;

    /**
     * A message with what == 1 reloads the page on the thread whose looper this handler was
     * created on; other values are ignored.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //执行UI操作
                    loadPage();
                    break;
            }
        }
    };

    /**
     * Set before the first loadPage in onResume, so returning to the screen later does not reload
     * the page.
     */
    public boolean pageLoaded = false;

    /**
     * Sets hasAd to false; createIntent leaves the extra out, so initBannerAd falls back to its
     * default of true.
     */
    public static Intent createIntentWithoutAd(Context context, String url, String title) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("weburl", url);
        intent.putExtra("webtiltle", title);
        intent.putExtra("hasAd", false);
        return intent;
    }

    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("weburl", url);
        intent.putExtra("webtiltle", title);
        return intent;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.rl_top_return)
    public void onClickReturn(View view) {
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The ad controller exists only when an ad was loaded, so this forwarding is skipped for
        // ad-free screens.
        if (null != bannerAdController) {
            bannerAdController.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        ButterKnife.bind(this);

        // Must be found before initBannerAd, which hands this container to the ad controller.
        frameContainer = findViewById(R.id.adSpace);

        applyStatusBarPrimary();

        initBannerAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is detached from its parent before destroy, then stopped, cleared and
            // pointed at a blank page. The field is then set to null so this teardown runs only
            // once.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.setTag(null);
            webView.clearCache(true);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.loadUrl("about:blank");
            webView.freeMemory();
            webView.destroy();
            webView = null;
        }

        if (null != bannerAdController) {
            bannerAdController.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!pageLoaded) {
            pageLoaded = true;
            loadPage();
        }
    }

    public void initBannerAd() {
        // The default of true means intents built by createIntent show the ad.
        boolean hasAd = this.getIntent().getBooleanExtra("hasAd", true);
        if (!hasAd) {
            return;
        }
        // An existing controller is reused, so only load runs again.
        if (null == bannerAdController) {
            bannerAdController = new BannerAdController(this, frameContainer);
        }
        bannerAdController.load();
    }

    public void loadPage() {
        // Reads the URL and title from the intent on each call. The title is set only when the
        // extra exists; otherwise the layout's title stays.
        url = getIntent().getStringExtra("weburl");

        if (getIntent().hasExtra("webtiltle")) {
            tvTitle.setText(getIntent().getExtras().getString("webtiltle"));
        }

        webView.loadUrl(url);
        webView.setVerticalScrollBarEnabled(false);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowFileAccess(true);
        // LOAD_NO_CACHE makes each load go to the network instead of the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Progress runs 0 to 100 and is mirrored directly into the progress bar.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
            }
        });

        webSettings.setTextZoom(100);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }
}
