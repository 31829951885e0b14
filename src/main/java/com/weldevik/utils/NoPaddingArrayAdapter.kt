/*
 * Both overrides take the view that ArrayAdapter builds or recycles from the resource and zero its
 * padding on every side before returning it. This covers recycled views as well as new ones.
 */
package com.weldevik.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

/**
 * An ArrayAdapter whose item and drop-down views have their padding removed.
 */
class NoPaddingArrayAdapter<T>(context: Context, resource: Int, objects: List<T>) :
    ArrayAdapter<T>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        view.setPadding(0, 0, 0, 0)
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        // Drop-down rows get the same treatment as the closed view.
        view.setPadding(0, 0, 0, 0)
        return view
    }
}
