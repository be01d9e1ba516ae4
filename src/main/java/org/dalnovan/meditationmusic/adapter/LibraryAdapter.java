/*
 * Shows a list of series in a RecyclerView, with an empty-message row when the visible list is
 * null or empty, and adds text search through Filterable. Two references are kept. list is the
 * full set the filter searches, and mFilteredList is what rows are counted and bound from. They
 * start as the same object, setListData resets both, and a filter result replaces only
 * mFilteredList. Binding asks Utils for the play state tied to each series to choose an indicator,
 * then loads the header image and applies colors, icons and badges based on premium status and the
 * screen flags. The filter matches query words against title and subtitle words, records
 * per-series match counts, removes duplicates and sorts the result.
 */
package org.dalnovan.meditationmusic.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wang.avi.AVLoadingIndicatorView;

import eu.gsottbauer.equalizerview.EqualizerView;

import java.util.ArrayList;
import java.util.Collections;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.Utils;
import org.dalnovan.meditationmusic.custom_interface.onLibraryItemClick;
import org.dalnovan.meditationmusic.helper.PreferenceHandler;
import org.dalnovan.meditationmusic.model.SeriesModel;
import org.dalnovan.meditationmusic.view.AspectRatioImageView;

public class LibraryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private Activity activity;
    private ArrayList<SeriesModel> list;
    private ArrayList<SeriesModel> mFilteredList;
    private final onLibraryItemClick mListener;
    private boolean is_from_library;
    private boolean is_from_sleep_music;
    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder; only their difference
     * matters.
     */
    private int INT_LIST_ITEM = 4321;
    private int INT_EMPTY_VIEW = 1234;

    /**
     * Both list fields point at the caller's list until a filter result or setListData replaces
     * them.
     */
    public LibraryAdapter(Activity activity, ArrayList<SeriesModel> list, boolean is_from_library, boolean is_from_sleep_music, onLibraryItemClick listener) {
        this.activity = activity;
        this.list = list;
        this.mFilteredList = list;
        this.is_from_library = is_from_library;
        this.is_from_sleep_music = is_from_sleep_music;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == INT_LIST_ITEM) {
            View view = LayoutInflater.from(activity).inflate(R.layout.library_list_item, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == INT_EMPTY_VIEW) {
            View view = LayoutInflater.from(activity).inflate(R.layout.empty_msg_for_library_screen, parent, false);
            return new EmptyViewHolder(view);
        } else {
            // getItemViewType only yields the two codes above, so this branch is not reached for
            // this adapter's own types.
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            // Positions index mFilteredList, so while a search is active they refer to the
            // filtered order, not to list.
            final SeriesModel model = mFilteredList.get(position);
            MyViewHolder viewHolder = (MyViewHolder) holder;

            // Each case below sets all three indicators, so a recycled holder never keeps a stale
            // spinner, pause label or equalizer. States other than paused, playing or buffering
            // hide all three.
            int playStateCurrentSong = Utils.getCurrentSongPlayState(activity, model);

            switch (playStateCurrentSong) {
                case PlaybackStateCompat.STATE_PAUSED:
                    viewHolder.equalizer.setVisibility(View.GONE);
                    viewHolder.tv_pause.setVisibility(View.VISIBLE);
                    viewHolder.pb_buffering.setVisibility(View.GONE);
                    viewHolder.equalizer.stopBars();
                    break;
                case PlaybackStateCompat.STATE_PLAYING:
                    viewHolder.equalizer.setVisibility(View.VISIBLE);
                    viewHolder.tv_pause.setVisibility(View.GONE);
                    viewHolder.pb_buffering.setVisibility(View.GONE);
                    // Skipping animateBars when the bars are already running keeps a playing row
                    // that is rebound from restarting its animation.
                    if (!viewHolder.equalizer.isAnimating()) {
                        viewHolder.equalizer.animateBars();
                    }
                    break;
                case PlaybackStateCompat.STATE_BUFFERING:
                    viewHolder.equalizer.setVisibility(View.GONE);
                    viewHolder.tv_pause.setVisibility(View.GONE);
                    viewHolder.pb_buffering.setVisibility(View.VISIBLE);
                    viewHolder.equalizer.stopBars();
                    break;
                default:
                    viewHolder.equalizer.setVisibility(View.GONE);
                    viewHolder.equalizer.stopBars();
                    viewHolder.tv_pause.setVisibility(View.GONE);
                    viewHolder.pb_buffering.setVisibility(View.GONE);
                    break;
            }

                //Series Header

            Glide
                    .with(activity)
                    .load(model.getSeriesHeader())
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(viewHolder.iv_series_header_image);

                //Series Category and Sub Category
            if (is_from_library) {
                // The library and sleep-music screens both label the card with the category
                // display name and color; any other screen uses the sub-category name and color.
                // Color.parseColor throws IllegalArgumentException on a color string it cannot
                // parse.
                viewHolder.tv_series_sub_cat.setText(model.getSeriesCategoryDisplayName());
                viewHolder.cv_series_sub_cat.setCardBackgroundColor(Color.parseColor(model.getSeriesCatColor()));
            } else if (is_from_sleep_music) {
                viewHolder.tv_series_sub_cat.setText(model.getSeriesCategoryDisplayName());
                viewHolder.cv_series_sub_cat.setCardBackgroundColor(Color.parseColor(model.getSeriesCatColor()));
            } else {
                viewHolder.tv_series_sub_cat.setText(model.getSeriesSubCategory());
                viewHolder.cv_series_sub_cat.setCardBackgroundColor(Color.parseColor(model.getSeriesSubCatColor()));
            }

                //Series Single and Album Displate on the icon
            if (model.isPremium()) {
                if (model.isSingle()) {
                    // Premium series get white icon variants because their bottom area uses the
                    // gradient background set below, while free series use the default icons on
                    // white.
                    viewHolder.iv_single.setImageResource(R.drawable.ic_single_track_white);
                } else {
                    viewHolder.iv_single.setImageResource(R.drawable.ic_multiple_track_white);
                }
            } else {
                if (model.isSingle()) {
                    viewHolder.iv_single.setImageResource(R.drawable.ic_single_track);
                } else {
                    viewHolder.iv_single.setImageResource(R.drawable.ic_multiple_tracks);
                }
            }

                //Series Title
            viewHolder.tv_series_title.setText(model.getSeriesTitle());

                //Series Sub Title
            viewHolder.tv_series_sub_title.setText(model.getSeriesSubtitle());


                //Series New or not
            if (model.isNew()) {
                viewHolder.iv_new.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_new.setVisibility(View.GONE);
            }

                //Series Premium Background and Text Colors
            if (model.isPremium()) {
                // Premium cards get the gradient with white title and subtitle text. Free cards
                // get a white background with black and dark gray text. Both paths set all three
                // values, so recycled rows do not keep the other style.
                viewHolder.ll_btm_background.setBackgroundResource(R.drawable.home_screen_gradient);
                viewHolder.tv_series_title.setTextColor(activity.getResources().getColor(R.color.white));
                viewHolder.tv_series_sub_title.setTextColor(activity.getResources().getColor(R.color.white));
            } else {
                viewHolder.ll_btm_background.setBackgroundColor(activity.getResources().getColor(R.color.white));
                viewHolder.tv_series_title.setTextColor(activity.getResources().getColor(R.color.black));
                viewHolder.tv_series_sub_title.setTextColor(activity.getResources().getColor(R.color.darker_gray));
            }

                //Series Premium Badge Visibility

            if (model.isPremium() && !PreferenceHandler.getSubScriptionStatus(activity)) {
                // The badge shows only for a premium series when the subscription status is false.
                viewHolder.cv_premium.setVisibility(View.VISIBLE);
            } else {
                viewHolder.cv_premium.setVisibility(View.GONE);
            }



            // The card background always uses the sub-category color, whichever screen flag is
            // set.
            viewHolder.cv_main_container.setCardBackgroundColor(Color.parseColor(model.getSeriesSubCatColor()));


                //Handle Card Click
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the holder, its root view, the series and the bind-time position
                        // to the listener.
                        mListener.onLibItemClick(viewHolder, viewHolder.itemView, model, position);
                    }
                });

        }
    }

    @Override
    public int getItemCount() {
        // Returns one row when the filtered list is null or empty, so the empty message can show,
        // for example when a search matches nothing.
        if (mFilteredList != null && mFilteredList.size() != 0) {
            return mFilteredList.size();
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mFilteredList != null && mFilteredList.size() != 0) {
            return INT_LIST_ITEM;
        } else {
            return INT_EMPTY_VIEW;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private CardView cv_main_container;
        private CardView cv_series_sub_cat;
        private LinearLayout ll_btm_background;
        private AspectRatioImageView iv_series_header_image;
        private ImageView iv_premium;
        private ImageView iv_single;
        private ImageView iv_new;
        private TextView tv_series_sub_cat;
        private TextView tv_series_title;
        private CardView cv_premium;
        private TextView tv_series_sub_title;
        private EqualizerView equalizer;
        private TextView tv_pause;
        private AVLoadingIndicatorView pb_buffering;

        public MyViewHolder(View itemView) {
            super(itemView);
            cv_main_container = itemView.findViewById(R.id.cv_main_container);
            cv_series_sub_cat = itemView.findViewById(R.id.cv_series_sub_cat);
            iv_series_header_image = itemView.findViewById(R.id.iv_series_header_image);
            iv_premium = itemView.findViewById(R.id.iv_premium);
            iv_single = itemView.findViewById(R.id.iv_single);
            iv_new = itemView.findViewById(R.id.iv_new);
            tv_series_sub_cat = itemView.findViewById(R.id.tv_series_sub_cat);
            tv_series_title = itemView.findViewById(R.id.tv_series_title);
            tv_series_sub_title = itemView.findViewById(R.id.tv_series_sub_title);
            cv_premium = itemView.findViewById(R.id.cv_premium);
            equalizer =  itemView.findViewById(R.id.equalizer);
            tv_pause = itemView.findViewById(R.id.tv_pause);
            pb_buffering = itemView.findViewById(R.id.pb_buffering);
            ll_btm_background = itemView.findViewById(R.id.ll_btm_background);
        }
    }


    class EmptyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_message;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            tv_message = itemView.findViewById(R.id.tv_message);
            // Pins the empty message to the top center of its view.
            tv_message.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }
    }


    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the main thread,
        // so mFilteredList is only swapped on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // Splits on single spaces. An empty term, from a leading or doubled space, is
                // skipped.
                String charString = constraint.toString();
                String[] charSequenceSplitt = charString.split(" ");
                ArrayList<SeriesModel> filteredList;
                // An empty query starts from the full list, which still goes through the counting,
                // de-duplication and sort below.
                if (charString.isEmpty()) {
                    filteredList = list;
                } else {

                    ArrayList<SeriesModel> modelArrayList = new ArrayList<>();


                    // Each non-empty term adds a series once per title word and once per subtitle
                    // word that contains it, case-insensitively. For the query "sea rain", title
                    // "Rain Sea Sounds" and subtitle "calm sea waves": "sea" matches one title
                    // word and one subtitle word, and "rain" matches one title word. That adds
                    // three entries.
                    for (String cSplitt : charSequenceSplitt) {
                        if (cSplitt.trim().isEmpty()) {
                            continue;
                        }
                        for (int i = 0; i < list.size(); i++) {

                            SeriesModel model = list.get(i);

                            String seriesTitleSplit[] = model.getSeriesTitle().toLowerCase().trim().split(" ");
                            for (String w : seriesTitleSplit) {
                                // contains is a substring test inside each word, so the term "ea"
                                // also matches "sea".
                                if (w.contains(cSplitt.toLowerCase().trim())) {
                                    modelArrayList.add(model);
                                }
                            }

                            String seriesSubtitleSplit[] = model.getSeriesSubtitle().toLowerCase().trim().split(" ");
                            for (String w : seriesSubtitleSplit) {
                                if (w.contains(cSplitt.toLowerCase().trim())) {
                                    modelArrayList.add(model);
                                }
                            }

                        }
                    }

                    filteredList = modelArrayList;

                }

                FilterResults filterResults = new FilterResults();

                ArrayList<SeriesModel> wiseList = new ArrayList<>();

                // word_count is the number of entries sharing this series ID, which is 3 for the
                // example above. It is recomputed for each duplicate, so each entry stores the
                // same count on the same model object. That model is also in list, so the count
                // persists there.
                for (int i = 0; i < filteredList.size(); i++) {
                    int seriesID = filteredList.get(i).getSeriesID();
                    int word_count = 0;
                    for (int j = 0; j < filteredList.size(); j++) {

                        if (seriesID == filteredList.get(j).getSeriesID()) {
                            word_count++;
                        }


                    }

                    SeriesModel model = filteredList.get(i);
                    model.setWord_counts(word_count);
                    wiseList.add(model);
                }


                // contains relies on SeriesModel.equals. The repeated entries are the same objects
                // taken from list, so they collapse to the first occurrence.
                ArrayList<SeriesModel> uniqueList = new ArrayList<>();

                for (int i = 0; i < wiseList.size(); i++) {
                    if (!uniqueList.contains(wiseList.get(i))) {
                        uniqueList.add(wiseList.get(i));
                    }
                }

                filteredList = uniqueList;

                // The sort runs on the new unique list, so list keeps its own order; the resulting
                // order is whatever SeriesModel.nameComparator defines.
                Collections.sort(filteredList, SeriesModel.nameComparator);
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only the visible list is replaced; list stays the full set, so later queries
                // always search everything.
                mFilteredList = (ArrayList<SeriesModel>) results.values;
                notifyDataSetChanged();
            }

        };
    }

    /**
     * Returns the list rows are bound from, which is the filtered one while a search is active.
     */
    public ArrayList<SeriesModel> getList() {
        return mFilteredList;
    }

    /**
     * Resets both references to the new list, which drops any active filter until the filter runs
     * again.
     */
    public void setListData(ArrayList<SeriesModel> list) {
        this.list = list;
        mFilteredList = list;
        notifyDataSetChanged();
    }
}
