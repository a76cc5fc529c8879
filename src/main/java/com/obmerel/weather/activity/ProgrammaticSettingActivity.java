/*
 * Settings screen with one switch that persists a "programmatic" boolean through AdShowRecorder.
 * onCreate loads the stored value, defaulting to false, into the switch, and every later toggle
 * writes the new state back under the same key.
 */
package com.obmerel.weather.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.obmerel.weather.R;

import util.AdShowRecorder;

public class ProgrammaticSettingActivity extends BaseActivity {

    @BindView(R.id.action_title)
    TextView titleTv;
    @BindView(R.id.s_programmatic)
    Switch sProgrammatic;

    @OnClick(R.id.action_return)
    public void onClickReturn(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_programmatic_setting);
        ButterKnife.bind(this);

        initStatusBar();
        titleTv.setText("程序化广告设置");

        // Runs after ButterKnife.bind, so the change listener is already attached. setChecked
        // fires it only when the stored value differs from the unchecked default, and then it just
        // writes back the value it read.
        boolean programmatic = AdShowRecorder.getBoolean(this, "programmatic", false);
        sProgrammatic.setChecked(programmatic);
    }

    @OnCheckedChanged(R.id.s_programmatic)
    public void onSwitchCheckedChange(CompoundButton buttonView, boolean isChecked) {
        AdShowRecorder.saveBoolean(this, "programmatic", isChecked);
    }
}
