/*
 * Turns an Android layout resource id and its inflated root view into the matching generated data
 * binding object for this app's layouts. A static table first translates each R.layout id into a
 * compact local number from 1 to 49. getDataBinder switches on that number, checks the root view's
 * tag against the exact expected "layout/<name>_0" string and constructs the binding class for
 * that layout. Two nested tables, built on first use, serve the reverse directions: one maps tag
 * strings back to R.layout ids for getLayoutId, and one maps binding variable ids to their names
 * for convertBrIdToString. collectDependencies supplies one further mapper from the data binding
 * library's baseAdapters package.
 */
package org.dalnovan.meditationmusic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.dalnovan.meditationmusic.databinding.ActivityMainBindingImpl;
import org.dalnovan.meditationmusic.databinding.DialogCastRoutesBindingImpl;
import org.dalnovan.meditationmusic.databinding.EmptyMsgForDownloadsBindingImpl;
import org.dalnovan.meditationmusic.databinding.FavoriteAdapterItemBindingImpl;
import org.dalnovan.meditationmusic.databinding.FragmentBreatheBindingImpl;
import org.dalnovan.meditationmusic.databinding.FragmentDownloadsBindingImpl;
import org.dalnovan.meditationmusic.databinding.FragmentLoginBindingImpl;
import org.dalnovan.meditationmusic.databinding.FragmentMainBindingImpl;
import org.dalnovan.meditationmusic.databinding.FragmentProfileBindingImpl;
import org.dalnovan.meditationmusic.databinding.FragmentTrackListBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemBreatheDetailsBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemBreatheInListBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemBreatheInSectionBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemBreatheSectionBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemDaynightModeSettingsBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemDescriptionBreatheBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemDownloadBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemExerciseBreatheBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemHeroBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemHomeSectionListHeaderBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemHomeTrackBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemHomeTrackLoadingBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemLibraryAdvanceFilterSearchBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemLibraryListBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemListeneningHistoryBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemLoadingMoreSectionsBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemPlaylistBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemPlaylistItemBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemRecommendedBreatheBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemRecommendedTrackBreatheBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemRulesBreatheBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemSectionSeriesBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemSectionTracksBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemSerieBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemSeriesLoadingBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemSettingsBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemSettingsFooterBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemSwitchSettingsBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemTrackFilterBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemTrackSerieHeaderBindingImpl;
import org.dalnovan.meditationmusic.databinding.ItemVersionBindingImpl;
import org.dalnovan.meditationmusic.databinding.PlayerViewBindingImpl;
import org.dalnovan.meditationmusic.databinding.PopupMoreListItemBindingImpl;
import org.dalnovan.meditationmusic.databinding.ProfileCardBindingImpl;
import org.dalnovan.meditationmusic.databinding.TextWithInfoViewBindingImpl;
import org.dalnovan.meditationmusic.databinding.TrackListItemBindingImpl;
import org.dalnovan.meditationmusic.databinding.UnlockFeatureDialogBindingImpl;
import org.dalnovan.meditationmusic.databinding.ViewHeaderBindingImpl;
import org.dalnovan.meditationmusic.databinding.ViewPlayStateBindingImpl;

/**
 * Extends the data binding library's DataBinderMapper. It holds no instance fields: all state is
 * static and is filled once in class initializers, so every instance shares the same tables.
 * Nothing in the shown methods writes to those tables after they are built, and each method keeps
 * only local state, so calls don't depend on one another or on call order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because getDataBinder treats 0 as "no entry":
   * SparseIntArray.get returns 0 for a key that was never put, so a layout numbered 0 could not be
   * told apart from an unknown one. The numbers run contiguously from 1 to 49 in alphabetical
   * order of the layout names. They only need to be unique and positive; their order affects
   * nothing.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGCASTROUTES = 2;

  private static final int LAYOUT_EMPTYMSGFORDOWNLOADS = 3;

  private static final int LAYOUT_FAVORITEADAPTERITEM = 4;

  private static final int LAYOUT_FRAGMENTBREATHE = 5;

  private static final int LAYOUT_FRAGMENTDOWNLOADS = 6;

  private static final int LAYOUT_FRAGMENTLOGIN = 7;

  private static final int LAYOUT_FRAGMENTMAIN = 8;

  private static final int LAYOUT_FRAGMENTPROFILE = 9;

  private static final int LAYOUT_FRAGMENTTRACKLIST = 10;

  private static final int LAYOUT_ITEMBREATHEDETAILS = 11;

  private static final int LAYOUT_ITEMBREATHEINLIST = 12;

  private static final int LAYOUT_ITEMBREATHEINSECTION = 13;

  private static final int LAYOUT_ITEMBREATHESECTION = 14;

  private static final int LAYOUT_ITEMDAYNIGHTMODESETTINGS = 15;

  private static final int LAYOUT_ITEMDESCRIPTIONBREATHE = 16;

  private static final int LAYOUT_ITEMDOWNLOAD = 17;

  private static final int LAYOUT_ITEMEXERCISEBREATHE = 18;

  private static final int LAYOUT_ITEMHERO = 19;

  private static final int LAYOUT_ITEMHOMESECTIONLISTHEADER = 20;

  private static final int LAYOUT_ITEMHOMETRACK = 21;

  private static final int LAYOUT_ITEMHOMETRACKLOADING = 22;

  private static final int LAYOUT_ITEMLIBRARYADVANCEFILTERSEARCH = 23;

  private static final int LAYOUT_ITEMLIBRARYLIST = 24;

  private static final int LAYOUT_ITEMLISTENENINGHISTORY = 25;

  private static final int LAYOUT_ITEMLOADINGMORESECTIONS = 26;

  private static final int LAYOUT_ITEMPLAYLIST = 27;

  private static final int LAYOUT_ITEMPLAYLISTITEM = 28;

  private static final int LAYOUT_ITEMRECOMMENDEDBREATHE = 29;

  private static final int LAYOUT_ITEMRECOMMENDEDTRACKBREATHE = 30;

  private static final int LAYOUT_ITEMRULESBREATHE = 31;

  private static final int LAYOUT_ITEMSECTIONSERIES = 32;

  private static final int LAYOUT_ITEMSECTIONTRACKS = 33;

  private static final int LAYOUT_ITEMSERIE = 34;

  private static final int LAYOUT_ITEMSERIESLOADING = 35;

  private static final int LAYOUT_ITEMSETTINGS = 36;

  private static final int LAYOUT_ITEMSETTINGSFOOTER = 37;

  private static final int LAYOUT_ITEMSWITCHSETTINGS = 38;

  private static final int LAYOUT_ITEMTRACKFILTER = 39;

  private static final int LAYOUT_ITEMTRACKSERIEHEADER = 40;

  private static final int LAYOUT_ITEMVERSION = 41;

  private static final int LAYOUT_PLAYERVIEW = 42;

  private static final int LAYOUT_POPUPMORELISTITEM = 43;

  private static final int LAYOUT_PROFILECARD = 44;

  private static final int LAYOUT_TEXTWITHINFOVIEW = 45;

  private static final int LAYOUT_TRACKLISTITEM = 46;

  private static final int LAYOUT_UNLOCKFEATUREDIALOG = 47;

  private static final int LAYOUT_VIEWHEADER = 48;

  /**
   * The highest local number, 49, equals the number of LAYOUT_ constants and the initial capacity
   * given to both layout tables. Adding a layout takes four matching edits: a new constant here, a
   * put in the static block below, a case in getDataBinder's switch and a tag entry in
   * InnerLayoutIdLookup. All four must use the same layout name.
   */
  private static final int LAYOUT_VIEWPLAYSTATE = 49;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. A SparseIntArray stores
   * both as plain ints without boxing. Its get returns 0 for a resource id that was never put, and
   * getDataBinder's positive check depends on that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Filled once, when the outer class is initialized, so the table is complete before any method
    // of this class can run. Each resource id must map to its own constant: the switch in
    // getDataBinder picks the expected tag and the binding class solely from this number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cast_routes, LAYOUT_DIALOGCASTROUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_msg_for_downloads, LAYOUT_EMPTYMSGFORDOWNLOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_adapter_item, LAYOUT_FAVORITEADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_breathe, LAYOUT_FRAGMENTBREATHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloads, LAYOUT_FRAGMENTDOWNLOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_track_list, LAYOUT_FRAGMENTTRACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_breathe_details, LAYOUT_ITEMBREATHEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_breathe_in_list, LAYOUT_ITEMBREATHEINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_breathe_in_section, LAYOUT_ITEMBREATHEINSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_breathe_section, LAYOUT_ITEMBREATHESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daynight_mode_settings, LAYOUT_ITEMDAYNIGHTMODESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_description_breathe, LAYOUT_ITEMDESCRIPTIONBREATHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download, LAYOUT_ITEMDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise_breathe, LAYOUT_ITEMEXERCISEBREATHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hero, LAYOUT_ITEMHERO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_section_list_header, LAYOUT_ITEMHOMESECTIONLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_track, LAYOUT_ITEMHOMETRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_track_loading, LAYOUT_ITEMHOMETRACKLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_library_advance_filter_search, LAYOUT_ITEMLIBRARYADVANCEFILTERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_library_list, LAYOUT_ITEMLIBRARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_listenening_history, LAYOUT_ITEMLISTENENINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading_more_sections, LAYOUT_ITEMLOADINGMORESECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playlist, LAYOUT_ITEMPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playlist_item, LAYOUT_ITEMPLAYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommended_breathe, LAYOUT_ITEMRECOMMENDEDBREATHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommended_track_breathe, LAYOUT_ITEMRECOMMENDEDTRACKBREATHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rules_breathe, LAYOUT_ITEMRULESBREATHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_series, LAYOUT_ITEMSECTIONSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_tracks, LAYOUT_ITEMSECTIONTRACKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_serie, LAYOUT_ITEMSERIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_series_loading, LAYOUT_ITEMSERIESLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings, LAYOUT_ITEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_footer, LAYOUT_ITEMSETTINGSFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch_settings, LAYOUT_ITEMSWITCHSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_filter, LAYOUT_ITEMTRACKFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_serie_header, LAYOUT_ITEMTRACKSERIEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_version, LAYOUT_ITEMVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_view, LAYOUT_PLAYERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_more_list_item, LAYOUT_POPUPMORELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_card, LAYOUT_PROFILECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_with_info_view, LAYOUT_TEXTWITHINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.track_list_item, LAYOUT_TRACKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unlock_feature_dialog, LAYOUT_UNLOCKFEATUREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_header, LAYOUT_VIEWHEADER);
    // Last of the 49 entries; the block holds exactly one put per LAYOUT_ constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_play_state, LAYOUT_VIEWPLAYSTATE);
  }

  /**
   * Returns a new one-element list whose only entry is a freshly created mapper from the data
   * binding library's baseAdapters package. The list is rebuilt on every call and is never stored
   * or read by this class, so how it is combined with this mapper is up to the caller.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the variable id up in InnerBrLookup and returns the stored name. An id with no entry
   * yields null rather than an exception, because SparseArray.get returns null for a missing key.
   * For example, 13 gives "isLoading", while 45 or -1 give null. The first call also triggers
   * initialization of InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns a new binding for one of the 49 known layouts, or null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. In the null case the view is never inspected. For a known layout
   * the root view's tag must equal the expected string exactly, otherwise the method throws, so a
   * known layout never yields null. Example: R.layout.item_hero maps to 19, the view's tag
   * "layout/item_hero_0" matches, and an ItemHeroBindingImpl built from component and view is
   * returned. Each call constructs a new binding object; nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id to a local number; 0 here means the id is not one of the 49
    // layouts handled by this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This check sends unknown layouts straight to the final return null, skipping the tag checks
    // and their exceptions.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be handled here, so views of unrelated
      // layouts may carry any tag, or none.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding class. This is
      // reported as a RuntimeException instead of returning null, so the caller never receives
      // null for a layout this mapper owns.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 49 has a case, and every case either returns or throws. The
      // lookup table holds no other values, so control can reach the final return null only
      // through a failed positive check above.
      switch(localizedLayoutId) {
        // Every case has the same shape: compare the tag with the layout's expected string,
        // construct that layout's binding class on a match, and throw IllegalArgumentException
        // otherwise.
        case  LAYOUT_ACTIVITYMAIN: {
          // The string literal is the receiver of equals, so a tag of any other type, such as an
          // Integer, simply compares unequal and ends in the exception below. The same pattern
          // repeats in every case.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // Reached when the tag names another layout or has a different suffix. For example, a
          // view tagged "layout/item_home_track_0" passed with R.layout.activity_main throws here,
          // and the message includes the received tag to help trace the mismatch.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCASTROUTES: {
          if ("layout/dialog_cast_routes_0".equals(tag)) {
            return new DialogCastRoutesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cast_routes is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYMSGFORDOWNLOADS: {
          if ("layout/empty_msg_for_downloads_0".equals(tag)) {
            return new EmptyMsgForDownloadsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_msg_for_downloads is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITEADAPTERITEM: {
          if ("layout/favorite_adapter_item_0".equals(tag)) {
            return new FavoriteAdapterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_adapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBREATHE: {
          if ("layout/fragment_breathe_0".equals(tag)) {
            return new FragmentBreatheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_breathe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADS: {
          if ("layout/fragment_downloads_0".equals(tag)) {
            return new FragmentDownloadsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_downloads is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKLIST: {
          if ("layout/fragment_track_list_0".equals(tag)) {
            return new FragmentTrackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_track_list is invalid. Received: " + tag);
        }
        // Cases follow the order of the constants, but the order does not affect matching, since
        // the switch dispatches directly on the local number.
        case  LAYOUT_ITEMBREATHEDETAILS: {
          if ("layout/item_breathe_details_0".equals(tag)) {
            return new ItemBreatheDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_breathe_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBREATHEINLIST: {
          if ("layout/item_breathe_in_list_0".equals(tag)) {
            return new ItemBreatheInListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_breathe_in_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBREATHEINSECTION: {
          if ("layout/item_breathe_in_section_0".equals(tag)) {
            return new ItemBreatheInSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_breathe_in_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBREATHESECTION: {
          if ("layout/item_breathe_section_0".equals(tag)) {
            return new ItemBreatheSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_breathe_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAYNIGHTMODESETTINGS: {
          if ("layout/item_daynight_mode_settings_0".equals(tag)) {
            return new ItemDaynightModeSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_daynight_mode_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDESCRIPTIONBREATHE: {
          if ("layout/item_description_breathe_0".equals(tag)) {
            return new ItemDescriptionBreatheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_description_breathe is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOAD: {
          if ("layout/item_download_0".equals(tag)) {
            return new ItemDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXERCISEBREATHE: {
          if ("layout/item_exercise_breathe_0".equals(tag)) {
            return new ItemExerciseBreatheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exercise_breathe is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHERO: {
          if ("layout/item_hero_0".equals(tag)) {
            return new ItemHeroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hero is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESECTIONLISTHEADER: {
          if ("layout/item_home_section_list_header_0".equals(tag)) {
            return new ItemHomeSectionListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_section_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETRACK: {
          if ("layout/item_home_track_0".equals(tag)) {
            return new ItemHomeTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_track is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETRACKLOADING: {
          if ("layout/item_home_track_loading_0".equals(tag)) {
            return new ItemHomeTrackLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_track_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIBRARYADVANCEFILTERSEARCH: {
          if ("layout/item_library_advance_filter_search_0".equals(tag)) {
            return new ItemLibraryAdvanceFilterSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_library_advance_filter_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIBRARYLIST: {
          if ("layout/item_library_list_0".equals(tag)) {
            return new ItemLibraryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_library_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTENENINGHISTORY: {
          if ("layout/item_listenening_history_0".equals(tag)) {
            return new ItemListeneningHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_listenening_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADINGMORESECTIONS: {
          if ("layout/item_loading_more_sections_0".equals(tag)) {
            return new ItemLoadingMoreSectionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading_more_sections is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYLIST: {
          if ("layout/item_playlist_0".equals(tag)) {
            return new ItemPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYLISTITEM: {
          if ("layout/item_playlist_item_0".equals(tag)) {
            return new ItemPlaylistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_playlist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDEDBREATHE: {
          if ("layout/item_recommended_breathe_0".equals(tag)) {
            return new ItemRecommendedBreatheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommended_breathe is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDEDTRACKBREATHE: {
          if ("layout/item_recommended_track_breathe_0".equals(tag)) {
            return new ItemRecommendedTrackBreatheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommended_track_breathe is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRULESBREATHE: {
          if ("layout/item_rules_breathe_0".equals(tag)) {
            return new ItemRulesBreatheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rules_breathe is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTIONSERIES: {
          if ("layout/item_section_series_0".equals(tag)) {
            return new ItemSectionSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section_series is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTIONTRACKS: {
          if ("layout/item_section_tracks_0".equals(tag)) {
            return new ItemSectionTracksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section_tracks is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERIE: {
          if ("layout/item_serie_0".equals(tag)) {
            return new ItemSerieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_serie is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERIESLOADING: {
          if ("layout/item_series_loading_0".equals(tag)) {
            return new ItemSeriesLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_series_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGS: {
          if ("layout/item_settings_0".equals(tag)) {
            return new ItemSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSFOOTER: {
          if ("layout/item_settings_footer_0".equals(tag)) {
            return new ItemSettingsFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWITCHSETTINGS: {
          if ("layout/item_switch_settings_0".equals(tag)) {
            return new ItemSwitchSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_switch_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKFILTER: {
          if ("layout/item_track_filter_0".equals(tag)) {
            return new ItemTrackFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKSERIEHEADER: {
          if ("layout/item_track_serie_header_0".equals(tag)) {
            return new ItemTrackSerieHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_serie_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERSION: {
          if ("layout/item_version_0".equals(tag)) {
            return new ItemVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_version is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERVIEW: {
          if ("layout/player_view_0".equals(tag)) {
            return new PlayerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_view is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPMORELISTITEM: {
          if ("layout/popup_more_list_item_0".equals(tag)) {
            return new PopupMoreListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_more_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILECARD: {
          if ("layout/profile_card_0".equals(tag)) {
            return new ProfileCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_card is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTWITHINFOVIEW: {
          if ("layout/text_with_info_view_0".equals(tag)) {
            return new TextWithInfoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_with_info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TRACKLISTITEM: {
          if ("layout/track_list_item_0".equals(tag)) {
            return new TrackListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UNLOCKFEATUREDIALOG: {
          if ("layout/unlock_feature_dialog_0".equals(tag)) {
            return new UnlockFeatureDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unlock_feature_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADER: {
          if ("layout/view_header_0".equals(tag)) {
            return new ViewHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_header is invalid. Received: " + tag);
        }
        // Final case, local number 49. Like every other case it either returns a
        // ViewPlayStateBindingImpl or throws.
        case  LAYOUT_VIEWPLAYSTATE: {
          if ("layout/view_play_state_0".equals(tag)) {
            return new ViewPlayStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_play_state is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId had no local number. The null result signals that this mapper has
    // no binding for that layout.
    return null;
  }

  /**
   * Handles requests that pass several root views. It returns null for a null or empty array
   * before any lookup. It throws when the layout is one of the 49 and the first view has no tag.
   * In every other case it also returns null, because no branch here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; unknown layouts skip the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached after a successful tag check for a known layout, so this overload's result is
    // null whenever it does not throw.
    return null;
  }

  /**
   * Reverses the tag scheme by mapping a root tag string to its R.layout id. It returns 0 for a
   * null or unrecognized tag, which matches the 0-means-absent convention of the forward table.
   * Example: "layout/profile_card_0" gives R.layout.profile_card, while "layout/profile_card_1" or
   * "profile_card" give 0, because the match is exact and case-sensitive.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key and simply miss. Returning early also avoids initializing
    // InnerLayoutIdLookup just to answer a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys initializes InnerLayoutIdLookup and fills its map; later calls
    // reuse the same map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields a null Integer, which would throw NullPointerException if unboxed
    // directly, so it is replaced by 0 before returning as int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Kept in a nested class so its 49-entry map is built on first use by getLayoutId rather than
   * when the outer class loads, since Java runs a class's static initializer only when the class
   * is first used. Its keys are the same strings getDataBinder compares tags against, so the two
   * lists must change together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The constructor argument is only an initial capacity; the map still grows if more entries
     * are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Each value is the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. A tag read
      // from a view can therefore be turned back into the layout id that getDataBinder expects.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/dialog_cast_routes_0", R.layout.dialog_cast_routes);
      sKeys.put("layout/empty_msg_for_downloads_0", R.layout.empty_msg_for_downloads);
      sKeys.put("layout/favorite_adapter_item_0", R.layout.favorite_adapter_item);
      sKeys.put("layout/fragment_breathe_0", R.layout.fragment_breathe);
      sKeys.put("layout/fragment_downloads_0", R.layout.fragment_downloads);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_track_list_0", R.layout.fragment_track_list);
      sKeys.put("layout/item_breathe_details_0", R.layout.item_breathe_details);
      sKeys.put("layout/item_breathe_in_list_0", R.layout.item_breathe_in_list);
      sKeys.put("layout/item_breathe_in_section_0", R.layout.item_breathe_in_section);
      sKeys.put("layout/item_breathe_section_0", R.layout.item_breathe_section);
      sKeys.put("layout/item_daynight_mode_settings_0", R.layout.item_daynight_mode_settings);
      sKeys.put("layout/item_description_breathe_0", R.layout.item_description_breathe);
      sKeys.put("layout/item_download_0", R.layout.item_download);
      sKeys.put("layout/item_exercise_breathe_0", R.layout.item_exercise_breathe);
      sKeys.put("layout/item_hero_0", R.layout.item_hero);
      sKeys.put("layout/item_home_section_list_header_0", R.layout.item_home_section_list_header);
      sKeys.put("layout/item_home_track_0", R.layout.item_home_track);
      sKeys.put("layout/item_home_track_loading_0", R.layout.item_home_track_loading);
      sKeys.put("layout/item_library_advance_filter_search_0", R.layout.item_library_advance_filter_search);
      sKeys.put("layout/item_library_list_0", R.layout.item_library_list);
      sKeys.put("layout/item_listenening_history_0", R.layout.item_listenening_history);
      sKeys.put("layout/item_loading_more_sections_0", R.layout.item_loading_more_sections);
      sKeys.put("layout/item_playlist_0", R.layout.item_playlist);
      sKeys.put("layout/item_playlist_item_0", R.layout.item_playlist_item);
      sKeys.put("layout/item_recommended_breathe_0", R.layout.item_recommended_breathe);
      sKeys.put("layout/item_recommended_track_breathe_0", R.layout.item_recommended_track_breathe);
      sKeys.put("layout/item_rules_breathe_0", R.layout.item_rules_breathe);
      sKeys.put("layout/item_section_series_0", R.layout.item_section_series);
      sKeys.put("layout/item_section_tracks_0", R.layout.item_section_tracks);
      sKeys.put("layout/item_serie_0", R.layout.item_serie);
      sKeys.put("layout/item_series_loading_0", R.layout.item_series_loading);
      sKeys.put("layout/item_settings_0", R.layout.item_settings);
      sKeys.put("layout/item_settings_footer_0", R.layout.item_settings_footer);
      sKeys.put("layout/item_switch_settings_0", R.layout.item_switch_settings);
      sKeys.put("layout/item_track_filter_0", R.layout.item_track_filter);
      sKeys.put("layout/item_track_serie_header_0", R.layout.item_track_serie_header);
      sKeys.put("layout/item_version_0", R.layout.item_version);
      sKeys.put("layout/player_view_0", R.layout.player_view);
      sKeys.put("layout/popup_more_list_item_0", R.layout.popup_more_list_item);
      sKeys.put("layout/profile_card_0", R.layout.profile_card);
      sKeys.put("layout/text_with_info_view_0", R.layout.text_with_info_view);
      sKeys.put("layout/track_list_item_0", R.layout.track_list_item);
      sKeys.put("layout/unlock_feature_dialog_0", R.layout.unlock_feature_dialog);
      sKeys.put("layout/view_header_0", R.layout.view_header);
      // Last of the 49 tag entries, one per LAYOUT_ constant.
      sKeys.put("layout/view_play_state_0", R.layout.view_play_state);
    }
  }

  /**
   * Nested for the same on-first-use reason, so the name table is built only when
   * convertBrIdToString is first called. Keys run contiguously from 0 to 44, so any id outside
   * that range maps to null.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 45 matches the 45 entries, 0 through 44, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(45);

    static {
      // Id 0 carries the name "_all", separate from every named variable that follows.
      sKeys.put(0, "_all");
      sKeys.put(1, "bottomHint");
      sKeys.put(2, "bottomIcon");
      sKeys.put(3, "bottomKey");
      sKeys.put(4, "bottomValue");
      sKeys.put(5, "breathe");
      sKeys.put(6, "buttonIcon");
      sKeys.put(7, "buttonTitle");
      sKeys.put(8, "cardColor");
      sKeys.put(9, "feature");
      sKeys.put(10, "hero");
      sKeys.put(11, "hideViewAll");
      sKeys.put(12, "isEditMode");
      sKeys.put(13, "isLoading");
      sKeys.put(14, "isSubscribed");
      sKeys.put(15, "isSwitchEnabled");
      sKeys.put(16, "isSwitchOn");
      sKeys.put(17, "isTrackLocked");
      sKeys.put(18, "isTrial");
      sKeys.put(19, "isVisible");
      sKeys.put(20, "item");
      sKeys.put(21, "mediaItem");
      sKeys.put(22, "pcBackground");
      // Ids 23 and 24 hold names that differ only in letter case. Lookups go by integer id, so
      // both entries coexist, and each id returns its own spelling.
      sKeys.put(23, "playBackState");
      sKeys.put(24, "playbackState");
      sKeys.put(25, "playlist");
      sKeys.put(26, "section");
      sKeys.put(27, "sectionType");
      sKeys.put(28, "seriesModel");
      sKeys.put(29, "subTitle");
      sKeys.put(30, "subscriptionStatus");
      sKeys.put(31, "switchText");
      sKeys.put(32, "text");
      sKeys.put(33, "textColor");
      sKeys.put(34, "title");
      sKeys.put(35, "titleIcon");
      sKeys.put(36, "titleTextColor");
      sKeys.put(37, "topHint");
      sKeys.put(38, "topIcon");
      sKeys.put(39, "topKey");
      sKeys.put(40, "topValue");
      sKeys.put(41, "track");
      sKeys.put(42, "trialDescription");
      sKeys.put(43, "useCase");
      // Highest id, 44; convertBrIdToString(44) returns "viewModel".
      sKeys.put(44, "viewModel");
    }
  }
}
