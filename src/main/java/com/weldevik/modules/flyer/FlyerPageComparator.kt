package com.weldevik.modules.flyer

import com.weldevik.models.FlyerModel

// Orders flyer pages by their page number.
internal object FlyerPageComparator {
  /**
   * Subtraction gives a negative, zero or positive result, so lower page numbers sort first.
   */
  operator fun invoke(o1: FlyerModel, o2: FlyerModel): Int = o1.weeklyAdFlyerPageNumber - o2.weeklyAdFlyerPageNumber
}
