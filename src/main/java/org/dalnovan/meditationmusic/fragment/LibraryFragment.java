/*
 * Shows a searchable list of meditation series loaded from the Firestore "series" collection, with
 * a horizontal row of category chips above it. onCreateView reads the arguments bundle to pick a
 * query: featured only, a match on a single field, or the whole collection. It then binds the
 * views and starts the fetch. update_lib turns each returned document into a SeriesModel, drops
 * drafts and, unless viewing all, series hidden from the library, then shuffles the result and
 * builds one chip per distinct subcategory or category display name. Chip clicks and typed search
 * text both narrow what LibraryAdapter shows, and a row click opens either the premium membership
 * screen or the series' tracks. A preference listener redraws the rows when the subscription key
 * changes.
 */
package org.dalnovan.meditationmusic.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Collections;

import org.dalnovan.meditationmusic.App;
import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.Utils;
import org.dalnovan.meditationmusic.activity.MainActivity;
import org.dalnovan.meditationmusic.adapter.LibraryAdapter;
import org.dalnovan.meditationmusic.adapter.LibraryAdvanceFilterSearchAdapter;
import org.dalnovan.meditationmusic.custom_interface.onAdvanceSeriesItemClickListener;
import org.dalnovan.meditationmusic.custom_interface.onLibraryItemClick;
import org.dalnovan.meditationmusic.default_values.SeriesModelDefaultValue;
import org.dalnovan.meditationmusic.helper.PreferenceHandler;
import org.dalnovan.meditationmusic.model.SeriesModel;
import org.dalnovan.meditationmusic.view.CustomEditText;

/**
 * Fragment to show the list of series.
 * Advanced filter shows subcategories when viewing all, otherwise category display names.
 * This class also includes use of Recycler View and the Firestore database.
 */
public class LibraryFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener
{

    private final static String TAG = LibraryFragment.class.getName();
    private TextView tv_message;
    private ProgressBar pb_loading;

    /**
     * Created only after a successful fetch and null until then, which is why the search watcher
     * and the row click handler check it before use.
     */
    public LibraryAdapter libraryAdapter;
    private RecyclerView rv_library_list;

    private CustomEditText et_search_alt;

    private ImageView iv_clear;

    private RecyclerView rv_advanced_serach;
    private LibraryAdvanceFilterSearchAdapter libraryAdvanceFilterSearchAdapter;
    private LinearLayoutManager advanced_search_layout_manager;
    private RelativeLayout rel_container_common_search;

    private Activity activity;
    private LinearLayout ll_back;
    private TextView tv_header_name;
    private String header_name;
    private FirebaseFirestore mFirebaseFirestore;
    private CollectionReference mCollectionRef;

    private SharedPreferences sp;

    /**
     * Firestore field name and value for an equality filter. Both stay empty unless set from the
     * arguments or by the sleep-music flag, and an empty name means no filter.
     */
    private String library_whr_cond_field_name = "";
    private String library_whr_cond_field_value = "";

    private boolean is_from_library = false;
    private boolean is_from_sleep_music = false;

    private boolean is_featured = false;

    /**
     * When true, series hidden in the library are kept, and chips group by subcategory instead of
     * by category display name.
     */
    private boolean is_view_all = false;

    /**
     * Chip entries for the horizontal row, rebuilt on each load with the two fixed chips at
     * indexes 0 and 1.
     */
    private ArrayList<SeriesModel> advanced_search_list = new ArrayList<>();
    /**
     * Every series that passed the status and hidden checks, in shuffled order. Chip filters
     * always select from this list.
     */
    private ArrayList<SeriesModel> main_series_list = new ArrayList<>();

    /**
     * required empty constructor
     */
    public LibraryFragment() {
    }
    /**
     * Keeps the host activity given by the caller. When the fragment is created through the empty
     * constructor, onCreateView falls back to getActivity().
     */
    public LibraryFragment(Activity activity) {
        this.activity = activity;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (activity == null) {
            activity = getActivity();
        }

        // Registering here lets onSharedPreferenceChanged react to the subscription key. onDestroy
        // removes this registration.
        sp = activity.getSharedPreferences("org.dalnovan.meditationmusic.main.pref", Context.MODE_PRIVATE);
        sp.registerOnSharedPreferenceChangeListener(this);

        View view = inflater.inflate(R.layout.fragment_library, container, false);

        // getArguments() is used without a null check, so callers must attach a Bundle. Missing
        // booleans default to false, and a missing header leaves the title null.
        Bundle bundle = getArguments();
        header_name = bundle.getString(Utils.header_name);
        is_view_all = bundle.getBoolean(Utils.is_view_all, false);
        is_featured = bundle.getBoolean(Utils.is_featured, false);

        is_from_library = bundle.getBoolean(Utils.is_from_library, false);
        is_from_sleep_music = bundle.getBoolean(Utils.is_from_sleep_music, false);

        // Sleep music takes precedence and forces a seriesSubCategory match even if the bundle
        // carries its own condition. A supplied condition is used only when both its name key and
        // value key are present.
        if (is_from_sleep_music) {
            library_whr_cond_field_name = "seriesSubCategory";
            library_whr_cond_field_value = "Sleep Music";
        }
        else if (bundle.containsKey(Utils.library_whr_cond_field_name) && bundle.containsKey(Utils.library_whr_cond_field_value)) {
            library_whr_cond_field_name = bundle.getString(Utils.library_whr_cond_field_name);
            library_whr_cond_field_value = bundle.getString(Utils.library_whr_cond_field_value);
        }

        // Views must be bound before get_lib_data runs, because it immediately shows the progress
        // bar.
        bindview(view);
        mFirebaseFirestore = FirebaseFirestore.getInstance();
        mCollectionRef = mFirebaseFirestore.collection("series");
        get_lib_data();

        return view;
    }


    private void bindview(View view)
    {

        ll_back = view.findViewById(R.id.ll_back);
        // Back acts only when the host is MainActivity, and the keyboard is hidden before the back
        // navigation.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(activity instanceof MainActivity) {
                    hideSoftKeyboard();
                    ((MainActivity) activity).onBackPressed();
                }
            }
        });

        tv_message = view.findViewById(R.id.tv_message);
        pb_loading = view.findViewById(R.id.pb_loading);
        rv_advanced_serach = view.findViewById(R.id.rv_advanced_serach);
        // The chip row scrolls horizontally. This manager is kept in a field because the chip
        // click handler reads its visible range.
        advanced_search_layout_manager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        rv_advanced_serach.setLayoutManager(advanced_search_layout_manager);


        tv_header_name = view.findViewById(R.id.tv_header_name);
        tv_header_name.setText(header_name);

        rv_library_list = view.findViewById(R.id.rv_library_list);
        rv_library_list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        rel_container_common_search = view.findViewById(R.id.rl_et_search_container);

        iv_clear = view.findViewById(R.id.iv_clear);
        // Clearing the text fires onTextChanged, which hides this icon again and resets the
        // adapter filter to an empty query.
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_search_alt.setText("");
            }
        });

        et_search_alt = view.findViewById(R.id.et_search);
        // Check that it is the Search button and hide the keyboard
        et_search_alt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Filtering already happens as the user types, so the Search key only closes the keyboard.
        // Other actions return false and keep their default handling.
        et_search_alt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard();
                    return true;
                }
                return false;
            }
        });

        // A tap on the right-hand drawable clears the field just as iv_clear does. Other drawable
        // positions are ignored.
        et_search_alt.setDrawableClickListener(new CustomEditText.DrawableClickListener() {
            @Override
            public void onClick(DrawablePosition target) {
                switch (target) {
                    case RIGHT:
                        et_search_alt.setText("");
                        break;

                    default:
                        break;
                }
            }

        });
        et_search_alt.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // Whitespace-only text counts as empty for the clear icon, while the filter
                // receives the text exactly as typed.
                if (sequence.toString().trim().length() > 0) {
                    iv_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_clear.setVisibility(View.GONE);
                }

                // Typing before the first fetch completes only changes the icon, since no adapter
                // exists yet.
                if (libraryAdapter != null) {
                    libraryAdapter.getFilter().filter(sequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Returning false hides the keyboard on any touch and still lets the list scroll and
        // handle the event.
        rv_library_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideSoftKeyboard();
                return false;
            }
        });
    }


    /**
     * Chooses one of three queries. On success it hands the snapshot to update_lib; on failure it
     * shows an error message in place of the list and hides the progress bar.
     */
    private void get_lib_data()
    {
        pb_loading.setVisibility(View.VISIBLE);
        Task<QuerySnapshot> _task;

        if(is_featured){
            // is_featured is true in this branch, so this matches documents whose isFeatured field
            // equals true. The featured flag wins over any field condition.
            _task = mCollectionRef.whereEqualTo("isFeatured", is_featured).get();
        }
        else if (library_whr_cond_field_name.isEmpty() || library_whr_cond_field_name.isEmpty()){
            // With no condition field name, the whole series collection is fetched.
            _task = mCollectionRef.get();
        }
        else{
            _task = mCollectionRef.whereEqualTo(library_whr_cond_field_name, library_whr_cond_field_value).get();
        }

        _task.addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot snapshotList) {
                update_lib(snapshotList);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                App.getInstance().showMessage("Something went wrong...");
                pb_loading.setVisibility(View.GONE);
                tv_message.setVisibility(View.VISIBLE);
                tv_message.setText("Something went wrong...");
            }
        });
    }


    /**
     * Called from the Task success callback. A null or empty snapshot hides the search bar and the
     * list and shows the no-data text instead.
     */
    private void update_lib(QuerySnapshot snapshotList) {
        if (snapshotList != null)
        {
            if (snapshotList.isEmpty()) {
                rel_container_common_search.setVisibility(View.GONE);
                rv_library_list.setVisibility(View.GONE);
                tv_message.setVisibility(View.VISIBLE);
                tv_message.setText(activity.getString(R.string._no_data_found));
                pb_loading.setVisibility(View.GONE);

            } else {
                rel_container_common_search.setVisibility(View.VISIBLE);
                rv_library_list.setVisibility(View.VISIBLE);
                tv_message.setVisibility(View.GONE);
                pb_loading.setVisibility(View.GONE);

                // Emptied before refilling, so a repeated load does not keep old entries.
                main_series_list.clear();

                for (QueryDocumentSnapshot document  : snapshotList)
                {
                    // Each field is read through SeriesModelDefaultValue rather than directly from
                    // the document. updated_at is the only field read here.
                    SeriesModel instance = new SeriesModel();
                    instance.setDoc_id(document.getId());
                    instance.setDirectPlayback(SeriesModelDefaultValue.getDirectPlayback(document)); // Boolean
                    instance.setDirectPlaybackTrackID(SeriesModelDefaultValue.getDirectPlaybackTrackID(document)); // Int
                    instance.setFeaturedSequence(SeriesModelDefaultValue.getFeaturedSequence(document)); // Int
                    instance.setFeatured(SeriesModelDefaultValue.getIsFeatured(document)); // Boolean
                    instance.setSingle(SeriesModelDefaultValue.getIsSingle(document)); // Boolean
                    instance.setPremium(SeriesModelDefaultValue.getIsPremium(document)); // Boolean
                    instance.setNew(SeriesModelDefaultValue.getIsNew(document)); // Boolean
                    instance.setSequence(SeriesModelDefaultValue.getSequence(document)); // Int
                    instance.setSeriesCat(SeriesModelDefaultValue.getSeriesCat(document)); // String
                    instance.setSeriesCatColor(SeriesModelDefaultValue.getSeriesCatColor(document)); // String
                    instance.setSeriesCategoryDisplayName(SeriesModelDefaultValue.getSeriesCategoryDisplayName(document)); // String
                    instance.setSeriesDesc(SeriesModelDefaultValue.getSeriesDesc(document)); // String
                    instance.setSeriesHeader(SeriesModelDefaultValue.getSeriesHeader(document)); // String
                    instance.setSeriesID(SeriesModelDefaultValue.getSeriesID(document)); // Int
                    instance.setSeriesSubCatColor(SeriesModelDefaultValue.getSeriesSubCatColor(document));  // String
                    instance.setSeriesSubCategory(SeriesModelDefaultValue.getSeriesSubCategory(document)); // String
                    instance.setSeriesSubtitle(SeriesModelDefaultValue.getSeriesSubtitle(document)); // String
                    instance.setSeriesThumb(SeriesModelDefaultValue.getSeriesThumb(document)); // String
                    instance.setSeriesTitle(SeriesModelDefaultValue.getSeriesTitle(document)); // String
                    instance.setStatus(SeriesModelDefaultValue.getStatus(document)); // String
                    instance.setHiddenInLib(SeriesModelDefaultValue.getHiddenInLib(document)); // Bool
                    // updated_at is stored in milliseconds. A document without it gets the current
                    // time.
                    if (document.contains("updated_at")) {
                        instance.setUpdated_at(document.getDate("updated_at").getTime());
                    } else {
                        instance.setUpdated_at(System.currentTimeMillis());
                    }
                    instance.setSeriesSections(SeriesModelDefaultValue.getSeriesSections(document));

                    // Drafts are never listed. Outside view-all, series flagged hidden in the
                    // library are dropped as well.
                    if (!instance.getStatus().equals(Utils.draft_text)) {
                        if (is_view_all) {
                            //show all
                            main_series_list.add(instance);
                        } else {
                            //show data which is not hidden from library

                            if (!instance.isHiddenInLib()) {
                                main_series_list.add(instance);
                            }
                        }
                    }
                }

                // Shuffling changes the list order on each load. It also changes which series
                // stands for each chip below, since the first series seen for a name is the one
                // kept.
                Collections.shuffle(main_series_list);

                advanced_search_list = new ArrayList<>();
                advanced_search_list.clear();

                // Builds one chip per distinct name by checking the chips collected so far, using
                // the subcategory in view-all mode and the category display name otherwise. For
                // example, subcategories Sleep, Focus, Sleep give the chips Sleep and Focus; after
                // the two inserts below, the row reads All, Start Here, Sleep, Focus.
                for (int i = 0; i < main_series_list.size(); i++)
                {
                    if (advanced_search_list.size() == 0) {
                        advanced_search_list.add(main_series_list.get(i));
                    }
                    else
                    {
                        //resolve duplicate categories from advanced_search_list
                        int isDuplicateData = 0;
                        for (int j = 0; j < advanced_search_list.size(); j++)
                        {
                            //check data of subcategory_list is already present of not
                            if (is_view_all) {
                                if (main_series_list.get(i).getSeriesSubCategory().equals(advanced_search_list.get(j).getSeriesSubCategory())) {
                                    isDuplicateData++;
                                }
                            }
                            else {
                                if (main_series_list.get(i).getSeriesCategoryDisplayName().equals(advanced_search_list.get(j).getSeriesCategoryDisplayName())) {
                                    isDuplicateData++;
                                }
                            }
                        }

                        // isDuplicateData counts matches, so any nonzero count means the name
                        // already has a chip.
                        if (isDuplicateData == 0) {
                            advanced_search_list.add(main_series_list.get(i));
                        }
                    }
                }

                // The two fixed chips carry only names and colours, with no other series data. The
                // click handler recognises them by positions 0 and 1, so they must stay first.
                SeriesModel all_category = new SeriesModel();
                all_category.setSeriesCategoryDisplayName("All");
                all_category.setSeriesSubCategory("All");
                all_category.setSeriesCatColor("#797FEB");
                all_category.setSeriesSubCatColor("#797FEB");

                advanced_search_list.add(0, all_category);

                SeriesModel start_here_category = new SeriesModel();
                start_here_category.setSeriesCategoryDisplayName("Start Here");
                start_here_category.setSeriesSubCategory("Start Here");
                start_here_category.setSeriesCatColor("#4CAF50");
                start_here_category.setSeriesSubCatColor("#4CAF50");

                advanced_search_list.add(1, start_here_category);

                if (advanced_search_list != null && advanced_search_list.size() > 0)
                {
                    // The chip click handler builds a new visible list from main_series_list and
                    // passes it to libraryAdapter.
                    libraryAdvanceFilterSearchAdapter = new LibraryAdvanceFilterSearchAdapter(activity, is_view_all, advanced_search_list, new onAdvanceSeriesItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, SeriesModel model, int position)
                        {
                            ArrayList<SeriesModel> selected_series_list = new ArrayList<>();

                            // Position 0 (All) shows every loaded series. Position 1 (Start Here)
                            // shows only series not marked premium. Any other position matches the
                            // clicked chip's subcategory or display name, using the same rule that
                            // built the chips.
                            if (position == 0) {
                                selected_series_list = main_series_list;
                            }
                            //series that are not premium
                            else if (position == 1) {
                                for (int i = 0; i < main_series_list.size(); i++) {
                                    if (!main_series_list.get(i).isPremium()){
                                        selected_series_list.add(main_series_list.get(i));
                                    }
                                }
                            }
                            else
                            {
                                for (int i = 0; i < main_series_list.size(); i++)
                                {
                                    if (is_view_all) {
                                        if (main_series_list.get(i).getSeriesSubCategory().equals(model.getSeriesSubCategory())) {
                                            selected_series_list.add(main_series_list.get(i));
                                        }
                                    }
                                    else {
                                        if (main_series_list.get(i).getSeriesCategoryDisplayName().equals(model.getSeriesCategoryDisplayName())) {
                                            selected_series_list.add(main_series_list.get(i));
                                        }
                                    }
                                }
                            }

                            libraryAdapter.setListData(selected_series_list);
                            // Reapplying the current trimmed search text keeps the typed query in
                            // effect after switching chips.
                            libraryAdapter.getFilter().filter(et_search_alt.getText().toString().trim());

                            //set scroll position of the clicked item_playlist
                            int clickedPosition = libraryAdvanceFilterSearchAdapter.selected_position;
                            // clickedPosition comes from the adapter's selected_position. If the
                            // clicked chip is in the first visible slot, the row scrolls one
                            // earlier; if it is in the last visible slot, one later. With chips 2
                            // to 5 visible, clicking 5 scrolls to 6 and clicking 2 scrolls to 1,
                            // while chip 0 is never moved below 0.
                            int firstVisiblePosition = advanced_search_layout_manager.findFirstVisibleItemPosition();
                            int lastVisiblePosition = advanced_search_layout_manager.findLastVisibleItemPosition();

                            if (firstVisiblePosition == clickedPosition && clickedPosition != 0) {
                                clickedPosition--;
                            }
                            else if (lastVisiblePosition == clickedPosition) {
                                clickedPosition++;
                            }
                            rv_advanced_serach.smoothScrollToPosition(clickedPosition);
                            // Rebinds every chip against the new selected_position.
                            libraryAdvanceFilterSearchAdapter.notifyDataSetChanged();
                        }
                    });
                    rv_advanced_serach.setAdapter(libraryAdvanceFilterSearchAdapter);

                    rv_advanced_serach.setVisibility(View.VISIBLE);
                }

                // The list adapter starts with every loaded series, which matches the All chip.
                libraryAdapter = new LibraryAdapter(activity, main_series_list, is_from_library, is_from_sleep_music, new onLibraryItemClick() {
                    @Override
                    public void onLibItemClick(RecyclerView.ViewHolder holder, View view, SeriesModel model, int position) {
                        if (libraryAdapter != null) {
                            hideSoftKeyboard();
                            // A premium series opens the membership screen unless
                            // PreferenceHandler reports an active subscription. Otherwise the
                            // tracks screen opens with the seriesID in its arguments.
                            if (model.isPremium() && !PreferenceHandler.getSubScriptionStatus(activity)) {
                                ((MainActivity) activity).add_to_back_stack(LibraryFragment.this, new PremiumMembershipFragment(activity), true, false, false, true);
                            } else {
                                TrackFragment trackFragment = new TrackFragment(activity);

                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesID", model.getSeriesID());
                                trackFragment.setArguments(bundle);

                                if (activity instanceof MainActivity) {
                                    ((MainActivity) activity).add_to_back_stack(LibraryFragment.this, trackFragment, true, false, false, true);
                                }
                            }
                        }
                    }
                });

                rv_library_list.setAdapter(libraryAdapter);
            }
        }
        else
        {
            rel_container_common_search.setVisibility(View.GONE);
            rv_library_list.setVisibility(View.GONE);
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(activity.getString(R.string._no_data_found));
            pb_loading.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the keyboard only when some view in the activity has focus, and then clears focus from
     * the search field. Any exception is logged and not rethrown.
     */
    public void hideSoftKeyboard()
    {
        try {
            View _focusedView = activity.getCurrentFocus();
            if(_focusedView!=null) {
                InputMethodManager _imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                _imm.hideSoftInputFromWindow(_focusedView.getWindowToken(), 0);
                et_search_alt.clearFocus();
            }
        }catch (Exception _e){
            Log.e("hideSoftKeyboard", "hideSoftKeyboard_"+_e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Removes the listener registered in onCreateView.
        sp.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
        Glide.with(this).onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences pref, String key) {
        // Only the subscription key matters here. Rebinding every row lets premium items reflect
        // the new status.
        if("_is_subscribed".equals(key)){
            if(libraryAdapter != null) {
                libraryAdapter.notifyDataSetChanged();
            }
        }
    }
}
