/*
 * A loading dialog showing a message, placed at the top centre and sized as fractions of the
 * display; the one-argument constructor uses a fixed theme and 请稍候....
 */
package com.obmerel.weather.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obmerel.weather.R;

/**
 * 类描述：自定义的加载框
 */
public class CustomProgressDialog extends Dialog{
    public TextView messageView;

    public CustomProgressDialog(Context context) {
        this(context, 2131821078,"请稍候...");
    }

    public CustomProgressDialog(Context context, int themeResId, String message) {
        super(context, themeResId);
        setContentView(2131492967);
        messageView = findViewById(R.id.tv_message);
        if (messageView != null){
            messageView.setText(message);
        }
        Window window = getWindow();
        // The context must be an Activity, or this cast throws.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL); //中间上。
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // E.g. a 1080x1920 display gives a 345x288 window pushed 576px down from the top.
        lp.height = (int) (display.getHeight() * 0.15);
        lp.width = (int) (display.getWidth() * 0.32);
        lp.y = (int) (display.getHeight() * 0.3);
        window.setAttributes(lp);

    }
}
