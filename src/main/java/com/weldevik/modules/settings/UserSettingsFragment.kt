/*
 * Shows the stored customer's menu on the settings screen as a vertical list with inset dividers,
 * and passes row taps to MenuHandler. onAttach keeps the context and the host cast to
 * MainActivityInterface. onCreateView builds the list and may add bottom padding, onResume sets
 * the toolbar title, and onItemClicked forwards clicks. onAttach must run before onCreateView,
 * because the lateinit context is read while the list is built.
 */
package com.weldevik.modules.settings

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.weldevik.R
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.UserSettingsFragmentBinding
import com.weldevik.models.SideMenuModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.SideMenuAdapter
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.MenuHandler

import java.util.ArrayList

class UserSettingsFragment : WeldevikFragment(), ListItemClickListener {

    /**
     * Declarations
     */
    private lateinit var localContext: Context
    private var localActivityContext: Activity?= null
    /**
     * Set in onAttach from the host activity. The host must implement MainActivityInterface or the
     * cast throws ClassCastException.
     */
    private lateinit var mainActivityInterface : MainActivityInterface
    private lateinit var binding : UserSettingsFragmentBinding
    private val simpleName = "UserSettingsFragment"

    /**
     * Method name: loadUsersMenu
     * Descriptions: Load user setting menu
     * Parameters: None
     * Return Type: None
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun loadUsersMenu() {
        val customer = AppPreferences.customer
        // If no customer is stored, nothing is built, and the RecyclerView stays without an
        // adapter or layout manager.
        customer?.let {
            // Both sides are lowercased, so any entry whose screenName is "Shop Online" in any
            // letter case is dropped.
            val menuList = MenuHandler.createSideMenuList(localContext, customer).filter { menu ->
                menu.screenName.lowercase() != "Shop Online".lowercase()
            }
            val sideMenuAdapter = SideMenuAdapter(localContext, menuList, this)
            val layoutManager = LinearLayoutManager(localContext, LinearLayoutManager.VERTICAL, false)
            val attrs = intArrayOf(android.R.attr.listDivider)
            // Reads the theme's listDivider drawable. The TypedArray is recycled only after the
            // drawable has been taken out of it.
            val a = requireActivity().obtainStyledAttributes(attrs)
            val divider_drawable = a.getDrawable(0)
            // InsetDrawable takes pixels, so this is 16 px on every side, not 16 dp.
            val inset = 16
            val inset_divider = InsetDrawable(divider_drawable, inset, inset, inset, inset)
            a.recycle()

            val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            itemDecoration.setDrawable(inset_divider)
            // Added to the RecyclerView of the binding just inflated in onCreateView, so
            // decorations do not pile up when the view is recreated.
            binding.rvUserMenu.addItemDecoration(itemDecoration)

            binding.rvUserMenu.layoutManager = layoutManager
            binding.rvUserMenu.adapter = sideMenuAdapter
        }
    }

    /**
     * Method name: onAttach
     * Descriptions: on attach fragment and set context
     * Parameters: context instance
     * Return Type: None
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity?
    }

    /**
     * Method name: onCreateView
     * Return Type: View
     * Descriptions: View creation for the user settings screen.
     * Parameters: LayoutInflater, ViewGroup, Bundle
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UserSettingsFragmentBinding.inflate(inflater, container, false)
        loadUsersMenu()
        // With the V4 menu enabled, adds 56 dp of bottom padding converted to pixels. For example,
        // density 2.0 gives 56*2+0.5=112.5, which toInt truncates to 112 px.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            val scale: Float = localContext.resources.displayMetrics.density
            val padding = (56*scale + 0.5f).toInt()
            binding.rvUserMenu.setPadding(0, 0, 0, padding)
        }
        return binding.root
    }

    /**
     * Method name: onResume
     * Descriptions: onResume for Fragment
     * Parameters: None
     * Return Type: None
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is set again when the user returns to this screen.
        mainActivityInterface.setToolbar(0, 0, R.string.my_profile, false, 0)
    }

    /**
     * Method name: onItemClicked
     * Descriptions: Handle a click on a side menu item
     * Parameters: Object, view, position
     * Return Type: None
     */
    override fun onItemClicked(`object`: Any?, view: View, position: Int) {
        // Only taps on a menu row that carry a SideMenuModel are forwarded. Other view ids and
        // payloads are ignored.
        when (view.id) {
            R.id.rl_side_menu_item -> {
                if (`object` is SideMenuModel)
                    MenuHandler.menuClicked(`object`, view, mainActivityInterface, requireActivity() as AppCompatActivity)
            }
        }
    }

    override fun <T> searchItemListener(searchList: ArrayList<T>) {
    }
}
