package org.dalnovan.meditationmusic.common

/**
 * inspect() prints these names, so renaming a constant changes that output.
 */
enum class ResourceStatus {
    /**
     * A resource may report the loading status before success in case more data is coming.
     * [Resource.data] is likely `null`.
     */
    LOADING,

    /**
     * A resource reports the success status after it has been loaded.
     * [Resource.data] is set and [Resource.message] is likely empty.
     */
    SUCCESS,

    /**
     * A resource reports an error status if any error occurs before it has been successfully loaded
     * and the error message is set in [Resource.message]. [Resource.data] may or may not be
     * `null`.
     */
    ERROR,
}
