/*
 * An upsell dialog that offers a free trial priced from the given SkuDetails and links to the
 * privacy policy, the terms and a more-info callback. onCreate sets up a non-modal, undimmed
 * window, and bindview then wires the views. Each action dismisses the dialog first. It then
 * starts the purchase through MainActivity, pushes a WebViewFragment over the host fragment, or
 * calls the callback.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.SkuDetails;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.Utils;
import org.dalnovan.meditationmusic.activity.MainActivity;
import org.dalnovan.meditationmusic.custom_interface.onMoreInfoClicked;
import org.dalnovan.meditationmusic.fragment.WebViewFragment;

public class DownloadLimitDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener {

    private Activity activity;
    private AvenirTextView tv_start_free_trial, tv_header, tv_unlock_downloads, tv_1, tv_2, tv_3, tv_free_trial_text;

    private SkuDetails skuDetails;
    private RelativeLayout rl_dialog_container;
    private CardView cv_start_your_free_trial;

    private TextView tv_privacy_policy, tv_terms_cond, tv_more_info;

    private Fragment fragment;
    private onMoreInfoClicked monMoreInfoClicked;

    /**
     * The fragment is the screen the dialog was opened from; openWebView hands it to MainActivity
     * as the fragment the web page is added over.
     */
    public DownloadLimitDialog(@NonNull Activity activity, SkuDetails skuDetails, onMoreInfoClicked monMoreInfoClicked, Fragment download) {
        super(activity, R.style.StyleDownloadLimitDialog);
        this.activity = activity;
        this.fragment = download;
        this.monMoreInfoClicked = monMoreInfoClicked;
        this.skuDetails = skuDetails;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getAttributes().windowAnimations = R.style.CustomDialogAnim;

        Window window = getWindow();
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog's window reach the windows behind
        // it, and clearing FLAG_DIM_BEHIND leaves that screen undimmed.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        setContentView(R.layout.download_limit_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setOnDismissListener(this);
        bindview();
    }

    private void bindview() {
        rl_dialog_container = findViewById(R.id.rl_dialog_container);
        // A click listener makes the container consume taps on its empty areas, so they are only
        // logged and never reach onTouchEvent, which would dismiss the dialog.
        rl_dialog_container.setOnClickListener(this);

        tv_start_free_trial = findViewById(R.id.tv_start_free_trial);

        tv_header = findViewById(R.id.tv_header);
        tv_unlock_downloads = findViewById(R.id.tv_unlock_downloads);
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);
        tv_free_trial_text = findViewById(R.id.tv_free_trial_text);

        // The trial line is built from the formatted price: a price of $4.99 gives "7 days free,
        // then $4.99/ year." Without SkuDetails, the layout's own text stays.
        if (skuDetails != null) {
            String text = "7 days free, then " + skuDetails.getPrice() + "/ year.";
            tv_free_trial_text.setText(text);
        }

        cv_start_your_free_trial = findViewById(R.id.cv_start_your_free_trial);
        cv_start_your_free_trial.setOnClickListener(this);


        tv_privacy_policy = findViewById(R.id.tv_privacy_policy);
        tv_privacy_policy.setOnClickListener(this);

        tv_terms_cond = findViewById(R.id.tv_terms_cond);
        tv_terms_cond.setOnClickListener(this);

        tv_more_info = findViewById(R.id.tv_more_info);
        tv_more_info.setOnClickListener(this);
    }

    /**
     * Runs on every dismissal, including those from onClick, and does no work.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_dialog_container:
                Log.e("rl_dialog_container", "rl_dialog_container");

                break;

            case R.id.cv_start_your_free_trial:
                dismiss();
                ((MainActivity) activity).init_purchase(skuDetails);

                break;

            case R.id.tv_privacy_policy:
                dismiss();
                openWebView(Utils.pri_poli_url);
                break;

            case R.id.tv_terms_cond:
                dismiss();
                openWebView(Utils.term_url);
                break;

            case R.id.tv_more_info:
                dismiss();
                monMoreInfoClicked.onMoreInfoClicked();
                break;
        }

    }

    /**
     * Only MainActivity can host the page, which receives the address in the url argument of a new
     * WebViewFragment. From any other activity the link does nothing beyond closing the dialog.
     */
    private void openWebView(String url) {
        if (activity instanceof MainActivity) {
            Fragment fragment = new WebViewFragment(activity);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            fragment.setArguments(bundle);
            ((MainActivity) activity).add_to_back_stack(this.fragment, fragment, false, true, true, true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {


        // Dialog.onTouchEvent only receives events that no child view consumed, so a press on the
        // dialog's bare background, or an outside event, closes it. Returning false reports the
        // event as unhandled.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_DOWN) {
            dismiss();
        }


        return false;
    }
}
