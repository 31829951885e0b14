/*
 * bind must be called each time a row is bound. The first call for a layout attaches one
 * PositionListener, and later calls only move that listener to the new position. The listeners
 * write openPosition and openEdge as their layouts open and close. bind reads those fields back to
 * open or close the rebound layout at once, without animation. The WeakHashMap keys let recycled
 * layouts drop out once nothing else holds them.
 */
package com.weldevik.ui.swipelayout

import java.util.WeakHashMap

/**
 * Keeps the open row of a [RecyclerSwipeAdapter] across view recycling: one row open at a time,
 * opening another closes it, and a rebound row is shown open or closed as its position was left.
 */
class SwipeItemMangerImpl(private val adapter: RecyclerSwipeAdapter<*>) {

    /**
     * Stays -1 while no row is open. onClose clears it only when the closing listener's position
     * matches, so a close from another row leaves it set.
     */
    private var openPosition = INVALID_POSITION
    /**
     * Copied from the opening listener's edge in onOpen; bind falls back to Right when it is null.
     */
    private var openEdge: SwipeLayout.DragEdge? = null
    private val positions = WeakHashMap<SwipeLayout, PositionListener>()

    fun bind(swipeLayout: SwipeLayout, position: Int) {
        // Reusing the stored listener keeps each layout at one listener, however often it is
        // rebound.
        var listener = positions[swipeLayout]
        if (listener == null) {
            listener = PositionListener(position)
            positions[swipeLayout] = listener
            swipeLayout.addSwipeListener(listener)
        } else {
            listener.position = position
        }
        if (position == openPosition) {
            val edge = openEdge ?: SwipeLayout.DragEdge.Right
            // Must precede open: the jump fires no onUpdate, and onOpen copies listener.edge into
            // openEdge, so a stale edge would overwrite it.
            listener.edge = edge
            swipeLayout.open(false, edge)
        } else if (swipeLayout.getOpenStatus() != SwipeLayout.Status.Close) {
            // notify is false, so no onClose runs for the listener that now holds the new
            // position.
            swipeLayout.close(false, false)
        }
    }

    fun closeAllItems() {
        // Cleared first, so the later onClose of each smooth close finds nothing left to clear.
        openPosition = INVALID_POSITION
        // Loops over a snapshot of the keys, so the weak map can change while the layouts close.
        for (layout in ArrayList(positions.keys)) {
            if (layout.getOpenStatus() != SwipeLayout.Status.Close) layout.close()
        }
    }

    private fun closeAllExcept(except: SwipeLayout) {
        for (layout in ArrayList(positions.keys)) {
            if (layout !== except && layout.getOpenStatus() != SwipeLayout.Status.Close) layout.close()
        }
    }

    private inner class PositionListener(var position: Int) : SwipeLayout.SwipeListener {
        var edge: SwipeLayout.DragEdge? = null

        override fun onStartOpen(layout: SwipeLayout?) {
            // The first move away from Close smoothly closes every other open row.
            if (layout != null) closeAllExcept(layout)
        }

        override fun onOpen(layout: SwipeLayout?) {
            openPosition = position
            openEdge = edge
        }

        override fun onStartClose(layout: SwipeLayout?) {}

        override fun onClose(layout: SwipeLayout?, dragEdge: SwipeLayout.DragEdge?) {
            if (openPosition == position) openPosition = INVALID_POSITION
        }

        override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {
            // The edge follows the sign of the surface offset; an offset of 0 keeps the last edge.
            if (leftOffset > 0) edge = SwipeLayout.DragEdge.Left else if (leftOffset < 0) edge = SwipeLayout.DragEdge.Right
        }

        override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {}
    }

    companion object {
        private const val INVALID_POSITION = -1
    }
}
