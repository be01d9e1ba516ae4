/*
 * Holds either data on success or an error message; errorMessage gives an empty string for
 * Success.
 */
package com.mm.common

sealed class FirestoreResource<out T> {
  data class Success<out T>(val data: T) : FirestoreResource<T>()
  data class Error<out T>(val message: String) : FirestoreResource<T>()

  val errorMessage: String
    get() = if (this is Error<T>) message else ""
}
