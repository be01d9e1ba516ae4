/*
 * A non-cancelable message dialog built from a caller-supplied layout, title, HTML message and
 * button labels. onCreate inflates the layout, bind_view looks up the views and makes this dialog
 * their click listener, and set_text then fills them, so the layout must contain every id looked
 * up in bind_view. The button actions depend on the host fragment's type and on whether a
 * SkuDetails was given: with one, the positive button starts a purchase, and without one, a
 * TrackFragment loads series details or shows downloads.
 */
package org.dalnovan.meditationmusic.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.SkuDetails;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.activity.MainActivity;
import org.dalnovan.meditationmusic.fragment.DownloadsFragment;
import org.dalnovan.meditationmusic.fragment.TrackFragment;

public class CustomDialog extends Dialog implements android.view.View.OnClickListener {

    private Activity activity;

    private int layout_res;
    private String title, message, pos_btn, neg_btn;
    private Fragment fragment;

    private SkuDetails skuDetails;


    private TextView tv_dialog_title;
    private AvenirTextView tv_dialog_message, btn_positive, btn_negative;
    private ImageView iv_dialog_cancel;

    /**
     * The activity is kept because onClick casts it to MainActivity. skuDetails and fragment may
     * be null, and together they pick each button's behaviour.
     */
    public CustomDialog(@NonNull Activity a, int layout_res, String title, String message, String pos_btn, String neg_btn, SkuDetails skuDetails, Fragment fragment) {

        super(a);
        activity = a;
        this.layout_res = layout_res;
        this.title = title;
        this.message = message;
        this.pos_btn = pos_btn;
        this.neg_btn = neg_btn;
        this.skuDetails = skuDetails;
        this.fragment = fragment;

    }

    /**
     * Removing the title and making the window background transparent leaves only the layout's own
     * shape visible. setCancelable(false) blocks both back presses and outside taps, so the
     * buttons and the cancel icon are the only ways to close the dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getAttributes().windowAnimations = R.style.CustomDialogAnim;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(layout_res);
        setCancelable(false);
        bind_view();
        set_text();

    }

    private void set_text() {

        tv_dialog_title.setText(title);

        // The message is parsed as HTML, so markup such as bold tags is rendered. From API 24 the
        // two-argument form is used, because the one-argument form is deprecated there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_dialog_message.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tv_dialog_message.setText(Html.fromHtml(message));
        }

        btn_positive.setText(pos_btn);
        btn_negative.setText(neg_btn);



        // Only a purchase offer shown from a TrackFragment gets green and grey button backgrounds;
        // every other case keeps the layout's defaults.
        if (fragment instanceof TrackFragment && skuDetails!=null){
            btn_positive.setBackgroundResource(R.drawable.rounded_btn_green);
            btn_negative.setBackgroundResource(R.drawable.rounded_btn_grey);
        }


    }


    private void bind_view() {
        tv_dialog_title = findViewById(R.id.tv_dialog_title);
        tv_dialog_message = findViewById(R.id.tv_dialog_message);

        btn_positive = findViewById(R.id.btn_positive);
        btn_positive.setOnClickListener(this);

        btn_negative = findViewById(R.id.btn_negative);
        btn_negative.setOnClickListener(this);


        iv_dialog_cancel = findViewById(R.id.iv_dialog_cancel);
        iv_dialog_cancel.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_positive:

                // With a host that is neither a TrackFragment nor a DownloadsFragment, nothing is
                // called and the dialog stays open.
                if (fragment instanceof TrackFragment) {
                    if (skuDetails==null){
                        ((TrackFragment) fragment).get_series_details();
                    }else {
                        ((MainActivity) activity).init_purchase(skuDetails);
                    }
                    dismiss();
                }else if (fragment instanceof DownloadsFragment) {
                    ((DownloadsFragment) fragment).initiate_purchase(skuDetails);
                    dismiss();
                }

                break;
            case R.id.btn_negative:

                if (fragment instanceof TrackFragment) {
                    dismiss();
                    if (skuDetails==null){
                        ((TrackFragment) fragment).show_downloads();
                    }
                }else if (fragment instanceof DownloadsFragment){
                    dismiss();

                }

                break;

            // Closing from the icon on a TrackFragment with no SkuDetails also backs out of the
            // current screen through the activity.
            case R.id.iv_dialog_cancel:
                dismiss();
                if (fragment instanceof TrackFragment && skuDetails==null) {
                    ((MainActivity) activity).onBackPressed();
                }

                break;

            default:
                break;
        }

    }
}
