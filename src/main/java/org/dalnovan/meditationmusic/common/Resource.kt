/*
 * Holds an optional value together with a LOADING, SUCCESS or ERROR status and a message. The
 * companion factories fill the unused parts with null or an empty string.
 */
package org.dalnovan.meditationmusic.common

data class Resource<out T>(val data: T? = null, val status: ResourceStatus, val message: String) {
    fun inspect(): String {
        // For example, error<String>("timeout") gives "ERROR : NULL : timeout", and success(1)
        // gives "SUCCESS : DATA".
        val dataObj = if (data != null) "DATA" else "NULL"
        val cause = if (message.isNotEmpty()) " : $message" else ""
        return "${status} : $dataObj$cause"
    }

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(data, ResourceStatus.SUCCESS, "")

        fun <T> error(message: String): Resource<T> =
            Resource(null, ResourceStatus.ERROR, message)

        fun <T> error(defaultData: T?, message: String): Resource<T> =
            Resource(defaultData, ResourceStatus.ERROR, message)

        fun <T> loading(): Resource<T> = Resource(null, ResourceStatus.LOADING, "")

        fun <T> loading(data: T?): Resource<T> = Resource(data, ResourceStatus.LOADING, "")
    }
}
