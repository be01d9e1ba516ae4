/*
 * Binds SeriesModel entries into series cards, using either a featured or a regular item layout
 * chosen by isFeatured. For each card it first shows the playback indicator that matches the state
 * Utils reports for that series. It then sets the text, premium styling, lock badge, sub-category
 * colour and label, the new and track-count icons, and loads the thumbnail with Glide. isFeatured
 * also decides whether the caption shows the category display name or the sub-category. A tap
 * passes the holder, its view, the model and the bound position to the onSeriesListItemClick
 * callback.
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
import com.wang.avi.AVLoadingIndicatorView;

import eu.gsottbauer.equalizerview.EqualizerView;

import java.util.ArrayList;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.Utils;
import org.dalnovan.meditationmusic.custom_interface.onSeriesListItemClick;
import org.dalnovan.meditationmusic.helper.PreferenceHandler;
import org.dalnovan.meditationmusic.model.SeriesModel;
import org.dalnovan.meditationmusic.view.AspectRatioImageView;
import org.dalnovan.meditationmusic.view.AvenirTextView;

public class SeriesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private ArrayList<SeriesModel> list;
    private final onSeriesListItemClick seriesItemClick;
    /**
     * Chooses both the item layout and the caption source. SeriesCategoryListAdapter sets it true
     * only for its first section.
     */
    private boolean isFeatured = false;

    public SeriesListAdapter(Activity activity, ArrayList<SeriesModel> list, boolean isFeatured,
                             onSeriesListItemClick seriesItemClick) {
        this.activity = activity;
        this.list = list;
        this.seriesItemClick = seriesItemClick;
        this.isFeatured = isFeatured;

    }

    /**
     * Returns the list held by reference, so changes made through it alter what this adapter
     * binds.
     */
    public ArrayList<SeriesModel> getList() {
        return list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view ;
        if (isFeatured){
            view = LayoutInflater.from(activity).inflate(R.layout.featured_series_list_item, parent, false);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.series_list_item, parent, false);
        }
        return new SeriesListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final SeriesModel model = list.get(position);

        // Each branch sets all three indicators because holders are recycled and may still show
        // the state of a previously bound series. At most one of the equalizer, pause label and
        // buffering spinner ends up visible.
        int state = Utils.getCurrentSongPlayState(activity, model);
        switch (state) {
            case PlaybackStateCompat.STATE_PLAYING: {
                myViewHolder.equalizer.setVisibility(View.VISIBLE);
                myViewHolder.tv_pause.setVisibility(View.GONE);
                myViewHolder.pb_buffering.setVisibility(View.GONE);
                // The bars start only when they are not already running, so rebinding a playing
                // row does not restart the animation.
                if (!myViewHolder.equalizer.isAnimating()) {
                    myViewHolder.equalizer.animateBars();
                }
                break;
            }
            case PlaybackStateCompat.STATE_PAUSED: {
                myViewHolder.equalizer.setVisibility(View.GONE);
                myViewHolder.tv_pause.setVisibility(View.VISIBLE);
                myViewHolder.pb_buffering.setVisibility(View.GONE);
                myViewHolder.equalizer.stopBars();
                break;
            }
            case PlaybackStateCompat.STATE_BUFFERING: {
                myViewHolder.equalizer.setVisibility(View.GONE);
                myViewHolder.tv_pause.setVisibility(View.GONE);
                myViewHolder.pb_buffering.setVisibility(View.VISIBLE);
                myViewHolder.equalizer.stopBars();
                break;
            }
            // Any state other than playing, paused or buffering hides all three indicators and
            // halts the bars.
            default: {
                myViewHolder.equalizer.setVisibility(View.GONE);
                myViewHolder.equalizer.stopBars();
                myViewHolder.tv_pause.setVisibility(View.GONE);
                myViewHolder.pb_buffering.setVisibility(View.GONE);
            }
        }

        myViewHolder.tv_series_title.setText(model.getSeriesTitle());
        myViewHolder.tv_series_title.setTextColor(activity.getResources().getColor(R.color.black));
        myViewHolder.tv_series_sub_title.setText(model.getSeriesSubtitle());
        myViewHolder.tv_series_sub_title.setTextColor(activity.getResources().getColor(R.color.black));
        // The premium badge appears only for a premium series when the stored subscription status
        // is false, so subscribers see premium cards without it.
        if (model.isPremium() && !PreferenceHandler.getSubScriptionStatus(activity)) {
            myViewHolder.cv_premium.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.cv_premium.setVisibility(View.GONE);
        }

        // Premium cards get a gradient strip with white text; other cards get a white strip, a
        // black title and a darker gray subtitle. This replaces the black colours set just above.
        if (model.isPremium()) {
            myViewHolder.rl_btm_background.setBackgroundResource(R.drawable.home_screen_gradient);
            myViewHolder.tv_series_title.setTextColor(activity.getResources().getColor(R.color.white));
            myViewHolder.tv_series_sub_title.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            myViewHolder.rl_btm_background.setBackgroundColor(activity.getResources().getColor(R.color.white));
            myViewHolder.tv_series_title.setTextColor(activity.getResources().getColor(R.color.black));
            myViewHolder.tv_series_sub_title.setTextColor(activity.getResources().getColor(R.color.darker_gray));
        }

        // The sub-category colour string is parsed as is, with no '#' added, and tints both the
        // card and the sub-category chip. A value Color.parseColor cannot read throws
        // IllegalArgumentException.
        myViewHolder.cv_series_list_item_main.setCardBackgroundColor(Color.parseColor(model.getSeriesSubCatColor()));
        myViewHolder.cv_series_sub_cat.setCardBackgroundColor(Color.parseColor(model.getSeriesSubCatColor()));
        String catName;
        if (isFeatured) {
            catName = model.getSeriesCategoryDisplayName();
        } else {
            catName = model.getSeriesSubCategory();
        }
        myViewHolder.tv_series_sub_cat.setText(catName);
        if (model.isNew()) {
            myViewHolder.iv_new.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.iv_new.setVisibility(View.GONE);
        }
        // Premium cards use white track icons to match the white text on the gradient strip.
        // Single-track and multi-track series get different icons.
        if (model.isPremium()) {
            if (model.isSingle()) {
                myViewHolder.iv_single.setImageResource(R.drawable.ic_single_track_white);
            } else {
                myViewHolder.iv_single.setImageResource(R.drawable.ic_multiple_track_white);
            }
        } else {
            if (model.isSingle()) {
                myViewHolder.iv_single.setImageResource(R.drawable.ic_single_track);
            } else {
                myViewHolder.iv_single.setImageResource(R.drawable.ic_multiple_tracks);
            }
        }
        // Glide decodes the thumbnail to a square of the _250dp dimension in pixels. RESOURCE
        // caching stores that decoded, resized result on disk rather than the original download.
        int size = activity.getResources().getDimensionPixelSize(R.dimen._250dp);
        Glide.with(activity)
                .load(model.getSeriesThumb())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(size,size)
                .into(myViewHolder.iv_series_image);

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time. myViewHolder and model are
                // effectively final, which the anonymous listener requires.
                seriesItemClick.onItemClick(myViewHolder, myViewHolder.itemView, model,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero cards instead of failing.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CardView cv_series_list_item_main ,cv_premium ,cv_series_sub_cat;
        private RelativeLayout rl_series_list_item_main ,rl_btm_background;
        private ImageView iv_premium ,iv_single ,iv_new;
        private AvenirTextView tv_series_title ,tv_series_sub_title ,tv_series_sub_cat;
        private AspectRatioImageView iv_series_image;
        private EqualizerView equalizer ;
        private TextView tv_pause ;
        private AVLoadingIndicatorView pb_buffering ;

        /**
         * Each view is looked up once here and reused across binds. Both item layouts need the ids
         * that onBindViewHolder uses, or those fields stay null and binding fails.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cv_series_list_item_main = itemView.findViewById(R.id.cv_series_list_item_main);
            rl_series_list_item_main = itemView.findViewById(R.id.rl_series_list_item_main);
            iv_series_image = itemView.findViewById(R.id.iv_series_image);
            cv_premium = itemView.findViewById(R.id.cv_premium);
            cv_series_sub_cat = itemView.findViewById(R.id.cv_series_sub_cat);
            iv_premium = itemView.findViewById(R.id.iv_premium);
            tv_series_title = itemView.findViewById(R.id.tv_series_title);
            tv_series_sub_title = itemView.findViewById(R.id.tv_series_sub_title);
            tv_series_sub_cat = itemView.findViewById(R.id.tv_series_sub_cat);
            iv_single = itemView.findViewById(R.id.iv_single);
            iv_new = itemView.findViewById(R.id.iv_new);
            equalizer = itemView.findViewById(R.id.equalizer);
            tv_pause = itemView.findViewById(R.id.tv_pause);
            pb_buffering = itemView.findViewById(R.id.pb_buffering);
            rl_btm_background = itemView.findViewById(R.id.rl_btm_background);
        }
    }
}
