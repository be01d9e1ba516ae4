/*
 * Names the three kinds of change that ObjectChange pairs with an item.
 */
package com.mm.common

enum class ChangeType {
  Added,
  Modified,
  Removed
}
