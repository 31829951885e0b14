package com.weldevik.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object SoftKeyboard {

    /** Hides the keyboard from the activity's focused view, or its window when nothing has focus. */
    fun hide(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hide(view, activity)
    }

    /** Hides the keyboard shown for this view's window. */
    fun hide(view: View, context: Context) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideKeyboard(activity: Activity) {
        hide(activity)
    }

    /** Focuses the view and shows the keyboard for it. */
    fun showKeyboard(context: Context, view: View) {
        view.requestFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
