// Stand-in for com.kaopiz.kprogresshud.KProgressHUD (KProgressHUD is not served by Maven Central):
// a dialog with a spinning progress bar and its label and details text over a dimmed screen.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    public enum Style { SPIN_INDETERMINATE }

    private final Dialog dialog;
    private final LinearLayout panel;
    private final TextView label;
    private final TextView details;

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        panel.setPadding(padding, padding, padding, padding);
        panel.addView(new ProgressBar(context));
        label = text(context);
        details = text(context);
        panel.addView(label);
        panel.addView(details);
        setBackgroundColor(Color.parseColor("#B0000000"));
        dialog.setContentView(panel);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    private static TextView text(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(TextView.GONE);
        return view;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** Only the spinning style is offered. */
    public KProgressHUD setStyle(Style style) {
        // The style argument is ignored, so the HUD keeps its spinner whatever is passed, unlike
        // KProgressHUD, which also offers determinate pie, annular and bar styles.
        return this;
    }

    public KProgressHUD setLabel(String text) {
        label.setText(text);
        label.setVisibility(text == null ? TextView.GONE : TextView.VISIBLE);
        return this;
    }

    public KProgressHUD setDetailsLabel(String text) {
        details.setText(text);
        details.setVisibility(text == null ? TextView.GONE : TextView.VISIBLE);
        return this;
    }

    /** With false, back presses and outside touches leave the HUD up. */
    public KProgressHUD setAutoDismiss(boolean autoDismiss) {
        // In KProgressHUD, setAutoDismiss decides whether the HUD closes itself when determinate
        // progress reaches its maximum. This stub has no progress and applies the flag to
        // cancelling instead.
        dialog.setCancelable(autoDismiss);
        dialog.setCanceledOnTouchOutside(autoDismiss);
        return this;
    }

    public KProgressHUD setBackgroundColor(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(10 * panel.getResources().getDisplayMetrics().density);
        panel.setBackground(background);
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        Window window = dialog.getWindow();
        if (window != null) window.setDimAmount(dimAmount);
        return this;
    }

    public KProgressHUD show() {
        if (!dialog.isShowing()) dialog.show();
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
