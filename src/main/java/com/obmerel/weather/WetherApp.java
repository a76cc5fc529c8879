/*
 * Holds application-wide state and runs startup for the weather app. attachBaseContext registers a
 * lifecycle listener that counts started activities and records a front or back switch when that
 * count leaves or reaches zero. onCreate checks the key length, publishes the singleton and
 * derives per-channel flags from AdPolicyManager's channel name. It then calls initSdk, which
 * starts the statistics, push and ad SDKs only once the stored privacy agreement is true. A second
 * channel value comes from a bundled asset through getChannel; it feeds the statistics channel and
 * the ad SDK's numeric code.
 */
package com.obmerel.weather;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mobstat.StatService;
import com.obmerel.weather.bean.AppCfg;
import com.obmerel.weathers.bean.WeatherResponseData;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.umeng.commonsdk.UMConfigure;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.fullscreen.AdSdkManager;

import util.ReportHelper;
import util.PushHelper;
import util.JsonUtils;
import util.AdShowRecorder;

import adpolicy.AdPolicyManager;
import adpolicy.AdConfig;

import appkeys.Init;
import appkeys.Keys;

public class WetherApp extends Application {
    /**
     * Latest weather response shared with the screens; AqiActivity reads it through getInstance
     * and shows nothing while it is null.
     */
    public WeatherResponseData weatherData;
    public String channel;
    public String extraText = "";
    public String extraNote = "";

    public static final String TAG = "WetherApp";
    /**
     * Assigned in onCreate from the package name, so it is null until the application has been
     * created and differs per installed package.
     */
    public static String updateStatusAction;

    /**
     * Number of activities between onActivityStarted and onActivityStopped; zero means no activity
     * of this app is visible.
     */
    public int activeCount;

    /**
     * Post-decrement returns the count before the change, e.g. 1 when the field drops from 1 to 0;
     * the increment below likewise returns the old value, and the listener ignores both results
     * and reads getActiveCount instead.
     */
    public static int decrementActiveCount(WetherApp application) {
        return application.activeCount--;
    }
    public static int incrementActiveCount(WetherApp application){
        return application.activeCount++;
    }

    public static int getActiveCount(WetherApp application) {
        return application.activeCount;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // 初始化监听

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Checked before the increment so the record fires only on the 0 to 1 step; a
                // second activity opened over the first sees 1 and records nothing.
                if (getActiveCount(WetherApp.this) == 0 ) {
                    // 进入到前台了 看这里是否需要记录一次返回前台
                    AdShowRecorder.record(activity,"backFront",true);
                    Log.v("tester",">>>>>>>>>>>>>>>>>>>切到前台  lifecycle");
                }
                incrementActiveCount(WetherApp.this);
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Decrementing first lets the check see the new count: when A opens B, B starts
                // (count 2) before A stops (count 1), so nothing is recorded until the last
                // visible activity stops and the count reaches 0.
                decrementActiveCount(WetherApp.this);
                if (getActiveCount(WetherApp.this) == 0) {
                    // 一个页面都看不到了 说明切到后台了
                    AdShowRecorder.record(activity,"backFront",false);
                    Log.v("tester",">>>>>>>>>>>>>>>>>>>切到后台  lifecycle");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });


    }

    @Override
    public void onCreate() {
        super.onCreate();
        String app="App";
        // Calling getChannel here already reads and caches the asset channel before any SDK asks
        // for it.
        Log.d(app,getChannel());
        // 检查 key 长度是否正确
        if(Keys.key.length != 24){
            Log.e(app,"错误的 key 长度");
            // Any key length other than 24 throws out of onCreate, so startup fails before the
            // singleton or any SDK is set up.
            throw new RuntimeException("初始化失败 1");
        }


        // 广播action 名称 唯一
        updateStatusAction = getPackageName() + ".action.UPDATE_STATUS";
        // Must be set before initSdk and the ReportHelper condition, since both reach this object
        // through getInstance.
        instance = this;

        AdConfig.init();
        // The flags below use AdPolicyManager's channel name, which can differ from the asset
        // channel returned by getChannel.
        String channelName = AdPolicyManager.getInstance().getChannelName();
        // Only vivo, oppo, baidu and huawei set specialChannel; nothing here resets it to false.
        if (Arrays.asList(new String[]{"vivo", "oppo", "baidu", "huawei"}).contains(channelName)) {
            specialChannel = true;
        }
        if (Arrays.asList(new String[]{"NONE"}).contains(channelName)) {
            sdkEnabled = false;
        }
        // Whitelisted channels get privacyFlag true and logLevel 1; other channels keep the
        // defaults false and 5.
        if (channelWhitelist.contains(channelName)) {
            privacyFlag = true;
        }
        if (channelWhitelist.contains(channelName)) {
            logLevel = 1;
        }
        Init.init(this);
        initSdk();
        // ReportHelper starts for whitelisted channels even when initSdk returned early because no
        // privacy agreement is stored.
        if (getInstance().isInWhitelist(channelName))ReportHelper.init(this);

    }


    public static WetherApp instance;

    public static WetherApp getInstance() {
        return instance;
    }

    public static WetherApp getApp() {
        return instance;
    }

    /**
     * The located city: its weather code, its name, and the fixed id of its saved row.
     */
    public String cityCode = "";
    public String cityName = "";
    public String locationKey = "28dc02b8-4781-4095-84d0-7f301656cbe2";

    /**
     * The city the app falls back to when no default city was chosen.
     */
    public String defaultCityName = "北京";
    public String defaultCityCode = "101010100";

    /**
     * Loads the channel lazily: reads the whole app_cfg.dat asset in 1024-byte chunks, parses it
     * as JSON into AppCfg and caches the result in the channel field. Any exception, such as a
     * missing asset or unparsable JSON, is printed and swallowed, and an empty result becomes
     * UNKNOWN, so later calls return the cached value without reading the asset again.
     */
    public String getChannel() {
        if (TextUtils.isEmpty(channel)) {
            try (InputStream inputStream = this.getAssets().open("app_cfg.dat")) {
                StringBuilder builder = new StringBuilder();
                byte[] buf = new byte[1024];
                int len;
                while ((len = inputStream.read(buf)) != -1) {
                    builder.append(new String(buf, 0, len));
                }
                AppCfg appCfg = JsonUtils.fromJson(builder.toString(), AppCfg.class);
                channel = appCfg.getChannel();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(channel)) {
                channel = "UNKNOWN";
            }
        }

        return channel;
    }

    /**
     * Fixed-size list of eight store channels; contains is case-sensitive, so "Huawei" would not
     * match "huawei".
     */
    public static final List<String> channelWhitelist = Arrays.asList(new String[]{
            "huawei",
            "oppo",
            "vivo",
            "mi",
            "yingyongbao",
            "baidu",
            "a360",
            "honor"});

    public boolean isInWhitelist(String channel) {
        return channelWhitelist.contains(channel);
    }
    public boolean specialChannel = false;
    public boolean isSpecialChannel() {
        return specialChannel;
    }

    public boolean sdkEnabled = true;
    public boolean isSdkEnabled() {
        return sdkEnabled;
    }

    public int logLevel = 5;
    public int getLogLevel() {
        return logLevel;
    }
    public boolean privacyFlag = false;
    public boolean isPrivacyFlag() {
        return privacyFlag;
    }

    /**
     * True once the user has agreed to the privacy notice and initSdk has started the SDKs.
     */
    public boolean initialized = false;
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * The location permission is asked at most maxPermissionCount times; after that the app
     * locates with what it has.
     */
    public boolean permissionCheckEnabled = true;
    public boolean isPermissionCheckEnabled() {
        return permissionCheckEnabled;
    }

    public int maxPermissionCount = 2;
    public int getMaxPermissionCount() {
        return maxPermissionCount;
    }

    /**
     * When locating fails again, the GPS tips open the city manager instead of the GPS dialog.
     */
    public boolean showGpsTips = true;
    public boolean shouldShowGpsTips() {
        return showGpsTips;
    }

    /**
     * Whitelisted store channels must let the user refuse a permission.
     */
    public boolean isAllowed(AdConfig policy) {
        return isInWhitelist(policy.getChannel());
    }

    static {

        // Set in a static initializer so every SmartRefreshLayout created later gets these
        // defaults; the header creator also sets the layout's colour ids to orange and white.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setColorIds(R.color.background_orange,R.color.white);
            return new ClassicsHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context).ټוܻܘ(R.color.background_orange).ޙ̪݂ٜ֩ظ(R.color.white));
    }

    /**
     * Returns at once unless the share_pro preference pro_agree is true, so a call made after the
     * agreement is saved goes ahead. initialized is set before the SDK calls, and because the try
     * block catches any exception, it stays true even when a failing call skips the remaining
     * ones.
     */
    public void initSdk() {
        // 看用户在隐私页的选择了
        SharedPreferences sp = getSharedPreferences("share_pro", Activity.MODE_PRIVATE);
        boolean proAgree = sp.getBoolean("pro_agree", false);
        if (!proAgree) {
            return;
        }
        Log.i(TAG, "initSDK: ");
        initialized = true;
        try {
                        StatService.setDebugOn(false);
        StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");
        StatService.setStartType(true);
        StatService.autoTrace(this);
        StatService.setAppChannel(getApplicationContext(), getChannel(), true);
{
            UMConfigure.setLogEnabled(false);

        }

        // PushHelper.initPush runs on the calling thread; startPushInitIfAgreed then rereads the
        // same preference and runs PushHelper.init on a background thread.
        PushHelper.initPush(this);

        // 初始化推送
        startPushInitIfAgreed();
        // 初始化广点通
        initAdSdk();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initPush() {
        PushHelper.init(getApplicationContext());
    }

    /**
     * Does nothing unless pro_agree is true and PushHelper.isEnabled allows it; every call that
     * passes both checks starts a new thread.
     */
    public final void startPushInitIfAgreed() {
        SharedPreferences sp = getSharedPreferences("share_pro", Activity.MODE_PRIVATE);
        boolean proAgree = sp.getBoolean("pro_agree", false);
        if (proAgree) {
            // 是否可以初始化推送
            boolean canInitPush = PushHelper.isEnabled(this);
            if (!canInitPush) {
                // 此包不支持调用第三方推送
                return;
            }
            new Thread(this::initPush).start();
        }

    }


    /**
     * The numeric channel comes from the asset channel via getChannel, while the privacy map
     * applies only when AdPolicyManager's channel is whitelisted, in which case android_id, ssid
     * and bssid reading are all set to false.
     */
    public void initAdSdk() {
        GDTAdSdk.initWithoutStart(getApplicationContext(), "YOUR_GDT_APP_ID");

        GlobalSetting.setChannel(channelToCode(getChannel()));
        if (getInstance().isInWhitelist(AdPolicyManager.getInstance().getChannelName()) ) {
            Map<String, Boolean> agreeReadPrivacyInfo = new HashMap<>();
            agreeReadPrivacyInfo.put("android_id", false);
            agreeReadPrivacyInfo.put("ssid", false);
            agreeReadPrivacyInfo.put("bssid", false);
            GlobalSetting.setAgreeReadPrivacyInfo(agreeReadPrivacyInfo);
        }


        AdSdkManager.init(this,"YOUR_AD_APP_ID");
    }

    /**
     * Maps a channel name to the ad SDK's channel number, e.g. mi gives 10 and huawei gives 8;
     * null and any unlisted name, including a360, honor and UNKNOWN, give 999.
     */
    public final int channelToCode(String channel) {
        if (channel == null) {
            return 999;
        }
        switch (channel) {
            case "huawei":
                return 8;
            case "mi":
                return 10;
            case "oppo":
                return 6;
            case "vivo":
                return 7;
            case "yingyongbao":
                return 9;
            case "meizu":
                return 13;
            case "baidu":
                return 12;
            default:
                return 999;
        }
    }

}
