/*
 * Reads track fields from a Firestore query document, returning fixed defaults when a field is
 * absent and logging then returning the same default when reading throws. Most getters return the
 * stored value as is; getTrackURL instead builds a playable address by appending query parameters
 * taken from Utils and the App singleton, so it depends on App.getInstance() being usable when
 * called. Getters are static and independent, and may be called in any order.
 */
package org.dalnovan.meditationmusic.default_values;

import android.util.Log;

import com.google.firebase.firestore.QueryDocumentSnapshot;

import org.dalnovan.meditationmusic.App;
import org.dalnovan.meditationmusic.Utils;

import java.util.Date;

public class TrackModelDefaultValue {

    /**
     * Missing or unreadable addresses come back as an empty string, the same default as photo and
     * trackDesc.
     */
    public static String getBaseAudioURL(QueryDocumentSnapshot document) {
        String default_value = "";

        String name = "getBaseAudioURL";
        String field = "baseAudioURL";

        if (document.contains(field)) {
            try {
                return document.getString(field);
            } catch (Exception e) {
                Log.e(name, e.getMessage());
                return default_value;
            }
        } else {
            return default_value;
        }
    }

    /**
     * Reads the track's own isPremium flag; a null or non-boolean value reads as false through the
     * catch.
     */
    public static boolean getPremium(QueryDocumentSnapshot document) {
        boolean default_value = false;

        String name = "getPremium";
        String field = "isPremium";

        if (document.contains(field)) {
            try {
                return document.getBoolean(field);
            } catch (Exception e) {
                Log.e(name, e.getMessage());
                return default_value;
            }
        } else {
            return default_value;
        }
    }

    public static String getPhoto(QueryDocumentSnapshot document) {
        String default_value = "";

        String name = "getPhoto";
        String field = "photo";

        if (document.contains(field)) {
            try {
                return document.getString(field);
            } catch (Exception e) {
                Log.e(name, e.getMessage());
                return default_value;
            }
        } else {
            return default_value;
        }
    }

    /**
     * A missing seriesID reads as 1, matching the series reader's default, so an unlinked track
     * points at series 1.
     */
    public static int getSeriesID(QueryDocumentSnapshot document) {
        int default_value = 1;

        String name = "getSeriesID";
        String field = "seriesID";

        if (document.contains(field)) {
            try {
                return Integer.valueOf(document.getLong(field).toString());
            } catch (Exception e) {
                Log.e(name, e.getMessage());
                return default_value;
            }
        } else {
            return default_value;
        }
    }

    public static String getSeriesName(QueryDocumentSnapshot document) {
        String default_value = "Loading…";

        String name = "getSeriesName";
        String field = "seriesName";

        if (document.contains(field)) {
            try {
                return document.getString(field);
            } catch (Exception e) {
                Log.e(name, e.getMessage());
                return default_value;
            }
        } else {
            return default_value;
        }
    }

    /**
     * Tracks without a status read as "draft".
     */
    public static String getStatus(QueryDocumentSnapshot document) {
        String default_value = "draft";

        String name = "getStatus";
        String field = "status";

        if (document.contains(field)) {
            try {
                return document.getString(field);
            } catch (Exception e) {
                Log.e(name, e.getMessage());
                return default_value;
            }
        } else {
            return default_value;
        }
    }

    /**
     * The category and subcategory defaults are capitalised "Default", unlike the lowercase
     * "default" used by the series reader.
     */
    public static String getTrackCat(QueryDocumentSnapshot document) {
        String default_value = "Default";

        String name = "getTrackCat";
        String field = "trackCat";

        if (document.contains(field)) {
            try {
                return document.getString(field);
            } catch (Exception e) {
                Log.e(name, e.getMessage());
                return default_value;
            }
        } else {
            return default_value;
        }
    }

    /**
     * Falls back to the colour string "#0433ff", with a leading '#'.
     */
    public static String getTrackCategoryColor(QueryDocumentSnapshot document) {
        String default_value = "#0433ff";

        String name = "getTrackCategoryColor";
        String field = "trackCategoryColor";

        if (document.contains(field)) {
            try {
                return document.getString(field);
            } catch (Exception e) {
                Log.e(name, e.getMessage());
                return default_value;
            }
        } else {
            return default_value;
        }
    }

    public static String getTrackDesc(QueryDocumentSnapshot document) {
        String default_value = "";

        String name = "getTrackDesc";
        String field = "trackDesc";

        if (document.contains(field)) {
            try {
                return document.getString(field);
            } catch (Exception e) {
                Log.e(name, e.getMessage());
                return default_value;
            }
        } else {
            return default_value;
        }
    }

    /**
     * Going through get().toString() and Double.valueOf accepts numbers stored as integers or
     * doubles and numeric strings, then truncates: 12 gives "12" then 12.0 then 12, 12.0 gives 12,
     * 12.9 gives 12, and text such as "abc" throws and yields 1.
     */
    public static int getTrackID(QueryDocumentSnapshot document) {
        int default_value = 1;

        String name = "getTrackID";
        String field = "trackID";

        if (document.contains(field)) {
            try {
                return Double.valueOf(document.get(field).toString()).intValue();
            } catch (Exception e) {
                Log.e(name, e.getMessage());
                return default_value;
            }
        } else {
            return default_value;
        }
    }

    /**
     * Track and series names default to "Loading…" with a single ellipsis character.
     */
    public static String getTrackName(QueryDocumentSnapshot document) {
        String default_value = "Loading…";

        String name = "getTrackName";
        String field = "trackName";

        if (document.contains(field)) {
            try {
                return document.getString(field);
            } catch (Exception e) {
                Log.e(name, e.getMessage());
                return default_value;
            }
        } else {
            return default_value;
        }
    }

    /**
     * A missing or unreadable section reads as 0; a long outside the int range fails
     * Integer.valueOf and also gives 0.
     */
    public static int getTrackSection(QueryDocumentSnapshot document) {
        int default_value = 0;

        String name = "getTrackSection";
        String field = "trackSection";

        if (document.contains(field)) {
            try {
                return Integer.valueOf(document.getLong(field).toString());
            } catch (Exception e) {
                Log.e(name, e.getMessage());
                return default_value;
            }
        } else {
            return default_value;
        }
    }

    public static String getTrackSubCatName(QueryDocumentSnapshot document) {
        String default_value = "Default";

        String name = "getTrackSubCatName";
        String field = "trackSubCatName";

        if (document.contains(field)) {
            try {
                return document.getString(field);
            } catch (Exception e) {
                Log.e(name, e.getMessage());
                return default_value;
            }
        } else {
            return default_value;
        }
    }

    /**
     * Returns an empty string with no query parameters when trackURL is absent, so callers never
     * see a partial address in that case.
     */
    public static String getTrackURL(QueryDocumentSnapshot document) {
        String default_value = "";

        String name = "getTrackURL";
        String field = "trackURL";

        if (document.contains(field)) {
            try {
                // Appends colorcode, uid and timecode query parameters to the stored address; the
                // uid and timecode are fetched from App on each call, and any exception raised
                // while fetching them sends the method to the empty-string default.
                String url = document.getString(field) + "?colorcode=" + Utils.str_CC + "&uid=" + App.getInstance().getFirebaseUserID() + "&timecode=" + App.getInstance().generateTimeCode();
                return url;
            } catch (Exception e) {
                Log.e(name, e.getMessage());
                return default_value;
            }
        } else {
            return default_value;
        }
    }

    /**
     * The default is the current clock time, read per call, so a track without updated_at appears
     * freshly updated.
     */
    public static long getUpdated_at(QueryDocumentSnapshot document) {
        long default_value = System.currentTimeMillis();

        String name = "getUpdated_at";
        String field = "updated_at";

        if (document.contains(field)) {
            try {
                // A value that is not a timestamp makes getDate throw, and a null Date makes
                // getTime throw; both return the default.
                Date date = document.getDate(field);
                return date.getTime();
            } catch (Exception e) {
                Log.e(name, e.getMessage());
                return default_value;
            }
        } else {
            return default_value;
        }
    }

    /**
     * A missing version reads as an em dash placeholder.
     */
    public static String getVersionString(QueryDocumentSnapshot document) {
        String default_value = "—";

        String name = "getVersionString";
        String field = "versionString";

        if (document.contains(field)) {
            try {
                return document.getString(field);
            } catch (Exception e) {
                Log.e(name, e.getMessage());
                return default_value;
            }
        } else {
            return default_value;
        }
    }

}
