/*
 * Shows the search filter names as a full-screen dialog list of switches. When the dialog closes,
 * it stores the chosen filters and tells a listener whether anything changed. The listener and the
 * updated flag live in the companion object, so every instance shares them: getInstance stores the
 * listener, and FilterListAdapter sets updated on any toggle. onAttach must run first because
 * initView and onCreateDialog use the captured Activity; onViewCreated then builds the list and
 * wires the close button and swipe handling. On dismissal, the adapter's selection is written to
 * SearchQuery before the listener is called.
 */
package com.weldevik.modules.search

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.R
import com.weldevik.databinding.FilterListDialogLayoutBinding
import com.weldevik.ui.OnSwipeTouchListener

class FilterDialogFragment : DialogFragment(), View.OnClickListener, OnSwipeTouchListener.SwipeListener {

    private var filterListAdapter: FilterListAdapter? = null
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private val TAG: String = "FilterDialogFragment"
    private lateinit var binding: FilterListDialogLayoutBinding

    companion object {
        private var filterAppliedListener: FilterAppliedListener? = null
        var updated: Boolean = false

        /**
         * Each call replaces the shared listener, so the most recent caller is the one notified by
         * any open instance.
         */
        fun getInstance(filterAppliedListener: FilterAppliedListener?): FilterDialogFragment {
            this.filterAppliedListener = filterAppliedListener

            return FilterDialogFragment()
        }
    }

    private fun initView() {
        // Copies the names into a new ArrayList, the type FilterListAdapter takes.
        val filterList = ArrayList(SearchQuery.getFilterList())
        val layoutManager = LinearLayoutManager(localActivityContext)
        val attrs = intArrayOf(android.R.attr.listDivider)
        // Reads the theme's listDivider drawable; the TypedArray is recycled once the drawable is
        // taken, and the zero insets keep the divider full width.
        val ta = localActivityContext.obtainStyledAttributes(attrs)
        val divider = ta.getDrawable(0)
        val inset = 0
        val insetDivider: Drawable = InsetDrawable(divider, inset, 0, inset, 0)
        ta.recycle()
        binding.filterListDialogListView.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(
            localContext, layoutManager.orientation
        )
        dividerItemDecoration.setDrawable(insetDivider)
        binding.filterListDialogListView.addItemDecoration(dividerItemDecoration)
        filterListAdapter = FilterListAdapter(filterList)
        binding.filterListDialogListView.adapter = filterListAdapter
    }

    private fun onClickListener() {
        binding.filterListDialogClose.setOnClickListener(this)
        // Swipes are detected on the dialog's root layout; only a downward swipe acts, and it
        // closes the dialog.
        binding.filterListDialogMain.setOnTouchListener(OnSwipeTouchListener(localActivityContext.applicationContext, this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.localContext = context
        // The cast throws if the host context is not an Activity.
        this.localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FilterListDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onClickListener()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity
        // DialogFragment replaces this placeholder root with the view from onCreateView; the
        // dialog itself only sets up a transparent, full-screen window that slides in with
        // DialogSlideAnimation.
        val root = LinearLayout(activity)
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(root)
        dialog.window
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window?.attributes?.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.filter_list_dialog_close -> dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (filterAppliedListener != null) {

            // Filters are saved only after a toggle; if every switch ends up off, filtersApplied
            // returns null and that null is stored.
            if (filterListAdapter != null && updated) {
                SearchQuery.setSelectedFilters(filterListAdapter?.filtersApplied())
            }

            // Called after saving so the listener reads the stored selection.
            filterAppliedListener?.filterApplied(updated)
        }
        super.onDismiss(dialog)
    }

    override fun onSwipeRight() {

    }

    override fun onSwipeLeft() {

    }

    override fun onSwipeTop() {

    }

    override fun onSwipeBottom() {
        dismiss()
    }

    interface FilterAppliedListener {
        fun filterApplied(updated: Boolean)
    }
}
