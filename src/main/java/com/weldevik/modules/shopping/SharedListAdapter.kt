/*
 * Lists Shared entries in a ListView, one row per entry, with the invitee's email, a resend
 * button, a delete icon and the last shared date. getView inflates simple_list_item_layout only
 * when no view is recycled and stores the looked-up children in the row's tag. Text, visibility
 * and click listeners are reapplied on every call. Taps pass the Shared item and its position to
 * SharedListListener; the adapter never changes sharedList itself.
 */
package com.weldevik.modules.shopping

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.weldevik.R
import com.weldevik.models.Shared

class SharedListAdapter(
    private val context: Context,
    private val sharedList: ArrayList<Shared>,
    private val sharedListListener: SharedListListener
) : BaseAdapter() {
    /**
     * Both callbacks receive the row's item and the position it had when the row was last bound.
     */
    interface SharedListListener {
        fun resentClicked(shared: Shared, position: Int)
        fun deleteClicked(shared: Shared, position: Int)
    }

    /**
     * The lateinit fields are assigned right after inflation, before the holder is stored in the
     * tag, so a reused holder always has them set.
     */
    private inner class ViewHolder {
        lateinit var titleText: TextView
        lateinit var statusText: TextView
        lateinit var subText: TextView
        lateinit var deleteIcon: AppCompatImageView
    }

    /**
     * Tints every non-null compound drawable with successColor; SRC_IN keeps each drawable's shape
     * and alpha but replaces its colour.
     */
    private fun setTextViewDrawableColor(textView: TextView) {
        for (drawable in textView.compoundDrawables) {
            if (drawable != null) {
                drawable.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.successColor
                    ), PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    override fun getCount(): Int {
        return sharedList.size
    }

    override fun getItem(i: Int): Any {
        return sharedList[i]
    }

    /**
     * The position serves as the id, so ids move when entries are inserted or removed.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, convertView: View?, viewGroup: ViewGroup): View {
        val holder: ViewHolder
        val returnView: View
        if (convertView == null) {
            holder = ViewHolder()
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
            returnView = layoutInflater!!.inflate(R.layout.simple_list_item_layout, null)
            holder.titleText = returnView.findViewById(R.id.simple_list_item_text)
            holder.statusText = returnView.findViewById(R.id.simple_list_item_status)
            holder.subText = returnView.findViewById(R.id.simple_list_item_sub_text)
            holder.deleteIcon = returnView.findViewById(R.id.iv_simple_list_item_icon)
            returnView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            returnView = convertView
        }
        val shared = sharedList[i]
        holder.titleText.text = shared.inviteeEmail
        holder.titleText.gravity = Gravity.START
        holder.statusText.visibility = View.VISIBLE
        holder.deleteIcon.visibility = View.VISIBLE
        holder.statusText.text = context.resources.getString(R.string.resend)
        holder.statusText.setBackgroundResource(R.drawable.link_blue_solid_rounded_corner_rectangle)
        setTextViewDrawableColor(holder.statusText)
        // Listeners are replaced on every call so the lambdas capture this row's item and
        // position, not those of a recycled row.
        holder.statusText.setOnClickListener {
            sharedListListener.resentClicked(shared, i)
        }

        holder.deleteIcon.setOnClickListener {
            // The size check keeps the delete callback from firing when the list is already empty.
            if (sharedList.size > 0) {
                sharedListListener.deleteClicked(shared, i)
            }
        }
        // Joins the shared_time string and lastSharedDate with one space between them.
        val sharedText = String.format(
            "%s %s",
            context.resources.getString(R.string.shared_time),
            sharedList[i].lastSharedDate
        )
        holder.subText.text = sharedText
        holder.subText.visibility = View.VISIBLE
        holder.subText.gravity = Gravity.START
        return returnView
    }
}
