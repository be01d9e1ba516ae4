/*
 * Feeds a RecyclerView with the user's favorite tracks, or with one placeholder row when the list
 * is null or empty. getItemCount and getItemViewType test the same condition, so an empty list
 * gives exactly one row of the empty type. onCreateViewHolder turns that row into an
 * EmptyViewHolder, and onBindViewHolder leaves it alone. For each track row, binding asks the
 * hosting MainActivity for its current song and that song's play state to choose a status
 * indicator, loads the photo with Glide and fills the text and badges. Row clicks and remove
 * clicks go to the listener with the track.
 */
package org.dalnovan.meditationmusic.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.wang.avi.AVLoadingIndicatorView;

import eu.gsottbauer.equalizerview.EqualizerView;

import java.util.ArrayList;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.activity.MainActivity;
import org.dalnovan.meditationmusic.custom_interface.onFavoriteListItemClick;
import org.dalnovan.meditationmusic.helper.PreferenceHandler;
import org.dalnovan.meditationmusic.model.TrackModel;
import org.dalnovan.meditationmusic.view.AspectRatioImageView;

public class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private ArrayList<TrackModel> list;
    private onFavoriteListItemClick mListener;
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder; they only
     * need to differ from each other.
     */
    private int INT_LIST_ITEM = 4321;
    private int INT_EMPTY_VIEW = 1234;


    /**
     * The list is stored by reference, so later changes the caller makes to it show up on the next
     * bind.
     */
    public FavoriteAdapter(Activity activity, ArrayList<TrackModel> list, onFavoriteListItemClick listItemClick) {
        this.activity = activity;
        this.list = list;
        this.mListener = listItemClick;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == INT_LIST_ITEM) {
            View view = LayoutInflater.from(activity).inflate(R.layout.favorite_adapter_item, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == INT_EMPTY_VIEW) {
            View view = LayoutInflater.from(activity).inflate(R.layout.empty_msg_for_fav_list, parent, false);
            return new EmptyViewHolder(view);
        } else {
            // getItemViewType only returns the two codes above, so this branch is not reached for
            // this adapter's own view types.
            return null;
        }
    }

    /**
     * The old list is emptied in place before the reference is swapped, so any other code still
     * holding that old list sees it empty afterwards; notifyDataSetChanged then rebinds every row
     * against the new one.
     */
    public void update_list_data(ArrayList<TrackModel> list) {
        if (this.list != null) {
            this.list.clear();
        }
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * A null current song means nothing is loaded, so no row counts as current; otherwise rows
     * match by track ID.
     */
    private boolean isCurrentPlayingSong(TrackModel track) {
        TrackModel currentSong = ((MainActivity) activity).getCurrentSong();
        return currentSong != null && currentSong.getTrackID() == track.getTrackID();
    }

    /**
     * Called only after isCurrentPlayingSong returned true, which guarantees the current song here
     * is not null.
     */
    private int getCurrentSongPlayState() {
        TrackModel currentSong = ((MainActivity) activity).getCurrentSong();
        return currentSong.getPlayState();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            final TrackModel trackModel = list.get(position);
            MyViewHolder viewHolder = (MyViewHolder) holder;


            // Every branch sets all four indicators, because recycled holders would otherwise keep
            // the previous row's spinner, pause label or equalizer. Paused shows the pause label,
            // playing shows the equalizer, and buffering shows the spinner. Any other state, like
            // a row that is not the current song, shows iv_premium instead.
            if (isCurrentPlayingSong(trackModel)) {
                int playState = getCurrentSongPlayState();
                switch (playState) {
                    case PlaybackStateCompat.STATE_PAUSED:
                        viewHolder.pb_buffering.setVisibility(View.GONE);
                        viewHolder.tv_pause.setVisibility(View.VISIBLE);
                        viewHolder.equalizer.setVisibility(View.GONE);
                        viewHolder.equalizer.stopBars();
                        viewHolder.iv_premium.setVisibility(View.GONE);
                        break;
                    case PlaybackStateCompat.STATE_PLAYING:
                        viewHolder.pb_buffering.setVisibility(View.GONE);
                        viewHolder.tv_pause.setVisibility(View.GONE);
                        viewHolder.equalizer.setVisibility(View.VISIBLE);
                        // Checking isAnimating first keeps a playing row that is rebound from
                        // restarting its bar animation.
                        if (!viewHolder.equalizer.isAnimating()) {
                            viewHolder.equalizer.animateBars();
                        }
                        viewHolder.iv_premium.setVisibility(View.GONE);
                        break;
                    case PlaybackStateCompat.STATE_BUFFERING:
                        viewHolder.pb_buffering.setVisibility(View.VISIBLE);
                        viewHolder.tv_pause.setVisibility(View.GONE);
                        viewHolder.equalizer.setVisibility(View.GONE);
                        viewHolder.equalizer.stopBars();
                        viewHolder.iv_premium.setVisibility(View.GONE);
                        break;
                    default:
                        viewHolder.pb_buffering.setVisibility(View.GONE);
                        viewHolder.tv_pause.setVisibility(View.GONE);
                        viewHolder.equalizer.setVisibility(View.GONE);
                        viewHolder.equalizer.stopBars();
                        viewHolder.iv_premium.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                viewHolder.pb_buffering.setVisibility(View.GONE);
                viewHolder.tv_pause.setVisibility(View.GONE);
                viewHolder.equalizer.setVisibility(View.GONE);
                viewHolder.equalizer.stopBars();
                viewHolder.iv_premium.setVisibility(View.VISIBLE);
            }


            //Set Photo
            int size_in_pixel = activity.getResources().getDimensionPixelSize(R.dimen._120dp);
            // The image is decoded at a square size_in_pixel by size_in_pixel, and
            // DiskCacheStrategy.RESOURCE caches that resized result. The placeholder shows until
            // the load finishes.
            Glide
                    .with(activity)
                    .load(trackModel.getPhoto())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).override(size_in_pixel, size_in_pixel))
                    .dontAnimate()
                    .dontTransform()
                    .placeholder(R.drawable.track_list_item_placeholder_120)
                    .into(viewHolder.iv_track_photo);


            //Set cat
            viewHolder.tv_series_cat.setText(trackModel.getTrackCat());
            // Color.parseColor throws IllegalArgumentException if the category color string cannot
            // be parsed, for example when it is empty or has no leading '#'.
            viewHolder.cv_series_sub_cat.setCardBackgroundColor(Color.parseColor(trackModel.getTrackCategoryColor()));


            //Set track name
            viewHolder.tv_track_name.setText(trackModel.getTrackName());

            //Set track desc
            viewHolder.tv_track_desc.setText(trackModel.getTrackDesc());

            //Set Version String
            viewHolder.tv_version_string.setText(trackModel.getVersionString());


            //Set Premium CardView
            if (!trackModel.isPremium() || PreferenceHandler.getSubScriptionStatus(activity)) {
                // The premium badge shows only when the track is premium and the subscription
                // status is false; a free track or a subscribed user hides it.
                viewHolder.cv_premium.setVisibility(View.GONE);
            } else {
                viewHolder.cv_premium.setVisibility(View.VISIBLE);
            }


            // A new listener is set on every bind, so a recycled row always reports the track it
            // currently shows.
            viewHolder.rl_main_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onFavoriteListItemClick(trackModel);
                }
            });

            viewHolder.tv_remove_fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time; update_list_data rebinds all
                    // rows, which refreshes it.
                    mListener.onFavoriteRemoved(trackModel, position);
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        // Reports one row when there is no data, so the empty-message row has a slot to render in.
        if (list != null && list.size() != 0) {
            return list.size();
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (list != null && list.size() != 0) {
            return INT_LIST_ITEM;
        } else {
            return INT_EMPTY_VIEW;
        }
    }

    /**
     * Looks up each child view once when a row is inflated, so binding only sets values.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_main_container;
        private AspectRatioImageView iv_track_photo;
        private CardView cv_premium;
        private CardView cv_series_sub_cat;
        private ImageView iv_premium;
        private TextView tv_series_cat;
        private TextView tv_track_name;
        private TextView tv_track_desc;
        private TextView tv_version_string;
        private TextView tv_remove_fav;
        private EqualizerView equalizer;
        private TextView tv_pause;
        private AVLoadingIndicatorView pb_buffering;

        public MyViewHolder(View itemView) {
            super(itemView);
            rl_main_container = itemView.findViewById(R.id.rl_main_container);
            iv_track_photo = itemView.findViewById(R.id.iv_track_photo);
            cv_premium = itemView.findViewById(R.id.cv_premium);
            cv_series_sub_cat = itemView.findViewById(R.id.cv_series_sub_cat);
            iv_premium = itemView.findViewById(R.id.iv_premium);
            tv_series_cat = itemView.findViewById(R.id.tv_series_cat);
            tv_track_name = itemView.findViewById(R.id.tv_track_name);
            tv_track_desc = itemView.findViewById(R.id.tv_track_desc);
            tv_version_string = itemView.findViewById(R.id.tv_version_string);
            tv_remove_fav = itemView.findViewById(R.id.tv_remove_fav);

            equalizer =  itemView.findViewById(R.id.equalizer);
            tv_pause = itemView.findViewById(R.id.tv_pause);
            pb_buffering = itemView.findViewById(R.id.pb_buffering);

        }
    }

    /**
     * Holds the inflated empty-message layout; it has no data to bind.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);

        }
    }
}
