/*
 * Reads series-category fields from a Firestore query document with the same pattern as the other
 * default-value readers: a missing field returns a fixed default, and a read that throws is logged
 * under the method's name and also returns the default. The getters are static and independent of
 * each other.
 */
package org.dalnovan.meditationmusic.default_values;

import android.util.Log;

import com.google.firebase.firestore.QueryDocumentSnapshot;

public class SeriesCategoryModelDefaultValue {
    /**
     * The colour defaults here are six hex digits without a leading '#', unlike the series colour
     * defaults, which include it.
     */
    public static String getBackgroundColor(QueryDocumentSnapshot document) {
        String default_value = "ffffff";

        String name = "getBackgroundColor";
        String field = "backgroundColor";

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
     * Missing or unreadable card types read as "square".
     */
    public static String getCardType(QueryDocumentSnapshot document) {
        String default_value = "square";

        String name = "getCardType";
        String field = "cardType";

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
     * Reading through get().toString() and Integer.valueOf accepts a Long 250 or a string "250",
     * but a double 250.0 becomes "250.0", fails to parse and yields 300.
     */
    public static int getCategoryHeight(QueryDocumentSnapshot document) {
        int default_value = 300;

        String name = "getCategoryHeight";
        String field = "categoryHeight";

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
     * The category_id field is read from the document data; it is separate from the document ID.
     */
    public static String getCategory_id(QueryDocumentSnapshot document) {
        String default_value = "default";

        String name = "getCategory_id";
        String field = "category_id";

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
     * The default is a single space, not an empty string.
     */
    public static String getCategory_name(QueryDocumentSnapshot document) {
        String default_value = " ";

        String name = "getCategory_name";
        String field = "category_name";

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
     * Documents without a publishStatus read as "draft".
     */
    public static String getPublishStatus(QueryDocumentSnapshot document) {
        String default_value = "draft";

        String name = "getPublishStatus";
        String field = "publishStatus";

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
     * getLong requires a numeric value; a missing field, a non-number, or a value outside the int
     * range all yield 999.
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
     * A text colour of "505050" is used when the field is absent or not a string.
     */
    public static String getTextColor(QueryDocumentSnapshot document) {
        String default_value = "505050";

        String name = "getTextColor";
        String field = "textColor";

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
