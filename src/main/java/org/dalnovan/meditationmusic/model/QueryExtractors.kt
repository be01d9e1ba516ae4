/*
 * Reads typed values out of Firestore document snapshots without throwing, so model mappers can
 * ask for a field and always get back a value of the expected Kotlin type. Each reader first
 * checks that the field exists and then tries the typed Firestore getter. For strings, ints and
 * longs it falls back to converting the raw value through its text form when the stored type
 * differs. Any remaining failure is logged, and the caller's default is returned, as it is for a
 * missing or null field. Most readers exist twice, once for DocumentSnapshot and once for
 * QueryDocumentSnapshot, with the same logic in each copy.
 */
package org.dalnovan.meditationmusic.model

import android.util.Log
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QueryDocumentSnapshot

/**
 * This class provides some helpful extensions for QueryDocumentSnapshot in order to have a predictable data type independent if it is cast from string or number
 */

@Suppress("UNUSED")
object QueryExtractors {

    /**
     * Uses an empty string as the default, so a missing field reads as "".
     */
    fun DocumentSnapshot.string(name: String): String {
        return string(name, "")
    }

    /**
     * getString throws when the field holds a non-string, and the catch then turns the raw value
     * into text, so a stored number 7 comes back as "7". A field that is present but null returns
     * the default through the early return.
     */
    fun DocumentSnapshot.string(name: String, def: String): String {
        var value = def
        if (contains(name)) {
            try {
                value = getString(name) ?: return value
            } catch (e: Exception) {
                try {
                    value = get(name)?.toString() ?: return value
                } catch (e1: Exception) {
                    Log.e("Snapshot.string", e.message!!)
                }
            }
        }
        return value
    }

    fun QueryDocumentSnapshot.string(name: String): String {
        return string(name, "")
    }

    /**
     * Same lookup as the DocumentSnapshot overload, kept separate for query results.
     */
    fun QueryDocumentSnapshot.string(name: String, def: String): String {
        var value = def
        if (contains(name)) {
            try {
                value = getString(name) ?: return value
            } catch (e: Exception) {
                try {
                    value = get(name)?.toString() ?: return value
                } catch (e1: Exception) {
                    Log.e("Snapshot.string", e.message!!)
                }
            }
        }
        return value
    }

    /**
     * getLong accepts any stored number, and toInt keeps only its low 32 bits, so 4294967297
     * becomes 1. A text field such as "12" makes getLong throw, and the fallback parses it to 12.
     * Text such as "abc" fails that parse, and the value stays at the default.
     */
    fun DocumentSnapshot.int(name: String, def: Int): Int {
        var value = def
        if (contains(name)) {
            try {
                // A null field leaves value at the default because the let block never runs.
                getLong(name)?.let { value = it.toInt() }
            } catch (e: Exception) {
                Log.e("Snapshot.int", e.message!! + " Trying as string cast")
                try {
                    value = get(name)?.toString()?.toInt() ?: def
                    Log.e("Snapshot.int", "string cast returns: $value")
                } catch (e: Exception) {
                    Log.e("Snapshot.getDouble", e.message!!)
                }
            }
        }

        return value
    }

    fun QueryDocumentSnapshot.int(name: String, def: Int): Int {
        var value = def
        if (contains(name)) {
            try {
                getLong(name)?.let { value = it.toInt() }
            } catch (e: Exception) {
                Log.e("Snapshot.int", e.message!! + " Trying as string cast")
                try {
                    value = get(name)?.toString()?.toInt() ?: def
                    Log.e("Snapshot.int", "string cast returns: $value")
                } catch (e: Exception) {
                    Log.e("Snapshot.getDouble", e.message!!)
                }
            }
        }

        return value
    }

    /**
     * Conversion is left to the Firestore getter with a target class, and any failure to convert
     * keeps the default.
     */
    fun QueryDocumentSnapshot.float(name: String, def: Float): Float {
        var value = def
        if (contains(name)) {
            try {
                value = get(name, Float::class.java) ?: def
            } catch (e: Exception) {
                Log.e("Snapshot.boolean", e.message!!)
            }
        }

        return value
    }

    /**
     * Same two-step read as int but without narrowing, so values outside the Int range come back
     * intact.
     */
    fun DocumentSnapshot.long(name: String, def: Long): Long {
        var value = def
        // Logs the raw value before the existence check, so a missing field is logged as null.
        Log.d("SSS", "DocumentSnapshot for $name -> ${get(name)}")
        if (contains(name)) {
            try {
                getLong(name)?.let { value = it }
            } catch (e: Exception) {
                Log.e("Snapshot.int", e.message!! + " Trying as string cast")
                try {
                    value = get(name)?.toString()?.toLong() ?: def
                    Log.e("Snapshot.int", "string cast returns: $value")
                } catch (e: Exception) {
                    Log.e("Snapshot.getDouble", e.message!!)
                }
            }
        }

        return value
    }

    fun QueryDocumentSnapshot.long(name: String, def: Long): Long {
        var value = def
        if (contains(name)) {
            try {
                getLong(name)?.let { value = it }
            } catch (e: Exception) {
                Log.e("Snapshot.int", e.message!! + " Trying as string cast")
                try {
                    value = get(name)?.toString()?.toLong() ?: def
                    Log.e("Snapshot.int", "string cast returns: $value")
                } catch (e: Exception) {
                    Log.e("Snapshot.getDouble", e.message!!)
                }
            }
        }

        return value
    }

    /**
     *  Returns an Array<String> type object from the passed in field
     */
    fun DocumentSnapshot.array(name: String, def: Array<String>): Array<String> {
        // Only a stored list replaces the default, and a scalar or map field keeps it. The list's
        // items are copied into a new array.
        var value = def
        if (contains(name)) {
            try {
                val targetArray = get(name)
                if (targetArray is List<*>) {
                    value = (targetArray as ArrayList<String>).toArray(arrayOf())
                }
            } catch (e: Exception) {
                Log.e("Snapshot.array", e.message!!)
                Log.e("Snapshot.array", get(name).toString())
            }
        }

        return value
    }

    fun QueryDocumentSnapshot.array(name: String, def: Array<String>): Array<String> {
        var value = def
        if (contains(name)) {
            try {
                val targetArray = get(name)
                if (targetArray is List<*>) {
                    value = (targetArray as ArrayList<String>).toArray(arrayOf())
                }
            } catch (e: Exception) {
                Log.e("Snapshot.array", e.message!!)
                Log.e("Snapshot.array", get(name).toString())
            }
        }

        return value
    }

    /**
     * Variant of the array reader for list fields that hold numbers.
     */
    fun QueryDocumentSnapshot.arrayOfLong(name: String, def: Array<Long>): Array<Long> {
        var value = def
        if (contains(name)) {
            try {
                val targetArray = get(name)
                if (targetArray is List<*>) {
                    value = (targetArray as ArrayList<Long>).toArray(arrayOf())
                }
            } catch (e: Exception) {
                Log.e("Snapshot.array", e.message!!)
                Log.e("Snapshot.array", get(name).toString())
            }
        }

        return value
    }

    /**
     * The reified T lets the inner arrayOf() build an empty Array<T> at run time, which toArray
     * needs in order to produce an array of the right element type.
     */
    inline fun <reified T> QueryDocumentSnapshot.arrayOf(name: String, def: Array<T>): Array<T> {
        var value = def
        if (contains(name)) {
            try {
                val targetArray = get(name)
                if (targetArray is List<*>) {
                    value = (targetArray as ArrayList<T>).toArray(arrayOf())
                }
            } catch (e: Exception) {
                Log.e("Snapshot.array", e.message!!)
                Log.e("Snapshot.array", get(name).toString())
            }
        }

        return value
    }

    /**
     * Returns the stored date as milliseconds since the epoch. A missing, null or non-date field
     * gives the default.
     */
    fun DocumentSnapshot.date(name: String, def: Long): Long {
        var value = def
        if (contains(name)) {
            try {
                value = getDate(name)?.time ?: def
            } catch (e: Exception) {
                Log.e("Snapshot.date", e.message!!)
            }
        }

        return value
    }

    fun QueryDocumentSnapshot.date(name: String, def: Long): Long {
        var value = def
        if (contains(name)) {
            try {
                value = getDate(name)?.time ?: def
            } catch (e: Exception) {
                Log.e("Snapshot.date", e.message!!)
            }
        }

        return value
    }

    fun DocumentSnapshot.boolean(name: String, def: Boolean): Boolean {
        var value = def
        if (contains(name)) {
            try {
                // A null field keeps the default through the elvis operator.
                value = getBoolean(name) ?: value
            } catch (e: Exception) {
                Log.e("Snapshot.boolean", e.message!!)
            }
        }

        return value
    }

    fun QueryDocumentSnapshot.boolean(name: String, def: Boolean): Boolean {
        var value = def
        if (contains(name)) {
            try {
                value = getBoolean(name) ?: value
            } catch (e: Exception) {
                Log.e("Snapshot.boolean", e.message!!)
            }
        }

        return value
    }

    /**
     * Entries are copied into a new mutable map rather than returned as the snapshot's own map
     * object. A field that is not a map keeps the default.
     */
    fun QueryDocumentSnapshot.map(name: String, def: Map<String, String>): Map<String, String> {
        var value = def
        if (contains(name)) {
            try {
                val targetMap = get(name)
                if (targetMap is Map<*, *>) {
                    value = mutableMapOf<String, String>().apply {
                        (targetMap as Map<String, String>).forEach {
                            this[it.key] = it.value
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("Snapshot.array", e.message!!)
                Log.e("Snapshot.array", get(name).toString())
            }
        }

        return value
    }
}
