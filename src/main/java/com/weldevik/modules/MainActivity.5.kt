package com.weldevik.modules

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.location.LocationListener
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.weldevik.R
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.logger.Logger
import com.weldevik.modules.dashboard.DashboardFragment
import com.weldevik.modules.product.SuggestionsAdapter
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.InboxMessageTask
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.FragmentId
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : CoreActivity(), View.OnClickListener, LocationListener, TextWatcher, TextView.OnEditorActionListener, ListItemClickListener, MainActivityInterface,BeaconCallbacks {

    private val simpleName = MainActivity::class.java.simpleName

    lateinit var mainActivityBinding: ActivityMainBinding

    var onClickListener : View.OnClickListener? = null

    var suggestionsAdapter : SuggestionsAdapter? = null

    private var iconColorStates : ColorStateList? = null

    private var handler : Handler? = null

    private var activeFragment : FragmentId? = null

    //Apply the listeners
    private fun applyListeners() {

        mainActivityBinding.llNavHeader.tvNewNavigationSearch.setOnClickListener(this)

        mainActivityBinding.setOnClick(this)

        if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFilterMenu.setOnClickListener(this)
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.setOnClickListener(this)
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setOnEditorActionListener(this)
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.addTextChangedListener(this)
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMainMenu.setOnClickListener(this)

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setOnDismissListener {
                if(activeFragment == FragmentId.ShoppingListCoreFragment)
                    onClickListener?.onClick(mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan)
            }

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    dismissSearch()
                }
            }

            handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
                override fun handleMessage(message: Message): Boolean {
                    if (message.what == 1000) {
                        suggestionsAdapter?.updateList(ArrayList())
                        val query = mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.text
                        if (!query.isNullOrEmpty() && query.length > 2) {
                            //Call top search suggestions API here

                            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.pbSvMainToolbar.visibility = View.VISIBLE
                            lifecycleScope.launch(Dispatchers.IO) {
                                MainActivityProductSearchLogic.searchSuggestionsToolbar(this@MainActivity, query )
                            }
                        }
                    }
                    return false
                }
            })

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.swInStoreSwitch.setOnCheckedChangeListener { _, isChecked ->

                if (isChecked){
                    AppPreferences.save("inStoreSwitchStatus", true)
                    //active
                    colorStateList(R.color.primaryColor)
                    mainActivityBinding.appBarMainInclude.bottomNavigation.itemIconTintList = iconColorStates
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.imageTintList = ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_checked),
                            intArrayOf(android.R.attr.state_checked)
                        ),
                        intArrayOf(
                            Color.parseColor(resources.getString(R.color.barcode_icon_color)),
                            Color.parseColor(resources.getString(R.color.barcode_icon_color))
                        )
                    )
                }
                else {
                    AppPreferences.save("inStoreSwitchStatus", false)
                    //inactive
                    colorStateList(R.color.secondaryColor)
                    mainActivityBinding.appBarMainInclude.bottomNavigation.itemIconTintList = iconColorStates
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.imageTintList = ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_checked),
                            intArrayOf(android.R.attr.state_checked)
                        ),
                        intArrayOf(
                            Color.parseColor(resources.getString(R.color.secondaryColor)),
                            Color.parseColor(resources.getString(R.color.secondaryColor))
                        )
                    )
                }

                val fragments = supportFragmentManager.fragments
                for (fragment in fragments) {
                    if (fragment is DashboardFragment) {
                        fragment.updateDashboardView()
                    }
                }
                val intent = Intent("switch_toggle")
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            }

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setOnTouchListener { _, _ ->
                if (mBottomSheetBehaviour.state == BottomSheetBehavior.STATE_EXPANDED) {
                    mBottomSheetBehaviour.state = (BottomSheetBehavior.STATE_COLLAPSED)
                }
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.requestFocus()
                false
            }

        } else {
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFilterMenu.setOnClickListener(this)
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.setOnClickListener(this)
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setOnEditorActionListener(this)
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.addTextChangedListener(this)
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMainMenu.setOnClickListener(this)
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setOnDismissListener {
                if(activeFragment == FragmentId.ShoppingListCoreFragment)
                    onClickListener?.onClick(mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan)
            }

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    dismissSearch()
                }
            }

            handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
                override fun handleMessage(message: Message): Boolean {
                    if (message.what == 1000) {
                        suggestionsAdapter?.updateList(ArrayList())
                        val query = mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.text
                        if (!query.isNullOrEmpty() && query.length > 2) {
                            //Call top search suggestions API here

                            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.pbSvMainToolbar.visibility = View.VISIBLE
                            lifecycleScope.launch(Dispatchers.IO) {
                                MainActivityProductSearchLogic.searchSuggestionsToolbar(this@MainActivity, query )
                            }
                        }
                    }
                    return false
                }
            })
        }
    }

    //Get message count
    private fun getMessageCountAPICall(){

        InboxMessageTask.getMessageCountVM(this).observable?.observe(this) { android ->
            when(android){
                null -> {
                    Logger.e(simpleName, getString(R.string.something_went_wrong))
                }
                else -> {
                    if (android.isSuccessful) {

                        AppPreferences.saveCount(resources.getString(R.string.inbox), android.data!!.getAsJsonObject("messageCount").get("unreadCount").asInt.toString())

                        if(ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu){
                            showMessageBadgeForBottomNavigation()
                        }else {
                            navInboxMenuIcon() // Update message Count Badge
                        }
                    }else Logger.e(simpleName, android.message)
                }
            }
        }
    }

}
