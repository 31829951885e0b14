package com.weldevik.ui.scalablerecyclerview.transform

import android.view.View
import kotlin.math.abs
import kotlin.math.min

/**
 * Shrinks the items of a [com.weldevik.ui.scalablerecyclerview.ScalableRecyclerView] as they move
 * away from its centre: the centred item is drawn at full size, an item one item width away (or
 * more) at minScale.
 */
class ScaleTransformer private constructor(private val minScale: Float) {

    /**
     * position is the item's distance from the centre in item widths: 0 for the centred item,
     * -1 for the one to its left, 1 for the one to its right.
     */
    fun transformItem(item: View, position: Float) {
        val scale = 1f - (1f - minScale) * min(1f, abs(position))
        item.pivotX = item.width / 2f
        item.pivotY = item.height / 2f
        item.scaleX = scale
        item.scaleY = scale
    }

    class Builder {
        private var minScale = 0.8f

        fun setMinScale(scale: Float): Builder {
            minScale = scale
            return this
        }

        fun build(): ScaleTransformer = ScaleTransformer(minScale)
    }
}
