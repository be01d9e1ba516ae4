/*
 * Shows the tracks saved for offline play and gates their playback and the upgrade path on the
 * user's premium state. On view creation it binds the views and fills the list from the Room
 * offline-track table, keeping only tracks whose file exists and is non-empty. It then asks the
 * shared purchases instance for purchaser info to decide whether the download counter and unlock
 * button stay visible. Item taps are decided by the locally stored subscription flag, not by the
 * live purchaser info. The upgrade flows fetch offerings, pick packages whose subscription period
 * is P1Y, and either open a confirmation dialog or start the purchase, whose result is written
 * back to the stored flag.
 */
package org.dalnovan.meditationmusic.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.gigamole.library.ShadowLayout;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.dalnovan.meditationmusic.App;
import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.Utils;
import org.dalnovan.meditationmusic.activity.MainActivity;
import org.dalnovan.meditationmusic.adapter.DownloadsAdapter;
import org.dalnovan.meditationmusic.custom_interface.onDownloadListItemClick;
import org.dalnovan.meditationmusic.helper.PreferenceHandler;
import org.dalnovan.meditationmusic.model.TrackModel;
import org.dalnovan.meditationmusic.sqlite_db.RoomDB;
import org.dalnovan.meditationmusic.view.AvenirTextView;
import org.dalnovan.meditationmusic.view.CustomDialog;
import org.dalnovan.meditationmusic.view.DownloadLimitDialog;

/**
 * Serves as its own click listener and as the adapter's item and delete callback, which is why the
 * adapter receives this fragment twice.
 */
public class DownloadsFragment extends Fragment implements View.OnClickListener, onDownloadListItemClick {
    /**
     * Host activity, set by the one-argument constructor or taken from getActivity() in
     * onCreateView; the click handlers cast it to MainActivity.
     */
    private Activity activity;
    private LinearLayout ll_back;
    private RecyclerView rv_downloads_list;
    public DownloadsAdapter adapter;
    /**
     * Tracks whose audio file is on disk, rebuilt by refresh_list; its size drives the counter
     * text and the free-user check in onItemClick.
     */
    private ArrayList<TrackModel> list = new ArrayList<>();
    private AvenirTextView tv_total_no_of_down, tv_limit_of_down, tv_unlock_btn;
    private CustomDialog customDialog;
    private ShadowLayout sl_tv_unlock_btn;
    private DownloadLimitDialog downloadLimitDialog;
    /**
     * Cached offering packages for open_purchase_dialog, fetched again only while this list is
     * empty.
     */
    private List<Package> availablePackages = new ArrayList<>();

    public DownloadsFragment() {
    }

    /**
     * Stores the host directly so the views can be built before the fragment is attached.
     */
    public DownloadsFragment(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment recreated by the framework goes through the no-argument constructor, so
        // activity is still null at this point.
        if (activity == null) {
            activity = getActivity();
        }
        View view = inflater.inflate(R.layout.fragment_downloads, container, false);
        // bind_view must run first: it fills the list, and the purchaser-info callback below
        // changes the visibility of views it finds.
        bind_view(view);

        // check if user is premium
        App.getInstance().getPurchaseSharedInstance().getPurchaserInfo(new ReceivePurchaserInfoListener() {
            @Override
            public void onReceived(@NonNull PurchaserInfo purchaserInfo) {
                // Premium needs at least one active subscription and an active "premium"
                // entitlement; for example, one active subscription with an inactive entitlement
                // still shows the button.
                if (purchaserInfo.getActiveSubscriptions().size() > 0) {
                    if (purchaserInfo.getEntitlements().get("premium").isActive()) {
                        hide_unlock_btn();
                    } else {
                        show_unlock_btn();
                    }
                } else {
                    show_unlock_btn();
                }
            }

            // On error the views keep the visibility they were inflated with.
            @Override
            public void onError(@NonNull PurchasesError error) {

            }
        });
        return view;
    }

    /**
     * For premium users the counter, the limit text and the unlock button wrapper are all removed
     * from the layout.
     */
    private void hide_unlock_btn() {
        tv_total_no_of_down.setVisibility(View.GONE);
        tv_limit_of_down.setVisibility(View.GONE);
        sl_tv_unlock_btn.setVisibility(View.GONE);
    }

    private void show_unlock_btn() {
    }

    /**
     * The adapter is attached before refresh_list runs, because refresh_list fills that adapter
     * and writes to the counter view found here.
     */
    private void bind_view(@NonNull View view) {
        ll_back = view.findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);

        tv_total_no_of_down = view.findViewById(R.id.tv_total_no_of_down);
        sl_tv_unlock_btn = view.findViewById(R.id.sl_tv_unlock_btn);
        tv_limit_of_down = view.findViewById(R.id.tv_limit_of_down);
        tv_unlock_btn = view.findViewById(R.id.tv_unlock_btn);
        tv_unlock_btn.setOnClickListener(this);
        rv_downloads_list = view.findViewById(R.id.rv_downloads_list);
        rv_downloads_list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new DownloadsAdapter(activity, this, this);
        rv_downloads_list.setAdapter(adapter);
        refresh_list();
    }

    /**
     * Reads every offline-flagged row from Room on the calling thread and keeps a track only if
     * the file at App's path exists with length above zero. Example: 5 rows, one missing file and
     * one zero-byte file give 3 tracks and the text "You have downloaded 3 track(s)".
     */
    public void refresh_list() {
        List<TrackModel> all_offline_tracks = RoomDB.getInstance(activity).trackModelDao().getAllOfflineTracks();
        // Clearing first stops repeated calls from adding the same tracks twice.
        list.clear();
        for (TrackModel track : all_offline_tracks) {
            File file = new File(App.getInstance().getFilePath(track));
            if (file.exists() && file.length() > 0) {
                list.add(track);
            }
        }

        adapter.addAll(list);
        tv_total_no_of_down.setText("You have downloaded " + list.size() + " track(s)");
    }

    @Override
    public void onClick(View v) {
        // Both buttons rely on the host being a MainActivity.
        MainActivity activity = (MainActivity) this.activity;
        int id = v.getId();
        if (id == R.id.ll_back) {
            activity.onBackPressed();
        } else if (id == R.id.tv_unlock_btn) {
            activity.add_to_back_stack(this, new PremiumMembershipFragment(this.activity), false, true, false, true);
        }
    }

    /**
     * Subscribers play any track whose file exists. Non-subscribers get the limit dialog when more
     * than three tracks are on disk; otherwise premium tracks open the membership screen and free
     * ones play. Example: a free user with 4 downloads tapping a free track sees the dialog; with
     * 3 downloads it plays.
     */
    @Override
    public void onItemClick(@NonNull RecyclerView.ViewHolder holder, View v, TrackModel trackModel, int position) {
        MainActivity activity = (MainActivity) this.activity;
        if (PreferenceHandler.getSubScriptionStatus(this.activity)) {
            if (new File(App.getInstance().getFilePath(trackModel)).exists()) {
                // The shared click flag is set before playSong, the same as on the free-user play
                // path below.
                Utils.bln_is_song_clicked = true;
                activity.playSong(trackModel);
            }
        } else if (!PreferenceHandler.getSubScriptionStatus(this.activity)) {
            // not premium
            if (list.size() > 3) {
                show_alert_dialog_for_non_premium_user();
            } else {
                if (trackModel.isPremium()) {
                    activity.add_to_back_stack(this, new PremiumMembershipFragment(this.activity), false, true, false, true);
                } else {
                    Utils.bln_is_song_clicked = true;
                    activity.playSong(trackModel);
                }
            }
        }
    }

    /**
     * Builds a dialog that cannot be cancelled, so the user must choose upgrade or cancel. Upgrade
     * closes it, fetches the current offerings and starts a purchase for matching packages; when
     * there is no current offering it shows a generic error message.
     */
    private void show_alert_dialog_for_non_premium_user() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setTitle("Download Limit Reached");
        builder.setMessage("Free users are limited to 3 offline downloads only. Please delete some of the downloads, to continue offline playback or consider upgrading to premium");
        builder.setPositiveButton("Upgrade To Premium", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                App.getInstance().getPurchaseSharedInstance().getOfferings(new ReceiveOfferingsListener() {
                    @Override
                    public void onReceived(@NonNull Offerings offerings) {
                        if (offerings.getCurrent() != null) {
                            List<Package> availablePackages = offerings.getCurrent().getAvailablePackages();
                            // Each package whose subscription period equals P1Y, compared ignoring
                            // case, is handed to initiate_purchase.
                            for (int i = 0; i < availablePackages.size(); i++) {
                                SkuDetails productDetails = availablePackages.get(i).getProduct();
                                if ("P1Y".equalsIgnoreCase(productDetails.getSubscriptionPeriod())) {
                                    initiate_purchase(productDetails);
                                }
                            }
                        } else {
                            App.getInstance().showMessage(activity.getResources().getString(R.string._smtng_went_wrong));
                        }
                    }

                    @Override
                    public void onError(@NonNull PurchasesError error) {

                    }
                });
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Uses the cached packages when there are any; otherwise it loads the offerings, stores the
     * current offering's packages and opens the dialog, or reports no package found or a generic
     * error.
     */
    private void open_purchase_dialog() {
        if (availablePackages != null && availablePackages.size() > 0) {
            show_purchase_dialog();
        } else {
            App.getInstance().getPurchaseSharedInstance().getOfferings(new ReceiveOfferingsListener() {
                @Override
                public void onReceived(@NonNull Offerings offerings) {
                    // The cache is cleared before the null check, so a missing current offering
                    // leaves it empty and the next call fetches again.
                    availablePackages.clear();
                    if (offerings.getCurrent() != null) {
                        availablePackages = offerings.getCurrent().getAvailablePackages();
                        show_purchase_dialog();
                    } else {
                        App.getInstance().showMessage(activity.getResources().getString(R.string._no_package_found));
                    }
                }

                @Override
                public void onError(@NonNull PurchasesError error) {
                    App.getInstance().showMessage(activity.getResources().getString(R.string._smtng_went_wrong));
                }
            });
        }
    }

    /**
     * Opens the confirmation dialog for each cached package with a P1Y period.
     */
    private void show_purchase_dialog() {
        for (int i = 0; i < availablePackages.size(); i++) {
            SkuDetails productDetails = availablePackages.get(i).getProduct();
            if ("P1Y".equalsIgnoreCase(productDetails.getSubscriptionPeriod())) {
                open_purchases_dialog(productDetails);
            }
        }
    }

    @Override
    public void onDeleteClick(TrackModel trackModel, int pos) {
        // Deletion is handed to the adapter; this fragment's list is not changed here.
        adapter.delete_file(trackModel);
    }

    /**
     * Closes any dialog still showing, so customDialog tracks only one, then builds a new one that
     * quotes the product's price per year; a null product shows nothing.
     */
    public void open_purchases_dialog(SkuDetails productPurchaseDetail) {
        dismiss_no_data_dialog();
        if (productPurchaseDetail != null) {
            customDialog = new CustomDialog(activity, R.layout.dialog_no_data_found,
                    activity.getResources().getString(R.string._upgrade_to_premium),
                    "Offline Downloads are a premium feature. Would you like to upgrade to premium for <b>" + productPurchaseDetail.getPrice() + " / year </b>to unlock all premium content and features.",
                    activity.getResources().getString(R.string.yes_sure), activity.getResources().getString(R.string._not_now),
                    productPurchaseDetail, this);
            customDialog.show();
        }
    }

    /**
     * Starts the billing flow through the shared purchases instance. On completion the stored flag
     * becomes true and a success snackbar appears only when a subscription is active and the
     * premium entitlement is active; otherwise false is stored. Errors, including cancellation by
     * the user, leave the flag as it was.
     */
    public void initiate_purchase(SkuDetails productPurchaseDetail) {
        App.getInstance().getPurchaseSharedInstance().purchaseProduct(activity, productPurchaseDetail, new MakePurchaseListener() {
            @Override
            public void onCompleted(@NonNull Purchase purchase, @NonNull PurchaserInfo purchaserInfo) {
                boolean sub_status;
                if (purchaserInfo.getActiveSubscriptions().size() > 0) {
                    if (purchaserInfo.getEntitlements().get("premium").isActive()) {
                        sub_status = true;
                        ((MainActivity) activity).show_snack_bar_without_container_view(
                                activity.getResources().getString(R.string._upgraded_to_premium));
                    } else {
                        sub_status = false;
                    }
                } else {
                    sub_status = false;
                }
                PreferenceHandler.setSubScriptionStatus(activity, sub_status);
            }

            @Override
            public void onError(@NonNull com.revenuecat.purchases.PurchasesError error, boolean userCancelled) {

            }
        });
    }

    /**
     * The dialog is dismissed and the reference dropped only while it is showing.
     */
    private void dismiss_no_data_dialog() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
            customDialog = null;
        }
    }

    /**
     * Rewrites the counter from the current list size without reading the database again.
     */
    public void update_top_iu() {
        tv_total_no_of_down.setText("You have " + list.size() + " offline track(s)");
    }

    /**
     * Stops Glide image requests tied to this fragment once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Glide.with(this).onDestroy();
    }
}
