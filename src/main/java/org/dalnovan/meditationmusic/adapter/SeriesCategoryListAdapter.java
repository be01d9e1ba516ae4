/*
 * Renders a vertical list of styled category sections, each holding its own horizontal row of
 * series. addAll takes the categories, sorts them by sequence and refreshes the list. Binding
 * colours and shapes each section card and attaches a fresh SeriesListAdapter for that category's
 * series. The first section is treated as featured: its inner adapter uses the featured item
 * layout and its view-all link is hidden. Taps on the link go to catClick with the section
 * position, while taps on series inside a row go straight to seriesItemClick.
 */
package org.dalnovan.meditationmusic.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Collections;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.custom_interface.onSeriesCategoryListItemClick;
import org.dalnovan.meditationmusic.custom_interface.onSeriesListItemClick;
import org.dalnovan.meditationmusic.model.SeriesCategoryModel;

public class SeriesCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private ArrayList<SeriesCategoryModel> list;
    private onSeriesCategoryListItemClick catClick;
    private onSeriesListItemClick seriesItemClick;
    private FirebaseFirestore mFirebaseFirestore;
    private CollectionReference mCollectionRef;

    public SeriesCategoryListAdapter(Activity activity, onSeriesCategoryListItemClick catClick, onSeriesListItemClick seriesItemClick) {
        this.catClick = catClick;
        this.seriesItemClick = seriesItemClick;
        this.activity = activity;
        list = new ArrayList<>();
        mFirebaseFirestore = FirebaseFirestore.getInstance();
        mCollectionRef = mFirebaseFirestore.collection("series");
    }

    public ArrayList<SeriesCategoryModel> getList() {
        return list;
    }
    /**
     * The caller's list is kept by reference and sorted in place with sequenceComparator, so the
     * caller sees the new order too. notifyDataSetChanged then rebinds every section.
     */
    public void addAll(ArrayList<SeriesCategoryModel> list){
        this.list = list;
        Collections.sort(list, SeriesCategoryModel.sequenceComparator);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.series_cat_list_item, parent, false);
        return new SeriesCategoryListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SeriesCategoryModel model = list.get(position);
        final MyViewHolder myViewHolder = (MyViewHolder) holder;

        myViewHolder.tv_view_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound, so it names the section as it stood
                // at that bind.
                catClick.onItemViewAllClick(myViewHolder,myViewHolder.itemView,position);
            }
        });

        myViewHolder.tv_category_name.setText(model.getCategory_name());
        // Colours are stored without a leading '#', which is added here, so a stored "1E1E1E"
        // becomes "#1E1E1E". A value Color.parseColor cannot read throws IllegalArgumentException.
        myViewHolder.tv_category_name.setTextColor(Color.parseColor("#" + model.getTextColor()));
        myViewHolder.tv_view_all.setTextColor(Color.parseColor("#" + model.getTextColor()));
        myViewHolder.cv_category_list_item_main.setCardBackgroundColor(Color.parseColor("#" + model.getBackgroundColor()));
        // Only a card type equal to "square", ignoring case, gets sharp corners; any other value
        // gets a radius of 10 px.
        if (model.getCardType().equalsIgnoreCase("square")){
            myViewHolder.cv_category_list_item_main.setRadius(0);
        } else {
            myViewHolder.cv_category_list_item_main.setRadius(10);
        }

        boolean featured = false;
        if (position == 0) {
            featured = true;
        }

        // A new inner adapter is built on every bind, so a recycled holder never keeps the
        // previous section's series.
        SeriesListAdapter adapter = new SeriesListAdapter(activity,model.getSeries_list(),featured, seriesItemClick);
        myViewHolder.rv_sub_cat_list.setAdapter(adapter);

        if (position == 0){
            myViewHolder.tv_view_all.setVisibility(View.GONE);
        } else {
            myViewHolder.tv_view_all.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CardView cv_category_list_item_main;
        private TextView tv_view_all;
        private RecyclerView rv_sub_cat_list;
        private TextView tv_category_name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            cv_category_list_item_main = itemView.findViewById(R.id.cv_category_list_item_main);
            tv_view_all = itemView.findViewById(R.id.tv_view_all);
            rv_sub_cat_list = itemView.findViewById(R.id.rv_sub_cat_list);
            // The holder is an inner class so it can reach activity for the horizontal layout
            // manager. Nested scrolling is turned off so this inner list does not take part in
            // nested scrolling with the outer list.
            rv_sub_cat_list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            rv_sub_cat_list.setNestedScrollingEnabled(false);
            tv_category_name = itemView.findViewById(R.id.tv_category_name);
        }
    }
}
