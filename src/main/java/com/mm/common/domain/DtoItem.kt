/*
 * Contract for items that carry a Long id, such as HomeSectionDetails.
 */
package com.mm.common.domain

interface DtoItem {
  val id: Long
}
