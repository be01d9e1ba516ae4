/*
 * Room type converters that store List<Long> and List<String> as one comma-joined string and split
 * it back, dropping empty pieces so "" reads as an empty list.
 */
package download_manager.data

import androidx.room.TypeConverter

class Converters {

    @TypeConverter
    fun fromListOfLong(list: List<Long>) = list.joinToString(",")

    @TypeConverter
    fun fromListOfStrings(list: List<String>) = list.joinToString(",")

    @TypeConverter
    fun fromString(value: String): List<String> = value.split(",").filter { it.isNotEmpty() }

    @TypeConverter
    fun toListOfLong(value: String): List<Long> =
        value.split(",").filter { it.isNotEmpty() }.map { it.toLong() }
}
