package com.weldevik.modules

import android.location.LocationListener
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.utils.ConfigurationOperations

class MainActivity : CoreActivity(), View.OnClickListener, LocationListener, TextWatcher,
    TextView.OnEditorActionListener, ListItemClickListener, MainActivityInterface, BeaconCallbacks {

    lateinit var mainActivityBinding: ActivityMainBinding

    /**
     * Shows or hides toolbar views and sets the toolbar menu icons, using the V4 toolbar when
     * the V4 menu is enabled and the default toolbar otherwise
     */
    override fun setToolbar(barcodeIcon: Int, tempMenu: Int, subMenuIcon: Int, menuName: Int, searchVisibility: Boolean, searchHintString: Int) {
        when {
            ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu -> {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarEnd.visibility = View.VISIBLE
                // For company 6 the end group and both flyer views are hidden, overriding the
                // VISIBLE set just above; the menu icons below are still set inside the hidden
                // group.
                if (ConfigurationOperations.whiteLabelConfig(this@MainActivity).companyId() == 6) {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarEnd.visibility = View.GONE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarFlyerPageView.visibility = View.GONE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarFlyerCategoryView.visibility = View.GONE
                }
                when {
                    // Only a positive resource id swaps the recipe filter in for menu 2; zero or a
                    // negative id leaves both views as they already were.
                    tempMenu > 0 -> {
                        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFilterMenu.setImageResource(tempMenu)
                        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility = View.VISIBLE
                        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility = View.GONE
                    }
                }
                when {
                    // Only a positive id swaps the favourite icon in for menu 1; otherwise both
                    // keep their current visibility.
                    subMenuIcon > 0 -> {
                        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.setImageResource(subMenuIcon)
                        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility = View.VISIBLE
                        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.visibility = View.GONE
                    }
                }
            }
            else -> {
                // The default toolbar has no company check, so its end group is always shown here.
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llMainToolbarEnd.visibility = View.VISIBLE
                when {
                    // Same rule as the V4 toolbar: only a positive id changes the filter and menu
                    // 2 views.
                    tempMenu > 0 -> {
                        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFilterMenu.setImageResource(tempMenu)
                        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility = View.VISIBLE
                        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility = View.GONE
                    }
                }
                when {
                    subMenuIcon > 0 -> {
                        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.setImageResource(subMenuIcon)
                        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility = View.VISIBLE
                        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.visibility = View.GONE
                    }
                }
            }
        }
    }
}
