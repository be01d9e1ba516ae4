/*
 * Pairs an item with the ChangeType that says what happened to it.
 */
package com.mm.common

data class ObjectChange<out T>(val item: T, val type: ChangeType)
