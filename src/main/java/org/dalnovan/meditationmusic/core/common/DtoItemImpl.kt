/*
 * Minimal DtoItem that carries only an id, compared by value.
 */
package org.dalnovan.meditationmusic.core.common

import com.mm.common.domain.DtoItem

data class DtoItemImpl(override val id: Long) : DtoItem
