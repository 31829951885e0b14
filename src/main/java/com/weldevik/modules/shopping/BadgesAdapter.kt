/*
 * Shows tag badges in a RecyclerView, one row per TagsModel, each with the tag's name as text and
 * an icon loaded from its media path. onCreateViewHolder inflates the badge row and keeps its two
 * views in the holder, onBindViewHolder fills them for a position, and getItemCount ties the row
 * count to the list's size.
 */
package com.weldevik.modules.shopping

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.models.TagsModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class BadgesAdapter(private val mContext: Context, private val tags: ArrayList<TagsModel>) :
    RecyclerView.Adapter<BadgesAdapter.SimilarProductViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarProductViewHolder {

        val v = LayoutInflater.from(parent.context).inflate(R.layout.product_badge, parent, false)
        return SimilarProductViewHolder(v)

    }

    override fun onBindViewHolder(holder: SimilarProductViewHolder, position: Int) {
        val badge = tags[position]


        holder.badgeName.text = badge.tagName1
         // Glide loads the image asynchronously into the icon view. DiskCacheStrategy.ALL keeps
         // both the fetched source and the resized result on disk, so rebinding a recycled row
         // does not download the image again.
         Glide.with(mContext)
            .load(badge.mediaPath)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .into(holder.badgeIcon)


    }





    override fun getItemCount(): Int {
        return tags.size
    }


    inner class SimilarProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val badgeName: TextView = itemView.findViewById<TextView>(R.id.product_badge_text)
        val badgeIcon: ImageView = itemView.findViewById<ImageView>(R.id.product_badge_icon)

    }
}
