/*
 * Shows a premium subscription screen that loads the current store offering and the user's
 * purchaser info through the shared Purchases instance, then buys, restores or closes on tap.
 * onCreateView binds the views and calls getAllConfiguredProducts, which fills availablePackages
 * and the yearly price label from the current offering and separately asks for purchaser info with
 * this fragment as the listener. Purchaser info from that request, from a restore or from a
 * completed purchase flows into update_purchase_info. That method toggles the views, stores the
 * subscription flag in PreferenceHandler and, after a restore tap, closes the spinner and reports
 * the result. bln_is_restore_pressed is the state shared between the click handler and that update
 * step.
 */
package org.dalnovan.meditationmusic.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopeer.shadow.ShadowView;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

import java.util.ArrayList;
import java.util.List;

import org.dalnovan.meditationmusic.App;
import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.Utils;
import org.dalnovan.meditationmusic.activity.MainActivity;
import org.dalnovan.meditationmusic.helper.PreferenceHandler;
import org.dalnovan.meditationmusic.view.AvenirTextView;

public class PremiumMembershipFragment extends Fragment implements View.OnClickListener,
        ReceivePurchaserInfoListener {

    float factor;
    int height;

    private CardView cv_close;
    private ImageView iv_try_n_subc_icon;
    private AvenirTextView tv_try_n_subc, tv_1, tv_privacy_policy, tv_terms_cond, tv_restore_purchase;
    private TextView tv_anual_price;
    private LinearLayout rl_try_n_subc;
    private ShadowView sv_price_container;
    private Activity activity;

    private Purchases purchases;
    /**
     * Packages of the current offering. The list starts empty, so get_subs_period returns null
     * until offerings arrive, and the offerings callback replaces the whole list.
     */
    private List<com.revenuecat.purchases.Package> availablePackages = new ArrayList<>();
    private KProgressHUD kProgressHUD;
    /**
     * Set only by a tap on the restore row. update_purchase_info checks it to dismiss the spinner
     * and show the restore result once, then clears it, so purchaser info arriving by other paths
     * shows no message.
     */
    private boolean bln_is_restore_pressed = false;

    public PremiumMembershipFragment() {
    }

    /**
     * Keeps the given activity. The no-argument constructor leaves it null, and onCreateView then
     * takes getActivity() instead.
     */
    public PremiumMembershipFragment(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (activity == null) activity = getActivity();

        View view = inflater.inflate(R.layout.fragment_premium_membership, container, false);

        bind_view(view);

        // Runs after bind_view because both callbacks write to the bound views. It also assigns
        // purchases, which the restore click needs.
        getAllConfiguredProducts();

        return view;
    }

    private void bind_view(View view) {

        cv_close = (CardView) view.findViewById(R.id.cv_close);
        cv_close.setOnClickListener(this);

        iv_try_n_subc_icon = (ImageView) view.findViewById(R.id.iv_try_n_subc_icon);

        tv_try_n_subc = (AvenirTextView) view.findViewById(R.id.tv_try_n_subc);
        tv_anual_price = (TextView) view.findViewById(R.id.tv_anual_price);

        tv_1 = (AvenirTextView) view.findViewById(R.id.tv_1);

        rl_try_n_subc = (LinearLayout) view.findViewById(R.id.rl_try_n_subc);
        rl_try_n_subc.setOnClickListener(this);

        sv_price_container = view.findViewById(R.id.sv_price_container);
        sv_price_container.setOnClickListener(this);

        tv_privacy_policy = (AvenirTextView) view.findViewById(R.id.tv_privacy_policy);
        tv_privacy_policy.setOnClickListener(this);

        tv_terms_cond = (AvenirTextView) view.findViewById(R.id.tv_terms_cond);
        tv_terms_cond.setOnClickListener(this);

        tv_restore_purchase = (AvenirTextView) view.findViewById(R.id.tv_restore_purchase);
        tv_restore_purchase.setOnClickListener(this);

    }

    /**
     * Pushes a WebViewFragment onto MainActivity's back stack and passes the address under the
     * "url" key that WebViewFragment reads in onCreateView. On any other host activity it does
     * nothing. The flags given to add_to_back_stack differ from SettingsFragment's call only in
     * the third one.
     */
    private void openWebView(String strUrl) {

        if (activity instanceof MainActivity) {

            WebViewFragment webViewFragment = new WebViewFragment(activity);

            Bundle bundle = new Bundle();

            bundle.putString("url",
                    strUrl);

            webViewFragment.setArguments(bundle);

            ((MainActivity) activity).add_to_back_stack(PremiumMembershipFragment.this,
                    webViewFragment,
                    false,
                    true,
                    false,
                    true);

        }

    }

    @Override
    public void onClick(View v) {

        // The cast runs before the switch, so every click on this screen requires the host to be a
        // MainActivity.
        MainActivity mainActivity = (MainActivity) activity;

        switch (v.getId()) {

            case R.id.cv_close:

                mainActivity.onBackPressed();

                break;

            // The subscribe row and the price card both start the same purchase flow.
            case R.id.rl_try_n_subc:

                try_n_subc();

                break;

            case R.id.sv_price_container:

                try_n_subc();

                break;

            case R.id.tv_privacy_policy:

                openWebView(Utils.pri_poli_url);

                break;

            case R.id.tv_terms_cond:

                openWebView(Utils.term_url);

                break;

            case R.id.tv_restore_purchase:

                // Set before the request is sent, so update_purchase_info knows to close the
                // spinner and report the restore result.
                bln_is_restore_pressed = true;

                show_khud_progress();

                // The result comes back through this fragment's onReceived or onError. Only
                // onReceived leads on to update_purchase_info.
                purchases.restorePurchases(this);

                break;

        }

    }

    /**
     * Uses the yearly package. If none is loaded yet (offerings still pending, or no P1Y product),
     * it asks the user to select an option. If PreferenceHandler already records an active
     * subscription, it leaves the screen instead of buying again.
     */
    private void try_n_subc() {

        MainActivity mainActivity = (MainActivity) activity;

        com.revenuecat.purchases.Package packageOf = get_subs_period();

        if (packageOf == null) {

            mainActivity.show_snack_bar_without_container_view(
                    activity.getResources().getString(R.string._pls_slct_any_option)
            );

        } else {

            if (PreferenceHandler.getSubScriptionStatus(activity) == false) {

                purchase_package(packageOf);

            } else {

                mainActivity.onBackPressed();

            }

        }

    }

    /**
     * The null check covers calls made before any spinner was created, such as onDestroy without a
     * restore tap.
     */
    private void dismiss_khud_progress() {

        if (kProgressHUD != null)
            if (kProgressHUD.isShowing()) kProgressHUD.dismiss();

    }

    private void show_khud_progress() {

        // Closes any spinner already showing so repeated restore taps don't stack dialogs. The
        // field then points to the new one.
        dismiss_khud_progress();

        // Auto-dismiss is off, so the spinner stays up until dismiss_khud_progress runs from
        // update_purchase_info or onDestroy.
        kProgressHUD = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please Wait...")
                .setDetailsLabel("Restoring your purchases...")
                .setAutoDismiss(false)
                .setBackgroundColor(activity.getResources()
                        .getColor(R.color.colorPrimary))
                .setDimAmount(0.7f)
                .show();

    }

    @Override
    public void onDestroy() {

        // Closes the spinner so a pending restore does not leave it showing after the fragment is
        // destroyed.
        dismiss_khud_progress();
        super.onDestroy();

    }

    private void update_purchase_info(PurchaserInfo purchaserInfo) {

        // b becomes true only when there is at least one active subscription and the "premium"
        // entitlement is active. With no active subscriptions it stays false and entitlements are
        // not read. Example: one active subscription with an inactive entitlement gives the
        // back-to-music label and hidden links, but tv_1 still offers to unlock full access and
        // false is stored.
        boolean b = false;

        if (purchaserInfo.getActiveSubscriptions().size() > 0) {

            tv_terms_cond.setVisibility(View.GONE);
            tv_privacy_policy.setVisibility(View.GONE);
            tv_restore_purchase.setVisibility(View.GONE);
            sv_price_container.setVisibility(View.GONE);

            b = purchaserInfo.getEntitlements().get("premium").isActive();

            tv_try_n_subc.setText(activity.getResources().getString(R.string._back_to_music_medi));

            iv_try_n_subc_icon.setVisibility(View.VISIBLE);

            tv_terms_cond.setVisibility(View.GONE);
            tv_privacy_policy.setVisibility(View.GONE);
            tv_restore_purchase.setVisibility(View.GONE);
            sv_price_container.setVisibility(View.GONE);

        } else {

            iv_try_n_subc_icon.setVisibility(View.GONE);

            tv_try_n_subc.setText(activity.getResources().getString(R.string._try_free_n_subs));

            tv_terms_cond.setVisibility(View.VISIBLE);
            tv_privacy_policy.setVisibility(View.VISIBLE);
            tv_restore_purchase.setVisibility(View.VISIBLE);
            sv_price_container.setVisibility(View.VISIBLE);

        }

        // Written on every call, so a later try_n_subc reads this value to choose between
        // purchasing and closing.
        PreferenceHandler.setSubScriptionStatus(
                activity,
                b
        );

        if (b == true) {

            tv_1.setText(activity.getResources().getString(R.string._you_have_full_access));

        } else {

            tv_1.setText(activity.getResources().getString(R.string._unlock_full_access));

        }

        // Only a restore started from onClick ends in a message here, and the flag is cleared so
        // the next update stays silent.
        if (bln_is_restore_pressed == true) {

            bln_is_restore_pressed = false;

            dismiss_khud_progress();

            ((MainActivity) activity).show_snack_bar_without_container_view(
                    (b == true) ? "Your previous subscription activated successfully" : "You don't have any active subscription."
            );

        }

    }

    /**
     * Takes the shared Purchases from App and starts two independent asynchronous requests, for
     * offerings and for purchaser info. Their callbacks can arrive in either order.
     */
    private void getAllConfiguredProducts() {

        purchases = App.getInstance().getPurchaseSharedInstance();

        purchases.getOfferings(new ReceiveOfferingsListener() {

            @Override
            public void onReceived(@NonNull Offerings offerings) {

                // With no current offering, the price card and subscribe row are hidden, so no
                // purchase can start from this screen.
                if (offerings.getCurrent() != null) {

                    availablePackages = offerings.getCurrent().getAvailablePackages();

                    StringBuilder price = new StringBuilder();

                    // Adds a price line for each package whose period is the ISO 8601 duration P1Y
                    // (one year). Other periods add nothing, so without a yearly package the label
                    // is cleared.
                    for (int i = 0; i < availablePackages.size(); i++) {

                        com.revenuecat.purchases.Package pkg = availablePackages.get(i);

                        SkuDetails skuDetails = pkg.getProduct();

                        switch (pkg.getProduct().getSubscriptionPeriod()) {

                            case "P1Y":

                                // Integer division turns micros into whole currency units and
                                // drops the fraction: 4990000 micros gives 4.
                                long yearly_usd_1 = skuDetails.getOriginalPriceAmountMicros() / 1000000L;

                                // getPrice returns the store's formatted price string, so the
                                // label shows the localized price followed by the trial text.
                                price.append(skuDetails.getPrice())
                                        .append("/year after trial. Cancel Anytime");

                                break;

                        }

                    }

                    tv_anual_price.setText(price.toString());

                } else {

                    sv_price_container.setVisibility(View.GONE);

                    rl_try_n_subc.setVisibility(View.GONE);

                }

            }

            @Override
            public void onError(@NonNull PurchasesError error) {
                // The error is only logged. availablePackages stays as it was, so try_n_subc then
                // asks the user to select an option.
                Log.e("getOfferings", "Something Went Wrong..." + error.getMessage());
            }
        });

        // This fragment is the listener, so the result arrives in onReceived or onError below.
        purchases.getPurchaserInfo(this);

    }

    /**
     * Returns the last package whose product period is P1Y, or null if the list is empty or has
     * none. The break only leaves the switch, so the loop keeps scanning.
     */
    private com.revenuecat.purchases.Package get_subs_period() {

        com.revenuecat.purchases.Package packageOf = null;

        for (int i = 0; i < availablePackages.size(); i++) {

            com.revenuecat.purchases.Package pkg = availablePackages.get(i);

            switch (pkg.getProduct().getSubscriptionPeriod()) {

                case "P1Y":

                    packageOf = pkg;

                    break;

            }

        }

        return packageOf;

    }

    /**
     * Launches the store purchase for the package's product from the host activity. The null check
     * repeats the guard in try_n_subc.
     */
    private void purchase_package(com.revenuecat.purchases.Package packageOf) {

        if (packageOf != null)
            purchases.purchaseProduct(
                    activity,
                    packageOf.getProduct(),
                    new MakePurchaseListener() {

                        // On success it shows the upgrade message only when the new info has an
                        // active subscription and an active premium entitlement. It then refreshes
                        // the screen and the stored flag through update_purchase_info and leaves
                        // the screen.
                        @Override
                        public void onCompleted(@NonNull Purchase purchase, @NonNull PurchaserInfo purchaserInfo) {

                            // access latest purchaserInfo

                            if ((purchaserInfo.getActiveSubscriptions().size() > 0) &&
                                    (purchaserInfo.getEntitlements().get("premium").isActive())) {

                                ((MainActivity) activity).show_snack_bar_without_container_view(
                                        activity.getResources().getString(R.string._upgraded_to_premium)
                                );

                            }

                            update_purchase_info(purchaserInfo);

                            ((MainActivity) activity).onBackPressed();

                        }

                        @Override
                        public void onError(@NonNull PurchasesError error, boolean userCancelled) {
                            // Failures and cancellations are only logged, and the screen stays as
                            // it was.
                            Log.e("onError", ((userCancelled == true) ? "User Cancelled Purchase." : error.getMessage()));
                        }

                    }
            );

    }

    /**
     * Receives purchaser info for the initial request and for restores. After update_purchase_info
     * it sets the four link and price views again. The only case that changes anything is an
     * active subscription without an active premium entitlement: these views become visible,
     * although update_purchase_info had hidden them.
     */
    @Override
    public void onReceived(@NonNull PurchaserInfo purchaserInfo) {

        update_purchase_info(purchaserInfo);

        if (purchaserInfo.getActiveSubscriptions().size() > 0) {

            boolean b = purchaserInfo.getEntitlements().get("premium").isActive();

            if (b) {

                sv_price_container.setVisibility(View.GONE);

                tv_terms_cond.setVisibility(View.GONE);
                tv_restore_purchase.setVisibility(View.GONE);
                tv_privacy_policy.setVisibility(View.GONE);

            } else {

                tv_terms_cond.setVisibility(View.VISIBLE);
                tv_privacy_policy.setVisibility(View.VISIBLE);
                tv_restore_purchase.setVisibility(View.VISIBLE);

                sv_price_container.setVisibility(View.VISIBLE);

            }

        } else {

            tv_terms_cond.setVisibility(View.VISIBLE);
            tv_privacy_policy.setVisibility(View.VISIBLE);
            tv_restore_purchase.setVisibility(View.VISIBLE);

            sv_price_container.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onError(@NonNull PurchasesError error) {
        // Nothing here closes the restore spinner or clears bln_is_restore_pressed. That happens
        // on the next update_purchase_info or in onDestroy.
        Log.e("getPurchaserInfo", "Something Went Wrong..." + error.getMessage());
    }

}
