package com.weldevik.modules

import android.content.Context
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
import com.weldevik.variable.FragmentId

@Suppress("DEPRECATION")
class MainActivity : CoreActivity(), View.OnClickListener, LocationListener,
    TextWatcher, TextView.OnEditorActionListener, ListItemClickListener,
    MainActivityInterface, BeaconCallbacks {
    private lateinit var localContext: Context
    internal lateinit var mainActivityBinding: ActivityMainBinding

    private var permissionCallback: PermissionCallback? = null
    internal var suggestionsAdapter: SuggestionsAdapter? = null
    /**
     * When this is null, the points-balance check below is false, so the home header stays as it
     * is.
     */
    private var activeFragment: FragmentId? = null

    /**
     * The toolbar title and the recipe favourite icon forward their clicks here. The lambdas read
     * this field when the click happens, so a listener assigned after setToolbar still receives
     * it, and a null one drops the click.
     */
    internal var onClickListener: View.OnClickListener? = null

    /**
     * Rebuilds the whole toolbar for the current screen. The resource-id arguments count as absent
     * when 0 or below, and barcodeIcon is only checked for that. Each branch sets visibility on
     * both sides, so nothing from the previous screen carries over. Which layout gets used depends
     * on isEnableV4Menu.
     */
    override fun setToolbar(barcodeIcon: Int, subMenuIcon: Int, menuName: Int, searchVisibility: Boolean, searchHintString: Int) {
        // Any pending permission callback from the previous screen is dropped whenever the toolbar
        // changes.
        permissionCallback = null

        mainActivityBinding.llNavHeader.tvMainInboxTempMenu.visibility = View.GONE

        suggestionsAdapter?.clearList()

        val whiteLabelConfig = ConfigurationOperations.whiteLabelConfig(this)
        if (whiteLabelConfig.isEnableV4Menu) {
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivHeader.visibility = View.GONE
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlHomeHeader.visibility = View.VISIBLE

            // Passing false as the filter argument clears the text without starting autocomplete
            // filtering, so no suggestion dropdown opens.
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setText(
                "",
                false
            )
            // Focusing, clearing and then dropping focus leaves the field empty and unfocused.
            // Touch-mode focus is turned back on so a tap can still focus it.
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.requestFocus()
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.text.clear()
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.clearFocus()
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.isFocusableInTouchMode =
                true

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                View.GONE
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                View.GONE
            // Only the configuration with companyId 6 hides the end group and the flyer views. The
            // home branch below also hides the end group for every configuration.
            if (ConfigurationOperations.whiteLabelConfig(this).companyId() == 6) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarEnd.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarFlyerPageView.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarFlyerCategoryView.visibility =
                    View.GONE
            }

            // The tint is applied on each call before the icon is shown. On every other screen the
            // icon is hidden.
            if (menuName == R.string.recipe_detail) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivFavUnfavRecipe.setColorFilter(
                    ContextCompat.getColor(localContext, R.color.iconColor)
                )
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivFavUnfavRecipe.visibility =
                    View.VISIBLE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivFavUnfavRecipe.setOnClickListener {
                    onClickListener?.onClick(
                        it
                    )
                }
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivFavUnfavRecipe.visibility =
                    View.GONE
            }

            // Only the shopping list title is tinted as a link and made clickable. Other screens
            // remove the listener so a stale click handler can't survive a screen change.
            if (menuName == R.string.shopping_list) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(this, R.color.linkBlue)
                )
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setOnClickListener {
                    onClickListener?.onClick(
                        it
                    )
                }
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setOnClickListener(
                    null
                )
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(this, R.color.textPrimary)
                )
            }

            if (menuName == R.string.home) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarStart.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarEnd.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llBackScreen.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llV4HomeToggleContainer.visibility =
                    View.VISIBLE

                // Converts dp to pixels, rounding to nearest. At density 2.75 the width is 120 *
                // 2.75 + 0.5 = 330.5, so 330 px. The height is 46 * 2.75 + 0.5 = 127.0, so 127 px.
                val logicalDensity = resources.displayMetrics.density
                val imageWidth = (120 * logicalDensity + 0.5f).toInt()
                val imageHeight = (46 * logicalDensity + 0.5f).toInt()
                // Fresh params replace any earlier rules, so the logo is pinned left at a fixed
                // size.
                val imageParams = RelativeLayout.LayoutParams(imageWidth, imageHeight)
                imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarTitle.layoutParams =
                    imageParams
                // The title wraps its content and is centered both ways inside the RelativeLayout.
                val titleParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                titleParams.addRule(RelativeLayout.CENTER_VERTICAL)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.layoutParams =
                    titleParams
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llBackScreen.visibility =
                    View.VISIBLE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llV4HomeToggleContainer.visibility =
                    View.GONE
            }

            // A menuName of 0 or less means no title. The title is made INVISIBLE rather than
            // GONE, so it keeps its layout space.
            if (menuName > 0) {
                val tvMenuName = ChangeCase.toTitleCase(resources.getString(menuName))
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.text = ChangeCase.toTitleCase(tvMenuName)
                // Matching ignores case because the title was title-cased. When it equals the home
                // string, the logo image replaces the text title.
                if (tvMenuName.equals(resources.getString(R.string.home), true)) {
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
                    View.INVISIBLE
                // The points-balance screen has no title, so it swaps the home header for the
                // plain header image.
                if (activeFragment == FragmentId.FragmentPointsBalance) {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlHomeHeader.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivHeader.visibility =
                        View.VISIBLE
                }
            }

            if (subMenuIcon > 0) {
                // The menu icon's tag holds the menuName resource id, which tells apart which
                // screen the icon belongs to.
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.tag =
                    menuName
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.VISIBLE
                // On the shopping list, the second menu is INVISIBLE rather than GONE, so it keeps
                // its space. Every other screen leaves the inbox menu's state to toggleInboxMenu.
                if (menuName == R.string.shopping_list) {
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
                    toggleInboxMenu()
                }
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.setImageResource(
                    subMenuIcon
                )
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility =
                    View.INVISIBLE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.INVISIBLE
            }

            if (searchVisibility) {
                // The default hint is search_products here, while the legacy toolbar defaults to
                // add_to_your_list. A positive searchHintString overrides either one. The hint is
                // always shown lowercased.
                var sHint = resources.getString(R.string.search_products)
                if (searchHintString > 0) sHint = resources.getString(searchHintString)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.hint =
                    sHint.lowercase()
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.GONE
            }

            // The scan icon is only shown or hidden here. The barcodeIcon value is never set as
            // its image.
            if (barcodeIcon > 0) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.GONE
            }
        } else {
            // The legacy toolbar clears the search field the same way as the V4 toolbar: no
            // filtering, then focus, clear and unfocus.
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setText(
                "",
                false
            )
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.requestFocus()
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.text.clear()
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.clearFocus()
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.isFocusableInTouchMode =
                true

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                View.GONE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                View.GONE

            if (menuName == R.string.shopping_list) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(this, R.color.linkBlue)
                )
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setOnClickListener {
                    onClickListener?.onClick(
                        it
                    )
                }
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setOnClickListener(
                    null
                )
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(this, R.color.textPrimary)
                )
            }

            // In the legacy toolbar, the start and end groups are always visible and the home
            // toggle and back views are always hidden, whatever the screen.
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llMainToolbarStart.visibility =
                View.VISIBLE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llMainToolbarEnd.visibility =
                View.VISIBLE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llV4HomeToggleContainer.visibility =
                View.GONE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llBackScreen.visibility =
                View.GONE

            // Same title rule as the V4 toolbar. Without a title, the legacy toolbar has no
            // points-balance header swap.
            if (menuName > 0) {
                val tvMenuName = ChangeCase.toTitleCase(resources.getString(menuName))
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.text =
                    ChangeCase.toTitleCase(tvMenuName)
                if (tvMenuName.equals(resources.getString(R.string.home), true)) {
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
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.visibility = View.INVISIBLE
            }

            // Same menu-icon rules as the V4 toolbar. The tag holds menuName, and toggleInboxMenu
            // runs on every screen except the shopping list.
            if (subMenuIcon > 0) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.tag =
                    menuName
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.VISIBLE
                if (menuName == R.string.shopping_list) {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility =
                        View.INVISIBLE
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
                    View.INVISIBLE
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.INVISIBLE
            }

            if (searchVisibility) {
                var sHint = resources.getString(R.string.add_to_your_list)
                if (searchHintString > 0) sHint = resources.getString(searchHintString)
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.hint =
                    sHint.lowercase()
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.GONE
            }

            if (barcodeIcon > 0) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.GONE
            }
        }
    }

    companion object
}
