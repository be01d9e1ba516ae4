/*
 * Holds the settings of one home section and lets it be passed through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and the private constructor, reached through
 * the CREATOR companion, reads them back in that same order, so the two must be changed together.
 * The extraItems list travels as a count followed by its Long values, enums travel by their names,
 * and booleans travel as 1 or 0.
 */
package com.mm.common.domain

import android.os.Parcel
import android.os.Parcelable
import com.mm.common.domain.enums.DataSubscriptionType
import com.mm.common.domain.enums.HomeSectionType

data class HomeSectionDetails(
  override val id: Long,
  val backgroundColor: String,
  val cardType: String,
  val categoryHeight: Int,
  var categoryId: String,
  val categoryName: String,
  val extraItems: List<Long>,
  val sequence: Int,
  val textColor: String,
  val type: HomeSectionType,
  val viewAllSeriesId: Long,
  val shuffled: Boolean,
  val hideViewAll: Boolean,
  val dataSubscriptionType: DataSubscriptionType,
  val description: String
) : Parcelable,
  DtoItem {
  /**
   * Each readString()!! throws if the parcel holds a null string at that position; the final
   * unlabeled read is description.
   */
  private constructor(parcel: Parcel) : this(
    parcel.readLong(), // id
    parcel.readString()!!, // backgroundColor
    parcel.readString()!!, // cardType
    parcel.readInt(), // categoryHeight
    parcel.readString()!!, // categoryId
    parcel.readString()!!, // categoryName
    ArrayList<Long>().apply {
      // The count written before the list tells how many Longs follow, e.g. 3 leads to three
      // readLong calls.
      val size = parcel.readInt() // Read size
      repeat(size) { add(parcel.readLong()) } // Read items
    },
    parcel.readInt(), // sequence
    parcel.readString()!!, // textColor
    HomeSectionType.valueOf(parcel.readString()!!), // type
    parcel.readLong(), // viewAllSeriesId
    parcel.readInt() != 0, // shuffled
    parcel.readInt() != 0, // hideViewAll
    DataSubscriptionType.valueOf(parcel.readString()!!), // dataSubscriptionType
    parcel.readString()!!

  )

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeLong(id)
    parcel.writeString(backgroundColor)
    parcel.writeString(cardType)
    parcel.writeInt(categoryHeight)
    parcel.writeString(categoryId)
    parcel.writeString(categoryName)
    parcel.writeInt(extraItems.size)
    extraItems.forEach { parcel.writeLong(it) }
    parcel.writeInt(sequence)
    parcel.writeString(textColor)
    // The constructor rebuilds the enum with valueOf on this exact name and throws
    // IllegalArgumentException if it is not a known constant.
    parcel.writeString(type.name)
    parcel.writeLong(viewAllSeriesId)
    parcel.writeInt(if (shuffled) 1 else 0)
    parcel.writeInt(if (hideViewAll) 1 else 0)
    parcel.writeString(dataSubscriptionType.name)
    parcel.writeString(description)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<HomeSectionDetails> {
    override fun createFromParcel(parcel: Parcel): HomeSectionDetails = HomeSectionDetails(parcel)

    override fun newArray(size: Int): Array<HomeSectionDetails?> = arrayOfNulls(size)
  }
}
