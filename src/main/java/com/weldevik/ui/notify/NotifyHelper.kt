package com.weldevik.ui.notify

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.weldevik.databinding.NotifyBaseViewBinding
import com.weldevik.ui.OnSwipeTouchListener

/**
 * A short notification shown at the top of the screen (or inside an anchor view): the caller's view
 * on a card of the given colour and corner, removed after the duration, by a tap when dismissable,
 * or by a swipe when enabled.
 */
class NotifyHelper private constructor(private val activity: Activity) {

    private val baseBinding = NotifyBaseViewBinding.inflate(LayoutInflater.from(activity))
    private var duration = 0L
    private var dismissable = false
    private var swipeToDismiss = false

    fun setView(view: View): NotifyHelper {
        (view.parent as? ViewGroup)?.removeView(view)
        baseBinding.cvNotifyBaseView.removeAllViews()
        baseBinding.cvNotifyBaseView.addView(view)
        return this
    }

    fun enableSwipeToDismiss(): NotifyHelper {
        swipeToDismiss = true
        return this
    }

    fun setDismissable(dismissable: Boolean): NotifyHelper {
        this.dismissable = dismissable
        return this
    }

    fun setBackgroundColorRes(@ColorRes colorRes: Int): NotifyHelper {
        baseBinding.cvNotifyBaseView.setCardBackgroundColor(ContextCompat.getColor(activity, colorRes))
        return this
    }

    fun setCorner(radius: Float): NotifyHelper {
        baseBinding.cvNotifyBaseView.radius = radius
        return this
    }

    /** Milliseconds the notification stays; 0 or less keeps it until dismissed. */
    fun setDuration(duration: Long): NotifyHelper {
        this.duration = duration
        return this
    }

    /**
     * Shows the notification over the top of what the user sees: the content of the dialog showing
     * over the activity (the last one shown), or else the activity's content.
     */
    fun show() {
        val dialog = (activity as? FragmentActivity)?.let { shownDialogs(it.supportFragmentManager).lastOrNull() }
        show(dialog?.dialog?.window?.decorView?.findViewById(android.R.id.content)
            ?: activity.findViewById<ViewGroup>(android.R.id.content)!!)
    }

    private fun shownDialogs(manager: FragmentManager): List<DialogFragment> = manager.fragments.filter { it.isAdded }.flatMap {
        (if (it is DialogFragment && it.dialog?.isShowing == true) listOf(it) else emptyList()) + shownDialogs(it.childFragmentManager)
    }

    /** Shows the notification inside the anchor, replacing one shown there before. */
    fun show(anchor: ViewGroup) {
        val root = baseBinding.root
        for (i in anchor.childCount - 1 downTo 0) {
            if (anchor.getChildAt(i).tag == NOTIFY_TAG) {
                anchor.removeViewAt(i)
            }
        }
        root.tag = NOTIFY_TAG
        anchor.addView(root, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        if (dismissable) {
            root.setOnClickListener { dismiss() }
        }
        if (swipeToDismiss) {
            root.setOnTouchListener(OnSwipeTouchListener(activity, object : OnSwipeTouchListener.SwipeListener {
                override fun onSwipeLeft() = dismiss()
                override fun onSwipeRight() = dismiss()
                override fun onSwipeTop() = dismiss()
                override fun onSwipeBottom() = dismiss()
            }))
        }
        if (duration > 0) {
            root.postDelayed({ dismiss() }, duration)
        }
    }

    private fun dismiss() {
        (baseBinding.root.parent as? ViewGroup)?.removeView(baseBinding.root)
    }

    companion object {
        private const val NOTIFY_TAG = "NotifyHelper"

        fun create(activity: Activity): NotifyHelper = NotifyHelper(activity)
    }
}
