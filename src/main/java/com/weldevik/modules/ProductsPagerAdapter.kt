/*
 * Gives a view pager one ProductsFragment per product group and titles each tab with the group's
 * merchandise category name. getItem looks up the group's products by that name and builds the
 * page through ProductsFragment.instance with the shared type, source and dismiss listener. Which
 * lookup it uses depends on whether sortKey equals aisleSortKey, ignoring case. The groups are
 * copied at construction, so later changes to the caller's list do not change the pages.
 */
package com.weldevik.modules

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.models.ProductGroupModel
import com.weldevik.models.ProductModel
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType

/**
 * As a state pager adapter it can destroy pages that scroll out of range and rebuild them later
 * through getItem.
 */
class ProductsPagerAdapter : FragmentStatePagerAdapter {
    private val fragmentManager: FragmentManager
    /**
     * Nullable here, but getItem applies !! to it, so building a page with a null listener throws.
     */
    private var dismissListener: DialogDismissListener?
    private val sortKey: String
    private val productSource: ProductSource
    private val productType: ProductType
    private val productGroups: ArrayList<ProductGroupModel>

    /**
     * Returns the first group whose name matches, ignoring case. A group with a null name is
     * skipped, and no match returns a new empty list. The list returned is the group's own list,
     * not a copy.
     */
    private fun getProductByCategory(category: String?): ArrayList<ProductModel> {
        for (productGroupModel in productGroups) {
            if (productGroupModel.merchandiseCategoryName != null &&
                productGroupModel.merchandiseCategoryName.equals(category, ignoreCase = true)) {
                    return productGroupModel.searchResultList
            }
        }
        return ArrayList()
    }

    /**
     * Performs the same lookup as getProductByCategory, also keyed on merchandiseCategoryName.
     */
    private fun getProductByAisle(aisle: String?): ArrayList<ProductModel> {
        for (productGroupModel in productGroups) {
            if (productGroupModel.merchandiseCategoryName != null &&
                productGroupModel.merchandiseCategoryName.equals(aisle, ignoreCase = true)) {
                    return productGroupModel.searchResultList
            }
        }
        return ArrayList()
    }

    /**
     * Removes every fragment the manager currently holds, not only this adapter's pages, with one
     * commit per fragment.
     */
    fun removeFragments() {
        val fragments = fragmentManager.fragments
        for (fragment in fragments) {
            fragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Indexes productGroups directly, so position must be below getCount.
        return productGroups[position].merchandiseCategoryName
    }

    override fun getItem(position: Int): Fragment {
        // For example, "AISLESORTKEY" takes the aisle lookup; any other value takes the category
        // lookup.
        return if (sortKey.equals("aisleSortKey", ignoreCase = true)) {
            ProductsFragment.instance(
                getProductByAisle(productGroups[position].merchandiseCategoryName),
                productType, productSource, dismissListener!!
            )
        } else {
            ProductsFragment.instance(
                getProductByCategory(productGroups[position].merchandiseCategoryName),
                productType, productSource, dismissListener!!
            )
        }
    }

    override fun getCount(): Int {
        return productGroups.size
    }

    override fun finishUpdate(container: ViewGroup) {
        try {
            // A NullPointerException or IllegalStateException from the base update is printed and
            // not rethrown.
            super.finishUpdate(container)
        } catch (nullPointerException: NullPointerException) {
            nullPointerException.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Constructors
     */
    constructor(
        fragmentManager: FragmentManager,
        sortKey: String,
        productType: ProductType,
        productSource: ProductSource,
        productGroups: List<ProductGroupModel>,
        dismissListener: DialogDismissListener?
    ) : super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        // This constructor asks the base to resume only the current page; other pages are held at
        // STARTED, so ProductsFragment.onResume runs when a page becomes current.
        this.fragmentManager = fragmentManager
        this.sortKey = sortKey
        this.productType = productType
        this.productSource = productSource
        // The groups are copied into a new ArrayList, which this adapter owns.
        this.productGroups = ArrayList(productGroups)
        this.dismissListener = dismissListener
    }

    constructor(
        fragmentManager: FragmentManager, dismissListener: DialogDismissListener?,
        sortKey: String, productType: ProductType,
        productSource: ProductSource,
        productGroups: List<ProductGroupModel>
    ) : super(fragmentManager) {
        // This constructor uses the base constructor's default behavior, which signals the current
        // page through setUserVisibleHint instead of capping the lifecycle. Its parameters put the
        // listener second.
        this.fragmentManager = fragmentManager
        this.dismissListener = dismissListener
        this.sortKey = sortKey
        this.productSource = productSource
        this.productType = productType
        this.productGroups =
            ArrayList(productGroups)
    }
}
