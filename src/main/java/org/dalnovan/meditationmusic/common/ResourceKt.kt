/*
 * Status checks on Resource, each comparing status against one ResourceStatus value.
 */
package org.dalnovan.meditationmusic.common

fun <T> Resource<T>.isSuccess(): Boolean = this.status == ResourceStatus.SUCCESS

fun <T> Resource<T>.isError(): Boolean = this.status == ResourceStatus.ERROR

fun <T> Resource<T>.isLoading(): Boolean = this.status == ResourceStatus.LOADING
