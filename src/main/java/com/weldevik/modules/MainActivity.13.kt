package com.weldevik.modules

import android.location.LocationListener
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.weldevik.R
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.callbacks.PermissionCallback
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.modules.product.SuggestionsAdapter
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import java.util.Locale

class MainActivity : CoreActivity(), View.OnClickListener, LocationListener, TextWatcher,
    TextView.OnEditorActionListener, ListItemClickListener, MainActivityInterface, BeaconCallbacks {
    /**
     * Must be set before setToolbar runs, or the first access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainActivityBinding: ActivityMainBinding
    /**
     * Toolbar click lambdas read this field when the click happens, so assigning it later still
     * takes effect; while it is null those clicks do nothing.
     */
    private var onClickListener: View.OnClickListener? = null
    private var permissionCallback: PermissionCallback? = null
    private var suggestionsAdapter: SuggestionsAdapter? = null

    /**
     * Rebuilds the toolbar for a new screen, using the V4 toolbar or the older one depending on
     * isEnableV4Menu. Each call resets search text, listeners and visibility so nothing carries
     * over from the previous screen. A resource id of 0 or less means that item is absent.
     */
    override fun setToolbar(
        barcodeIcon: Int,
        subMenuIcon: Int,
        menuName: String?,
        searchVisibility: Boolean,
        searchHintString: Int
    ) {
        // Any permission callback left from the previous screen is dropped here.
        permissionCallback = null
        mainActivityBinding.llNavHeader.tvMainInboxTempMenu.visibility = View.GONE
        // Clears suggestions so entries from the previous search don't show under the emptied
        // field.
        suggestionsAdapter?.clearList()
        if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setText(
                "",
                false
            )
            // Focus, clear, then unfocus, so the field ends empty and unfocused but still
            // focusable by touch.
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.requestFocus()
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.text.clear()
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.clearFocus()
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.isFocusableInTouchMode =
                true
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                View.GONE
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                View.GONE
            // Hide actions for the "just for me" page of company 6
            if (ConfigurationOperations.whiteLabelConfig(this).companyId() == 6) {
                // This match ignores case, and a null menuName takes the else branch and shows the
                // views. The home check further down runs after this one and hides
                // llMainToolbarEnd again for home.
                if (menuName != null && menuName.equals(
                        resources.getString(R.string.just_for_me),
                        ignoreCase = true
                    )
                ) {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarEnd.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarFlyerPageView.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarFlyerCategoryView.visibility =
                        View.GONE
                } else {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarEnd.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarFlyerPageView.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarFlyerCategoryView.visibility =
                        View.VISIBLE
                    // Both listeners only forward to onClickListener; the clicked view tells the
                    // receiver which one fired.
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarFlyerCategoryView.setOnClickListener { v ->
                        onClickListener?.onClick(
                            v
                        )
                    }
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarFlyerPageView.setOnClickListener { v ->
                        onClickListener?.onClick(
                            v
                        )
                    }
                }
            }

            // Adjust UI action for shopping list menu
            if (menuName == resources.getString(R.string.shopping_list)) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        com.weldevik.R.color.linkBlue
                    )
                )
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setOnClickListener { v ->
                    onClickListener?.onClick(
                        v
                    )
                }
            } else {
                // Removing the listener keeps the title from staying clickable after leaving the
                // shopping list.
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setOnClickListener(
                    null
                )
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(this, com.weldevik.R.color.textPrimary)
                )
            }

            // Adjust header title
            if (menuName == resources.getString(R.string.home)) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarStart.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarEnd.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llBackScreen.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llV4HomeToggleContainer.visibility =
                    View.VISIBLE
                // Converts dp to pixels, rounding to nearest. At density 2.0 this gives (240.5 →
                // 240) by (92.5 → 92) px; at 1.5 it gives 180 by 69.
                val scale = resources.displayMetrics.density
                val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                    (120 * scale + 0.5f).toInt(),
                    (46 * scale + 0.5f).toInt()
                )
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                // These fresh params replace whatever layout params the view had, so any earlier
                // margins or rules are lost.
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarTitle.layoutParams =
                    params
                val params1 = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params1.addRule(RelativeLayout.CENTER_HORIZONTAL)
                params1.addRule(RelativeLayout.CENTER_VERTICAL)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.layoutParams =
                    params1
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llBackScreen.visibility =
                    View.VISIBLE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llV4HomeToggleContainer.visibility =
                    View.GONE
            }
            // A null or whitespace-only menuName hides the title text.
            if (menuName != null && !menuName.isBlank()) {
                val headerText: String = ChangeCase.toTitleCase(menuName)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setText(
                    ChangeCase.toTitleCase(headerText)
                )
                if (headerText.equals(resources.getString(R.string.home), ignoreCase = true)) {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarTitle.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.visibility =
                        View.GONE
                } else {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarTitle.visibility =
                        View.GONE
                }
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.visibility =
                    View.GONE
            }

            // Adjust right icon
            if (subMenuIcon > 0) {
                // The tag records which menu set up this icon, for whoever reads it later.
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.tag =
                    menuName
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.VISIBLE
                // INVISIBLE keeps rlMainToolbarMenu2's space so the other icons don't shift; the
                // older toolbar below uses GONE.
                if (menuName == resources.getString(R.string.shopping_list)) {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility =
                        View.INVISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                        View.GONE
                } else {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                        View.GONE
                    // toggleInboxMenu is only reached when a right icon is shown and the screen is
                    // not the shopping list.
                    toggleInboxMenu()
                }
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.setImageResource(
                    subMenuIcon
                )
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.GONE
            }

            // Set search view
            if (searchVisibility) {
                // With searchHintString at 0 or less the V4 default is search_products; the older
                // toolbar falls back to add_to_your_list.
                var searchHintText: String = resources.getString(R.string.search_products)
                if (searchHintString > 0) {
                    searchHintText = resources.getString(searchHintString)
                }
                // Locale.ROOT keeps the lowercasing independent of the device locale, e.g. the
                // Turkish dotted/dotless i.
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.hint =
                    searchHintText.lowercase(Locale.ROOT)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.GONE
            }

            // Set barcode icon
            if (barcodeIcon > 0) {
                // Only the sign of barcodeIcon matters; the scan icon's image is never set from
                // it.
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.GONE
            }
        } else {
            // The older toolbar has no company-specific or home layout. Start and end are always
            // shown, and back and the home toggle are always hidden.
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setText(
                "",
                false
            )
            // Focus, clear, then unfocus, same as the V4 branch, so the field ends empty and
            // focusable by touch.
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.requestFocus()
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.text.clear()
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.clearFocus()
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.isFocusableInTouchMode =
                true
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                View.GONE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                View.GONE

            // Adjust UI action for shopping list menu
            if (menuName == resources.getString(R.string.shopping_list)) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        com.weldevik.R.color.linkBlue
                    )
                )
                // Only forwards to onClickListener when it is set; otherwise the click is ignored.
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setOnClickListener { v ->
                    onClickListener?.onClick(
                        v
                    )
                }
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setOnClickListener(
                    null
                )
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(this, com.weldevik.R.color.textPrimary)
                )
            }

            // Adjust header title
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llMainToolbarStart.visibility =
                View.VISIBLE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llMainToolbarEnd.visibility =
                View.VISIBLE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llV4HomeToggleContainer.visibility =
                View.GONE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llBackScreen.visibility =
                View.GONE
            if (menuName != null && !menuName.isBlank()) {
                val headerText: String = ChangeCase.toTitleCase(menuName)
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setText(
                    ChangeCase.toTitleCase(headerText)
                )
                if (headerText.equals(resources.getString(R.string.home), ignoreCase = true)) {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarTitle.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.visibility =
                        View.GONE
                } else {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarTitle.visibility =
                        View.GONE
                }
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.visibility =
                    View.GONE
            }

            // Adjust right icon
            if (subMenuIcon > 0) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.tag =
                    menuName
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.VISIBLE
                if (menuName == resources.getString(R.string.shopping_list)) {
                    // GONE here, not INVISIBLE as in the V4 branch, so the remaining icons close
                    // up.
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                        View.GONE
                } else {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                        View.GONE
                    toggleInboxMenu()
                }
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.setImageResource(
                    subMenuIcon
                )
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.GONE
            }

            // Set search view
            if (searchVisibility) {
                // A hint id of 0 or less falls back to add_to_your_list.
                var searchHintText: String = resources.getString(R.string.add_to_your_list)
                if (searchHintString > 0) {
                    searchHintText = resources.getString(searchHintString)
                }
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.hint =
                    searchHintText.lowercase(Locale.ROOT)
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.GONE
            }

            // Set barcode icon
            if (barcodeIcon > 0) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.GONE
            }
        }
    }

}
