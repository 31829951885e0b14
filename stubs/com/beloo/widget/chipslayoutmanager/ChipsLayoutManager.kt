// Stand-in for com.beloo.widget.chipslayoutmanager.ChipsLayoutManager (not served): a RecyclerView
// layout manager that lays its children out left to right in rows, starting a new row when the next
// child does not fit, and places each child in its row by the gravity the resolver (or the default
// child gravity) gives. The rows scroll vertically when scrolling is enabled.
package com.beloo.widget.chipslayoutmanager

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView

class ChipsLayoutManager private constructor(
    private val childGravity: Int,
    private val gravityResolver: IChildGravityResolver?,
    private val scrollingEnabled: Boolean,
    private val orientation: Int
) : RecyclerView.LayoutManager() {

    fun interface IChildGravityResolver {
        fun getItemGravity(position: Int): Int
    }

    private var scrollOffset = 0
    private var contentHeight = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) {
            scrollOffset = 0
            contentHeight = 0
            return
        }
        val left = paddingLeft
        val right = width - paddingRight
        var top = paddingTop
        val row = ArrayList<android.view.View>()
        var rowWidth = 0
        var rowHeight = 0

        fun placeRow() {
            var x = left
            for (child in row) {
                val lp = child.layoutParams as RecyclerView.LayoutParams
                val w = getDecoratedMeasuredWidth(child)
                val h = getDecoratedMeasuredHeight(child)
                val position = getPosition(child)
                val gravity = gravityResolver?.getItemGravity(position) ?: childGravity
                val freeSpace = rowHeight - h - lp.topMargin - lp.bottomMargin
                val dy = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                    Gravity.CENTER_VERTICAL -> freeSpace / 2
                    Gravity.BOTTOM -> freeSpace
                    else -> 0
                }
                val childLeft = x + lp.leftMargin
                val childTop = top + lp.topMargin + dy - scrollOffset
                layoutDecorated(child, childLeft, childTop, childLeft + w, childTop + h)
                x += w + lp.leftMargin + lp.rightMargin
            }
            top += rowHeight
            row.clear()
            rowWidth = 0
            rowHeight = 0
        }

        // This stub creates, measures and places every item on each layout, whether visible or
        // not, whereas the library adds only the rows that fit on screen and recycles the rest
        // while scrolling.
        for (position in 0 until itemCount) {
            val child = recycler.getViewForPosition(position)
            addView(child)
            measureChildWithMargins(child, 0, 0)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin
            val h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin
            if (row.isNotEmpty() && left + rowWidth + w > right) placeRow()
            row.add(child)
            rowWidth += w
            rowHeight = maxOf(rowHeight, h)
        }
        placeRow()
        contentHeight = top + paddingBottom
        val maxOffset = maxOf(0, contentHeight - height)
        if (scrollOffset > maxOffset) {
            offsetChildrenVertical(scrollOffset - maxOffset)
            scrollOffset = maxOffset
        }
    }

    override fun canScrollVertically(): Boolean = scrollingEnabled && orientation == HORIZONTAL

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val maxOffset = maxOf(0, contentHeight - height)
        val newOffset = (scrollOffset + dy).coerceIn(0, maxOffset)
        val consumed = newOffset - scrollOffset
        scrollOffset = newOffset
        offsetChildrenVertical(-consumed)
        return consumed
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int = scrollOffset

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int = contentHeight

    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int = height

    class Builder internal constructor() {
        private var childGravity = Gravity.CENTER_VERTICAL
        private var gravityResolver: IChildGravityResolver? = null
        private var scrollingEnabled = true
        private var orientation = HORIZONTAL

        /** Where a child sits in its row when the resolver gives no other gravity. */
        fun setChildGravity(gravity: Int): Builder = apply { childGravity = gravity }

        fun setScrollingEnabled(enabled: Boolean): Builder = apply { scrollingEnabled = enabled }

        /** Gives each item, by adapter position, its gravity in its row. */
        fun setGravityResolver(resolver: IChildGravityResolver): Builder = apply { gravityResolver = resolver }

        fun setOrientation(orientation: Int): Builder = apply {
            // Any orientation but HORIZONTAL throws in this stub, whereas the library also accepts
            // VERTICAL and lays items out in columns.
            require(orientation == HORIZONTAL) { "Only HORIZONTAL rows are laid out" }
            this.orientation = orientation
        }

        fun build(): ChipsLayoutManager = ChipsLayoutManager(childGravity, gravityResolver, scrollingEnabled, orientation)
    }

    companion object {
        const val HORIZONTAL = 1

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()
    }
}
