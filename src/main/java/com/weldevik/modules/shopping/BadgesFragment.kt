/*
 * Shows a grid of product badges. getInstance stores the tag list in the arguments under "tags",
 * and onCreateView reads it back. When the list holds at least one tag, onCreateView passes it to
 * loadBadges, which sets up the RecyclerView and attaches a BadgesAdapter. An absent, null or
 * empty list leaves the RecyclerView with no layout manager or adapter, so nothing is shown.
 */
package com.weldevik.modules.shopping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.base.WeldevikFragment
import com.weldevik.models.TagsModel
import com.weldevik.ui.ItemOffsetDecoration

/**
 * Create instances with getInstance, which always sets the "tags" argument; the public
 * no-argument constructor is kept so the system can recreate the fragment.
 */
class BadgesFragment : WeldevikFragment() {

    private var badgeRecycleView: RecyclerView? = null


    /**
     * This must run after onCreateView has found badgeRecycleView, or the !! dereferences below
     * throw. Each call adds one more item decoration.
     */
    private fun loadBadges(tags: ArrayList<TagsModel>?) {
        if (null != tags) {
            // The grid has four columns, so eight tags give two rows of four badges.
            val mLayoutManager: RecyclerView.LayoutManager = GridLayoutManager(requireContext(), 4)
            badgeRecycleView!!.layoutManager = mLayoutManager
            val itemDecoration = ItemOffsetDecoration(requireContext(), R.dimen.zero_dp)
            badgeRecycleView!!.setScrollBarSize(0)
            badgeRecycleView!!.addItemDecoration(itemDecoration)
            val mAdapter =
                BadgesAdapter(requireContext(), tags)
            badgeRecycleView!!.adapter = mAdapter
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        val view = inflater.inflate(R.layout.fragment_product_badges, container, false)
        badgeRecycleView = view.findViewById(R.id.recycle_view_vertical)

        val arguments = arguments

        if (arguments != null && arguments.containsKey("tags")) {

            val productTags = arguments.getSerializable("tags") as ArrayList<TagsModel>?

            if(null != productTags && productTags.size > 0) {
                loadBadges(productTags)
            }
        }
        return view
    }

    companion object {
        private const val TAG = "BadgesFragment"

        fun getInstance(tags: List<TagsModel>): BadgesFragment {
            // The list is copied into an ArrayList, which the Bundle can hold as a Serializable,
            // so later changes to the caller's list do not reach the fragment.
            val tagList = ArrayList<TagsModel>(tags)
            val cFragment = BadgesFragment()
            val args = Bundle()
            args.putSerializable("tags", tagList)
            cFragment.arguments = args

            return cFragment
        }
    }
}
