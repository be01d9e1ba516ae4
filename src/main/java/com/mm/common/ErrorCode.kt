/*
 * Closed set of error kinds, each kept as a single object instance.
 */
package com.mm.common

sealed class ErrorCode {
  object Na : ErrorCode()
  object PlaylistExists : ErrorCode()
}
