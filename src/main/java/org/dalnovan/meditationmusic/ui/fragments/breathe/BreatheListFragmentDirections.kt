/*
 * Builds the navigation action from the breathe list to a single breathe screen, carrying one
 * BreatheDto. The private constructor leaves the companion factory as the only way to create it.
 * Navigation reads actionId and the arguments Bundle, which holds the item under "breatheItem".
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDto

class BreatheListFragmentDirections private constructor() {
  private data class ActionBreatheListFragmentToBreatheFragment(
    val breatheItem: BreatheDto
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_breatheListFragment_to_breatheFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type implementing both is stored as a
      // parcelable; a type implementing neither throws when the arguments are read, not when the
      // action is created.
      if (Parcelable::class.java.isAssignableFrom(BreatheDto::class.java)) {
        result.putParcelable("breatheItem", this.breatheItem as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BreatheDto::class.java)) {
        result.putSerializable("breatheItem", this.breatheItem as Serializable)
      } else {
        throw UnsupportedOperationException(BreatheDto::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionBreatheListFragmentToBreatheFragment(breatheItem: BreatheDto):
        NavDirections = ActionBreatheListFragmentToBreatheFragment(breatheItem)
  }
}
