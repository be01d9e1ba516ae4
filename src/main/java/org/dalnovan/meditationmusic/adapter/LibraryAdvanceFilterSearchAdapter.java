/*
 * Shows a list of series as tappable labelled cards, with one row highlighted as the selected one.
 * The constructor preselects the first row when the list is non-empty. Binding fills the selected
 * card with the series colour and white text, and leaves the others white with black text. The
 * is_view_all flag decides whether the sub-category fields or the category fields of each
 * SeriesModel are used, for both the colour and the label. A tap stores the row's position in
 * selected_position and hands the holder, model and position to the listener.
 */
package org.dalnovan.meditationmusic.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.custom_interface.onAdvanceSeriesItemClickListener;
import org.dalnovan.meditationmusic.model.SeriesModel;
import org.dalnovan.meditationmusic.view.AvenirTextView;

public class LibraryAdvanceFilterSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private boolean is_view_all;
    private ArrayList<SeriesModel> advanced_search_list;
    private onAdvanceSeriesItemClickListener mListener;
    /**
     * Index of the highlighted row, or -1 when nothing is selected; it is public, so callers can
     * read or reset it. The adapter does not rebind rows after changing it, so the highlight moves
     * only when rows are bound again.
     */
    public int selected_position = -1;

    public LibraryAdvanceFilterSearchAdapter(Activity activity, boolean is_view_all, ArrayList<SeriesModel> advanced_search_list, onAdvanceSeriesItemClickListener mListener) {
        this.activity = activity;
        this.is_view_all = is_view_all;
        this.mListener = mListener;
        this.advanced_search_list = advanced_search_list;
        if (advanced_search_list.size() > 0){
            selected_position = 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.library_advance_filter_search_item, parent, false);
        return new LibraryAdvanceFilterSearchAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        if (selected_position == position){
            if (is_view_all) {
                // No '#' is added here, so the stored value must already be a full colour string
                // such as "#3A7BD5". A value Color.parseColor cannot read makes it throw
                // IllegalArgumentException.
                myViewHolder.cv_advance_item.setCardBackgroundColor(Color.parseColor(advanced_search_list.get(position).getSeriesSubCatColor()));
            } else {
                myViewHolder.cv_advance_item.setCardBackgroundColor(Color.parseColor(advanced_search_list.get(position).getSeriesCatColor()));
            }
            myViewHolder.tv_advance_item.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            myViewHolder.cv_advance_item.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
            myViewHolder.tv_advance_item.setTextColor(activity.getResources().getColor(R.color.black));
        }
        if (is_view_all) {
            myViewHolder.tv_advance_item.setText(advanced_search_list.get(position).getSeriesSubCategory());
        } else {
            myViewHolder.tv_advance_item.setText(advanced_search_list.get(position).getSeriesCategoryDisplayName());
        }
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time. If rows shift without being rebound,
                // the stored index and the model handed on still refer to that earlier slot.
                selected_position = position;
                mListener.onItemClick(myViewHolder, advanced_search_list.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return advanced_search_list.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder{
        private AvenirTextView tv_advance_item;
        private CardView cv_advance_item;
        public MyViewHolder(View itemView) {
            super(itemView);
            cv_advance_item = itemView.findViewById(R.id.cv_advance_item);
            tv_advance_item = itemView.findViewById(R.id.tv_advance_item);
        }
    }
}
