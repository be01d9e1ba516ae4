/*
 * Fills a RecyclerView with one series header row followed by one row per track, each row showing
 * the track's premium styling, playback indicator and download state. Download state lives in the
 * public downloads list of DownloadData, which callers fill through addDownload and refresh
 * through update. A track is tied to its entry by rebuilding a Fetch Request from the track's URL
 * and file path and comparing request ids. No rows are reported until the download count equals
 * the track count and a series model is set. Tapping the download button runs nested asynchronous
 * Fetch queries, a free-tier quota check and a storage-size check, then hands pause or resume to
 * the ActionListener, using the global Utils.list_verify_pos to mark tracks in the verifying step.
 */
package org.dalnovan.meditationmusic.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.joooonho.SelectableRoundedImageView;
import com.loopeer.shadow.ShadowView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.Func;
import com.wang.avi.AVLoadingIndicatorView;

import eu.gsottbauer.equalizerview.EqualizerView;

import java.util.ArrayList;
import java.util.List;

import org.dalnovan.meditationmusic.App;
import org.dalnovan.meditationmusic.GetSizeVarifiaction;
import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.Utils;
import org.dalnovan.meditationmusic.activity.MainActivity;
import org.dalnovan.meditationmusic.custom_interface.ActionListener;
import org.dalnovan.meditationmusic.custom_interface.onFavoriteHeartClick;
import org.dalnovan.meditationmusic.custom_interface.onTrackListItemClick;
import org.dalnovan.meditationmusic.helper.PreferenceHandler;
import org.dalnovan.meditationmusic.model.SeriesModel;
import org.dalnovan.meditationmusic.model.TrackModel;
import org.dalnovan.meditationmusic.view.AspectRatioImageView;
import org.dalnovan.meditationmusic.view.AvenirTextView;

public class NewTrackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Distinct view-type codes; getItemViewType hands out the first two and onCreateViewHolder
     * switches on all three.
     */
    private final static int INT_FIRST_ITEM = 1111;
    private final static int INT_CONTENT_ITEM = 2222;
    public final static int INT_STICKY_HEADER = 3333;
    private Activity activity;
    private SeriesModel seriesModel;
    /**
     * One entry per Fetch download, matched by download id; its size is compared with the track
     * list in getItemCount and setSeriesModel, so callers must add one entry per track before any
     * rows show.
     */
    public final List<DownloadData> downloads = new ArrayList<>();
    private final ActionListener actionListener;
    /**
     * Group id put on every Request that getDownloadData and get_item_change_position rebuild to
     * compute a download id.
     */
    private int GROUP_ID;
    /**
     * Read once in the constructor from App, and not reassigned anywhere in this adapter, so heart
     * icons reflect that snapshot.
     */
    private ArrayList<Integer> int_fav_track_id_list = new ArrayList<>();
    /**
     * Tracks in display order; the track at index i is drawn at adapter position i + 1 because
     * position 0 is the header.
     */
    private ArrayList<TrackModel> list;
    private onTrackListItemClick mListener;
    private onFavoriteHeartClick onFavoriteHeartClickListener;

    /**
     * Only stores references and reads the favourites list; nothing is shown until downloads are
     * added and their count matches the track list.
     */
    public NewTrackListAdapter(Activity activity, SeriesModel seriesModel, final ActionListener actionListener, int GROUP_ID, ArrayList<TrackModel> list, onTrackListItemClick onTrackListItemClickListener, onFavoriteHeartClick onFavoriteHeartClickListener) {
        this.activity = activity;
        this.seriesModel = seriesModel;
        this.actionListener = actionListener;
        this.GROUP_ID = GROUP_ID;
        this.list = list;
        this.mListener = onTrackListItemClickListener;
        this.onFavoriteHeartClickListener = onFavoriteHeartClickListener;
        int_fav_track_id_list = App.getInstance().getFavList();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return INT_FIRST_ITEM;
        }
        return INT_CONTENT_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == INT_FIRST_ITEM) {
            View view = LayoutInflater.from(activity).inflate(R.layout.track_list_first_item, parent, false);
            return new FirstItemViewHolder(view);
        } else if (viewType == INT_CONTENT_ITEM) {
            View view = LayoutInflater.from(activity).inflate(R.layout.track_list_item, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == INT_STICKY_HEADER) {
            View view = LayoutInflater.from(activity).inflate(R.layout.view_header, parent, false);
            return new StickyHeaderViewHolder(view);
        }
        return null;
    }

    /**
     * Casts the host activity to MainActivity, so the adapter must be created with that activity;
     * tracks are compared by track id, not by reference.
     */
    private boolean isCurrentPlayingSong(TrackModel trackModel) {
        TrackModel currentTrack = ((MainActivity) activity).getCurrentSong();
        return currentTrack != null && currentTrack.getTrackID() == trackModel.getTrackID();
    }

    /**
     * Equality and hash use only the download id, so two entries for the same download are equal
     * whatever Download snapshot, eta or speed they hold.
     */
    public static class DownloadData {
        public int id;
        public Download download;
        long eta = -1;
        long downloadedBytesPerSecond = 0;

        @Override
        public int hashCode() {
            return id;
        }

        @Override
        public String toString() {
            // An entry created without a Download prints as an empty string.
            if (download == null) {
                return "";
            }
            return download.toString();
        }

        @Override
        public boolean equals(Object obj) {
            return obj == this || obj instanceof DownloadData && ((DownloadData) obj).id == id;
        }
    }

    /**
     * For every entry, builds a Request for the track with the same URL, path, group, priority and
     * tag as when it is enqueued, and keeps the entry whose id equals that request's id; the last
     * match wins. With no match it falls back to the first entry, so downloads must not be empty.
     * Example: entries with ids 10 and 20 and a request id of 20 give the second entry; a request
     * id of 30 gives the first.
     */
    public DownloadData getDownloadData(TrackModel trackModel) {
        DownloadData downloadData = null;
        for (int i = 0; i < downloads.size(); i++) {
            final Request request = new Request(trackModel.getTrackURL(), App.getInstance().getFilePath(trackModel));
            request.setGroupId(GROUP_ID);
            request.setPriority(Priority.HIGH);
            request.setDownloadOnEnqueue(false);
            request.setTag(new Gson().toJson(trackModel));
            if (request.getId() == downloads.get(i).id) {
                downloadData = downloads.get(i);
            }
        }
        if (null == downloadData) {
            downloadData = downloads.get(0);
        }
        return downloadData;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads == null || payloads.isEmpty() || !(payloads.get(position) instanceof DownloadData)) {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Refreshes only the header row, and only while rows are being shown, which needs the download
     * count to equal the track count.
     */
    public void setSeriesModel(SeriesModel seriesModel) {
        this.seriesModel = seriesModel;
        if (list.size() == downloads.size()) {
            notifyItemChanged(0);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rv_holder, final int position) {
        if (rv_holder instanceof FirstItemViewHolder) {
            FirstItemViewHolder holder = (FirstItemViewHolder) rv_holder;

            // The header is left as inflated when no series model is set; Color.parseColor throws
            // IllegalArgumentException if a colour string cannot be parsed.
            if (seriesModel != null) {
                // Uses the application context, so this Glide request follows the application's
                // lifecycle rather than the activity's.
                Glide.with(App.getInstance().getApplicationContext())
                        .load(seriesModel.getSeriesHeader())
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.drawable.settings_header_img)
                        .into(holder.iv_series_header_image);

                holder.cv_series_cat_disp_name.setCardBackgroundColor(Color.parseColor(seriesModel.getSeriesCatColor()));
                holder.cv_series_sub_cat_disp_name.setCardBackgroundColor(Color.parseColor(seriesModel.getSeriesSubCatColor()));
                holder.tv_series_cat_disp_name.setText(seriesModel.getSeriesCategoryDisplayName());
                holder.tv_series_sub_cat_disp_name.setText(seriesModel.getSeriesSubCategory());
                holder.tv_series_title.setText(seriesModel.getSeriesTitle());
                holder.tv_series_desc.setText(seriesModel.getSeriesDesc());
            }
        }

        if (rv_holder instanceof MyViewHolder) {
            final MyViewHolder holder = (MyViewHolder) rv_holder;
            // position 0 is the series header, tracks start at 1
            final int int_pos = position - 1;
            final TrackModel trackModel = list.get(int_pos);
            // The pause handler below reads this same bind-time snapshot, while the download
            // handler looks the entry up again after its asynchronous queries.
            Download download = getDownloadData(trackModel).download;

            // Premium tracks get the locked, dark look only for users without a subscription;
            // every styled view is set in both branches so a recycled row never keeps the other
            // look.
            if (trackModel.isPremium() && !PreferenceHandler.getSubScriptionStatus(activity)) {
                holder.iv_premium.setImageResource(R.drawable.ic_lock_color_50);
                holder.rl_top_container.setBackgroundColor(activity.getResources().getColor(R.color.track_list_item_top_back_premium));
                holder.ll_bottom_container.setBackgroundResource(R.drawable.track_list_item_bottom_back_border_2);
                holder.view_divider.setBackgroundColor(activity.getResources().getColor(R.color.track_list_item_top_back_premium));
                holder.cv_track_photo_container.setCardBackgroundColor(activity.getResources().getColor(R.color.track_list_item_photo_back));
                holder.sv_main_container.setShadowColor(activity.getResources().getColor(R.color.track_list_item_photo_back));
                holder.tv_track_name.setTextColor(activity.getResources().getColor(R.color.white));
                holder.tv_track_desc.setTextColor(activity.getResources().getColor(R.color.white_75));
                holder.iv_gift_crown.setImageResource(R.drawable.ic_crown_color_50);
            } else {
                holder.iv_premium.setImageResource(R.drawable.ic_play_color_50);
                holder.rl_top_container.setBackgroundColor(activity.getResources().getColor(R.color.white));
                holder.ll_bottom_container.setBackgroundResource(R.drawable.track_list_item_bottom_back_border_color_primary_10);
                holder.view_divider.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimaryTrans));
                holder.cv_track_photo_container.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
                holder.sv_main_container.setShadowColor(activity.getResources().getColor(R.color.colorPrimary_30));
                holder.tv_track_name.setTextColor(activity.getResources().getColor(R.color.black));
                holder.tv_track_desc.setTextColor(activity.getResources().getColor(R.color.darker_gray));
                holder.iv_gift_crown.setImageResource(R.drawable.ic_gift_color_50);
            }

            // PNG photos get a 4dp inset inside their card and other images fill it; for example a
            // photo URL ending in ".png" gets the _4dp padding on all four sides.
            int padding = trackModel.getPhoto().endsWith(".png") ? activity.getResources().getDimensionPixelSize(R.dimen._4dp) : 0;
            holder.cv_track_photo_container.setContentPadding(padding, padding, padding, padding);

            // Only the row of the track MainActivity reports as current shows pause text,
            // equalizer or buffering spinner; every other row hides all three and shows the
            // premium or play icon.
            if (isCurrentPlayingSong(trackModel)) {
                int state = Utils.getCurrentSongPlayState(activity, seriesModel);
                switch (state) {
                    case 2: // paused
                        holder.pb_buffering.setVisibility(View.GONE);
                        holder.tv_pause.setVisibility(View.VISIBLE);
                        holder.equalizer.setVisibility(View.GONE);
                        holder.equalizer.stopBars();
                        holder.iv_premium.setVisibility(View.GONE);
                        break;

                    case 3: // playing
                        holder.pb_buffering.setVisibility(View.GONE);
                        holder.tv_pause.setVisibility(View.GONE);
                        holder.equalizer.setVisibility(View.VISIBLE);
                        if (!holder.equalizer.isAnimating()) {
                            holder.equalizer.animateBars();
                        }
                        holder.iv_premium.setVisibility(View.GONE);
                        break;

                    case 6: // buffering
                        holder.pb_buffering.setVisibility(View.VISIBLE);
                        holder.tv_pause.setVisibility(View.GONE);
                        holder.equalizer.setVisibility(View.GONE);
                        holder.equalizer.stopBars();
                        holder.iv_premium.setVisibility(View.GONE);
                        break;

                    default:
                        holder.equalizer.setVisibility(View.GONE);
                        holder.tv_pause.setVisibility(View.GONE);
                        holder.pb_buffering.setVisibility(View.GONE);
                        holder.equalizer.stopBars();
                        holder.iv_premium.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                holder.equalizer.setVisibility(View.GONE);
                holder.tv_pause.setVisibility(View.GONE);
                holder.pb_buffering.setVisibility(View.GONE);
                holder.equalizer.stopBars();
                holder.iv_premium.setVisibility(View.VISIBLE);
            }

            // Maps the Fetch status to an updateUI code: completed to 2, downloading to 0, queued
            // to 3, and cancelled, failed, paused, none or added to 1; other statuses leave the
            // buttons as recycled.
            switch (download.getStatus()) {
                case COMPLETED:
                    holder.updateUI(2);
                    break;
                case DOWNLOADING:
                    holder.updateUI(0);
                    break;
                case CANCELLED:
                case FAILED:
                case PAUSED:
                case NONE:
                case ADDED:
                    holder.updateUI(1);
                    break;
                case QUEUED:
                    holder.updateUI(3);
                    break;
                default:
                    break;

            }

            // Runs after the status switch so the verifying icon overrides whatever the status
            // chose while the track is in the global verifying list.
            if (Utils.list_verify_pos.contains(trackModel.getTrackID())) {
                holder.updateUI(4);
            }

            holder.tv_track_name.setText(trackModel.getTrackName());

            // Fetch reports -1 when the progress is unknown; it is shown as 0, animated over 500
            // ms against the maximum of 100 set in MyViewHolder.
            int int_progress = download.getProgress();
            int_progress = int_progress == -1 ? 0 : int_progress;
            holder.cpb_progress.setProgressWithAnimation(int_progress, 500l);

            holder.tv_track_name.setText(trackModel.getTrackName());
            holder.tv_track_desc.setText(trackModel.getTrackDesc());

            holder.tv_version_string.setText(trackModel.getVersionString());

            // The photo is requested at a 110dp square size, and dontTransform keeps fitCenter
            // from being applied.
            int px_image = activity.getResources().getDimensionPixelSize(R.dimen._110dp);

            Glide.with(activity).load(trackModel.getPhoto())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .fitCenter()
                    .dontAnimate()
                    .dontTransform()
                    .placeholder(R.drawable.track_list_item_placeholder_120)
                    .override(px_image, px_image)
                    .into(holder.iv_track_photo);

            // Fills the heart from the constructor's favourites snapshot, matched by track id.
            if (int_fav_track_id_list.contains(trackModel.getTrackID())) {
                holder.iv_fav.setImageResource(R.drawable.heart_filled_icon_48);
            } else {
                holder.iv_fav.setImageResource(R.drawable.heart_empty_icon_48);
            }

            // Handlers are replaced on every bind, so each one captures the track and its list
            // index (position - 1) from the latest bind.
            holder.iv_fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFavoriteHeartClickListener.onFavoriteHeartClick(trackModel, int_pos);
                }
            });

            holder.rl_track_item_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(holder, holder.itemView, trackModel, int_pos);
                }
            });

            holder.iv_download_pause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acts only while the view reports itself pressed. Locked premium tracks show
                    // the subscription dialog; otherwise only a downloading track is paused,
                    // directly through Fetch, and the row switches to the not-downloaded look at
                    // once without waiting for Fetch's callback.
                    if (v.isPressed()) {
                        if (trackModel.isPremium() && !PreferenceHandler.getSubScriptionStatus(activity)) {
                            mListener.onCustomDialogShow();
                        } else {
                            if (Status.COMPLETED == download.getStatus()) {
                                return;
                            } else if (Status.DOWNLOADING == download.getStatus()) {
                                App.getInstance().getFetchInstance().pause(download.getId());
                                holder.updateUI(1);
                            }
                        }
                    }
                }
            });

            holder.iv_download_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Completed downloads are ignored before any query is made.
                    if (v.isPressed()) {
                        if (download.getStatus() == Status.COMPLETED) {
                            return;
                        }

                        // Queued, downloading and completed downloads are the ones counted against
                        // the free-tier limit.
                        List<Status> status_list = new ArrayList<>();
                        status_list.add(Status.QUEUED);
                        status_list.add(Status.DOWNLOADING);
                        status_list.add(Status.COMPLETED);
                        Fetch fetch = App.getInstance().getFetchInstance();

                        // Locked premium tracks stop here with the subscription dialog, before any
                        // Fetch query runs.
                        if (trackModel.isPremium() && !PreferenceHandler.getSubScriptionStatus(activity)) {
                            mListener.onCustomDialogShow();
                            return;
                        }

                        // First counts all downloads in those statuses, then those in the
                        // album-art group, so art downloads can be subtracted from the total.
                        fetch.getDownloadsWithStatus(status_list, new Func<List<Download>>() {
                            @Override
                            public void call(final List<Download> result) {
                                fetch.getDownloadsInGroupWithStatus(Utils.int_album_art_group_id, status_list,
                                        new Func<List<Download>>() {
                                            @Override
                                            public void call(List<Download> download_2) {

                                                // The track is marked verifying before the check so
                                                // that it counts itself toward the limit.
                                                if (!Utils.list_verify_pos.contains(trackModel.getTrackID())) {
                                                    Utils.list_verify_pos.add(trackModel.getTrackID());
                                                }

                                                // free users may keep at most 3 track downloads, album art excluded
                                                if (!PreferenceHandler.getSubScriptionStatus(activity) &&
                                                        (result.size() + Utils.list_verify_pos.size() - download_2.size()) > 3) {

                                                    // Over the limit, the offline-download dialog is
                                                    // shown and the track's verifying mark is taken back
                                                    // so its row returns to its previous icon.
                                                    mListener.onOfflineDownloadDialogShow();
                                                    if (Utils.list_verify_pos.contains(trackModel.getTrackID())) {
                                                        Utils.list_verify_pos.remove((Integer) trackModel.getTrackID());
                                                    }
                                                    return;
                                                }

                                                // Looked up again because the entry may have been
                                                // replaced by update while the two queries ran.
                                                final Download download = getDownloadData(trackModel).download;

                                                // Downloading or queued entries are paused through
                                                // the listener; none and completed need nothing; any
                                                // other status (added, paused, failed, cancelled and
                                                // so on) goes on to the storage check before
                                                // resuming.
                                                if (Status.DOWNLOADING == download.getStatus()) {
                                                    actionListener.onPauseDownload(download.getId());
                                                    holder.updateUI(1);
                                                } else if (Status.NONE == download.getStatus()) {
                                                    return;
                                                } else if (Status.COMPLETED == download.getStatus()) {
                                                    return;
                                                } else if (Status.QUEUED == download.getStatus()) {
                                                    // A queued track is paused and unmarked, and the
                                                    // whole list is redrawn so its row leaves the
                                                    // verifying icon.
                                                    actionListener.onPauseDownload(download.getId());
                                                    if (Utils.list_verify_pos.contains(trackModel.getTrackID())) {
                                                        Utils.list_verify_pos.remove((Integer) trackModel.getTrackID());
                                                    }
                                                    notifyDataSetChanged();
                                                } else {
                                                    // Marking and redrawing before the size check shows
                                                    // the verifying icon while the size is fetched.
                                                    if (!Utils.list_verify_pos.contains(trackModel.getTrackID())) {
                                                        Utils.list_verify_pos.add(trackModel.getTrackID());
                                                    }
                                                    notifyDataSetChanged();

                                                    // receiveData gets the bytes the track needs, with
                                                    // -1 meaning the size could not be found; the
                                                    // verifying mark is cleared first so the row drops
                                                    // the verifying icon whatever the outcome.
                                                    new GetSizeVarifiaction(trackModel) {
                                                        @Override
                                                        public void receiveData(Long requiredSize) {
                                                            if (Utils.list_verify_pos.contains(trackModel.getTrackID())) {
                                                                Utils.list_verify_pos.remove((Integer) trackModel.getTrackID());
                                                            }
                                                            notifyDataSetChanged();
                                                            if (requiredSize.longValue() == -1) {
                                                                App.getInstance().showMessage(activity.getResources().getString(R.string._smtng_went_wrong));
                                                                return;
                                                            }

                                                            // Resumes only if free phone storage is at least the
                                                            // required size, using the id of the entry
                                                            // getDownloadData matches, otherwise shows the
                                                            // insufficient-storage message.
                                                            if (App.getInstance().getAvailablePhoneStorage() >= requiredSize) {
                                                                int DOWNLOAD_ID = getDownloadData(trackModel).id;
                                                                actionListener.onResumeDownload(DOWNLOAD_ID);
                                                            } else {
                                                                App.getInstance().showMessage(activity.getResources().getString(R.string._insuffiencent_storage));
                                                            }
                                                        }
                                                    }.execute();
                                                }
                                            }
                                        });
                            }
                        });
                    }
                }
            });
        }
    }


    /**
     * Finds the adapter position for a download id by rebuilding each track's Request with its tag
     * and group and comparing ids; a match at list index i gives position i + 1, so index 2 gives
     * 3. The last match wins and -1 means no track matched.
     */
    private int get_item_change_position(int download_id) {
        int return_pos = -1;
        for (int i = 0; i < list.size(); i++) {

            Request request = new Request(list.get(i).getTrackURL(), App.getInstance().getFilePath(list.get(i)));
            request.setTag(new Gson().toJson(list.get(i)));
            request.setGroupId(GROUP_ID);

            if (request.getId() == download_id) {
                return_pos = i + 1;
            }
        }
        return return_pos;
    }

    /**
     * Returns 0, hiding header and tracks alike, until the download count equals the track count
     * and a series model is set; with 5 tracks and 5 downloads it returns 6.
     */
    @Override
    public int getItemCount() {
        return downloads.size() == list.size() && seriesModel != null ? downloads.size() + 1 : 0;
    }

    /**
     * Only the first entry with the download's id is touched, and an unknown id changes nothing.
     * Removed or deleted downloads drop their entry, which makes the counts unequal so
     * getItemCount returns 0; any other status stores the snapshot, eta and speed and redraws just
     * that row, or the whole list when no track matches the id.
     */
    public void update(final Download download, long eta, long downloadedBytesPerSecond) {
        for (int i = 0; i < downloads.size(); i++) {
            DownloadData downloadData = downloads.get(i);
            if (downloadData.id == download.getId()) {
                switch (download.getStatus()) {
                    case REMOVED:
                    case DELETED:
                        downloads.remove(i);
                        notifyDataSetChanged();
                        break;
                    default:
                        downloadData.download = download;
                        downloadData.eta = eta;
                        downloadData.downloadedBytesPerSecond = downloadedBytesPerSecond;
                        int change_pos = get_item_change_position(download.getId());
                        if (-1 == change_pos) {
                            notifyDataSetChanged();
                        } else {
                            notifyItemChanged(change_pos);
                        }
                        break;
                }
                return;
            }
        }
    }

    /**
     * Adds a new entry for an unseen download id or swaps in the new snapshot for a known one, and
     * redraws the whole list either way; the row list appears once the added count reaches the
     * track count.
     */
    public void addDownload(Download download) {
        boolean found = false;
        DownloadData downloadData = null;
        int position = -1;
        for (int i = 0; i < downloads.size(); i++) {
            DownloadData tmpDownloadData = downloads.get(i);
            if (tmpDownloadData.id == download.getId()) {
                found = true;
                downloadData = tmpDownloadData;
                position = i;
                break;
            }
        }

        if (!found) {
            downloadData = new DownloadData();
            downloadData.id = download.getId();
            downloadData.download = download;
            downloads.add(downloadData);
            notifyDataSetChanged();
        } else {
            downloadData.download = download;
            notifyDataSetChanged();
        }

    }

    /**
     * Holder for the view_header layout with no bound views.
     */
    private class StickyHeaderViewHolder extends RecyclerView.ViewHolder {
        public StickyHeaderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Caches the header views that onBindViewHolder fills from the series model.
     */
    public class FirstItemViewHolder extends RecyclerView.ViewHolder {
        private AspectRatioImageView iv_series_header_image;
        private CardView cv_series_cat_disp_name, cv_series_sub_cat_disp_name;
        private TextView tv_series_cat_disp_name, tv_series_sub_cat_disp_name;
        private AvenirTextView tv_series_title, tv_series_desc;

        public FirstItemViewHolder(View itemView) {
            super(itemView);

            iv_series_header_image = (AspectRatioImageView) itemView.findViewById(R.id.iv_series_header_image);
            cv_series_cat_disp_name = (CardView) itemView.findViewById(R.id.cv_series_cat_disp_name);
            cv_series_sub_cat_disp_name = (CardView) itemView.findViewById(R.id.cv_series_sub_cat_disp_name);
            tv_series_cat_disp_name = (TextView) itemView.findViewById(R.id.tv_series_cat_disp_name);
            tv_series_sub_cat_disp_name = (TextView) itemView.findViewById(R.id.tv_series_sub_cat_disp_name);
            tv_series_title = (AvenirTextView) itemView.findViewById(R.id.tv_series_title);
            tv_series_desc = (AvenirTextView) itemView.findViewById(R.id.tv_series_desc);
        }
    }

    /**
     * Caches a track row's views; updateUI switches which download controls are visible.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public int position;
        private RelativeLayout rl_track_item_container;
        private SelectableRoundedImageView iv_track_photo;
        private ImageView iv_premium, iv_download_play, iv_download_pause, iv_fav, iv_gift_crown;
        public CircularProgressBar cpb_progress;
        private AvenirTextView tv_track_name;
        private AvenirTextView tv_track_desc;
        private TextView tv_version_string;
        private EqualizerView equalizer;
        private TextView tv_pause;
        private AVLoadingIndicatorView pb_buffering;
        private RelativeLayout rl_top_container;
        private LinearLayout ll_bottom_container;
        private View view_divider;
        private CardView cv_track_photo_container;
        private ShadowView sv_main_container;

        public MyViewHolder(View view) {
            super(view);

            rl_track_item_container = (RelativeLayout) view.findViewById(R.id.rl_track_item_container);
            iv_track_photo = (SelectableRoundedImageView) view.findViewById(R.id.iv_track_photo);
            iv_premium = (ImageView) view.findViewById(R.id.iv_premium);
            iv_download_play = (ImageView) view.findViewById(R.id.iv_download_play);
            iv_download_pause = (ImageView) view.findViewById(R.id.iv_download_pause);
            cpb_progress = (CircularProgressBar) view.findViewById(R.id.cpb_progress);
            // A maximum of 100 lets the percentage from Fetch be passed straight to the ring.
            cpb_progress.setProgressMax(100);
            cpb_progress.setRoundBorder(true);
            tv_track_name = (AvenirTextView) view.findViewById(R.id.tv_track_name);
            tv_track_desc = (AvenirTextView) view.findViewById(R.id.tv_track_desc);
            tv_version_string = (TextView) view.findViewById(R.id.tv_version_string);
            iv_fav = (ImageView) view.findViewById(R.id.iv_fav);
            equalizer = (EqualizerView) view.findViewById(R.id.equalizer);
            tv_pause = (TextView) view.findViewById(R.id.tv_pause);
            pb_buffering = (AVLoadingIndicatorView) view.findViewById(R.id.pb_buffering);
            rl_top_container = (RelativeLayout) view.findViewById(R.id.rl_top_container);
            ll_bottom_container = (LinearLayout) view.findViewById(R.id.ll_bottom_container);
            view_divider = (View) view.findViewById(R.id.view_divider);
            cv_track_photo_container = (CardView) view.findViewById(R.id.cv_track_photo_container);
            sv_main_container = (ShadowView) view.findViewById(R.id.sv_main_container);
            iv_gift_crown = (ImageView) view.findViewById(R.id.iv_gift_crown);
        }

        // 0 downloading, 1 not downloaded, 2 downloaded, 3 queued, 4 verifying
        public void updateUI(int action) {
            // Every case sets both buttons and the progress ring, so each state fully replaces the
            // last; codes outside 0 to 4 change nothing.
            switch (action) {
                case 0:
                    iv_download_play.setVisibility(View.GONE);
                    iv_download_pause.setVisibility(View.VISIBLE);
                    iv_download_pause.setImageResource(R.drawable._stop_50);
                    cpb_progress.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    iv_download_play.setVisibility(View.VISIBLE);
                    iv_download_play.setImageResource(R.drawable._download_50);
                    iv_download_pause.setVisibility(View.GONE);
                    cpb_progress.setVisibility(View.GONE);
                    break;
                case 2:
                    iv_download_play.setVisibility(View.VISIBLE);
                    iv_download_pause.setVisibility(View.GONE);
                    cpb_progress.setVisibility(View.GONE);
                    iv_download_play.setImageResource(R.drawable._downloaded2_50);
                    break;
                case 3:
                    iv_download_play.setVisibility(View.VISIBLE);
                    iv_download_pause.setVisibility(View.GONE);
                    cpb_progress.setVisibility(View.GONE);
                    iv_download_play.setImageResource(R.drawable._que2);
                    break;
                case 4:
                    iv_download_play.setVisibility(View.VISIBLE);
                    iv_download_pause.setVisibility(View.GONE);
                    cpb_progress.setVisibility(View.GONE);
                    iv_download_play.setImageResource(R.drawable._verifying);
                    break;
            }
        }
    }
}
