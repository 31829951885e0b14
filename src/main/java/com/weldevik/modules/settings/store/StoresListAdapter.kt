/*
 * Shows one row per store with its name, its distance and a button whose look depends on the
 * store's home and browse flags, and passes taps on the button, card and check icon to
 * OnStoreItemClicked. The init block copies the given list into two separate lists.
 * filterApiAllStores refills the shown list from the full set through storeMatched and then
 * redraws every row. Rows are recycled, so each bind sets every view state that differs between
 * branches.
 */
package com.weldevik.modules.settings.store

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.databinding.StoreListItemLayoutBinding
import com.weldevik.models.StoreModel
import com.weldevik.utils.ConfigurationOperations
import java.util.Locale

/**
 * Store list adapter
 * @param storeList stores to show
 * @param onItemClicked callback for clicks on a store
 * @param context context used for inflating and resources
 */
class StoresListAdapter(
    storeList: ArrayList<StoreModel>,
    private val onItemClicked: OnStoreItemClicked,
    private val context: Context
) :
    RecyclerView.Adapter<StoresListAdapter.MyViewHolder>() {
    /**
     * storeList is what is shown and is rebuilt by filtering; allStores keeps the full set it was
     * built from.
     */
    private val storeList: ArrayList<StoreModel?>
    private val allStores: ArrayList<StoreModel?>
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = StoreListItemLayoutBinding.inflate(
            LayoutInflater.from(
                context
            ), parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The constructor takes a list of non-null StoreModel and init copies only that list, so
        // the !! holds for entries added by this class.
        val storeModel = storeList[position]
        holder.storeListItemLayoutBinding.storeListItemName.text =
            storeModel!!.appTitle1 + "\n" + storeModel.appTitle2
        // Distance shows only when strictly positive, so 2.5 reads "2.5 " plus the miles string.
        // Zero or a negative value writes empty text, which also clears text left from a recycled
        // row.
        if (storeModel.distance > 0.0) {
            holder.storeListItemLayoutBinding.storeListItemDistance.text =
                storeModel.distance.toString() + " " + context.resources.getString(R.string.miles)
        } else {
            holder.storeListItemLayoutBinding.storeListItemDistance.text = ""
        }
        // The button and the card both call onStoreClicked, and the check icon calls
        // onStoreChecked. Each lambda captures this bind's storeModel, and a rebind replaces all
        // three listeners.
        holder.storeListItemLayoutBinding.storeListItemSetButton.setOnClickListener {
            onItemClicked.onStoreClicked(
                storeModel,
                it
            )
        }
        holder.storeListItemLayoutBinding.storeListItemCard.setOnClickListener {
            onItemClicked.onStoreClicked(
                storeModel,
                it
            )
        }
        holder.storeListItemLayoutBinding.checkedItem.setOnClickListener {
            onItemClicked.onStoreChecked(
                storeModel,
                it
            )
        }

        if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
            holder.storeListItemLayoutBinding.storeListItemSetButton.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.buttonsAndLinksTextColor
                )
            )
        }

        // The home store gets a transparent, unpadded, bold 16sp label with the home store text
        // instead of a button. Its tick and browse tag follow isBrowseStore: a home store that is
        // also the browse store shows the tick and the tag.
        if (storeModel.isHomeStore) {
            if (storeModel.isBrowseStore) {
                holder.storeListItemLayoutBinding.checkedItem.setImageResource(R.drawable.ic_tick_inside_circle)
                holder.storeListItemLayoutBinding.browseStoreId.visibility = View.VISIBLE
            } else {
                holder.storeListItemLayoutBinding.browseStoreId.visibility = View.GONE
                holder.storeListItemLayoutBinding.checkedItem.setImageResource(R.drawable.ic_circle_outline)
            }
            holder.storeListItemLayoutBinding.storeListItemSetButton.setBackgroundColor(
                ContextCompat.getColor(context, R.color.transparent)
            )
            holder.storeListItemLayoutBinding.storeListItemSetButton.text =
                context.resources.getString(R.string.home_store).lowercase(Locale.ROOT)
            holder.storeListItemLayoutBinding.storeListItemSetButton.setTextColor(
                ContextCompat.getColor(context, R.color.textPrimaryLight)
            )
            holder.storeListItemLayoutBinding.storeListItemSetButton.setTypeface(
                Typeface.defaultFromStyle(Typeface.BOLD)
            )
            holder.storeListItemLayoutBinding.storeListItemSetButton.setPadding(0, 0, 0, 0)
            holder.storeListItemLayoutBinding.storeListItemSetButton.textSize = 16f
        } else if (storeModel.isBrowseStore) {
            // A browse store that is not home shows the tick and the tag and gets the set-as-home
            // button styling.
            holder.storeListItemLayoutBinding.checkedItem.setImageResource(R.drawable.ic_tick_inside_circle)
            holder.storeListItemLayoutBinding.browseStoreId.visibility = View.VISIBLE
            setButtonBackgroundDrawable(holder)
        } else {
            // A store that is neither home nor browse shows an outline circle and hides the tag.
            holder.storeListItemLayoutBinding.browseStoreId.visibility = View.GONE
            holder.storeListItemLayoutBinding.checkedItem.setImageResource(R.drawable.ic_circle_outline)
            setButtonBackgroundDrawable(holder)
        }
        // Neither branch hides the check icon, so every row shows it.
        holder.storeListItemLayoutBinding.checkedItem.visibility = View.VISIBLE

    }

    private fun setButtonBackgroundDrawable(holder: MyViewHolder) {
        // Converts 16dp to pixels and rounds by adding 0.5 before truncating. With a density of
        // 2.75 this gives 44.5, which becomes 44 px.
        val scale: Float = context.resources.displayMetrics.density
        val padding = (16 * scale + 0.5f).toInt()
        val drawableSet =
            AppCompatResources.getDrawable(
                context, R.drawable.link_blue_solid_rounded_corner_rectangle
            )
        //Tint for color
        val wrapper = DrawableCompat.wrap(drawableSet!!)
        DrawableCompat.setTint(
            wrapper, ContextCompat.getColor(
                context,
                R.color.buttonsAndLinksBackgroundColor
            )
        )
        // The tinted wrapper above is what gets displayed.
        holder.storeListItemLayoutBinding.storeListItemSetButton.background = wrapper
        // Text, color, typeface, padding and size are all set again here. A recycled row may still
        // carry the home store's transparent, unpadded 16sp styling.
        holder.storeListItemLayoutBinding.storeListItemSetButton.text =
            context.resources.getString(R.string.set_as_home).lowercase(Locale.ROOT)
        holder.storeListItemLayoutBinding.storeListItemSetButton.setTextColor(
            ContextCompat.getColor(context, R.color.buttonsAndLinksTextColor)
        )
        holder.storeListItemLayoutBinding.storeListItemSetButton.setTypeface(
            Typeface.defaultFromStyle(Typeface.BOLD)
        )
        holder.storeListItemLayoutBinding.storeListItemSetButton.setPadding(
            padding, padding, padding,
            padding
        )
        holder.storeListItemLayoutBinding.storeListItemSetButton.textSize = 12f
    }

    override fun getItemCount(): Int {
        return storeList.size
    }

    class MyViewHolder(storeListItemLayoutBinding: StoreListItemLayoutBinding) :
        RecyclerView.ViewHolder(
            storeListItemLayoutBinding.root
        ) {
        /**
         * Holding the binding gives onBindViewHolder direct access to each child view.
         */
        val storeListItemLayoutBinding: StoreListItemLayoutBinding

        init {
            this.storeListItemLayoutBinding = storeListItemLayoutBinding
        }
    }

    /**
     * Both callbacks receive the row's store and the view that was tapped.
     */
    interface OnStoreItemClicked {
        fun onStoreClicked(store: StoreModel?, view: View?)

        fun onStoreChecked(store: StoreModel?, view: View?)
    }

    /**
     * A null keyword, or one that is empty after trimming, restores the full set. Trimming drops
     * every character up to and including a space, so control characters go too. For example, "
     * oak " is matched as "oak".
     */
    fun filterApiAllStores(localKeyword: String?) {
        storeList.clear()
        if (localKeyword == null || localKeyword.trim { it <= ' ' }.isEmpty()) {
            storeList.addAll(allStores)
            notifyDataSetChanged()
            return
        }
        for (model in allStores) {
            // The keyword is trimmed again on each pass. A null entry in allStores would throw
            // here.
            if (storeMatched(localKeyword.trim { it <= ' ' }, model!!)) {
                storeList.add(model)
            }
        }
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Does a case-insensitive substring test on storeName, appTitle1 and appTitle2 in that
         * order, and the first match returns true. Null fields are skipped, and both sides are
         * lowercased with the default locale. For example, "Main" matches an appTitle1 of "12 Main
         * St".
         */
        fun storeMatched(localKeyword: String, store: StoreModel): Boolean {
            val lowerCaseQuery = localKeyword.lowercase(Locale.getDefault())
            if (store.storeName != null) {
                val store_name = store.storeName!!
                    .lowercase(Locale.getDefault())
                if (store_name.contains(lowerCaseQuery)) {
                    return true
                }
            }
            if (store.appTitle1 != null) {
                val address1 = store.appTitle1!!.lowercase(Locale.getDefault())
                if (address1.contains(lowerCaseQuery)) {
                    return true
                }
            }
            if (store.appTitle2 != null) {
                val address2 = store.appTitle2!!.lowercase(Locale.getDefault())
                // When appTitle2 is non-null, its test decides the result. If all three fields are
                // null, the method returns false.
                return address2.contains(lowerCaseQuery)
            }
            return false
        }
    }

    init {
        // Each line builds its own ArrayList. filterApiAllStores clears storeList before refilling
        // it, and if the two names pointed to one list, that clear would empty the full set as
        // well.
        this.storeList = ArrayList(storeList)
        allStores = ArrayList(storeList)
    }
}
