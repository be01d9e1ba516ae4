/*
 * Loads and shows the user's favourite tracks. Favourite IDs come from App, and get_favorites
 * queries the Firestore tracks collection for the whole trackID range from their minimum to their
 * maximum, maps each document into a TrackModel and drops drafts. update_fav_adapter then narrows
 * that range result to the IDs actually in favourites and feeds the adapter; it also runs on empty
 * results, failures and exceptions, so the loading overlay is hidden in every case. Taps play the
 * track or, for a premium track without a stored subscription, open the membership screen, and
 * removals go through MainActivity before the list is filtered again.
 */
package org.dalnovan.meditationmusic.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.dalnovan.meditationmusic.App;
import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.Utils;
import org.dalnovan.meditationmusic.activity.MainActivity;
import org.dalnovan.meditationmusic.adapter.FavoriteAdapter;
import org.dalnovan.meditationmusic.custom_interface.onFavoriteListItemClick;
import org.dalnovan.meditationmusic.default_values.TrackModelDefaultValue;
import org.dalnovan.meditationmusic.helper.PreferenceHandler;
import org.dalnovan.meditationmusic.model.TrackModel;

public class FavoriteFragment extends Fragment implements View.OnClickListener, onFavoriteListItemClick {

    private LinearLayout ll_back;
    private Activity activity;
    private RecyclerView rv_favorite_list;
    private ArrayList<TrackModel> list = new ArrayList<>();
    /**
     * Favourite track IDs, used both to build the query range and to filter its results.
     */
    private ArrayList<Integer> favList = new ArrayList<>();
    /**
     * Created by update_fav_adapter on the first result; the list view has no adapter until then.
     */
    public FavoriteAdapter favAdapter;
    private RelativeLayout rl_loading_container;

    public FavoriteFragment() {

    }

    public FavoriteFragment(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity == null) {
            activity = getActivity();
        }
        View view = inflater.inflate(R.layout.fragment_favorite, container, false);
        bind_view(view);
        // Must be assigned before get_favorites, which reads it.
        favList = App.getInstance().getFavList();
        get_favorites();
        return view;
    }

    private void get_favorites() {
        rl_loading_container.setVisibility(View.VISIBLE);
        List<Integer> allTrackIDs = new ArrayList<>();
        for (int i = 0; i < favList.size(); i++) {
            // An ID equal to 1 is left out of the query range.
            if (favList.get(i) != 1) {
                allTrackIDs.add(favList.get(i));
            }
        }
        // Collections.min throws NoSuchElementException when no IDs remain; the catch turns that
        // into an empty adapter.
        try {
            int min = Collections.min(allTrackIDs);
            int max = Collections.max(allTrackIDs);
            // The range query fetches every track between the lowest and highest favourite ID;
            // favourites 3, 10 and 40 fetch trackIDs 3 to 40, and the ones that are not favourites
            // are filtered out in update_fav_adapter.
            FirebaseFirestore.getInstance().collection("tracks").whereGreaterThanOrEqualTo("trackID", min).whereLessThanOrEqualTo("trackID", max).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    // A failed task gives null and goes to the empty branch.
                    QuerySnapshot addedDocuments = task.isSuccessful() ? task.getResult() : null;
                    if (addedDocuments != null && !addedDocuments.isEmpty() && addedDocuments.size() > 0) {
                        // The list is cleared only when there are results, so an empty or failed
                        // query leaves the previous tracks in place.
                        list.clear();
                        for (QueryDocumentSnapshot document : addedDocuments) {

                            TrackModel trackModel = new TrackModel();
                            trackModel.setDoc_id(document.getId());
                            trackModel.setBaseAudioURL(TrackModelDefaultValue.getBaseAudioURL(document));
                            trackModel.setPremium(TrackModelDefaultValue.getPremium(document));
                            trackModel.setPhoto(TrackModelDefaultValue.getPhoto(document));
                            trackModel.setSeriesID(TrackModelDefaultValue.getSeriesID(document));
                            trackModel.setSeriesName(TrackModelDefaultValue.getSeriesName(document));
                            trackModel.setStatus(TrackModelDefaultValue.getStatus(document));
                            trackModel.setTrackCat(TrackModelDefaultValue.getTrackCat(document));
                            trackModel.setTrackCategoryColor(TrackModelDefaultValue.getTrackCategoryColor(document));
                            trackModel.setTrackDesc(TrackModelDefaultValue.getTrackDesc(document));
                            trackModel.setTrackID(TrackModelDefaultValue.getTrackID(document));
                            trackModel.setTrackName(TrackModelDefaultValue.getTrackName(document));
                            trackModel.setTrackSection(TrackModelDefaultValue.getTrackSection(document));
                            trackModel.setTrackSubCatName(TrackModelDefaultValue.getTrackSubCatName(document));
                            trackModel.setTrackURL(TrackModelDefaultValue.getTrackURL(document));
                            trackModel.setUpdated_at(TrackModelDefaultValue.getUpdated_at(document));
                            trackModel.setVersionString(TrackModelDefaultValue.getVersionString(document));
                            // Tracks whose status equals the draft marker are not shown.
                            if (!trackModel.getStatus().equals(Utils.draft_text)) {
                                list.add(trackModel);
                            }
                        }
                        update_fav_adapter();
                    } else {
                        update_fav_adapter();
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    update_fav_adapter();
                }
            });
        } catch (Exception e) {
            update_fav_adapter();
        }

    }

    /**
     * Hides the loader and builds a new list holding only the queried tracks whose trackID appears
     * in favList, so it can be called again without a new query.
     */
    public void update_fav_adapter() {
        rl_loading_container.setVisibility(View.GONE);
        ArrayList<TrackModel> temp_arr = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (favList.contains(list.get(i).getTrackID())) {
                temp_arr.add(list.get(i));
            }
        }

        // The adapter is created on the first result, so the list has no adapter while loading.
        // Later calls replace its data and attach it to a recreated list view.
        if (favAdapter == null) {
            favAdapter = new FavoriteAdapter(activity, temp_arr, this);
            rv_favorite_list.setAdapter(favAdapter);
        } else {
            favAdapter.update_list_data(temp_arr);
            if (rv_favorite_list.getAdapter() != favAdapter) {
                rv_favorite_list.setAdapter(favAdapter);
            }
        }

    }

    /**
     * Only the layout manager is set here; update_fav_adapter attaches the adapter later.
     */
    private void bind_view(@NonNull View view) {
        rl_loading_container = view.findViewById(R.id.rl_loading_container);
        ll_back = view.findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);
        rv_favorite_list = view.findViewById(R.id.rv_favorite_list);
        rv_favorite_list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            // Back is handled only when the host is a MainActivity.
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).onBackPressed();
            }
        }
    }

    /**
     * A premium track needs the stored subscription flag, otherwise the membership screen is
     * pushed; any other track plays after the shared click flag is set.
     */
    @Override
    public void onFavoriteListItemClick(TrackModel trackModel) {
        MainActivity activity = (MainActivity) this.activity;
        if (trackModel.isPremium() && !PreferenceHandler.getSubScriptionStatus(this.activity)) {
            if (this.activity instanceof MainActivity) {
                activity.add_to_back_stack(this, new PremiumMembershipFragment(this.activity), false, true, false, true);
            }
        } else {
            if (this.activity instanceof MainActivity) {
                Utils.bln_is_song_clicked = true;
                activity.playSong(trackModel);
            }
        }
    }

    /**
     * MainActivity updates the favourites for this track, then the last query result is filtered
     * again without fetching anything.
     */
    @Override
    public void onFavoriteRemoved(TrackModel trackModel, int pos) {
        ((MainActivity) activity).update_favorites(trackModel);
        update_fav_adapter();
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
