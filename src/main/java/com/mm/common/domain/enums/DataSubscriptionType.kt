package com.mm.common.domain.enums

/**
 * Which users a home section is for: everyone, subscribers only or non-subscribers only.
 */
enum class DataSubscriptionType {
    All,
    Subscribed,
    Unsubscribed;

    companion object {
        /**
         * Matches a name regardless of case; a missing or unknown value gives All.
         */
        fun parse(value: String?): DataSubscriptionType =
            values().firstOrNull { it.name.equals(value?.trim(), ignoreCase = true) } ?: All
    }
}
