/*
 * Logging hooks with empty default bodies, so implementers override only the ones they use.
 */
package com.mm.common

interface Loggable {
  fun log(msg: String) {}
  fun info(msg: String, throwable: Throwable? = null) {}
  fun error(msg: String, throwable: Throwable? = null) {}
  fun warning(msg: String) {}
  fun msg(msg: String) {}
}
