package com.mm.common.domain.enums

/**
 * Kind of a home section, from its "type" field. Parcels and the database store it by name.
 */
enum class HomeSectionType {
    Series,
    Category,
    Tracks,
    Unknown;

    companion object {
        /**
         * Matches a name regardless of case; a missing or unknown value gives Unknown.
         */
        fun parse(value: String?): HomeSectionType =
            values().firstOrNull { it.name.equals(value?.trim(), ignoreCase = true) } ?: Unknown
    }
}
