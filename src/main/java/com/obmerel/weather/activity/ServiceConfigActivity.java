/*
 * Settings screen wired by hand with findViewById. A checkbox stores the ad flag through
 * UserHelper and refreshes the notification via WallpaperNotifier. One button launches the
 * wallpaper picker and reports the outcome as a toast in onActivityResult, and another clears the
 * wallpaper. The checkbox starts from the stored flag.
 */
package com.obmerel.weather.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obmerel.weather.R;
import com.obmerel.widget.UserHelper;

import wallpaper.WallpaperHelper;
import wallpaper.WallpaperNotifier;

import util.ToastUtils;

public class ServiceConfigActivity extends AppCompatActivity{
    public ImageView actionReturn;
    public Button wallpaperButton;
    public CheckBox checkBox;
    public Button clearButton;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code handed to WallpaperHelper.startWallpaperPicker below. An OK
        // result shows the completion toast; anything else shows the not-set toast.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                ToastUtils.show(this, "动态壁纸设置完成");
            } else {
                ToastUtils.show(this, "未设置");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_config);

        actionReturn = findViewById(R.id.action_return);
        checkBox = findViewById(R.id.checkBox_ad);
        wallpaperButton = findViewById(R.id.wallpaper_button);
        clearButton = findViewById(R.id.clear_button);

        // Runs before the change listener is attached, so loading the stored flag neither saves it
        // again nor triggers the notification call.
        initCheckBox();

        actionReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserHelper.setAdEnabled(getApplicationContext(), isChecked);
                // Called on every toggle, whether the box ends up checked or not, always with the
                // same fixed arguments.
                WallpaperNotifier.showNotification(getApplicationContext(), true, 0);
            }
        });

        wallpaperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WallpaperHelper.startWallpaperPicker(getApplicationContext(), ServiceConfigActivity.this, 101);
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WallpaperHelper.clearWallpaper(getApplicationContext());
                // The toast follows the clear call directly; nothing here checks whether clearing
                // changed anything.
                ToastUtils.show(ServiceConfigActivity.this, "已清除");
            }
        });
    }

    public final void initCheckBox() {
        checkBox.setChecked(UserHelper.isAdEnabled(getApplicationContext()));
    }
}
