// Plumbing shared by the ad SDK stand-ins (Pangle/CSJ and GDT; not an SDK class): the orange
// placeholder ad view, its dialog and the main-thread handler.
package adstub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Public only because the stand-in ads live in several packages; apps should not use it. */
public final class Placeholder {
    public static final int NO_AD_CODE = 1000;
    public static final float HEIGHT_DP = 100f;

    private Placeholder() {
    }

    public static Handler handler() {
        return new Handler(Looper.getMainLooper());
    }

    public static boolean isValidId(String id) {
        return id != null && !id.isEmpty() && !"0".equals(id);
    }

    public static String noAdMessage(String id) {
        return "no ad: invalid code id \"" + id + "\"";
    }

    /** An orange box with a centred white "AD"; 100dp high, or filling its parent. */
    public static FrameLayout view(Context context, boolean fill) {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0xFFFF8F00);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                fill ? ViewGroup.LayoutParams.MATCH_PARENT : dp(context, HEIGHT_DP)));
        TextView label = new TextView(context);
        label.setText("AD");
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        root.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    /** Adds a small tappable white text to the top-right corner of the placeholder. */
    public static TextView corner(FrameLayout root, String text, View.OnClickListener onClick) {
        TextView button = new TextView(root.getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = dp(root.getContext(), 8);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(onClick);
        root.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return button;
    }

    /** Posts the action once, the first time the view is attached to a window. */
    public static void whenShown(View view, Handler handler, Runnable action) {
        if (view.isAttachedToWindow()) {
            handler.post(action);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                handler.post(action);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** A full-screen dialog showing the placeholder with a "关闭" button that dismisses it. */
    public static Dialog fullScreen(Activity activity, View.OnClickListener onTap, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = view(activity, true);
        root.setOnClickListener(onTap);
        corner(root, "关闭", v -> {
            dialog.dismiss();
            onClose.run();
        });
        dialog.setCancelable(false);
        dialog.setContentView(root);
        return dialog;
    }

    public static void removeFromParent(View view) {
        ViewParent parent = view == null ? null : view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The accepted width in dp, or the screen width in dp when none was asked for. */
    public static float widthDp(Context context, float accepted) {
        float density = context.getResources().getDisplayMetrics().density;
        return accepted > 0 ? accepted : context.getResources().getDisplayMetrics().widthPixels / density;
    }

    private static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
