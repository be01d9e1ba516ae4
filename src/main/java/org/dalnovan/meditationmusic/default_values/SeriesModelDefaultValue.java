/*
 * Reads series fields from a Firestore query document into plain Java values, falling back to
 * fixed defaults so a sparse or malformed document still produces usable values. Every getter
 * checks for the field, returns its default when absent, and otherwise reads it inside a try whose
 * catch logs the exception message and returns the same default. Numbers are read in three ways,
 * through getLong with Integer.valueOf, through get().toString() with Integer.valueOf, or through
 * getLong with parseInt, and these differ in which stored types they accept. The getters are
 * static and share no state.
 */
package org.dalnovan.meditationmusic.default_values;

import android.util.Log;

import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.ArrayList;

public class SeriesModelDefaultValue {
    /**
     * Parsing get().toString() accepts a stored Long 5 or the string "5", but a double 5.0 becomes
     * "5.0", fails Integer.valueOf and yields 0.
     */
    public static int getDirectPlaybackTrack(QueryDocumentSnapshot document) {
        int default_value = 0;

        String name = "getDirectPlaybackTrack";
        String field = "directPlaybackTrack";

        if (document.contains(field)) {
            try {
                return Integer.valueOf(document.get(field).toString());
            } catch (Exception e) {
                Log.e(name, e.getMessage());
                return default_value;
            }
        } else {
            return default_value;
        }
    }

    /**
     * getLong throws for a non-number; a long outside the int range, such as 3000000000, fails
     * Integer.valueOf, and either case yields 999.
     */
    public static int getFeaturedSequence(QueryDocumentSnapshot document) {
        int default_value = 999;

        String name = "getFeaturedSequence";
        String field = "featuredSequence";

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

    /**
     * getBoolean returns a boxed Boolean; if it yields null, the unboxing for the primitive return
     * throws NullPointerException and the catch returns false, as does a value of another type.
     */
    public static boolean getIsFeatured(QueryDocumentSnapshot document) {
        boolean default_value = false;

        String name = "getIsFeatured";
        String field = "isFeatured";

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

    /**
     * Same rules as getIsFeatured: absent, null or non-boolean values read as false.
     */
    public static boolean getIsSingle(QueryDocumentSnapshot document) {
        boolean default_value = false;

        String name = "getIsSingle";
        String field = "isSingle";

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

    /**
     * Reads the series-level isPremium flag; the track reader has its own getter for the same
     * field name.
     */
    public static boolean getIsPremium(QueryDocumentSnapshot document) {
        boolean default_value = false;

        String name = "getIsPremium";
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

    public static boolean getIsNew(QueryDocumentSnapshot document) {
        boolean default_value = false;

        String name = "getIsNew";
        String field = "isNew";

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

    /**
     * Same numeric rules as getFeaturedSequence, with 999 for a missing or unreadable value.
     */
    public static int getSequence(QueryDocumentSnapshot document) {
        int default_value = 999;

        String name = "getSequence";
        String field = "sequence";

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

    /**
     * The category default is lowercase "default", whereas the track category getter uses
     * "Default".
     */
    public static String getSeriesCat(QueryDocumentSnapshot document) {
        String default_value = "default";

        String name = "getSeriesCat";
        String field = "seriesCat";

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
     * The colour default includes a leading '#', unlike the six-digit colours of the
     * series-category reader.
     */
    public static String getSeriesCatColor(QueryDocumentSnapshot document) {
        String default_value = "#B3C5D7";

        String name = "getSeriesCatColor";
        String field = "seriesCatColor";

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
     * Failures here are logged under the tag "CategoryDisplayName", not the method name, which
     * matters when searching logs.
     */
    public static String getSeriesCategoryDisplayName(QueryDocumentSnapshot document) {
        String default_value = "Uncategorised";

        String name = "CategoryDisplayName";
        String field = "seriesCategoryDisplayName";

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
     * The description default is "Loading..." with three periods, while subtitle and title below
     * use a single ellipsis character.
     */
    public static String getSeriesDesc(QueryDocumentSnapshot document) {
        String default_value = "Loading...";

        String name = "getSeriesDesc";
        String field = "seriesDesc";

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
     * Header and thumbnail share the same placeholder image URL as their default.
     */
    public static String getSeriesHeader(QueryDocumentSnapshot document) {
        String default_value = "https://images.assets.example/series/placeholder.jpg";

        String name = "getSeriesHeader";
        String field = "seriesHeader";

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
     * The default series ID is 1, not 0, so a document without seriesID is read as series 1.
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

    /**
     * Shares the "#B3C5D7" default with getSeriesCatColor, so both colours match when neither
     * field is set.
     */
    public static String getSeriesSubCatColor(QueryDocumentSnapshot document) {
        String default_value = "#B3C5D7";

        String name = "getSeriesSubCatColor";
        String field = "seriesSubCatColor";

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
     * Falls back to "Uncategorised", the same text as the category display name default.
     */
    public static String getSeriesSubCategory(QueryDocumentSnapshot document) {
        String default_value = "Uncategorised";

        String name = "getSeriesSubCategory";
        String field = "seriesSubCategory";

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
     * Subtitle and title default to "Loading…" with one ellipsis character, so an equality check
     * against "Loading..." with three periods will not match it.
     */
    public static String getSeriesSubtitle(QueryDocumentSnapshot document) {
        String default_value = "Loading…";

        String name = "getSeriesSubtitle";
        String field = "seriesSubtitle";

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

    public static String getSeriesThumb(QueryDocumentSnapshot document) {
        String default_value = "https://images.assets.example/series/placeholder.jpg";

        String name = "getSeriesThumb";
        String field = "seriesThumb";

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

    public static String getSeriesTitle(QueryDocumentSnapshot document) {
        String default_value = "Loading…";

        String name = "getSeriesTitle";
        String field = "seriesTitle";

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
     * Series without a status read as "draft", the same default as tracks.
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
     * The method name is shortened, but the field read is "hiddenInLibrary".
     */
    public static boolean getHiddenInLib(QueryDocumentSnapshot document) {
        boolean default_value = false;

        String name = "getHiddenInLib";
        String field = "hiddenInLibrary";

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

    /**
     * A missing or unreadable directPlayback flag reads as false.
     */
    public static boolean getDirectPlayback(QueryDocumentSnapshot document) {
        boolean default_value = false;

        String name = "getDirectPlayback";
        String field = "directPlayback";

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

    /**
     * Unlike getDirectPlaybackTrack, this reads a separate field, directPlaybackTrackID, through
     * getLong and parseInt, and logs under the tag "DirectPlaybackTrackID"; a value beyond the int
     * range throws in parseInt and yields 0.
     */
    public static int getDirectPlaybackTrackID(QueryDocumentSnapshot document) {
        int default_value = 0;

        String name = "DirectPlaybackTrackID";
        String field = "directPlaybackTrackID";

        if (document.contains(field)) {
            try {
                return Integer.parseInt(document.getLong(field).toString());
            } catch (Exception e) {
                Log.e(name, e.getMessage());
                return default_value;
            }
        } else {
            return default_value;
        }
    }

    /**
     * Never returns null: a missing field, a null value, or any read failure gives an empty array
     * of length 0.
     */
    public static String[] getSeriesSections(QueryDocumentSnapshot document) {
        String[] default_value = new String[0];

        String name = "seriesSections";
        String field = "seriesSections";

        if (document.contains(field)) {
            try {
                // The cast is unchecked because generics are erased: a stored value that is not an
                // ArrayList throws ClassCastException here, while a list holding non-strings
                // passes and only fails on the next line.
                ArrayList<String> seriesSections = (ArrayList<String>) document.get(field);
                // toArray into a String[] throws ArrayStoreException if an element is not a
                // String, so a list like ["intro", 3] yields the empty default rather than a
                // partial array.
                return seriesSections.toArray(new String[0]);

            } catch (Exception e) {
                Log.e(name, e.getMessage());
                return default_value;
            }
        } else {
            return default_value;
        }
    }

}
