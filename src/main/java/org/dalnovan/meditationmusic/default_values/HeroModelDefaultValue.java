/*
 * Reads hero-banner fields from a Firestore query document, one static getter per field, so a
 * missing or malformed field never stops the caller from building its model. Every getter follows
 * the same steps: if the document lacks the field it returns a fixed default; otherwise it reads
 * the value, and if reading throws it logs the exception message under a tag equal to the method
 * name and returns that same default. Getters share no state and can be called in any order.
 */
package org.dalnovan.meditationmusic.default_values;

import android.util.Log;

import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.Date;

public class HeroModelDefaultValue {

    /**
     * Returns the document's ID rather than a stored field, so it has no default and no catch.
     */
    public static String getDoc_id(QueryDocumentSnapshot document) {
        return document.getId();
    }

    /**
     * getString throws when the stored value is not a string, for example a number, so such a
     * value yields "Call To Action" instead.
     */
    public static String getHeroCallToAction(QueryDocumentSnapshot document) {
        String default_value = "Call To Action";

        String name = "getHeroCallToAction";
        String field = "heroCallToAction";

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

    public static String getHeroScheduledDate(QueryDocumentSnapshot document) {
        String default_value = "default";

        String name = "getHeroScheduledDate";
        String field = "heroScheduledDate";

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
     * Unlike the string getters, this accepts any stored type by calling toString: a number 42
     * gives "42", a string "42" stays "42"; only an exception while reading gives "0".
     */
    public static String getHeroSeriesID(QueryDocumentSnapshot document) {
        String default_value = "0";

        String name = "getHeroSeriesID";
        String field = "heroSeriesID";

        if (document.contains(field)) {
            try {
                return document.get(field).toString();
            } catch (Exception e) {
                Log.e(name, e.getMessage());
                return default_value;
            }
        } else {
            return default_value;
        }
    }

    public static String getHeroSeriesImage(QueryDocumentSnapshot document) {
        String default_value = "default";

        String name = "getHeroSeriesImage";
        String field = "heroSeriesImage";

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
     * Both this and getHeroTitle fall back to "Loading..." spelled with three periods, unlike the
     * series and track getters, which use a single ellipsis character.
     */
    public static String getHeroSubTitle(QueryDocumentSnapshot document) {
        String default_value = "Loading...";

        String name = "getHeroSubTitle";
        String field = "heroSubTitle";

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

    public static String getHeroTitle(QueryDocumentSnapshot document) {
        String default_value = "Loading...";

        String name = "getHeroTitle";
        String field = "heroTitle";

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
     * getLong accepts only numeric values; the long is turned back into text and parsed as an int,
     * so 17 gives 17 while 3000000000 exceeds the int range, makes parseInt throw and yields 0.
     */
    public static int getHeroTrackID(QueryDocumentSnapshot document) {
        int default_value = 0;

        String name = "getHeroTrackID";
        String field = "heroTrackID";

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
     * Missing or unreadable image fields fall back to a fixed placeholder image URL.
     */
    public static String getHeroTrackImage(QueryDocumentSnapshot document) {
        String default_value = "https://cdn.assets.example/default.jpg";

        String name = "getHeroTrackImage";
        String field = "heroTrackImage";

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

    public static String getStatus(QueryDocumentSnapshot document) {
        String default_value = "default";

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
     * The default is the clock time at the moment of the call, so a document without updated_at
     * reads as just updated, and repeated calls return different values.
     */
    public static long getUpdated_at(QueryDocumentSnapshot document) {
        long default_value = System.currentTimeMillis();

        String name = "getUpdated_at";
        String field = "updated_at";

        if (document.contains(field)) {
            try {
                // getDate converts a stored timestamp to a Date; a non-timestamp value throws, and
                // a null result makes getTime throw, both landing in the catch.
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

}
