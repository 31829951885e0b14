/*
 * Drawer toggle for the main activity that refreshes navigation content on drawer events,
 * branching on the new-nav-menu config flag.
 */
package com.weldevik.modules

import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.utils.SoftKeyboard

class InitViewsActionBarDrawerToggle(private val activity: MainActivity, layout: DrawerLayout, toolbar: Toolbar) : ActionBarDrawerToggle(activity, layout, toolbar, R.string.app_name, R.string.app_name) {

    override fun onDrawerClosed(drawerView: View) {

        // With the new menu enabled, header and menu are rebuilt after closing; with it off, they
        // are rebuilt on opening instead.
        if (Configuration.instance!!.config!!.isNewNavMenuEnabled) activity.apply { loadNavigationHeader() ; loadNavigationMenu() ; checkAdditionalProductDescription() }

        super.onDrawerClosed(drawerView)
    }

    override fun onDrawerOpened(drawerView: View) {
        // The keyboard is dismissed before the drawer content is updated.
        SoftKeyboard.hide(activity)

        if (Configuration.instance!!.config!!.isNewNavMenuEnabled) {
            activity.navInboxMenuIcon()

            // An exception from building the header and footer is printed and swallowed, so the
            // drawer still finishes opening.
            try {
                activity.setHeaderAndFooterDynamicallyOnNavigationMenu()
            } catch (e : Exception) {
                e.printStackTrace()
            }

        } else activity.apply { loadNavigationHeader() ; loadNavigationMenu() }

        super.onDrawerOpened(drawerView)
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        super.onDrawerSlide(drawerView, slideOffset)

        // Runs on every slide callback, but blurs only while viewBlurred is false.
        if (!activity.viewBlurred) activity.blurNavigationBackground()
    }
}
