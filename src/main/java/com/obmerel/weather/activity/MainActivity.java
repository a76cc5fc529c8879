package com.obmerel.weather.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obmerel.weather.R;
import com.obmerel.weather.WetherApp;
import com.obmerel.weather.adapter.BottomNavAdapter;
import com.obmerel.weather.view.ProtocolDialog;
import com.obmerel.weather.view.SlipViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher. On the first start it asks for consent to the privacy notice; agreeing starts
 * the SDKs and shows the main screen, declining leaves the app.
 */
public class MainActivity extends BaseActivity {

    public List<Fragment> fragments = new ArrayList<>();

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

    public void showMain() {
        setContentView(R.layout.activity_main);
        SlipViewPager pager = findViewById(R.id.vp_main);
        pager.setAdapter(new BottomNavAdapter(getSupportFragmentManager(), fragments));
    }
}
