package com.weldevik.ui.scalablerecyclerview

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.weldevik.ui.scalablerecyclerview.transform.ScaleTransformer

/**
 * A horizontal list that settles with one item in its centre and lets a [ScaleTransformer] size
 * each item by its distance from that centre.
 */
class ScalableRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var snapHelper: SnapHelper = PagerSnapHelper()
    private var itemTransformer: ScaleTransformer? = null
    private var itemTransitionTimeMillis = 150

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                applyItemTransformation()
            }
        })
    }

    /**
     * true: a fling may carry the list over several items before it settles; false: a fling moves
     * it by one item.
     */
    fun setSlideOnFling(slideOnFling: Boolean) {
        snapHelper.attachToRecyclerView(null)
        snapHelper = if (slideOnFling) LinearSnapHelper() else PagerSnapHelper()
        snapHelper.attachToRecyclerView(this)
    }

    /** Time a smooth scroll takes to move by one item. */
    fun setItemTransitionTimeMillis(millis: Int) {
        itemTransitionTimeMillis = millis
    }

    fun setItemTransformer(transformer: ScaleTransformer) {
        itemTransformer = transformer
        applyItemTransformation()
    }

    /** Jumps to the item and centres it; like RecyclerView, a position outside the adapter leaves the list where it is. */
    override fun scrollToPosition(position: Int) {
        val count = adapter?.itemCount ?: 0
        if (position !in 0 until count) {
            return
        }
        val manager = layoutManager as LinearLayoutManager
        val itemWidth = getChildAt(0)?.width ?: 0
        manager.scrollToPositionWithOffset(position, if (itemWidth > 0) (width - itemWidth) / 2 else 0)
        post { applyItemTransformation() }
    }

    /** Scrolls to the item and centres it, taking the item transition time for each item passed. */
    override fun smoothScrollToPosition(position: Int) {
        val count = adapter?.itemCount ?: 0
        if (position !in 0 until count) {
            return
        }
        val scroller = object : LinearSmoothScroller(context) {
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                val itemWidth = getChildAt(0)?.width?.takeIf { it > 0 } ?: width.coerceAtLeast(1)
                return itemTransitionTimeMillis.toFloat() / itemWidth
            }
        }
        scroller.targetPosition = position
        layoutManager?.startSmoothScroll(scroller)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        applyItemTransformation()
    }

    private fun applyItemTransformation() {
        val transformer = itemTransformer ?: return
        val centre = width / 2f
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            val childCentre = (child.left + child.right) / 2f
            val itemWidth = child.width.takeIf { it > 0 } ?: continue
            transformer.transformItem(child, (childCentre - centre) / itemWidth)
        }
    }
}
