/*
 * ViewDragHelper moves the surface while it is dragged, and open, close and moveSurface move it
 * from code. Both paths pass the surface's left offset to onSurfaceMoved, which derives the Status
 * and fires the listeners on each change. Both paths also pass it to layoutActions, which shows
 * only the action view on the side being uncovered. computeScroll drives the settle animations
 * frame by frame, and onLayout keeps the surface's offset across relayouts.
 */
package com.weldevik.ui.swipelayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs

/**
 * A list row that slides its last child (the surface) sideways to reveal the action view added
 * for that edge with [addDrag] (the right edge's is the first child unless one is added for it);
 * releasing past half the action's width opens it, otherwise the surface settles back closed.
 */
class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Left means the surface moved right (left > 0), uncovering the Left action view; Right is the
     * reverse.
     */
    enum class DragEdge { Left, Right }

    /**
     * Middle means partly open: the surface is off 0 but short of the action's full width.
     */
    enum class Status { Open, Close, Middle }

    interface SwipeListener {
        fun onStartOpen(layout: SwipeLayout?)
        fun onOpen(layout: SwipeLayout?)
        fun onStartClose(layout: SwipeLayout?)
        fun onClose(layout: SwipeLayout?, dragEdge: DragEdge?)
        /**
         * Only drags and settles by dragHelper call this; the jumps in moveSurface do not.
         */
        fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {}
        fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float)
    }

    /**
     * Maps each edge to its action view; a missing entry or a null view means no swipe toward that
     * edge.
     */
    private val dragEdges = HashMap<DragEdge, View?>()
    private val swipeListeners = ArrayList<SwipeListener>()
    private var status = Status.Close
    private var openEdge: DragEdge? = null
    /**
     * A one-shot flag: close(…, false) clears it, and the next move to Close consumes it and sets
     * it back to true.
     */
    private var notifyClose = true
    /**
     * Set by a down on the open surface when isClickToClose is on, cleared once a drag starts, and
     * acted on at the up.
     */
    private var closeOnUp = false

    var isSwipeEnabled = true
    var isClickToClose = false

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        // Only the surface, the last child, can be grabbed, and only while swiping is enabled.
        override fun tryCaptureView(child: View, pointerId: Int): Boolean =
            isSwipeEnabled && child === surfaceView()

        // A nonzero range lets the helper take horizontal drags of the surface.
        override fun getViewHorizontalDragRange(child: View): Int = if (child === surfaceView()) width else 0

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            val leftView = dragEdges[DragEdge.Left]
            val rightView = dragEdges[DragEdge.Right]
            return when {
                // Example: with a 120px Left view, left 200 clamps to 120; with no Right view, any
                // negative left clamps to 0.
                left > 0 -> if (leftView != null) minOf(left, leftView.width) else 0
                left < 0 -> if (rightView != null) maxOf(left, -rightView.width) else 0
                else -> 0
            }
        }

        // Holds the surface at its current top, so drags are horizontal only.
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = child.top

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            // Stops the parent, such as a list, from taking the gesture mid-drag.
            parent?.requestDisallowInterceptTouchEvent(true)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // Iterates over a copy, so a listener can add listeners during the callback.
            for (listener in ArrayList(swipeListeners)) listener.onHandRelease(this@SwipeLayout, xvel, yvel)
            val left = releasedChild.left
            val edge = if (left > 0) DragEdge.Left else if (left < 0) DragEdge.Right else null
            val range = edge?.let { dragEdges[it]?.width } ?: 0
            // Example: with a range of 120, left -70 gives 70 > 60, so the surface opens to -120;
            // left -60 does not pass, so it settles to 0.
            val open = edge != null && range > 0 && abs(left) > range / 2
            val target = if (open) (if (edge == DragEdge.Left) range else -range) else 0
            // Returns true while motion remains; computeScroll then carries the settle on.
            if (dragHelper.settleCapturedViewAt(target, releasedChild.top)) {
                ViewCompat.postInvalidateOnAnimation(this@SwipeLayout)
            }
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            layoutActions(left)
            onSurfaceMoved(left)
            for (listener in ArrayList(swipeListeners)) listener.onUpdate(this@SwipeLayout, left, top)
            invalidate()
        }
    })

    fun addDrag(dragEdge: DragEdge, child: View?) {
        // Replaces any view already set for the edge; the view stays hidden until the surface
        // moves toward it.
        dragEdges[dragEdge] = child
        child?.visibility = View.INVISIBLE
        requestLayout()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // With one child, that child is the surface and no Right action is set.
        if (childCount > 1) addDrag(DragEdge.Right, getChildAt(0))
    }

    fun addSwipeListener(listener: SwipeListener) {
        // Adds each listener at most once, by equality.
        if (!swipeListeners.contains(listener)) swipeListeners.add(listener)
    }

    fun getOpenStatus(): Status = status

    fun open(smooth: Boolean, edge: DragEdge) {
        val surface = surfaceView() ?: return
        // Does nothing when no action view is set for the edge; the surface opens by that view's
        // full width.
        val range = dragEdges[edge]?.width ?: return
        val target = if (edge == DragEdge.Left) range else -range
        moveSurface(surface, target, smooth)
    }

    fun close() {
        close(true, true)
    }

    fun close(smooth: Boolean, notify: Boolean) {
        val surface = surfaceView() ?: return
        // The flag applies to the move to Close that this call starts.
        notifyClose = notify
        moveSurface(surface, 0, smooth)
    }

    private fun moveSurface(surface: View, target: Int, smooth: Boolean) {
        // Animates only once laid out; before layout the surface jumps.
        if (smooth && isLaidOut) {
            if (dragHelper.smoothSlideViewTo(surface, target, surface.top)) {
                ViewCompat.postInvalidateOnAnimation(this)
            }
        } else {
            // Stops any running settle first, so it cannot move the surface after the jump.
            dragHelper.abort()
            surface.offsetLeftAndRight(target - surface.left)
            layoutActions(surface.left)
            onSurfaceMoved(surface.left)
            invalidate()
        }
    }

    /**
     * The last child is the surface, drawn above the action views in the FrameLayout.
     */
    private fun surfaceView(): View? = if (childCount > 0) getChildAt(childCount - 1) else null

    private fun onSurfaceMoved(left: Int) {
        val edge = if (left > 0) DragEdge.Left else if (left < 0) DragEdge.Right else null
        val range = edge?.let { dragEdges[it]?.width } ?: 0
        // Example with a range of 120: left 0 is Close, -50 is Middle, and -120 is Open; with no
        // action view (range 0), any offset is Middle.
        val newStatus = when {
            edge == null -> Status.Close
            range > 0 && abs(left) >= range -> Status.Open
            else -> Status.Middle
        }
        val oldStatus = status
        // Listeners hear only changes of status, not every move.
        if (newStatus == oldStatus) return
        status = newStatus
        // A jump straight from Close to Open fires onStartOpen and then onOpen.
        if (oldStatus == Status.Close && newStatus != Status.Close) {
            openEdge = edge
            for (listener in ArrayList(swipeListeners)) listener.onStartOpen(this)
        }
        // Only Open to Middle fires this; a jump from Open to Close skips it.
        if (oldStatus == Status.Open && newStatus == Status.Middle) {
            for (listener in ArrayList(swipeListeners)) listener.onStartClose(this)
        }
        if (newStatus == Status.Open) {
            openEdge = edge
            for (listener in ArrayList(swipeListeners)) listener.onOpen(this)
        }
        if (newStatus == Status.Close) {
            // Reports the edge the surface was open toward, then forgets it.
            val closedEdge = openEdge
            openEdge = null
            if (notifyClose) {
                for (listener in ArrayList(swipeListeners)) listener.onClose(this, closedEdge)
            }
            notifyClose = true
        }
    }

    private fun layoutActions(surfaceLeft: Int) {
        val leftView = dragEdges[DragEdge.Left]
        val rightView = dragEdges[DragEdge.Right]
        leftView?.visibility = if (surfaceLeft > 0) View.VISIBLE else View.INVISIBLE
        rightView?.visibility = if (surfaceLeft < 0) View.VISIBLE else View.INVISIBLE
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val surface = surfaceView()
        // super.onLayout puts the surface back at the padding, so its offset is saved first and
        // restored afterwards.
        val offset = surface?.left?.minus(paddingLeft) ?: 0
        super.onLayout(changed, left, top, right, bottom)
        val leftView = dragEdges[DragEdge.Left]
        val rightView = dragEdges[DragEdge.Right]
        // Pins each action view to its own side, keeping the vertical place the frame gave it.
        leftView?.layout(paddingLeft, leftView.top, paddingLeft + leftView.measuredWidth, leftView.bottom)
        rightView?.layout(width - paddingRight - rightView.measuredWidth, rightView.top, width - paddingRight, rightView.bottom)
        if (surface != null && offset != 0) surface.offsetLeftAndRight(offset)
        // Sets the action views' visibility again for the restored offset.
        layoutActions(surface?.left?.minus(paddingLeft) ?: 0)
    }

    override fun computeScroll() {
        // Advances the settle one step per frame and asks for the next frame while the surface
        // still moves.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isSwipeEnabled) return false
        // A tap on an open surface is taken here, so that it can close the row instead of reaching
        // the surface's children.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN && isClickToClose && status == Status.Open) {
            val surface = surfaceView()
            if (surface != null && ev.x >= surface.left && ev.x < surface.right) {
                closeOnUp = true
                // Passes the down to the helper, so a drag can still start from it.
                dragHelper.processTouchEvent(ev)
                return true
            }
        }
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When swiping is disabled, the event gets the frame's default handling.
        if (!isSwipeEnabled) return super.onTouchEvent(event)
        dragHelper.processTouchEvent(event)
        when (event.actionMasked) {
            // Once a drag starts, the gesture is no longer a tap.
            MotionEvent.ACTION_MOVE -> if (dragHelper.viewDragState == ViewDragHelper.STATE_DRAGGING) closeOnUp = false
            MotionEvent.ACTION_UP -> {
                // Closes only if no drag is under way when the finger lifts.
                if (closeOnUp && dragHelper.viewDragState != ViewDragHelper.STATE_DRAGGING) close()
                closeOnUp = false
                // Lets the parent intercept touches again after the gesture ends.
                parent?.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                closeOnUp = false
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Claims every event, so the helper receives the rest of the gesture.
        return true
    }
}
