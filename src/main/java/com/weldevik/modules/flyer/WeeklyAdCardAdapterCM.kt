/*
 * Turns a fixed list of flyer cards into RecyclerView items using the Cm card layout.
 * onCreateViewHolder inflates each card and sets its width once from maxDimension.
 * onBindViewHolder fills the card's text and image for the position and sets its tap handler.
 * getItemCount reports the list's size, which bounds every position bound.
 */
package com.weldevik.modules.flyer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.WeeklyAdflyerCardItemLayoutCmBinding
import com.weldevik.models.FlyerCardModel

/**
 * One card per weekly ad flyer: its cover image, name and date range. Cards are half of
 * maxDimension (the screen width) wide; a tap hands the card to the listener.
 */
class WeeklyAdCardAdapterCM(
    private val context: Context,
    private val itemClickListener: ListItemClickListener,
    private val maxDimension: Int,
    private val flyerCards: ArrayList<FlyerCardModel>
) : RecyclerView.Adapter<WeeklyAdCardAdapterCM.FlyerCardView>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FlyerCardView {
        val binding = WeeklyAdflyerCardItemLayoutCmBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        // The width uses integer division: 1080 gives 540, and 1081 also gives 540. It is set only
        // when the holder is created, so recycled holders keep it.
        binding.root.layoutParams = binding.root.layoutParams.apply { width = maxDimension / 2 }
        return FlyerCardView(binding)
    }

    override fun onBindViewHolder(flyerCardView: FlyerCardView, position: Int) {
        val flyerCard = flyerCards[position]
        flyerCardView.binding.tvWeeklyAdflyerCardName.text = flyerCard.cardName
        flyerCardView.binding.tvWeeklyAdflyerCardSubText.text = flyerCard.cardSubText
        // fitCenter scales the cover so it fits inside the image view and keeps its aspect ratio.
        Glide.with(context)
            .load(flyerCard.imageUrl ?: "")
            .fitCenter()
            .into(flyerCardView.binding.ivWeeklyAdflyerCardImage)
        // The tap hands over the card and position captured at this bind. A recycled holder gets a
        // new listener on its next bind.
        flyerCardView.binding.cvWeeklyAdflyerCard.setOnClickListener { view: View ->
            itemClickListener.onItemClicked(flyerCard, view, position)
        }
    }

    override fun getItemCount(): Int {
        return flyerCards.size
    }

    class FlyerCardView(val binding: WeeklyAdflyerCardItemLayoutCmBinding) : RecyclerView.ViewHolder(binding.root)
}
