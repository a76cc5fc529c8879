/*
 * Runs the settings screen. Taps on its rows first report an event code through AdEventTracker,
 * then either close the screen, show a version toast, start an update check, or open the privacy
 * or user-agreement page in BrowserActivity. In onCreate the layout must be inflated before
 * ButterKnife.bind wires the field and click handlers, and initView runs last.
 */
package com.obmerel.weather.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmerel.weather.R;
import com.obmerel.weather.WetherApp;

import config.UrlConfig;

import util.AdEventTracker;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.lv_protocol)
    LinearLayout mProtocolLv;

    @OnClick({R.id.action_return})
    public void onClickReturn(View view) {
        finish();
    }

    @OnClick({R.id.v_about})
    public void onClickAbout(View view) {
        AdEventTracker.reportEvent(this, "1027");
        // The text is built on each tap, with the channel from the WetherApp singleton appended in
        // parentheses.
        Toast.makeText(this,"当前版本：1.1.2 ("+ WetherApp.getInstance().getChannel()+")",Toast.LENGTH_LONG).show();
    }

    @OnClick({R.id.lv_update})
    public void onClickUpdate(View view) {
        AdEventTracker.reportEvent(this, "1028");
        checkUpdate(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding has to follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.lv_protocol})
    public void onProtocolLvClick(View view) {
        AdEventTracker.reportEvent(this, "1026");
        // The page title comes from string resources and the address from UrlConfig, so either can
        // change without editing this handler.
        startActivity(BrowserActivity.createIntent(this, UrlConfig.getPrivacyUrl(), getString(R.string.priv_text)));
    }

    @OnClick({R.id.lv_user_agree})
    public void onUserAgreeLvClick(View view) {
        AdEventTracker.reportEvent(this, "1025");
        startActivity(BrowserActivity.createIntent(this, UrlConfig.getUserAgreementUrl(), getString(R.string.user_agreement)));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
