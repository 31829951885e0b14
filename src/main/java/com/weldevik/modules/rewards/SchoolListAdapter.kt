/*
 * Shows a list of schools as RecyclerView rows and lets the user narrow it with a keyword search.
 * The list passed in is displayed and edited in place, while a copy taken at construction holds
 * every school for searching and for restoring. filter rebuilds the displayed list from that copy
 * and redraws all rows. onBindViewHolder formats each school's name and address and wires its
 * select label to the SchoolSelected callback, which receives the school, its row position and the
 * tapped view.
 */
package com.weldevik.modules.rewards

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.models.SchoolValueModel
import com.weldevik.utils.ConfigurationOperations
import com.google.android.material.textview.MaterialTextView
import java.util.Locale

@SuppressLint("NotifyDataSetChanged")
class SchoolListAdapter(
    private val context: Context, private val schoolValues: ArrayList<SchoolValueModel>?,
    private val schoolSelected: SchoolSelected
) :
    RecyclerView.Adapter<SchoolListAdapter.ViewHolder>() {

    // Unfiltered copy of the list, used to restore it and to search in
    private var schoolValues_backup: ArrayList<SchoolValueModel>?

    init {
        // Only schools present at construction go into the copy, and a null list throws here
        // before the adapter can be used.
        schoolValues_backup = ArrayList(schoolValues!!)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleText: MaterialTextView = view.findViewById(R.id.simple_list_item_text)
        var statusText: MaterialTextView = view.findViewById(R.id.simple_list_item_status)
    }

    /**
     * Colors each non-null compound drawable of the label with successColor; SRC_IN keeps each
     * icon's shape (its alpha) but replaces its colors.
     */
    private fun setTextViewDrawableColor(textView: MaterialTextView) {
        for (drawable in textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.successColor
                        ), PorterDuff.Mode.SRC_IN
                    )
                )
            }
        }
    }

    fun filter(keyword: String?) {
        // Clearing the shown list in place also changes the caller's list object; the backup is a
        // separate copy, so no school is lost.
        schoolValues!!.clear()
        // A null or empty keyword restores the full backup.
        if (keyword.isNullOrEmpty())
            schoolValues.addAll(schoolValues_backup!!)
        else {
            val temp = ArrayList<SchoolValueModel>()
            // Zip code, then name, then address are tested in turn, and the else-if chain adds a
            // school at most once even when several fields match. Both sides are lower-cased with
            // the default locale, so keyword "OAK" matches a school whose zip code, name or
            // address contains "oak".
            for (model in schoolValues_backup!!) {
                if (model.value!!.zipCoe?.lowercase(Locale.getDefault())?.contains
                        (keyword.lowercase(Locale.getDefault())) == true
                ) {
                    temp.add(model)
                } else if (model.value!!.name!!.lowercase(Locale.getDefault()).contains
                        (keyword.lowercase(Locale.getDefault()))
                ) {
                    temp.add(model)
                } else if (model.value!!.addressName?.lowercase(Locale.getDefault())?.contains
                        (keyword.lowercase(Locale.getDefault())) == true
                ) {
                    temp.add(model)
                }
            }
            schoolValues.addAll(temp)
        }
        // Every row is redrawn because the filtered contents can change in any way; the
        // class-level lint suppression covers this call.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.simple_list_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val schoolList = schoolValues!![position]
        val value = schoolList.value!!
        // Builds three lines: the name, then street and city, then state and zip code; a maxLines
        // of 5 leaves room for the longer lines to wrap.
        holder.titleText.text = value.name + "\n" + value.street + " " +
                value.city + "\n" + value.state + " " + value.zipCoe
        holder.titleText.maxLines = 5
        holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.textPrimary))
        holder.titleText.gravity = Gravity.START
        holder.statusText.visibility = View.VISIBLE
        holder.statusText.text = context.resources.getString(R.string.select)
        // Colors the label's icons, if it has any, with the success color on each bind.
        setTextViewDrawableColor(holder.statusText)

        // When the white-label configuration enables the V4 menu, the select label gets the
        // rounded-rectangle background tinted with action_link_color; the drawable is wrapped
        // first so DrawableCompat can tint it.
        if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
            val drawable = AppCompatResources.getDrawable(
                context,
                R.drawable.link_blue_solid_rounded_corner_rectangle
            )

            val wrappedDrawable = DrawableCompat.wrap(drawable!!)
            DrawableCompat.setTint(
                wrappedDrawable,
                ContextCompat.getColor(context, R.color.action_link_color)
            )
            holder.statusText.background = wrappedDrawable
        }
        // The position passed to the callback is the one captured when this row was bound.
        holder.statusText.setOnClickListener {
            schoolSelected?.onSchoolSelected(schoolList, position, it)
        }
    }

    override fun getItemCount(): Int {
        return schoolValues?.size ?: 0
    }

    /**
     * Callback the adapter invokes when a row's select label is tapped.
     */
    interface SchoolSelected {
        fun onSchoolSelected(schoolValue: SchoolValueModel?, position: Int, view: View?)
    }
}
