/*
 * Builds the app's home screen from Firestore data. Loading runs as a chain of callbacks:
 * get_series_cat_list reads categories, update_series_cat keeps the published ones,
 * get_series_from_cat_ids attaches up to eleven series to each, and get_featured_series puts a
 * synthetic "Featured" category first before everything goes to the category adapter. A second
 * chain loads today's hero item, falls back to a default hero when none is scheduled, then loads
 * the hero's track so the hero card can show premium and play state. Subscription status comes
 * from the purchases SDK and is saved through PreferenceHandler. The shared-preference listener
 * reacts to sign-in, subscription and auto-loop changes, while a loading overlay, a delayed retry
 * bar and a popup menu cover the slow or unfinished states.
 */
package org.dalnovan.meditationmusic.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;
import com.wang.avi.AVLoadingIndicatorView;

import eu.gsottbauer.equalizerview.EqualizerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.dalnovan.meditationmusic.App;
import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.Utils;
import org.dalnovan.meditationmusic.activity.MainActivity;
import org.dalnovan.meditationmusic.adapter.SeriesCategoryListAdapter;
import org.dalnovan.meditationmusic.adapter.SeriesListAdapter;
import org.dalnovan.meditationmusic.custom_interface.onSeriesCategoryListItemClick;
import org.dalnovan.meditationmusic.custom_interface.onSeriesListItemClick;
import org.dalnovan.meditationmusic.default_values.HeroModelDefaultValue;
import org.dalnovan.meditationmusic.default_values.SeriesCategoryModelDefaultValue;
import org.dalnovan.meditationmusic.default_values.SeriesModelDefaultValue;
import org.dalnovan.meditationmusic.default_values.TrackModelDefaultValue;
import org.dalnovan.meditationmusic.helper.PreferenceHandler;
import org.dalnovan.meditationmusic.model.HeroModel;
import org.dalnovan.meditationmusic.model.PopupMoreItemModel;
import org.dalnovan.meditationmusic.model.SeriesCategoryModel;
import org.dalnovan.meditationmusic.model.SeriesModel;
import org.dalnovan.meditationmusic.model.TrackModel;
import org.dalnovan.meditationmusic.view.AspectRatioImageView;
import org.dalnovan.meditationmusic.view.AvenirTextView;

/**
 * Serves as its own preference listener, its own click listener for every header and hero view,
 * and the item-click callback for both nested adapters. Content loading starts only after a
 * Firebase user ID exists: either straight from onCreateView or later when the "_firebase_uid"
 * preference changes.
 */
public class MainFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener, onSeriesCategoryListItemClick, onSeriesListItemClick {
    private static final String TAG = MainFragment.class.getName();
    private Activity activity;
    private View root_view;
    private int width, height;
    /**
     * Receives the full category list, with the synthetic featured category at index 0, from
     * update_featured_series_model.
     */
    public SeriesCategoryListAdapter seriesCategoryListAdapter;
    private RecyclerView rv_category_list;
    /**
     * Shared by the category chain and update_upgrade_btn_visibility. It is cleared and refilled
     * on each category fetch, and each model's series list is filled in later by
     * get_series_from_cat_ids.
     */
    ArrayList<SeriesCategoryModel> series_cat_list = new ArrayList<>();
    /**
     * Featured series sorted by featured sequence; it also becomes the series list of the
     * synthetic "Featured" category, so clearing it empties that row as well.
     */
    ArrayList<SeriesModel> featured_list = new ArrayList<>();
    private FirebaseFirestore mFirebaseFirestore;
    private RelativeLayout rl_sleep_music, rl_library;
    private ImageView iv_more;
    private AVLoadingIndicatorView pb_hero_buffering;
    private EqualizerView hero_equalizer;
    private TextView tv_hero_pause, tv_temp;
    private ListPopupWindow listPopupWindow;
    private ListPopupWindowAdapter listPopupWindowAdapter;
    private ImageView iv_play_hero;
    private AspectRatioImageView iv_hero_track_img;
    private LinearLayout ll_upgrade_to_premium, ll_main_loading_container;
    private LinearLayout ll_top_container;
    private CardView cv_hero_premium;
    private CardView cv_iv_hero_expand;
    /**
     * Stays null until a hero document has been applied. update_hero_ui uses null to hide the
     * expand button, and get_hero_track_model_from_track_id does nothing while it is null.
     */
    private HeroModel heroModel = null;
    /**
     * The track behind the hero card, filled asynchronously. The play click, the premium badge and
     * the play-state display all check it for null first.
     */
    private TrackModel track_model_from_hero_track_id;
    /**
     * Starts true and is set true again on every get_purchases call. It becomes false when
     * purchase info arrives or when the subscription preference changes. While it is true, the
     * popup's first row shows the fetching label and tapping that row does nothing.
     */
    private boolean bln_fetching_subs_status = true;
    private TextView tv_hero_title;
    private AvenirTextView tv_sub_hero_title;
    private ProgressBar pb_loading_hero;
    private SharedPreferences sp;
    private LinearLayout ll_retry_container;
    private AvenirTextView btn_retry_loading;
    private AvenirTextView btn_downloads;
    /**
     * Replaced by start_timer before each use; onPause removes the pending retry callback from
     * whichever handler is current.
     */
    private Handler retryHandler = new Handler();
    private SwipeRefreshLayout swipe_refresh_main_screen;
    /**
     * Both values are in milliseconds. The slide-down uses twice slide_anim_duration, 800 ms,
     * which is why the delayed fade in update_featured_series_model waits the same 2 * 400 ms.
     */
    private long slide_anim_duration = 400, fade_anim_duration = 800;
    /**
     * Fires twelve seconds after a category fetch starts. It shows the retry bar only if the
     * loading overlay is still visible at that moment, so a load that finishes in time never shows
     * the bar.
     */
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if (ll_main_loading_container.getVisibility() == View.VISIBLE)
                retry_container_slide_up_animation();
        }
    };
    /**
     * Running log of load steps. Every stage appends a line and the whole text is pushed into
     * tv_temp, so the text view shows the sequence of completed calls.
     */
    private StringBuilder stringBuilder = new StringBuilder();

    public MainFragment() {
    }

    /**
     * The passed activity is replaced by getActivity() in onCreateView, so this value only matters
     * before the view is created.
     */
    public MainFragment(Activity activity) {
        this.activity = activity;
    }

    /******************************************************************************************
     * @Function :  retry_container_slide_up_animation
     * @Description :  slides the retry bar up into view
     *****************************************************************************************/
    private void retry_container_slide_up_animation() {
        // The view must be visible before the animation starts, or the slide would run on a hidden
        // view. The start offset of its own height means it rises from just below its resting
        // place.
        ll_retry_container.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(0, 0, ll_retry_container.getHeight(), 0);
        animation.setDuration(slide_anim_duration);
        animation.setFillAfter(true);
        ll_retry_container.startAnimation(animation);
    }

    /******************************************************************************************
     * @Function :  retry_container_slide_down_animation
     * @Description :  slides the retry bar down and hides it when done
     *****************************************************************************************/
    private void retry_container_slide_down_animation() {
        // The slide-down does not fill after, so the view would jump back into place when the
        // animation ends. The end listener makes it INVISIBLE instead, and
        // update_featured_series_model tests for exactly INVISIBLE to decide whether the overlay
        // can fade at once.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, ll_retry_container.getHeight());
        animation.setDuration(slide_anim_duration * 2);
        animation.setFillAfter(false);
        ll_retry_container.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ll_retry_container.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is refreshed from the host here, because everything below reads resources,
        // preferences and windows through it.
        activity = getActivity();
        root_view = inflater.inflate(R.layout.fragment_main, container, false);
        // The listener is registered on this named preference file. onSharedPreferenceChanged
        // handles its "_firebase_uid", "_is_subscribed" and "_is_auto_loop" keys, and the listener
        // is unregistered in onDestroy.
        sp = activity.getSharedPreferences("org.dalnovan.meditationmusic.main.pref", Activity.MODE_PRIVATE);
        sp.registerOnSharedPreferenceChangeListener(this);
        mFirebaseFirestore = FirebaseFirestore.getInstance();
        width = activity.getResources().getDisplayMetrics().widthPixels;
        height = activity.getResources().getDisplayMetrics().heightPixels;
        // The adapter is created before bindview and attached to the list after the optional load
        // starts. The fragment is passed twice because it acts as both the category "view all"
        // listener and the series item listener.
        seriesCategoryListAdapter = new SeriesCategoryListAdapter(activity, this, this);
        bindview(root_view);
        stringBuilder.append("\nApp Started...");
        tv_temp.setText(stringBuilder.toString());
        // With no user ID yet, nothing loads here. The "_firebase_uid" branch of
        // onSharedPreferenceChanged calls call_all_fun once sign-in stores an ID.
        if (!App.getInstance().getFirebaseUserID().isEmpty()) {
            call_all_fun();
        }
        rv_category_list.setAdapter(seriesCategoryListAdapter);
        return root_view;
    }

    /**
     * Removes any pending retry callback from the previous handler before making a new one, so
     * repeated fetches never leave two twelve-second timers running.
     */
    private void start_timer() {
        if (retryHandler != null) {
            retryHandler.removeCallbacks(retryRunnable);
            retryHandler = null;
        }
        retryHandler = new Handler();
        retryHandler.postDelayed(retryRunnable, 12 * 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (retryHandler != null)
            retryHandler.removeCallbacks(retryRunnable);
    }

    /******************************************************************************************
     * @Function :  get_series_from_cat_ids
     * @Description :  first it makes a list of series category and get all matching series
     *****************************************************************************************/
    private void get_series_from_cat_ids() {
        // Collects every kept category ID so that a single whereIn query returns the series of all
        // categories at once; the results are then split per category in memory.
        List<String> s_id_list = new ArrayList<>();
        for (SeriesCategoryModel model : series_cat_list) {
            s_id_list.add(model.getCategory_id());
        }
        mFirebaseFirestore.collection("series").whereIn("seriesCat", s_id_list)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        // A failed task only writes a log entry here, so the featured stage never
                        // runs and the loading overlay stays up until the retry bar appears.
                        if (task.isSuccessful()) {
                            stringBuilder.append("\nfun : get_series_from_cat_ids : onComplete");
                            tv_temp.setText(stringBuilder.toString());
                            // For each category, the whole result set is scanned again and the
                            // documents whose seriesCat equals that category's ID are picked. With
                            // 5 categories and 40 documents that is 200 comparisons, which is
                            // cheap next to a query per category.
                            for (int i = 0; i < series_cat_list.size(); i++) {
                                ArrayList<SeriesModel> list = new ArrayList<>();
                                for (QueryDocumentSnapshot document : task.getResult()) {
                                    // The size check runs before the draft filter, and drafts are
                                    // never added, so each category keeps at most 11 non-draft
                                    // series, taken in query result order and sorted afterwards.
                                    if (series_cat_list.get(i).getCategory_id().equals(document.get("seriesCat")) && list.size() < 11) {
                                        SeriesModel model = new SeriesModel();
                                        model.setDoc_id(document.getId());
                                        model.setDirectPlayback(SeriesModelDefaultValue.getDirectPlayback(document));
                                        model.setDirectPlaybackTrackID(SeriesModelDefaultValue.getDirectPlaybackTrackID(document));
                                        model.setFeaturedSequence(SeriesModelDefaultValue.getFeaturedSequence(document));
                                        model.setFeatured(SeriesModelDefaultValue.getIsFeatured(document));
                                        model.setSingle(SeriesModelDefaultValue.getIsSingle(document));
                                        model.setPremium(SeriesModelDefaultValue.getIsPremium(document));
                                        model.setNew(SeriesModelDefaultValue.getIsNew(document));
                                        model.setSequence(SeriesModelDefaultValue.getSequence(document));
                                        model.setSeriesCat(SeriesModelDefaultValue.getSeriesCat(document));
                                        model.setSeriesCatColor(SeriesModelDefaultValue.getSeriesCatColor(document));
                                        model.setSeriesCategoryDisplayName(SeriesModelDefaultValue.getSeriesCategoryDisplayName(document));
                                        model.setSeriesDesc(SeriesModelDefaultValue.getSeriesDesc(document));
                                        model.setSeriesHeader(SeriesModelDefaultValue.getSeriesHeader(document));
                                        model.setSeriesID(SeriesModelDefaultValue.getSeriesID(document));
                                        model.setSeriesSubCatColor(SeriesModelDefaultValue.getSeriesSubCatColor(document));
                                        model.setSeriesSubCategory(SeriesModelDefaultValue.getSeriesSubCategory(document));
                                        model.setSeriesSubtitle(SeriesModelDefaultValue.getSeriesSubtitle(document));
                                        model.setSeriesThumb(SeriesModelDefaultValue.getSeriesThumb(document));
                                        model.setSeriesTitle(SeriesModelDefaultValue.getSeriesTitle(document));
                                        model.setStatus(SeriesModelDefaultValue.getStatus(document));
                                        // Documents without updated_at get the current time, so
                                        // every model carries a timestamp in milliseconds.
                                        if (document.contains("updated_at")) {
                                            model.setUpdated_at(document.getDate("updated_at").getTime());
                                        } else {
                                            model.setUpdated_at(System.currentTimeMillis());
                                        }
                                        model.setSeriesSections(SeriesModelDefaultValue.getSeriesSections(document));
                                        // Drafts are built but dropped here, so they never count
                                        // toward the 11-series cap.
                                        if (!model.getStatus().equals(Utils.draft_text))
                                            list.add(model);
                                    }
                                }
                                // Sorting happens after the cap, so the sequence order applies
                                // only to the up-to-eleven series already picked.
                                Collections.sort(list, SeriesModel.sequenceComparator);
                                series_cat_list.get(i).setSeries_list(list);
                            }
                            // The featured query starts only after every category has its series
                            // list, since update_featured_series_model passes the whole category
                            // list to the adapter.
                            get_featured_series();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e("Error", "get_series_from_cat_ids");
                    }
                });

    }

    /******************************************************************************************
     * @Function :  get_purchases
     * @Description : Get the premium subscription status of the current user
     *****************************************************************************************/
    private void get_purchases() {
        // Set before the request so that a popup opened now shows the fetching label until
        // onReceived clears it. If there is no signed-in user, or the request fails, the flag
        // stays true.
        bln_fetching_subs_status = true;
        if (((FirebaseAuth.getInstance()).getCurrentUser()) != null)
            App.getInstance().getPurchaseSharedInstance().getPurchaserInfo(new ReceivePurchaserInfoListener() {
                @Override
                public void onReceived(PurchaserInfo purchaserInfo) {
                    boolean subs_status = false;
                    // A user with no active subscriptions is stored as not subscribed without
                    // reading the entitlement. Otherwise the "premium" entitlement's active flag
                    // decides.
                    if (purchaserInfo.getActiveSubscriptions().size() > 0) {
                        subs_status = purchaserInfo.getEntitlements().get("premium").isActive();
                    }
                    // Writing the status triggers the "_is_subscribed" branch of
                    // onSharedPreferenceChanged, which refreshes the adapters, the hero badge and
                    // the host activity's views.
                    PreferenceHandler.setSubScriptionStatus(activity, subs_status);
                    Log.e("subs_status", "" + subs_status);
                    bln_fetching_subs_status = false;
                    // The first popup row redraws only while the popup is open; a popup opened
                    // later builds its rows from the updated flag anyway.
                    if (listPopupWindowAdapter != null && listPopupWindow != null && listPopupWindow.isShowing())
                        listPopupWindowAdapter.notifyDataSetChanged();
                    update_upgrade_btn_visibility();
                }

                @Override
                public void onError(PurchasesError purchasesError) {
                    Log.e("get_purchases", "Error");
                }
            });

    }

    /******************************************************************************************
     * @Function :  get_featured_series
     * @Description : Get All Featured Series
     *****************************************************************************************/
    private void get_featured_series() {
        // Reads every series flagged featured, across all categories and with no count limit,
        // unlike the per-category cap of eleven.
        mFirebaseFirestore.collection("series").whereEqualTo("isFeatured", true)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        stringBuilder.append("\nfun : get_featured_series : onSuccess");
                        tv_temp.setText(stringBuilder.toString());
                        update_featured_series_model(queryDocumentSnapshots);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e("Error", "get_featured_series" + e.getMessage());
                    }
                });
    }

    /******************************************************************************************
     * @Function :  update_featured_series_model
     * @Description :  update All Featured Series in Model
     *****************************************************************************************/
    private void update_featured_series_model(QuerySnapshot queryDocumentSnapshots) {
        // The list and header are shown before the empty check, so an empty featured result leaves
        // them visible while the overlay stays up and no adapter update happens.
        rv_category_list.setVisibility(View.VISIBLE);
        ll_top_container.setVisibility(View.VISIBLE);
        // Clearing this list also clears the rows of the featured category built on the previous
        // load, since that category holds this same list.
        featured_list.clear();
        if (queryDocumentSnapshots != null && !queryDocumentSnapshots.isEmpty() && queryDocumentSnapshots.size() > 0) {
            for (QueryDocumentSnapshot document : queryDocumentSnapshots) {
                SeriesModel model = new SeriesModel();
                model.setDoc_id(document.getId());
                model.setDirectPlayback(SeriesModelDefaultValue.getDirectPlayback(document));
                model.setDirectPlaybackTrackID(SeriesModelDefaultValue.getDirectPlaybackTrackID(document));
                model.setFeaturedSequence(SeriesModelDefaultValue.getFeaturedSequence(document));
                model.setFeatured(SeriesModelDefaultValue.getIsFeatured(document));
                model.setSingle(SeriesModelDefaultValue.getIsSingle(document));
                model.setPremium(SeriesModelDefaultValue.getIsPremium(document));
                model.setNew(SeriesModelDefaultValue.getIsNew(document));
                model.setSequence(SeriesModelDefaultValue.getSequence(document));
                model.setSeriesCat(SeriesModelDefaultValue.getSeriesCat(document));
                model.setSeriesCatColor(SeriesModelDefaultValue.getSeriesCatColor(document));
                model.setSeriesCategoryDisplayName(SeriesModelDefaultValue.getSeriesCategoryDisplayName(document));
                model.setSeriesDesc(SeriesModelDefaultValue.getSeriesDesc(document));
                model.setSeriesHeader(SeriesModelDefaultValue.getSeriesHeader(document));
                model.setSeriesID(SeriesModelDefaultValue.getSeriesID(document));
                model.setSeriesSubCatColor(SeriesModelDefaultValue.getSeriesSubCatColor(document));
                model.setSeriesSubCategory(SeriesModelDefaultValue.getSeriesSubCategory(document));
                model.setSeriesSubtitle(SeriesModelDefaultValue.getSeriesSubtitle(document));
                model.setSeriesThumb(SeriesModelDefaultValue.getSeriesThumb(document));
                model.setSeriesTitle(SeriesModelDefaultValue.getSeriesTitle(document));
                model.setStatus(SeriesModelDefaultValue.getStatus(document));
                if (document.contains("updated_at")) {
                    model.setUpdated_at(document.getDate("updated_at").getTime());
                } else {
                    model.setUpdated_at(System.currentTimeMillis());
                }
                model.setSeriesSections(SeriesModelDefaultValue.getSeriesSections(document));
                if (!model.getStatus().equals(Utils.draft_text))
                    featured_list.add(model);
            }
            // Featured series are ordered by their own featured sequence, not by the per-category
            // sequence used for normal rows.
            Collections.sort(featured_list, SeriesModel.featuredSequenceComparator);
            SeriesCategoryModel feature_cat_model;
            // The synthetic category copies card type, height, publish status, text color and
            // timestamp from the category at index 1 of the list. It gets a white background, the
            // ID "featured" and sequence -1.
            SeriesCategoryModel model = series_cat_list.get(1);
            feature_cat_model = new SeriesCategoryModel();
            feature_cat_model.setBackgroundColor("FFFFFF");
            feature_cat_model.setCardType(model.getCardType());
            feature_cat_model.setCategoryHeight(model.getCategoryHeight());
            feature_cat_model.setCategory_id("featured");
            feature_cat_model.setCategory_name("Featured");
            feature_cat_model.setSeries_list(featured_list);
            feature_cat_model.setPublishStatus(model.getPublishStatus());
            feature_cat_model.setSequence(-1);
            feature_cat_model.setTextColor(model.getTextColor());
            feature_cat_model.setUpdated_at(model.getUpdated_at());
            // Sequence -1 marks the featured category. If index 0 already has -1 from an earlier
            // pass, no second copy is inserted; after a fresh category fetch the list was cleared,
            // so one copy is inserted again.
            if (series_cat_list.get(0).getSequence() != feature_cat_model.getSequence()) {
                series_cat_list.add(0, feature_cat_model);
            }
            // The adapter gets the full list with the featured category at index 0, which
            // onItemViewAllClick relies on when it treats position 0 as featured.
            seriesCategoryListAdapter.addAll(series_cat_list);
            update_upgrade_btn_visibility();
            // hide the retry bar first, then fade out the loading overlay
            if (ll_main_loading_container.getVisibility() == View.VISIBLE && ll_retry_container.getVisibility() == View.VISIBLE) {
                retry_container_slide_down_animation();
            }
            stringBuilder.append("\nfun : calls complete");
            tv_temp.setText(stringBuilder.toString());
            // If the retry bar never showed, the overlay fades at once. Otherwise the fade waits
            // 800 ms, the length of the slide-down, so the bar leaves before the overlay
            // disappears.
            if (ll_retry_container.getVisibility() == View.INVISIBLE) {
                fade_out_animation(ll_main_loading_container);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // fade out the loading overlay after the retry bar has slid away
                        fade_out_animation(ll_main_loading_container);
                    }
                }, 2 * slide_anim_duration);
            }

        }
    }

    /******************************************************************************************
     * @Function :   get_today_hero_item
     * @Description : get today item from hero
     *****************************************************************************************/
    private void get_today_hero_item() {
        try {
            // The loading spinner is shown before update_hero_ui runs, because update_hero_ui
            // hides the play icon while this spinner is visible.
            pb_loading_hero.setVisibility(View.VISIBLE);
            update_hero_ui();
            // Builds the local date in the form the hero documents store it. The month keeps its
            // leading zero but the day does not, so the third of March becomes yyyy-03-3.
            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
            SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd");
            String year = yearFormat.format(date.getTime());
            String month = monthFormat.format(date.getTime());
            String day = dateFormat.format(date.getTime());
            // the scheduled date is stored without a leading zero on the day
            if (Integer.parseInt(day) < 10) {
                // For days 01 to 09, splitting on "0" gives an empty string and the digit, so
                // index 1 is the digit: "07" gives "7". Days 10 and above are never split.
                day = day.split("0")[1];
            }
            String formated_date = year + "-" + month + "-" + day;
            // Without a signed-in Firebase user no query is made, and the hero spinner stays
            // visible.
            if ((FirebaseAuth.getInstance().getCurrentUser()) != null)
                mFirebaseFirestore.collection("hero")
                        .whereEqualTo("heroScheduledDate", formated_date)
                        .whereEqualTo("status", "published")
                        .get()
                        .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                            @Override
                            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                                stringBuilder.append("\nfun : get_today_hero_item : OnSuccessListener");
                                tv_temp.setText(stringBuilder.toString());
                                // When no published hero is scheduled for today, the published
                                // "default" hero is requested instead. Both paths end in
                                // update_hero_item.
                                if (queryDocumentSnapshots != null && !queryDocumentSnapshots.isEmpty() && queryDocumentSnapshots.size() > 0) {
                                    update_hero_item(queryDocumentSnapshots);
                                } else {
                                    get_default_hero_item();
                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                Log.e(TAG, "Error fetching hero item...");
                            }
                        });


        } catch (Exception e) {
            Log.e("get_hero_item", e.getMessage() + "");
        }
    }

    /******************************************************************************************
     * @Function :   update_hero_item
     * @Description : update today hero item to model
     *****************************************************************************************/
    private void update_hero_item(QuerySnapshot queryDocumentSnapshots) {
        // If several documents match, each one overwrites the model in turn, so the last document
        // in the result wins.
        pb_loading_hero.setVisibility(View.GONE);
        heroModel = new HeroModel();
        for (QueryDocumentSnapshot document : queryDocumentSnapshots) {
            heroModel.setDoc_id(HeroModelDefaultValue.getDoc_id(document));
            heroModel.setHeroCallToAction(HeroModelDefaultValue.getHeroCallToAction(document));
            heroModel.setHeroScheduledDate(HeroModelDefaultValue.getHeroScheduledDate(document));
            heroModel.setHeroSeriesID(HeroModelDefaultValue.getHeroSeriesID(document));
            heroModel.setHeroSeriesImage(HeroModelDefaultValue.getHeroSeriesImage(document));
            heroModel.setHeroSubTitle(HeroModelDefaultValue.getHeroSubTitle(document));
            heroModel.setHeroTitle(HeroModelDefaultValue.getHeroTitle(document));
            heroModel.setHeroTrackID(HeroModelDefaultValue.getHeroTrackID(document));
            heroModel.setHeroTrackImage(HeroModelDefaultValue.getHeroTrackImage(document));
            heroModel.setStatus(HeroModelDefaultValue.getStatus(document));
            heroModel.setUpdated_at(HeroModelDefaultValue.getUpdated_at(document));

        }
        // The UI is refreshed once the hero model exists so that the expand button appears. The
        // track lookup then fills the track model asynchronously for the play state and premium
        // badge.
        update_hero_ui();
        get_hero_track_model_from_track_id();
        // Images load through the application context rather than the fragment, with the
        // placeholder shown until the cross-fade.
        Glide.with(App.getInstance().getApplicationContext())
                .load(heroModel.getHeroTrackImage())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.hero_loading_img)
                .into(iv_hero_track_img);
        tv_hero_title.setText(heroModel.getHeroTitle());
        tv_sub_hero_title.setText(heroModel.getHeroSubTitle());

    }

    /******************************************************************************************
     * @Function :  get_hero_track_model_from_track_id
     * @Description : get Track Detail using track id
     ******************************************************************************************/

    private void get_hero_track_model_from_track_id() {
        // The stored hero track ID is parsed to an int because the tracks collection is matched on
        // a numeric trackID, so "305" queries trackID 305. A non-numeric ID throws here.
        if (heroModel != null)
            mFirebaseFirestore.collection("tracks")
                    .whereEqualTo("trackID", Integer.parseInt(heroModel.getHeroTrackID()))
                    .get()
                    .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                        @Override
                        public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                            if (queryDocumentSnapshots != null && !queryDocumentSnapshots.isEmpty() && queryDocumentSnapshots.size() > 0) {
                                track_model_from_hero_track_id = new TrackModel();
                                for (QueryDocumentSnapshot document : queryDocumentSnapshots) {
                                    track_model_from_hero_track_id.setDoc_id(document.getId());
                                    track_model_from_hero_track_id.setBaseAudioURL(TrackModelDefaultValue.getBaseAudioURL(document));
                                    track_model_from_hero_track_id.setPremium(TrackModelDefaultValue.getPremium(document));
                                    track_model_from_hero_track_id.setPhoto(TrackModelDefaultValue.getPhoto(document));
                                    track_model_from_hero_track_id.setSeriesID(TrackModelDefaultValue.getSeriesID(document));
                                    track_model_from_hero_track_id.setSeriesName(TrackModelDefaultValue.getSeriesName(document));
                                    track_model_from_hero_track_id.setStatus(TrackModelDefaultValue.getStatus(document));
                                    track_model_from_hero_track_id.setTrackCat(TrackModelDefaultValue.getTrackCat(document));
                                    track_model_from_hero_track_id.setTrackCategoryColor(TrackModelDefaultValue.getTrackCategoryColor(document));
                                    track_model_from_hero_track_id.setTrackDesc(TrackModelDefaultValue.getTrackDesc(document));
                                    track_model_from_hero_track_id.setTrackID(TrackModelDefaultValue.getTrackID(document));
                                    track_model_from_hero_track_id.setTrackName(TrackModelDefaultValue.getTrackName(document));
                                    track_model_from_hero_track_id.setTrackSection(TrackModelDefaultValue.getTrackSection(document));
                                    track_model_from_hero_track_id.setTrackSubCatName(TrackModelDefaultValue.getTrackSubCatName(document));
                                    track_model_from_hero_track_id.setTrackURL(TrackModelDefaultValue.getTrackURL(document));
                                    track_model_from_hero_track_id.setUpdated_at(TrackModelDefaultValue.getUpdated_at(document));
                                    track_model_from_hero_track_id.setVersionString(TrackModelDefaultValue.getVersionString(document));
                                }
                                // The premium badge shows only when the track is premium and the
                                // saved status is not subscribed. No matching track hides the
                                // badge.
                                if (track_model_from_hero_track_id.isPremium() && !PreferenceHandler.getSubScriptionStatus(activity))
                                    cv_hero_premium.setVisibility(View.VISIBLE);
                                else
                                    cv_hero_premium.setVisibility(View.GONE);
                            } else {
                                cv_hero_premium.setVisibility(View.GONE);
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.e("Error", "get_hero_track_model_from_track_id");
                        }
                    });

    }

    /******************************************************************************************
     * @Function :   get_default_hero_item
     * @Description : get the default hero item when none is scheduled for today
     *****************************************************************************************/
    private void get_default_hero_item() {
        try {
            // Falls back to a published hero document whose scheduled date is the literal
            // "default". An empty result leaves the hero spinner visible.
            mFirebaseFirestore.collection("hero")
                    .whereEqualTo("heroScheduledDate", "default")
                    .whereEqualTo("status", "published")
                    .get()
                    .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                        @Override
                        public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                            if (queryDocumentSnapshots != null && !queryDocumentSnapshots.isEmpty() && queryDocumentSnapshots.size() > 0) {
                                update_hero_item(queryDocumentSnapshots);
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.e("Error", "get_default_hero_item");
                        }
                    });
        } catch (Exception e) {
            Log.e("get_default_hero_item", e.getMessage() + "");
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops preference callbacks from reaching a fragment whose views are
        // going away.
        sp.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
        Glide.with(this).onDestroy();
    }

    /******************************************************************************************
     * @Function :  call_all_fun
     * @Description : loads categories and the hero item once, then refreshes the subscription status
     *****************************************************************************************/
    private void call_all_fun() {
        // Each call hides the retry bar without animation, since a new attempt is about to start.
        if (ll_retry_container.getVisibility() == View.VISIBLE)
            ll_retry_container.setVisibility(View.INVISIBLE);
        update_upgrade_btn_visibility();
        // The category and hero chains run only once per fragment instance. Later calls from
        // swipe-refresh, the retry button or a user ID change only refresh the subscription status
        // and the upgrade button.
        if (!bln_call_all_fun) {
            bln_call_all_fun = true;
            get_series_cat_list();
            get_today_hero_item();
        }
        get_purchases();
    }

    /**
     * Read by call_all_fun; it is set before the loads start and never reset, so a failed first
     * load is not repeated by call_all_fun.
     */
    private boolean bln_call_all_fun = false;

    /******************************************************************************************
     * @Function :  bindview
     * @Description : bind all views and click listeners
     *****************************************************************************************/
    private void bindview(View root_view) {
        tv_temp = root_view.findViewById(R.id.tv_temp);
        ll_top_container = root_view.findViewById(R.id.ll_top_container);
        rv_category_list = root_view.findViewById(R.id.rv_category_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rv_category_list.setLayoutManager(linearLayoutManager);
        swipe_refresh_main_screen = root_view.findViewById(R.id.swipe_refresh_main_screen);
        swipe_refresh_main_screen.setColorSchemeResources(R.color.colorPrimary);
        // Refreshing is switched off right after call_all_fun returns, while the purchase request
        // it started is still pending.
        swipe_refresh_main_screen.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                call_all_fun();
                swipe_refresh_main_screen.setRefreshing(false);


            }
        });
        rl_sleep_music = root_view.findViewById(R.id.rl_sleep_music);
        rl_sleep_music.setOnClickListener(this);
        rl_library = root_view.findViewById(R.id.rl_library);
        rl_library.setOnClickListener(this);
        iv_more = root_view.findViewById(R.id.iv_more);
        iv_more.setOnClickListener(this);
        ll_upgrade_to_premium = root_view.findViewById(R.id.ll_upgrade_to_premium);
        ll_upgrade_to_premium.setOnClickListener(this);
        ll_retry_container = root_view.findViewById(R.id.ll_retry_container);
        btn_retry_loading = root_view.findViewById(R.id.btn_retry_loading);
        btn_retry_loading.setOnClickListener(this);
        btn_downloads = root_view.findViewById(R.id.btn_downloads);
        btn_downloads.setOnClickListener(this);
        tv_hero_title = root_view.findViewById(R.id.tv_hero_title);
        tv_sub_hero_title = root_view.findViewById(R.id.tv_sub_hero_title);
        pb_loading_hero = root_view.findViewById(R.id.pb_loading_hero);
        cv_iv_hero_expand = root_view.findViewById(R.id.cv_iv_hero_expand);
        cv_iv_hero_expand.setOnClickListener(this);
        cv_hero_premium = root_view.findViewById(R.id.cv_hero_premium);
        iv_play_hero = root_view.findViewById(R.id.iv_play_hero);
        iv_play_hero.setOnClickListener(this);
        iv_hero_track_img = root_view.findViewById(R.id.iv_hero_track_img);
        iv_hero_track_img.setOnClickListener(this);
        pb_hero_buffering = root_view.findViewById(R.id.pb_hero_buffering);
        hero_equalizer = root_view.findViewById(R.id.hero_equalizer);
        tv_hero_pause = root_view.findViewById(R.id.tv_hero_pause);
        ll_main_loading_container = root_view.findViewById(R.id.ll_main_loading_container);


    }

    /**
     * Shows the loading overlay with a fade-in if it is not already visible, then starts the
     * category chain. The twelve-second retry timer starts together with the query, but only when
     * a user ID exists.
     */
    public void get_series_cat_list() {
        if (ll_main_loading_container.getVisibility() != View.VISIBLE) {
            fade_in_animation(ll_main_loading_container);
        }
        if (!App.getInstance().getFirebaseUserID().isEmpty()) {
            mFirebaseFirestore.collection("series_cat")
                    .get()
                    .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                        @Override
                        public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                            stringBuilder.append("\nfun : get_series_cat_list : OnSuccessListener");
                            tv_temp.setText(stringBuilder.toString());
                            update_series_cat(queryDocumentSnapshots);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // On failure the list and header are hidden, and the retry timer still
                            // armed by start_timer later offers the retry bar over the overlay.
                            rv_category_list.setVisibility(View.GONE);
                            ll_top_container.setVisibility(View.GONE);
                        }
                    });
            start_timer();
        }
    }

    private void fade_out_animation(final View view) {
        // The alpha is reset to fully opaque first, so the fade always runs the full 800 ms from 1
        // to 0; the end listener then sets GONE so the hidden overlay no longer takes touches.
        view.setAlpha(1f);
        view.animate().setDuration(fade_anim_duration).alpha(0f).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    private void fade_in_animation(View view) {
        // The view is made visible at alpha 0 before animating, so it appears gradually instead of
        // flashing at full opacity.
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view.animate().setDuration(fade_anim_duration).alpha(1f).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    private void update_series_cat(QuerySnapshot queryDocumentSnapshots) {
        if (queryDocumentSnapshots != null) {
            // An empty result hides the list and header and stops the chain, so the overlay stays
            // up and only the retry bar appears later.
            if (queryDocumentSnapshots.isEmpty()) {
                Log.e(TAG, "onSuccess: LIST EMPTY");
                rv_category_list.setVisibility(View.GONE);
                ll_top_container.setVisibility(View.GONE);
            } else {
                series_cat_list.clear();
                for (QueryDocumentSnapshot document : queryDocumentSnapshots) {
                    SeriesCategoryModel model = new SeriesCategoryModel();
                    model.setDoc_id(document.getId());
                    model.setBackgroundColor(SeriesCategoryModelDefaultValue.getBackgroundColor(document));
                    model.setCardType(SeriesCategoryModelDefaultValue.getCardType(document));
                    model.setCategoryHeight(SeriesCategoryModelDefaultValue.getCategoryHeight(document));
                    model.setCategory_id(SeriesCategoryModelDefaultValue.getCategory_id(document));
                    model.setCategory_name(SeriesCategoryModelDefaultValue.getCategory_name(document));
                    model.setPublishStatus(SeriesCategoryModelDefaultValue.getPublishStatus(document));
                    model.setSequence(SeriesCategoryModelDefaultValue.getSequence(document));
                    model.setTextColor(SeriesCategoryModelDefaultValue.getTextColor(document));
                    if (document.contains("updated_at")) {
                        // Category timestamps are kept as strings of milliseconds, unlike series
                        // timestamps, which are kept as numbers.
                        model.setUpdated_at(String.valueOf(document.getDate("updated_at").getTime()));
                    } else {
                        model.setUpdated_at(String.valueOf(System.currentTimeMillis()));
                    }
                    // Categories whose publish status equals the draft marker are dropped, so
                    // their IDs are also left out of the series query.
                    if (!model.getPublishStatus().equals(Utils.draft_text))
                        series_cat_list.add(model);
                }
                // Runs before series and featured data exist; with the featured list still empty,
                // non-subscribers see the upgrade button as INVISIBLE for now.
                update_upgrade_btn_visibility();
                get_series_from_cat_ids();
            }
        }
    }


    @Override
    public void onItemViewAllClick(RecyclerView.ViewHolder holder, View view, int position) {

        // The click position indexes the adapter's list, where position 0 is the featured category
        // inserted by update_featured_series_model.
        if ((activity instanceof MainActivity) && holder instanceof SeriesCategoryListAdapter.MyViewHolder) {

            SeriesCategoryListAdapter seriesCategoryListAdapter = (SeriesCategoryListAdapter) rv_category_list.getAdapter();
            SeriesCategoryModel model = seriesCategoryListAdapter.getList().get(position);
            {
                Bundle bundle = new Bundle();
                bundle.putString(Utils.header_name, model.getCategory_name());
                // The library screen gets the category ID as the value of a seriesCat filter. For
                // the featured row that value is "featured", along with the is_featured flag.
                bundle.putString(Utils.library_whr_cond_field_name, "seriesCat");
                bundle.putString(Utils.library_whr_cond_field_value, model.getCategory_id());
                bundle.putBoolean(Utils.is_view_all, true);
                if (position == 0)
                    bundle.putBoolean(Utils.is_featured, true);
                else
                    bundle.putBoolean(Utils.is_featured, false);
                Fragment fragment = new LibraryFragment(activity);
                fragment.setArguments(bundle);
                ((MainActivity) activity).add_to_back_stack(this, fragment, true, false, false, true);

            }
        }

    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view, SeriesModel model, final int position) {
        if (holder instanceof SeriesListAdapter.MyViewHolder) {
            // Premium series open the membership screen for users whose saved status is not
            // subscribed; all others open the track list for the series.
            if (model.isPremium() && !PreferenceHandler.getSubScriptionStatus(activity)) {
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).add_to_back_stack(this, new PremiumMembershipFragment(activity), false, true, false, true);
                }
            } else {
                add_track_fragment(model.getSeriesID());
            }
        }
    }

    /**
     * Passes the series ID in the bundle under "seriesID" and pushes TrackFragment through the
     * host activity only when the host is a MainActivity.
     */
    public void add_track_fragment(int seriesID) {
        Fragment fragment = new TrackFragment(activity);
        Bundle bundle = new Bundle();
        bundle.putInt("seriesID", seriesID);
        fragment.setArguments(bundle);
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).add_to_back_stack(this, fragment, true, false, false, true);
        }
    }

    @Override
    public void onClick(View view) {
        // The cast happens before the switch, so every branch assumes a MainActivity host,
        // including the downloads branch, which has no instanceof check of its own.
        final MainActivity mainActivity = ((MainActivity) activity);
        switch (view.getId()) {
            case R.id.rl_sleep_music:
                // Sleep music and library wait for the app's auth instance; before it exists the
                // tap only writes a log entry.
                if (App.getInstance().mAuthInstance != null) {
                    if (activity instanceof MainActivity) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(Utils.is_from_sleep_music, true);
                        bundle.putString(Utils.header_name, "Sleep Music");
                        Fragment fragment = new LibraryFragment(activity);
                        fragment.setArguments(bundle);
                        mainActivity.add_to_back_stack(this, fragment, true, false, false, true);
                    }
                } else {
                    Log.e("Please Wait", "While Authenticating");
                }

                break;
            case R.id.rl_library:
                if (App.getInstance().mAuthInstance != null) {
                    if (activity instanceof MainActivity) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(Utils.is_from_library, true);
                        bundle.putString(Utils.header_name, "Library");
                        Fragment fragment = new LibraryFragment(activity);
                        fragment.setArguments(bundle);
                        mainActivity.add_to_back_stack(this, fragment, true, false, false, true);
                    }
                } else {
                    Log.e("Please Wait", "While Authenticating");
                }

                break;
            case R.id.iv_more:
                // The popup opens only once the loading overlay is hidden or gone, so the menu
                // cannot open over a screen that is still loading.
                if (ll_main_loading_container.getVisibility() == View.INVISIBLE || ll_main_loading_container.getVisibility() == View.GONE)
                    open_popup(iv_more);
                break;
            case R.id.ll_upgrade_to_premium:
                if (activity instanceof MainActivity)
                    mainActivity.add_to_back_stack(this, new PremiumMembershipFragment(activity), false, true, false, true);
                break;
            case R.id.iv_play_hero:
            case R.id.iv_hero_track_img:
                if (activity instanceof MainActivity) {
                    // Until the hero track lookup finishes the tap does nothing. After it, premium
                    // tracks send non-subscribers to the membership screen and every other case
                    // starts playback in the activity.
                    if (track_model_from_hero_track_id != null) {
                        if (track_model_from_hero_track_id.isPremium() && !PreferenceHandler.getSubScriptionStatus(activity)) {
                            mainActivity.add_to_back_stack(this, new PremiumMembershipFragment(activity), false, true, false, true);
                        } else {
                            mainActivity.play_hero_model(track_model_from_hero_track_id);
                        }
                    }
                }
                break;
            case R.id.cv_iv_hero_expand:
                if (activity instanceof MainActivity) {
                    // Only the part before the first dot is parsed, so a stored series ID of
                    // "12.0" opens series 12.
                    int hero_series_id = Integer.parseInt(heroModel.getHeroSeriesID().split("\\.")[0]);
                    add_track_fragment(hero_series_id);
                }
                break;
            case R.id.btn_retry_loading:
                call_all_fun();
                break;
            case R.id.btn_downloads:
                mainActivity.add_to_back_stack(this, new DownloadsFragment(activity), true, false, false, true);
                break;
        }
    }

    /**
     * Draws the popup menu rows from the given list. The row at index 0 ignores its stored name
     * and shows a label chosen from the fetching flag and the saved subscription status.
     */
    class ListPopupWindowAdapter extends BaseAdapter {
        Activity activity;
        ArrayList<PopupMoreItemModel> list;

        public ListPopupWindowAdapter(Activity activity, ArrayList<PopupMoreItemModel> list) {
            this.activity = activity;
            this.list = list;
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycled row views are reused and only inflated when none is passed in.
            if (view == null) {
                view = LayoutInflater.from(activity).inflate(R.layout.popup_more_list_item, viewGroup, false);
            }
            ImageView imageView = view.findViewById(R.id.iv_popup_list_item);
            TextView textView = view.findViewById(R.id.tv_popup_list_item);
            imageView.setImageResource(list.get(i).getIcon_res());
            String name = list.get(i).getName();
            // Row 0 label: while the status is being fetched it shows the fetching text;
            // afterwards it shows either the premium-active text or the trial offer.
            if (i == 0) {
                if (bln_fetching_subs_status) {
                    name = activity.getResources().getString(R.string._fetching);
                } else {
                    if (PreferenceHandler.getSubScriptionStatus(activity)) {
                        name = activity.getResources().getString(R.string._premium_subs_active);
                    } else
                        name = activity.getResources().getString(R.string._start_7_day_trial);
                }
            }
            textView.setText(name);
            textView.setTextColor(list.get(i).getColor());
            return view;
        }
    }

    /**
     * Stores the new adapter in the field so later purchase and preference callbacks can redraw
     * the open menu. The popup is sized to the full screen width, with height wrapping its rows.
     */
    private ListPopupWindow createListPopupWindow(View anchor, ArrayList<PopupMoreItemModel> list) {
        final ListPopupWindow popup = new ListPopupWindow(activity);
        listPopupWindowAdapter = new ListPopupWindowAdapter(activity, list);
        popup.setAnchorView(anchor);
        popup.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shadow_background));
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        popup.setWidth(width);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setAdapter(listPopupWindowAdapter);
        return popup;
    }


    public void open_popup(View view) {
        // Refreshes the subscription status each time the menu opens; the first row shows the
        // fetching label until the answer arrives and the adapter is redrawn.
        get_purchases();
        ArrayList<PopupMoreItemModel> more_list = new ArrayList<>();
        String strStart7DayTrial = activity.getResources().getString(R.string._fetching);
        more_list.add(new PopupMoreItemModel(R.drawable.ic_menu_premium, strStart7DayTrial, getResources().getColor(R.color.color_header_blue)));
        more_list.add(new PopupMoreItemModel(R.drawable.ic_menu_offline_download, getResources().getString(R.string._popup_more_item_2), getResources().getColor(R.color.color_green)));
        more_list.add(new PopupMoreItemModel(R.drawable.ic_menu_fav, getResources().getString(R.string._popup_more_item_3), getResources().getColor(R.color.color_red)));
        more_list.add(new PopupMoreItemModel(R.drawable.ic_more_color, getResources().getString(R.string._popup_more_item_4), getResources().getColor(R.color.color_purple)));
        listPopupWindow = createListPopupWindow(view, more_list);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                listPopupWindow.dismiss();
                if (activity instanceof MainActivity) {
                    switch (position) {
                        case 0:
                            // The premium row is ignored while the status is still fetching, so a
                            // tap cannot open the membership screen based on a stale status.
                            if (!bln_fetching_subs_status)
                                ((MainActivity) activity).add_to_back_stack(MainFragment.this, new PremiumMembershipFragment(activity), false, true, false, true);
                            break;
                        case 1:
                            ((MainActivity) activity).add_to_back_stack(MainFragment.this, new DownloadsFragment(activity), true, false, false, true);
                            break;
                        case 2:
                            ((MainActivity) activity).add_to_back_stack(MainFragment.this, new FavoriteFragment(activity), true, false, false, true);
                            break;
                        case 3:
                            ((MainActivity) activity).add_to_back_stack(MainFragment.this, new SettingsFragment(activity), true, false, false, true);
                            break;
                    }
                }
            }
        });

        // Show the popup menu.
        listPopupWindow.show();
        // The divider is set after show() because the popup's list view is only available once the
        // popup is showing.
        listPopupWindow.getListView().setDividerHeight(20);
        listPopupWindow.getListView().setDivider(new ColorDrawable(getResources().getColor(R.color.darker_gray)));
    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences shared_preference, String key) {
        final MainActivity mainActivity = ((MainActivity) activity);
        switch (key) {
            case "_firebase_uid":
                // A change that clears the user ID is ignored; only a non-empty ID starts loading
                // through call_all_fun.
                if (!App.getInstance().getFirebaseUserID().equals("")) {
                    stringBuilder.append("\nFirebase Login With ID : " + PreferenceHandler.getString(activity, "_firebase_uid"));
                    tv_temp.setText(stringBuilder.toString());
                    call_all_fun();
                }
                break;
            case "_is_subscribed":
                stringBuilder.append("\nSubscription Status : " + PreferenceHandler.getSubScriptionStatus(activity));
                tv_temp.setText(stringBuilder.toString());
                // Redraws the category rows, then recomputes the hero badge with the same
                // premium-and-not-subscribed rule used elsewhere.
                if (seriesCategoryListAdapter != null)
                    seriesCategoryListAdapter.notifyDataSetChanged();
                if (track_model_from_hero_track_id != null && track_model_from_hero_track_id.isPremium() && !PreferenceHandler.getSubScriptionStatus(activity))
                    cv_hero_premium.setVisibility(View.VISIBLE);
                else
                    cv_hero_premium.setVisibility(View.GONE);
                // Clears the fetching flag here as well, so a status written by any code path, not
                // only get_purchases, ends the popup's fetching state.
                bln_fetching_subs_status = false;
                if (listPopupWindowAdapter != null && listPopupWindow != null && listPopupWindow.isShowing())
                    listPopupWindowAdapter.notifyDataSetChanged();
                update_upgrade_btn_visibility();
                mainActivity.update_views_in_fragments();
                ((MainActivity) activity).update_auto_loop_ui();
                break;
            case "_is_auto_loop":
                ((MainActivity) activity).update_auto_loop_ui();
                break;
        }
    }

    public void update_hero_ui() {
        // The hero controls reflect the activity's current song only when it is the hero track;
        // otherwise getHeroSongPlayState returns 0 and the default branch shows the plain play
        // icon.
        TrackModel current_song = ((MainActivity) activity).getCurrentSong();
        if (current_song != null && track_model_from_hero_track_id != null) {
            // Play states handled: 2 shows the play icon with a pause label, 6 shows the buffering
            // indicator, 3 shows the animated equalizer. Any other value, including 0, resets to
            // the play icon.
            switch (getHeroSongPlayState(current_song, track_model_from_hero_track_id)) {
                case 2: // paused
                    iv_play_hero.setVisibility(View.VISIBLE);
                    pb_hero_buffering.setVisibility(View.GONE);
                    hero_equalizer.setVisibility(View.GONE);
                    hero_equalizer.stopBars();
                    tv_hero_pause.setVisibility(View.VISIBLE);
                    break;
                case 6: // preparing the track
                    iv_play_hero.setVisibility(View.GONE);
                    pb_hero_buffering.setVisibility(View.VISIBLE);
                    hero_equalizer.setVisibility(View.GONE);
                    hero_equalizer.stopBars();
                    tv_hero_pause.setVisibility(View.GONE);
                    break;
                case 3: // playing
                    iv_play_hero.setVisibility(View.GONE);
                    pb_hero_buffering.setVisibility(View.GONE);
                    hero_equalizer.setVisibility(View.VISIBLE);
                    // The equalizer bars start only if they are not already animating, so repeated
                    // UI refreshes while playing do not restart them.
                    if (!hero_equalizer.isAnimating())
                        hero_equalizer.animateBars();
                    tv_hero_pause.setVisibility(View.GONE);
                    break;
                default:
                    iv_play_hero.setVisibility(View.VISIBLE);
                    pb_hero_buffering.setVisibility(View.GONE);
                    hero_equalizer.setVisibility(View.GONE);
                    hero_equalizer.stopBars();
                    tv_hero_pause.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Before the hero track is known, the play icon stays hidden while the hero spinner is
            // showing; update_hero_item hides the spinner before calling this method again.
            if (pb_loading_hero.getVisibility() == View.VISIBLE)
                iv_play_hero.setVisibility(View.GONE);//** change play icon
            else
                iv_play_hero.setVisibility(View.VISIBLE);//** change play icon

            pb_hero_buffering.setVisibility(View.GONE);
            hero_equalizer.setVisibility(View.GONE);
            hero_equalizer.stopBars();
            tv_hero_pause.setVisibility(View.GONE);
        }

        if (heroModel != null) {//** show expand only once a hero item is loaded
            cv_iv_hero_expand.setVisibility(View.VISIBLE);
        } else {
            cv_iv_hero_expand.setVisibility(View.GONE);
        }
        if (track_model_from_hero_track_id != null && track_model_from_hero_track_id.isPremium() && !PreferenceHandler.getSubScriptionStatus(activity)) {
            cv_hero_premium.setVisibility(View.VISIBLE);
        } else {
            cv_hero_premium.setVisibility(View.GONE);
        }
    }


    /******************************************************************************************
     * @Function :   getHeroSongPlayState
     * @Description : returns the play state of the current song if it is the hero track, else 0
     *****************************************************************************************/
    private int getHeroSongPlayState(TrackModel current_song, TrackModel track) {
        // Compares track IDs rather than object identity, so a different TrackModel instance for
        // the same track still reports the song's play state.
        if (current_song != null && track != null) {
            if (current_song.getTrackID() != track.getTrackID()) {
                return 0;
            } else {
                return current_song.getPlayState();
            }
        }
        return 0;
    }

    /******************************************************************************************
     * @Function :  update_upgrade_btn_visibility
     * @Description : shows the upgrade button to non-subscribers once content is loaded
     *****************************************************************************************/
    private void update_upgrade_btn_visibility() {
        // Subscribers have the button removed, but not during a swipe refresh, when it keeps its
        // current state.
        if (PreferenceHandler.getSubScriptionStatus(activity)) {
            if (!swipe_refresh_main_screen.isRefreshing())
                ll_upgrade_to_premium.setVisibility(View.GONE);
        } else {
            // Non-subscribers see the button only once both categories and featured series are
            // loaded. Before that it is INVISIBLE, which keeps its space in the layout so nothing
            // shifts when it appears.
            if (series_cat_list != null && series_cat_list.size() > 0 && featured_list != null && featured_list.size() > 0) {
                ll_upgrade_to_premium.setVisibility(View.VISIBLE);
            } else
                ll_upgrade_to_premium.setVisibility(View.INVISIBLE);

        }
    }
}
