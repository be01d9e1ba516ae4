/*
 * Shows a non-modal purchase prompt for a free auto-loop trial, without dimming what lies behind
 * it. When a SkuDetails is supplied, the prompt also shows the yearly price. onCreate sets up the
 * window and layout, then bindview routes every tappable view to the shared onClick. Each action
 * except the container tap dismisses the dialog first and then hands off: to the more-info
 * callback, to MainActivity's purchase flow, or to a WebViewFragment added through MainActivity's
 * back-stack helper. Down and outside touches that no view consumes also dismiss it.
 */
package org.dalnovan.meditationmusic.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.SkuDetails;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.Utils;
import org.dalnovan.meditationmusic.activity.MainActivity;
import org.dalnovan.meditationmusic.custom_interface.onMoreInfoClicked;
import org.dalnovan.meditationmusic.fragment.WebViewFragment;

public class UnlockAutoLoopDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener {
    private TextView tv_privacy_policy;
    private TextView tv_terms_cond;
    private Activity activity;
    private TextView tv_more_info;
    private onMoreInfoClicked monMoreInfoClicked;
    private CardView cv_start_your_free_trial;
    private AvenirTextView tv_free_trial_text;
    private RelativeLayout rl_dialog_container;
    private SkuDetails skuDetails;
    private Fragment fragment;

    public UnlockAutoLoopDialog(Activity activity, SkuDetails skuDetails, onMoreInfoClicked monMoreInfoClicked,
                                Fragment fragment) {
        super(activity, R.style.StyleDownloadLimitDialog);
        this.activity = activity;
        this.skuDetails = skuDetails;
        this.monMoreInfoClicked = monMoreInfoClicked;
        this.fragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this step has to stay ahead
        // of the layout inflation below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.getAttributes().windowAnimations = R.style.CustomDialogAnim;
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog's window go to the windows behind
        // it, and clearing the dim flag keeps that screen fully visible.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        setContentView(R.layout.unlock_auto_loop_dialog);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setOnDismissListener(this);
        bindview();
    }

    private void bindview() {
        tv_free_trial_text = findViewById(R.id.tv_free_trial_text);
        // With no SkuDetails the layout's own text stays; otherwise a price of "$9.99" gives the
        // trial string, a space, then "$9.99/year".
        if (skuDetails != null) {
            tv_free_trial_text.setText(activity.getResources().getString(R.string
                    ._first_7_days_free) + " " + skuDetails.getPrice() + "/year");
        }

        // Making the container clickable lets it consume taps on the dialog body, so those taps
        // never reach onTouchEvent as ACTION_DOWN and never close the dialog.
        rl_dialog_container = findViewById(R.id.rl_dialog_container);
        rl_dialog_container.setOnClickListener(this);
        cv_start_your_free_trial = findViewById(R.id.cv_start_your_free_trial);
        cv_start_your_free_trial.setOnClickListener(this);
        tv_privacy_policy = findViewById(R.id.tv_privacy_policy);
        tv_privacy_policy.setOnClickListener(this);
        tv_terms_cond = findViewById(R.id.tv_terms_cond);
        tv_terms_cond.setOnClickListener(this);
        tv_more_info = findViewById(R.id.tv_more_info);
        tv_more_info.setOnClickListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dialog.onTouchEvent only receives events that no child view handled, so this matches
        // touches outside the window or on uncovered areas.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE
                || event.getAction() == MotionEvent.ACTION_DOWN) {
            this.dismiss();
        }
        // Returning false reports the event as unhandled even after dismissing.
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_more_info:
                // Dismissing before the callback closes the prompt before any screen the callback
                // opens.
                this.dismiss();
                monMoreInfoClicked.onMoreInfoClicked();
                break;
            case R.id.cv_start_your_free_trial:
                // The cast requires the host to be MainActivity, and the purchase uses the same
                // SkuDetails that supplied the displayed price.
                this.dismiss();
                ((MainActivity) activity).init_purchase(skuDetails);
                break;
            case R.id.tv_privacy_policy:
                this.dismiss();
                openWebView(Utils.pri_poli_url);
                break;
            case R.id.tv_terms_cond:
                this.dismiss();
                openWebView(Utils.term_url);
                break;
            case R.id.rl_dialog_container:
                // This case only logs; the listener exists so body taps are consumed rather than
                // dismissing.
                Log.e("rl_dialog_container",
                        "rl_dialog_container");
                break;
        }
    }

    private void openWebView(String url) {
        // For any other host activity the tap just closes the dialog and opens nothing.
        if (activity instanceof MainActivity) {
            Fragment webViewFragment = new WebViewFragment(activity);
            Bundle bundle = new Bundle();
            // The URL travels in the new fragment's arguments under the key "url".
            bundle.putString("url", url);
            webViewFragment.setArguments(bundle);
            ((MainActivity) activity).add_to_back_stack(fragment, webViewFragment,
                    false, true, true, true);
        }
    }
}
