package com.obmerel.weather.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obmerel.weather.R;
import com.obmerel.weather.WetherApp;
import com.obmerel.weather.adapter.BottomNavAdapter;
import com.obmerel.weather.fragment.MainWeatherFragment;
import com.obmerel.weather.fragment.TestFragment;
import com.obmerel.weather.view.ProtocolDialog;
import com.obmerel.weather.view.SlipViewPager;

import java.util.ArrayList;
import java.util.List;

import ad.fullscreen.AdSplashManager;
import ad.fullscreen.FullScreenVideoAdHelper;
import ad.fullscreen.InterstitialAdManager;
import adpolicy.AdPolicyManager;
import util.AdShowRecorder;
import util.ViewUtils;

/**
 * The launcher. On the first start it asks for consent to the privacy notice; agreeing starts
 * the SDKs and shows the main screen (the weather and tools tabs), declining leaves the app.
 * Later starts, and returns to the foreground once the splash interval has passed, show the
 * splash ad over the window. Before a detail screen opens, an interstitial (AQI, 7 days) or a
 * full-screen video (40 days) loads; it shows when the user comes back.
 */
public class MainActivity extends BaseActivity {
    public static final String INTERSTITIAL_PLACE = "1100";
    public static final String VIDEO_PLACE = "1200";

    public List<Fragment> fragments = new ArrayList<>();
    public InterstitialAdManager interstitialAdManager;
    public FullScreenVideoAdHelper fullScreenVideoAdHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("share_pro", MODE_PRIVATE);
        if (sp.getBoolean("pro_agree", false)) {
            showMain();
        } else {
            showProtocol(sp);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // WetherApp records "backFront" when the app comes to the foreground; it is taken here
        // so that coming back from the app's own screens shows no splash.
        if (AdShowRecorder.getBoolean(this, "backFront", false)) {
            AdShowRecorder.saveBoolean(this, "backFront", false);
            if (getSharedPreferences("share_pro", MODE_PRIVATE).getBoolean("pro_agree", false)
                    && AdPolicyManager.getInstance().canShow("splash", AdPolicyManager.getSettings().getSplashAdInterval())) {
                showSplash();
            }
        }
    }

    public void showSplash() {
        AdShowRecorder.record(this, "splash", System.currentTimeMillis());
        FrameLayout container = new FrameLayout(this);
        ((ViewGroup) getWindow().getDecorView()).addView(container,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AdSplashManager splash = new AdSplashManager(this, container);
        splash.setCallback(new AdSplashManager.SplashAdCallback() {
            @Override
            public void onFail() {
                ViewUtils.removeFromParent(container);
            }

            @Override
            public void onClose() {
                ViewUtils.removeFromParent(container);
            }

            @Override
            public void onSuccess(String type, String posId) {
            }
        });
        splash.loadSplash();
    }

    public void onOpenAqi(boolean showOnLoaded) {
        openInterstitial(showOnLoaded, "interstitial_aqi");
    }

    public void onOpenSevenDay(boolean showOnLoaded) {
        openInterstitial(showOnLoaded, "interstitial_seven_day");
    }

    public void onOpenFourtyDay(boolean autoShow) {
        fullScreenVideoAdHelper = new FullScreenVideoAdHelper(this);
        fullScreenVideoAdHelper.loadAd(autoShow, VIDEO_PLACE, "video_fourty_day");
    }

    public void openInterstitial(boolean showOnLoaded, String adKey) {
        interstitialAdManager = new InterstitialAdManager(this);
        interstitialAdManager.setup(showOnLoaded, INTERSTITIAL_PLACE, adKey);
    }

    /**
     * Back from the 40-day (900), AQI (901) or 7-day (902) screen: the ad loaded on the way
     * there shows now.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 900 && fullScreenVideoAdHelper != null) {
            fullScreenVideoAdHelper.showAd();
        } else if ((requestCode == 901 || requestCode == 902) && interstitialAdManager != null) {
            interstitialAdManager.show();
        }
    }

    public void showProtocol(SharedPreferences sp) {
        ProtocolDialog dialog = new ProtocolDialog(this);
        dialog.setTitle(getString(R.string.protocol_title));
        dialog.getMessage().setText(R.string.protocol_message);
        dialog.setPositiveButton(R.string.protocol_agree, v -> {
            sp.edit().putBoolean("pro_agree", true).apply();
            WetherApp.getInstance().initSdk();
            dialog.dismiss();
            showMain();
        });
        dialog.setNegativeButton(R.string.protocol_disagree, v -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    /**
     * The weather and tools tabs, and a bottom bar that switches them and opens settings,
     * feedback and the programmatic-ads switch.
     */
    public void showMain() {
        setContentView(R.layout.activity_main);
        fragments.add(new MainWeatherFragment());
        fragments.add(new TestFragment());
        SlipViewPager pager = findViewById(R.id.vp_main);
        pager.setAdapter(new BottomNavAdapter(getSupportFragmentManager(), fragments));
        findViewById(R.id.tab_weather).setOnClickListener(v -> pager.setCurrentItem(0, false));
        findViewById(R.id.tab_tools).setOnClickListener(v -> pager.setCurrentItem(1, false));
        findViewById(R.id.tab_settings).setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
        findViewById(R.id.tab_feedback).setOnClickListener(v -> startActivity(new Intent(this, FeedBackActivity.class)));
        findViewById(R.id.tab_programmatic).setOnClickListener(v -> startActivity(new Intent(this, ProgrammaticSettingActivity.class)));
    }
}
