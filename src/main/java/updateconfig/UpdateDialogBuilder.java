package updateconfig;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import download.DownloadListener;
import util.DensityUtil;

/**
 * Looks and rules of the update dialog: the top image on its colour, the update text, an update
 * button, and a close and an ignore choice unless the update is forced.
 */
public class UpdateDialogBuilder {
    private boolean cancelable = true;
    private boolean showClose;
    private int topImage;
    private int topColor;
    private int buttonColor;
    private int textColor;
    private boolean autoDismiss;
    private boolean ignorable;
    private boolean forceUpdate;
    private DownloadListener listener;

    public UpdateDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public UpdateDialogBuilder setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public UpdateDialogBuilder setTopImage(int topImage) {
        this.topImage = topImage;
        return this;
    }

    public UpdateDialogBuilder setTopColor(int topColor) {
        this.topColor = topColor;
        return this;
    }

    public UpdateDialogBuilder setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
        return this;
    }

    public UpdateDialogBuilder setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public UpdateDialogBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public UpdateDialogBuilder setIgnorable(boolean ignorable) {
        this.ignorable = ignorable;
        return this;
    }

    public UpdateDialogBuilder setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public UpdateDialogBuilder setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    public DownloadListener getListener() {
        return listener;
    }

    /**
     * Builds the dialog; the update button runs onUpdate. A forced update keeps the dialog up
     * and offers no way out of it.
     */
    public Dialog build(Activity activity, String content, Runnable onUpdate) {
        Dialog dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = DensityUtil.dp2px(activity, 16);

        ImageView top = new ImageView(activity);
        top.setBackgroundColor(topColor);
        top.setImageResource(topImage);
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView text = new TextView(activity);
        text.setText(content);
        text.setPadding(pad, pad, pad, pad);
        root.addView(text);

        Button update = new Button(activity);
        update.setText("立即更新");
        update.setTextColor(textColor);
        update.setBackground(new ColorDrawable(buttonColor));
        update.setOnClickListener(v -> {
            if (autoDismiss && !forceUpdate) {
                dialog.dismiss();
            } else {
                update.setEnabled(false);
                update.setText("正在下载…");
            }
            onUpdate.run();
        });
        root.addView(update);

        if (!forceUpdate && (showClose || ignorable)) {
            TextView later = new TextView(activity);
            later.setText(ignorable ? "忽略此版本" : "关闭");
            later.setGravity(Gravity.CENTER);
            later.setPadding(pad, pad, pad, pad);
            later.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            });
            root.addView(later);
        }
        dialog.setContentView(root);
        dialog.setCancelable(cancelable && !forceUpdate);
        return dialog;
    }
}
