/*
 * Shows the tracks of one series, chosen by the "seriesID" argument and loaded from Firestore, and
 * registers every track with the Fetch download manager so the list adapter can show each track's
 * download state. onCreateView binds the views and calls get_series_details. That method starts
 * two independent queries: the series result fills the header and the adapter's series model, and
 * the tracks result refills the shared list, sorts it and then enqueues or refreshes its downloads
 * under GROUP_ID. A 7-second timer shows a "no data" dialog if the list is still empty. The public
 * _add_download_, _update_download_, _complete_download and _on_completed methods feed download
 * events into the adapter and save finished tracks in the Room database.
 */
package org.dalnovan.meditationmusic.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.Func2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.dalnovan.meditationmusic.App;
import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.Utils;
import org.dalnovan.meditationmusic.activity.MainActivity;
import org.dalnovan.meditationmusic.adapter.NewTrackListAdapter;
import org.dalnovan.meditationmusic.custom_interface.ActionListener;
import org.dalnovan.meditationmusic.custom_interface.onFavoriteHeartClick;
import org.dalnovan.meditationmusic.custom_interface.onTrackListItemClick;
import org.dalnovan.meditationmusic.default_values.SeriesModelDefaultValue;
import org.dalnovan.meditationmusic.default_values.TrackModelDefaultValue;
import org.dalnovan.meditationmusic.helper.PreferenceHandler;
import org.dalnovan.meditationmusic.helper.RecyclerSectionItemDecoration;
import org.dalnovan.meditationmusic.model.SeriesModel;
import org.dalnovan.meditationmusic.model.TrackModel;
import org.dalnovan.meditationmusic.sqlite_db.RoomDB;
import org.dalnovan.meditationmusic.view.CustomDialog;

/**
 * Acts as the adapter's click and favorite callback, the dialogs' ActionListener and a preference
 * listener, so every row action and dialog button lands back in this fragment.
 */
public class TrackFragment extends Fragment implements onTrackListItemClick, ActionListener, onFavoriteHeartClick, SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String TAG = TrackFragment.class.getName();
    private LinearLayout ll_back;
    private RelativeLayout rl_pb_loading_container;
    private RecyclerView rv_track_list;
    private TextView tv_header_name;
    /**
     * Either passed to the constructor or filled from getActivity() in onCreateView; it is cast to
     * MainActivity wherever navigation or playback is needed.
     */
    private Activity activity;
    public NewTrackListAdapter adapter;
    private RelativeLayout rl_main_container;
    private View root_view;
    /**
     * Holds at most one dialog at a time, because both the no-data dialog and the purchase dialog
     * dismiss the current one before they replace it.
     */
    private CustomDialog customDialog;
    private SharedPreferences sp;
    private FirebaseFirestore mFirebaseFirestore;
    /**
     * Stays null until start_timer runs, so onPause checks for null before cancelling.
     */
    private Handler hanlder;
    private final long fade_anim_duration = 800L;
    private SeriesModel seriesModel;
    private int seriesID;
    /**
     * The same list object is handed to the adapter and to the section callback, so
     * update_track_list clears and refills it in place instead of assigning a new list.
     */
    private ArrayList<TrackModel> list = new ArrayList<>();
    /**
     * Stays -1 until the first query result arrives, then becomes the hash of the series id as
     * text; for example seriesID 12 gives "12".hashCode() = 49*31+50 = 1569. bind_view runs before
     * either query, so it passes the adapter the value -1.
     */
    private int GROUP_ID = -1;
    /**
     * This value and the one below are passed to adapter.update when a download event carries no
     * speed or time estimate.
     */
    private static final long UNKNOWN_DOWNLOADED_BYTES_PER_SECOND = 0;
    private static final long UNKNOWN_REMAINING_TIME = -1;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; in that
     * case activity is filled from getActivity() later.
     */
    public TrackFragment() {

    }

    public TrackFragment(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity == null) {
            activity = getActivity();
        }
        root_view = inflater.inflate(R.layout.fragment_track, container, false);
        sp = activity.getSharedPreferences("org.dalnovan.meditationmusic.main.pref", Context.MODE_PRIVATE);
        // Registered before bind_view creates the adapter, which is why onSharedPreferenceChanged
        // checks adapter for null; onDestroy unregisters it.
        sp.registerOnSharedPreferenceChangeListener(this);
        mFirebaseFirestore = FirebaseFirestore.getInstance();
        bind_view(root_view);
        // Requires arguments to be set. getInt returns 0 when the "seriesID" key is absent, and
        // both queries then search for series 0.
        seriesID = getArguments().getInt("seriesID");
        get_series_details();
        return root_view;
    }

    /**
     * Shows the loading overlay and hides the content, then fires the series query and the track
     * query back to back without waiting, so their results can arrive in either order.
     */
    public void get_series_details() {
        fade_in_animation(rl_pb_loading_container);
        rl_main_container.setVisibility(View.INVISIBLE);
        mFirebaseFirestore.collection("series")
                .whereEqualTo("seriesID", seriesID)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {
                        update_series_model(documentSnapshots);
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // A failed series query only logs and shows a message; the track query was already
                // started and is not affected.
                Log.e(TAG, "get_series_details: " + e.getMessage());
                App.getInstance().showMessage(activity.getResources().getString(R.string._smtng_went_wrong));
            }
        });
        // Also starts the no-data timer, as soon as the track query is issued rather than when it
        // answers.
        get_track_list(seriesID);
    }

    /**
     * Creates a new Handler on each call, so onPause can only cancel the callback posted through
     * the most recent one.
     */
    private void start_timer() {
        hanlder = new Handler();
        hanlder.postDelayed(runnable, 7000);
    }

    /**
     * Fires 7000 ms after the track query starts. show_no_data_dialog checks for an empty list
     * itself, so a timer that fires after a successful load does nothing.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            show_no_data_dialog();
        }
    };

    /**
     * Cancels the pending no-data check so the dialog cannot open after the fragment leaves the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (hanlder != null) {
            hanlder.removeCallbacks(runnable);
        }
    }

    /**
     * Builds a SeriesModel for each matching document. If several documents match, the last one
     * becomes seriesModel, while GROUP_ID is taken from the first one only. An empty or null
     * result leaves the header and the adapter unchanged.
     */
    private void update_series_model(QuerySnapshot documentSnapshots) {
        if (documentSnapshots != null) {
            if (!documentSnapshots.isEmpty() && documentSnapshots.size() > 0) {
                for (QueryDocumentSnapshot documentSnapshot : documentSnapshots) {
                    SeriesModel series_model = new SeriesModel();
                    series_model.setDoc_id(documentSnapshot.getId());
                    series_model.setDirectPlayback(SeriesModelDefaultValue.getDirectPlayback(documentSnapshot));
                    series_model.setDirectPlaybackTrackID(SeriesModelDefaultValue.getDirectPlaybackTrackID(documentSnapshot));
                    series_model.setFeaturedSequence(SeriesModelDefaultValue.getFeaturedSequence(documentSnapshot));
                    series_model.setFeatured(SeriesModelDefaultValue.getIsFeatured(documentSnapshot));
                    series_model.setSingle(SeriesModelDefaultValue.getIsSingle(documentSnapshot));
                    series_model.setPremium(SeriesModelDefaultValue.getIsPremium(documentSnapshot));
                    series_model.setNew(SeriesModelDefaultValue.getIsNew(documentSnapshot));
                    series_model.setSequence(SeriesModelDefaultValue.getSequence(documentSnapshot));
                    series_model.setSeriesCat(SeriesModelDefaultValue.getSeriesCat(documentSnapshot));
                    series_model.setSeriesCatColor(SeriesModelDefaultValue.getSeriesCatColor(documentSnapshot));
                    series_model.setSeriesCategoryDisplayName(SeriesModelDefaultValue.getSeriesCategoryDisplayName(documentSnapshot));
                    series_model.setSeriesDesc(SeriesModelDefaultValue.getSeriesDesc(documentSnapshot));
                    series_model.setSeriesHeader(SeriesModelDefaultValue.getSeriesHeader(documentSnapshot));
                    series_model.setSeriesID(SeriesModelDefaultValue.getSeriesID(documentSnapshot));
                    series_model.setSeriesSubCatColor(SeriesModelDefaultValue.getSeriesSubCatColor(documentSnapshot));
                    series_model.setSeriesSubCategory(SeriesModelDefaultValue.getSeriesSubCategory(documentSnapshot));
                    series_model.setSeriesSubtitle(SeriesModelDefaultValue.getSeriesSubtitle(documentSnapshot));
                    series_model.setSeriesThumb(SeriesModelDefaultValue.getSeriesThumb(documentSnapshot));
                    series_model.setSeriesTitle(SeriesModelDefaultValue.getSeriesTitle(documentSnapshot));
                    series_model.setStatus(SeriesModelDefaultValue.getStatus(documentSnapshot));
                    series_model.setSeriesSections(SeriesModelDefaultValue.getSeriesSections(documentSnapshot));
                    // Documents without "updated_at" are stamped with the current time instead.
                    if (documentSnapshot.contains("updated_at")) {
                        series_model.setUpdated_at(documentSnapshot.getDate("updated_at").getTime());
                    } else {
                        series_model.setUpdated_at(System.currentTimeMillis());
                    }
                    seriesModel = series_model;
                    // Skipped when the track query has already set GROUP_ID from seriesID; both
                    // paths hash the same series number, so the value agrees.
                    if (GROUP_ID == -1) {
                        GROUP_ID = String.valueOf(series_model.getSeriesID()).hashCode();
                    }
                }
                // The adapter was built with a null series model in bind_view and receives the
                // real one only here.
                adapter.setSeriesModel(seriesModel);
                tv_header_name.setText(seriesModel.getSeriesCategoryDisplayName());
            }
        }
    }

    /**
     * The failure listener is empty. If the query fails, the list stays empty and the timer's
     * no-data dialog is the only feedback.
     */
    private void get_track_list(int seriesId) {
        mFirebaseFirestore.collection("tracks")
                .whereEqualTo("seriesID", seriesId)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {
                        update_track_list(documentSnapshots);
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
        start_timer();
    }

    /**
     * An empty result only logs, so the loading overlay stays up and the 7-second timer decides
     * whether the dialog appears.
     */
    private void update_track_list(QuerySnapshot documentSnapshots) {
        if (documentSnapshots != null) {
            if (!documentSnapshots.isEmpty()) {
                // Closes the no-data dialog in case the timer fired before this result arrived.
                dismiss_no_data_dialog();
                list.clear();
                for (QueryDocumentSnapshot documentSnapshot : documentSnapshots) {
                    TrackModel track_model = new TrackModel();
                    track_model.setDoc_id(documentSnapshot.getId());
                    track_model.setBaseAudioURL(TrackModelDefaultValue.getBaseAudioURL(documentSnapshot));
                    track_model.setPremium(TrackModelDefaultValue.getPremium(documentSnapshot));
                    track_model.setPhoto(TrackModelDefaultValue.getPhoto(documentSnapshot));
                    track_model.setSeriesID(TrackModelDefaultValue.getSeriesID(documentSnapshot));
                    track_model.setSeriesName(TrackModelDefaultValue.getSeriesName(documentSnapshot));
                    track_model.setStatus(TrackModelDefaultValue.getStatus(documentSnapshot));
                    track_model.setTrackCat(TrackModelDefaultValue.getTrackCat(documentSnapshot));
                    track_model.setTrackCategoryColor(TrackModelDefaultValue.getTrackCategoryColor(documentSnapshot));
                    track_model.setTrackDesc(TrackModelDefaultValue.getTrackDesc(documentSnapshot));
                    track_model.setTrackID(TrackModelDefaultValue.getTrackID(documentSnapshot));
                    track_model.setTrackName(TrackModelDefaultValue.getTrackName(documentSnapshot));
                    track_model.setTrackSection(TrackModelDefaultValue.getTrackSection(documentSnapshot));
                    track_model.setTrackSubCatName(TrackModelDefaultValue.getTrackSubCatName(documentSnapshot));
                    track_model.setTrackURL(TrackModelDefaultValue.getTrackURL(documentSnapshot));
                    track_model.setUpdated_at(TrackModelDefaultValue.getUpdated_at(documentSnapshot));
                    track_model.setVersionString(TrackModelDefaultValue.getVersionString(documentSnapshot));
                    // Drafts are dropped, so the list can end up empty even when documents were
                    // found. getStatus() must not return null here.
                    if (!track_model.getStatus().equals(Utils.draft_text)) {
                        list.add(track_model);
                    }
                }
                // Sorting happens before any Request is built, so the request at index i in
                // getRequests always belongs to list entry i.
                Collections.sort(list, TrackModel.trackIDComparator);
                if (GROUP_ID == -1) {
                    GROUP_ID = String.valueOf(seriesID).hashCode();
                }
                // Runs on every successful result, whether or not the series query has answered
                // yet.
                enqueueDownloadList();
                // The overlay starts fading 500 ms later; the main container becomes visible only
                // when that fade ends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fade_out_animation(rl_pb_loading_container);
                    }
                }, 500);
            } else {
                Log.e(TAG, "onSuccess: LIST EMPTY");
            }
        }
    }

    /**
     * Does nothing once tracks are loaded. The dialog passes its button actions to this fragment,
     * and the null argument means no product is attached.
     */
    private void show_no_data_dialog() {
        if (list != null && list.size() == 0) {
            dismiss_no_data_dialog();
            customDialog = new CustomDialog(
                    activity,
                    R.layout.dialog_no_data_found,
                    activity.getResources().getString(R.string._smthng_not_right),
                    activity.getResources().getString(R.string._trouble_load_data),
                    activity.getResources().getString(R.string.refresh),
                    activity.getResources().getString(R.string._downloads),
                    null,
                    this
            );
            customDialog.show();
        }
    }

    /**
     * Clears the reference only when the dialog is showing; a dialog that was already dismissed
     * keeps its reference until the next replacement.
     */
    private void dismiss_no_data_dialog() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
            customDialog = null;
        }
    }

    /**
     * Builds one Request per list entry, in list order, for the track URL and the file path from
     * App. Downloads are registered without starting (setDownloadOnEnqueue(false)), and the tag
     * holds the track as JSON so _on_completed can rebuild it. Fetch derives a request's id from
     * its URL and file, so a rebuilt request for the same track gets the same id.
     */
    private List<Request> getRequests() {
        final List<Request> requests = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TrackModel trackModel = list.get(i);
            Request request = new Request(trackModel.getTrackURL(), App.getInstance().getFilePath(trackModel));
            request.setGroupId(GROUP_ID);
            request.setPriority(Priority.HIGH);
            request.setDownloadOnEnqueue(false);
            request.setTag(new Gson().toJson(list.get(i)));
            requests.add(request);
        }
        return requests;
    }

    /**
     * Asks Fetch which of this list's request ids it already knows. Only when every one is known
     * does it refresh them one by one; otherwise it enqueues the whole batch and then loads the
     * group into the adapter. For example, with 5 tracks and 3 known ids the batch of all 5 is
     * enqueued. An empty list also takes the enqueue branch, with no requests.
     */
    public void enqueueDownloadList() {
        final List<Request> request_list = getRequests();
        List<Integer> int_list = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            int_list.add(request_list.get(i).getId());
        }
        App.getInstance()
                .getFetchInstance()
                .getDownloads(int_list, new Func<List<com.tonyodev.fetch2.Download>>() {
                    @Override
                    public void call(@NonNull List<com.tonyodev.fetch2.Download> downloads) {
                        // Requires a full match, where the count of known downloads equals the
                        // count of tracks.
                        if (downloads.size() > 0 && downloads.size() == list.size()) {
                            refresh_download_list();
                        } else {
                            App.getInstance()
                                    .getFetchInstance()
                                    .enqueue(request_list, new Func<List<Pair<Request, com.tonyodev.fetch2.Error>>>() {
                                        @Override
                                        public void call(@NonNull List<Pair<Request, com.tonyodev.fetch2.Error>> pairs) {
                                            getDownloadsInGroup();
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Looks up each track's download separately: a missing one is enqueued alone, and a present
     * one triggers a reload of the whole group. With n tracks the group can therefore be read up
     * to n times, and each read passes every download in it to adapter.addDownload.
     */
    private void refresh_download_list() {
        final List<Request> requests_list = getRequests();
        for (int i = 0; i < list.size(); i++) {
            // The loop index is copied into a final variable so the asynchronous callback can pick
            // the matching request.
            final int finalI = i;
            App.getInstance()
                    .getFetchInstance()
                    .getDownload(requests_list.get(i).getId(), new Func2<Download>() {
                        @Override
                        public void call(@Nullable Download download) {
                            if (download == null) {
                                enqueueSingleRequest(requests_list.get(finalI));
                            } else {
                                getDownloadsInGroup();
                            }
                        }
                    });
        }
    }

    /**
     * On success it reloads the group into the adapter; the error callback is empty, so a failed
     * enqueue leaves the adapter unchanged.
     */
    private void enqueueSingleRequest(Request request) {
        App.getInstance()
                .getFetchInstance()
                .enqueue(request, new Func<Request>() {
                    @Override
                    public void call(@NonNull Request request) {
                        getDownloadsInGroup();
                    }
                }, new Func<com.tonyodev.fetch2.Error>() {
                    @Override
                    public void call(@NonNull com.tonyodev.fetch2.Error error) {

                    }
                });
    }

    /**
     * Passes every download stored under the current GROUP_ID to the adapter, including downloads
     * that are not in the current list.
     */
    private void getDownloadsInGroup() {
        App.getInstance()
                .getFetchInstance()
                .getDownloadsInGroup(GROUP_ID, new Func<List<Download>>() {
                    @Override
                    public void call(@NonNull List<Download> downloads) {
                        for (Download download : downloads) {
                            adapter.addDownload(download);
                        }
                    }
                });
    }

    /**
     * Runs before seriesID is read, so the adapter starts with a null series model and a GROUP_ID
     * of -1; the query callbacks fill in the real values.
     */
    private void bind_view(View view) {
        rl_main_container = view.findViewById(R.id.rl_main_container);
        ll_back = view.findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).onBackPressed();
                }
            }
        });
        tv_header_name = view.findViewById(R.id.tv_header_name);
        rl_pb_loading_container = view.findViewById(R.id.rl_pb_loading_container);
        rv_track_list = view.findViewById(R.id.rv_track_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(false);
        rv_track_list.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) rv_track_list.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_track_list.setItemAnimator(null);
        // Shares list with the section callback below, so both always see the same entries in the
        // same order.
        adapter = new NewTrackListAdapter(activity, seriesModel, this, GROUP_ID, list, this, this);
        RecyclerSectionItemDecoration sectionItemDecoration =
                new RecyclerSectionItemDecoration(getResources().getDimensionPixelSize(R.dimen._65dp), // height
                        true,
                        getSectionCallback(list));
        rv_track_list.addItemDecoration(sectionItemDecoration);
        rv_track_list.setAdapter(adapter);
    }

    /**
     * The decoration treats adapter position p as list entry p - 1. Position 0 is never a section,
     * and only positions 1 to list.size() can start one.
     */
    private RecyclerSectionItemDecoration.SectionCallback getSectionCallback(final ArrayList<TrackModel> list) {
        // isSection relies on exceptions for edge cases. Position 1 with a null series model or no
        // section names falls to the else branch, where list.get(-1) throws and the method returns
        // false. Position 3 starts a section when entry 2's section differs from entry 1's.
        return new RecyclerSectionItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                boolean b = false;
                try {
                    if (position != 0 && position <= list.size()) {
                        if (position == 1 && seriesModel != null && seriesModel.getSeriesSections().length > 0) {
                            return seriesModel.getSeriesSections().length > 0;
                        } else {
                            return list.get(position - 1).getTrackSection() != list.get(position - 2).getTrackSection();
                        }
                    }
                } catch (Exception ignored) {
                }
                return b;
            }

            @Override
            public CharSequence getSectionHeader(int position) {
                // Returns the series section name indexed by the track's section number. For
                // example, sections {"Intro","Deep"} and a track at position 2 with section 1 give
                // "Deep". A null series model or an index outside the array is caught and yields
                // "".
                try {
                    if (seriesModel != null && seriesModel.getSeriesSections().length == 0) {
                        return "";
                    } else {
                        return seriesModel.getSeriesSections()[list.get(position - 1).getTrackSection()];
                    }
                } catch (Exception ignored) {
                }
                return "";
            }
        };
    }

    /**
     * Premium tracks open the membership screen for users whose stored subscription status is
     * false; every other click sets the global clicked flag and starts playback through
     * MainActivity.
     */
    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View v, TrackModel model, int position) {
        MainActivity mainActivity = (MainActivity) activity;
        if (model.isPremium() && !PreferenceHandler.getSubScriptionStatus(activity)) {
            mainActivity.add_to_back_stack(TrackFragment.this, new PremiumMembershipFragment(activity), false, true, false, true);
        } else {
            Utils.bln_is_song_clicked = true;
            mainActivity.playSong(model);
        }
    }

    /**
     * Called by the dialog through ActionListener, and opens the same membership screen that
     * locked rows open.
     */
    @Override
    public void onCustomDialogShow() {
        ((MainActivity) activity).add_to_back_stack(TrackFragment.this, new PremiumMembershipFragment(activity), false, true, false, true);
    }

    /**
     * Looks for packages in the current offering whose subscription period is the ISO 8601
     * one-year period "P1Y", and calls open_download_limit_dialog for each match, so several
     * yearly packages would open it several times. Offering errors are ignored.
     */
    @Override
    public void onOfflineDownloadDialogShow() {
        App.getInstance()
                .getPurchaseSharedInstance()
                .getOfferings(new ReceiveOfferingsListener() {
                    @Override
                    public void onReceived(@NotNull Offerings offerings) {
                        if (offerings.getCurrent() != null) {
                            List<com.revenuecat.purchases.Package> packageList = offerings.getCurrent().getAvailablePackages();
                            for (int i = 0; i < packageList.size(); i++) {
                                SkuDetails skuDetails = packageList.get(i).getProduct();
                                if ("P1Y".equalsIgnoreCase(skuDetails.getSubscriptionPeriod())) {
                                    ((MainActivity) activity).open_download_limit_dialog(skuDetails);
                                }
                            }
                        } else {
                            App.getInstance().showMessage(activity.getResources().getString(R.string._smtng_went_wrong));
                        }
                    }

                    @Override
                    public void onError(@NotNull PurchasesError purchasesError) {

                    }
                });
    }

    /**
     * Replaces any open dialog with the upgrade offer. The price is wrapped in HTML bold tags for
     * the dialog to render, and a null product shows nothing.
     */
    private void open_purchases_dialog(SkuDetails skuDetails) {
        dismiss_no_data_dialog();
        if (skuDetails != null) {
            customDialog = new CustomDialog(
                    activity,
                    R.layout.dialog_no_data_found,
                    activity.getResources().getString(R.string._upgrade_to_premium),
                    "Offline download is a premium feature. , consider upgrading to premium to unlock unlimited offline downloads. 12 Months Premium Subscription : <b>" + skuDetails.getPrice() + " / year</b>.",
                    activity.getResources().getString(R.string.yes_sure),
                    activity.getResources().getString(R.string._not_now),
                    skuDetails,
                    this
            );
            customDialog.show();
        }
    }

    /**
     * Uses the same yearly-package lookup as onOfflineDownloadDialogShow, but opens this
     * fragment's own purchase dialog for each match instead.
     */
    public void show_dialog() {
        App.getInstance()
                .getPurchaseSharedInstance()
                .getOfferings(new ReceiveOfferingsListener() {
                    @Override
                    public void onReceived(@NotNull Offerings offerings) {
                        if (offerings.getCurrent() != null) {
                            List<com.revenuecat.purchases.Package> packageList = offerings.getCurrent().getAvailablePackages();
                            for (int i = 0; i < packageList.size(); i++) {
                                SkuDetails skuDetails = packageList.get(i).getProduct();
                                if ("P1Y".equalsIgnoreCase(skuDetails.getSubscriptionPeriod())) {
                                    open_purchases_dialog(skuDetails);
                                }
                            }
                        } else {
                            App.getInstance().showMessage(activity.getResources().getString(R.string._smtng_went_wrong));
                        }
                    }

                    @Override
                    public void onError(@NotNull PurchasesError purchasesError) {

                    }
                });
    }

    /**
     * Applies the same premium check as onItemClick; an allowed change updates favorites through
     * MainActivity and then redraws every row.
     */
    @Override
    public void onFavoriteHeartClick(TrackModel track_model, int position) {
        MainActivity mainActivity = (MainActivity) activity;
        if (track_model.isPremium() && !PreferenceHandler.getSubScriptionStatus(activity)) {
            mainActivity.add_to_back_stack(TrackFragment.this, new PremiumMembershipFragment(activity), false, true, false, true);
        } else {
            ((MainActivity) activity).update_favorites(track_model);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * This method and the three below pass a download id straight to Fetch; the adapter changes
     * only when the resulting download events come back through the public download methods.
     */
    @Override
    public void onPauseDownload(int id) {
        App.getInstance()
                .getFetchInstance()
                .pause(id);
    }

    @Override
    public void onResumeDownload(int id) {
        App.getInstance()
                .getFetchInstance()
                .resume(id);
    }

    @Override
    public void onRemoveDownload(int id) {
        App.getInstance()
                .getFetchInstance()
                .remove(id);
    }

    @Override
    public void onRetryDownload(int id) {
        App.getInstance()
                .getFetchInstance()
                .retry(id);
    }

    /**
     * Only a false value, meaning no network, produces the network snackbar.
     */
    @Override
    public void onNetworkCheck(boolean b) {
        if (!b) {
            show_snack_bar(null);
        }
    }

    /**
     * A null model shows the network message; otherwise the bold track name comes before the
     * completion text, and Html.fromHtml turns the tags into styling. The bar is moved to the top
     * below the action bar height, or to a margin of 0 if the theme does not resolve that
     * attribute. The cast depends on the snackbar view having FrameLayout layout parameters.
     */
    private void show_snack_bar(TrackModel model) {
        String text = model == null ? activity.getResources().getString(R.string._check_network) : "<b>" + model.getTrackName() + "</b> " + activity.getResources().getString(R.string._download_cmplt);
        Snackbar snackbar = Snackbar.make(rl_main_container, Html.fromHtml(text), Snackbar.LENGTH_SHORT);
        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_FADE);
        View snb_view = snackbar.getView();
        snb_view.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) snb_view.getLayoutParams();
        lp.gravity = Gravity.TOP;
        TypedValue tv = new TypedValue();
        lp.topMargin = activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true) ?
                TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics()) : 0;
        snb_view.setLayoutParams(lp);
        TextView tv_snb = snackbar.getView().findViewById(R.id.snackbar_text);
        tv_snb.setTextColor(activity.getResources().getColor(R.color.white));
        snackbar.show();
    }

    /**
     * Only the "_is_subscribed" key matters, and it triggers a full redraw so rows reflect the new
     * subscription state.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key.equals("_is_subscribed")) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Unregisters on the same preferences object that onCreateView registered on.
     */
    @Override
    public void onDestroy() {
        sp.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
        Glide.with(this).onDestroy();
    }

    public void show_downloads() {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).add_to_back_stack(
                    TrackFragment.this,
                    new DownloadsFragment(activity),
                    true,
                    false,
                    false,
                    true
            );
        }
    }

    /**
     * Stores true only when at least one subscription is active and the "premium" entitlement is
     * active; every other completed purchase stores false. Purchase errors are ignored and leave
     * the stored status unchanged.
     */
    public void init_purchase(SkuDetails skuDetails) {
        App.getInstance().getPurchaseSharedInstance().purchaseProduct(activity, skuDetails, new MakePurchaseListener() {
            @Override
            public void onCompleted(@NotNull Purchase purchase, @NotNull PurchaserInfo purchaserInfo) {
                boolean subscription_active = false;
                if (purchaserInfo.getActiveSubscriptions().size() > 0) {
                    if (purchaserInfo.getEntitlements().get("premium").isActive()) {
                        subscription_active = true;
                        ((MainActivity) activity).show_snack_bar_without_container_view(activity.getResources().getString(R.string._upgraded_to_premium));
                    }
                }
                PreferenceHandler.setSubScriptionStatus(activity, subscription_active);
            }

            @Override
            public void onError(@NotNull PurchasesError purchasesError, boolean b) {

            }
        });
    }

    /**
     * The main content is revealed only in onAnimationEnd, after the overlay is gone.
     */
    private void fade_out_animation(final View view) {
        view.setAlpha(1.0f);
        view.animate().setDuration(fade_anim_duration).alpha(0.0f)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.GONE);
                        rl_main_container.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    /**
     * Starts from fully transparent so the overlay fades in over fade_anim_duration, 800 ms.
     */
    private void fade_in_animation(final View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0.0f);
        view.animate()
                .setDuration(fade_anim_duration).alpha(1.0f);
    }


    /**
     * Adds a download as reported, without any filtering by group or list.
     */
    public void _add_download_(com.tonyodev.fetch2.Download download){
        adapter.addDownload(download);
    }

    /**
     * Used when no speed or time estimate is available, so the adapter receives the two sentinel
     * constants.
     */
    public void _update_download_(com.tonyodev.fetch2.Download download){
        adapter.update(download, UNKNOWN_REMAINING_TIME, UNKNOWN_DOWNLOADED_BYTES_PER_SECOND);
    }

    public void _update_download_(com.tonyodev.fetch2.Download download, long etaInMilliSeconds, long downloadedBytesPerSecond){
        adapter.update(download, etaInMilliSeconds, downloadedBytesPerSecond);
    }

    /**
     * For each adapter entry whose id matches a COMPLETED download, it checks that the file exists
     * and is not empty, finds the track by rebuilding request ids, and then shows a snackbar while
     * attached or a notification otherwise before storing the track in Room. Any exception is only
     * logged. The finally block refreshes the downloads screen whenever that is the current
     * fragment.
     */
    public void _complete_download(Download download){
        try {
            for (int i = 0; i < adapter.downloads.size(); i++) {
                if (download.getId() == adapter.downloads.get(i).id && download.getStatus() == Status.COMPLETED) {
                    if(new File(download.getFile()).exists() && new File(download.getFile()).length() > 0){
                        TrackModel trackModel = getTrackModelOnDownloadComplete(download.getId());
                        if (isAdded()) {
                            show_snack_bar(trackModel);
                        } else {
                            ((MainActivity) activity).createNotification(trackModel);
                        }
                        RoomDB.getInstance(activity).trackModelDao().insert(trackModel);
                    }
                }
            }
        } catch (Exception ex) {
            android.util.Log.e("onCompleted_ex_", "" + ex.getMessage());
        } finally {
            Fragment fragment = ((MainActivity) activity).getCurrentFragment();
            if (fragment instanceof DownloadsFragment) {
                ((DownloadsFragment) fragment).refresh_list();
            }
        }

    }

    /**
     * Rebuilds each track's request only to obtain its id, since the tag does not affect the id.
     * It returns null when the download belongs to no track in this list, and the last match wins.
     */
    private TrackModel getTrackModelOnDownloadComplete(int id) {
        TrackModel trackModel = null;
        for (int i = 0; i < list.size(); i++) {
            Request request = new Request(list.get(i).getTrackURL(), App.getInstance().getFilePath(list.get(i)));
            request.setGroupId(GROUP_ID);
            request.setTag(new Gson().toJson(list.get(i)));
            if(id == request.getId()){
                trackModel = list.get(i);
            }
        }
        return trackModel;
    }

    /**
     * Unlike _complete_download, this method skips the file check and the list lookup: it rebuilds
     * the track from the JSON tag written in getRequests, so it also works for tracks of other
     * series. A failure in parsing, reporting or saving is logged, and the downloads screen is
     * still refreshed.
     */
    public void _on_completed(com.tonyodev.fetch2.Download download) {
        adapter.update(download, UNKNOWN_REMAINING_TIME, UNKNOWN_DOWNLOADED_BYTES_PER_SECOND);
        try {
            TrackModel trackModel = new Gson().fromJson(download.getTag(), TrackModel.class);
            if (isAdded()) {
                show_snack_bar(trackModel);
            } else {
                ((MainActivity) activity).createNotification(trackModel);
            }
            RoomDB.getInstance(activity).trackModelDao().insert(trackModel);
        } catch (Exception ex) {
            try {
                android.util.Log.e(TAG, "RoomDB Insert Error : ");
            } catch (Exception logEx) {
                android.util.Log.e("onCompleted_ex_", "" + logEx.getMessage());
            }
        } finally {
            Fragment fragment = ((MainActivity) activity).getCurrentFragment();
            if (fragment instanceof DownloadsFragment) {
                ((DownloadsFragment) fragment).refresh_list();
            }
        }
    }
}
