package com.weldevik.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.weldevik.R
import com.weldevik.databinding.NotifyItemBaseBinding
import com.weldevik.models.ProductModel
import com.weldevik.ui.notify.NotifyHelper

object NotifyUser {

    /**
     * This is the display time, in milliseconds, passed to setDuration, shared by every
     * notification here: 2500 means 2.5 seconds.
     */
    private const val NOTIFY_DURATION_DEFAULT = 2500L

    /**
     * Shows a default [NotifyHelper] providing user with a success message after adding an item to
     * the shopping list. If there is no [ViewGroup] anchor the notification uses the default
     * placement.
     *
     * @param activity activity from which this method has been called
     * @param anchor optional view group anchor for showing the notifier
     */
    fun notifyShopping(activity: Activity, anchor: ViewGroup?) {
        // Each call inflates a fresh layout, so notifications never share views. The layout params
        // make the content span the full width and wrap its height.
        val binding = NotifyItemBaseBinding.inflate(LayoutInflater.from(activity))
        binding.root.layoutParams =
            LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )


        binding.ivNotifyItemBase.visibility = View.VISIBLE
        binding.ivNotifyItemBase.setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                R.drawable.ic_dorothy_my_list_logo
            )
        )

        // A string resource is used here, so the text follows the app's locale, unlike
        // notifySuccess, which shows the caller's string as given.
        binding.tvNotifyItemBase.setText(R.string.added_to_shopping_list)

        // All notifications use the same configuration: swipe to dismiss, tap to dismiss, square
        // corners and the shared duration. Only the view content and the background colour differ
        // between methods.
        val notifyHelper = NotifyHelper
            .create(activity)
            .setView(binding.root)
            .enableSwipeToDismiss()
            .setDismissable(true)
            .setBackgroundColorRes(R.color.notify_background_color)
            .setCorner(0f)
            .setDuration(NOTIFY_DURATION_DEFAULT)

        // With an anchor, the notification is shown within that view group; otherwise NotifyHelper
        // chooses its default placement.
        if (anchor != null) {
            notifyHelper.show(anchor)
        } else {
            notifyHelper.show()
        }
    }

    /**
     * Like [notifyShopping], but names the added product; falls back to the generic message when
     * there is no product.
     */
    fun notifyShopping(activity: Activity, productModel: ProductModel?, anchor: ViewGroup?) {
        // With no product, this falls back to the generic message, shown at the given anchor.
        if (productModel == null)
        {
            notifyShopping(activity, anchor)
        }
        else
        {
            // The product name goes on its own line below the localized prefix. A null name is
            // formatted as the text "null".
            val message = String.format("%s\n%s", activity.resources.getString(R.string.added_to_list), productModel.name)
            val binding = NotifyItemBaseBinding.inflate(LayoutInflater.from(activity))
            binding.root.layoutParams =
                LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                )
            binding.ivNotifyItemBase.visibility = View.VISIBLE
            binding.ivNotifyItemBase.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.ic_dorothy_my_list_logo
                )
            )

            binding.tvNotifyItemBase.text = message

            val notifyHelper = NotifyHelper
                .create(activity)
                .setView(binding.root)
                .enableSwipeToDismiss()
                .setDismissable(true)
                .setBackgroundColorRes(R.color.notify_background_color)
                .setCorner(0f)
                .setDuration(NOTIFY_DURATION_DEFAULT)

            if (anchor != null) {
                notifyHelper.show(anchor)
            } else {
                notifyHelper.show()
            }
        }
    }


    /**
     * Shows a default [NotifyHelper] telling the user an item was added to the favourites.
     */
    fun notifyWatchlist(activity: Activity, anchor: ViewGroup?) {
        val binding = NotifyItemBaseBinding.inflate(LayoutInflater.from(activity))
        binding.root.layoutParams =
            LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )

        binding.ivNotifyItemBase.visibility = View.VISIBLE
        binding.ivNotifyItemBase.setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                R.drawable.ic_dorothy_my_faves_logo
            )
        )

        // This differs from notifyShopping only in its icon and text.
        binding.tvNotifyItemBase.setText(R.string.added_to_my_favs)

        val notifyHelper = NotifyHelper
            .create(activity)
            .setView(binding.root)
            .enableSwipeToDismiss()
            .setDismissable(true)
            .setBackgroundColorRes(R.color.notify_background_color)
            .setCorner(0f)
            .setDuration(NOTIFY_DURATION_DEFAULT)

        if (anchor != null) {
            notifyHelper.show(anchor)
        } else {
            notifyHelper.show()
        }
    }

    /**
     * Shows a default [NotifyHelper] providing user with a success message. If there is no
     * [ViewGroup] anchor the notification uses the default placement.
     *
     * @param activity activity from which this method has been called
     * @param message success message
     * @param anchor optional view group anchor for showing the notifier
     */
    fun notifySuccess(activity: Activity, message: String?, anchor: ViewGroup?) {
        val binding = NotifyItemBaseBinding.inflate(LayoutInflater.from(activity))
        binding.root.layoutParams =
            LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )

        binding.ivNotifyItemBase.visibility = View.VISIBLE
        // getDrawable can return null, and this line throws if the tick resource is missing. The
        // tint is applied to the wrapped, mutated copy, which the image view then shows.
        val drawable = AppCompatResources.getDrawable(activity, R.drawable.ic_green_tick)!!.mutate()
        val wrapped = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(
            wrapped,
            ContextCompat.getColor(activity, R.color.notify_tick_color)
        )
        binding.ivNotifyItemBase.setImageDrawable(wrapped)

        // A null or empty message returns before the notification is built, so nothing is shown at
        // all.
        if (message.isNullOrEmpty()) {
            return
        } else {
            binding.tvNotifyItemBase.setText(message)
        }

        val notifyHelper = NotifyHelper
            .create(activity)
            .setView(binding.root)
            .enableSwipeToDismiss()
            .setDismissable(true)
            .setBackgroundColorRes(R.color.notify_background_color)
            .setCorner(0f)
            .setDuration(NOTIFY_DURATION_DEFAULT)

        if (anchor != null) {
            notifyHelper.show(anchor)
        } else {
            notifyHelper.show()
        }
    }

    /**
     * Like [notifySuccess], but with the confirm-sale-item text colour and a success background.
     */
    fun notifySuccessForConfirmSaleItem(activity: Activity, message: String?, anchor: ViewGroup?) {
        val binding = NotifyItemBaseBinding.inflate(LayoutInflater.from(activity))
        binding.root.layoutParams =
            LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )

        binding.ivNotifyItemBase.visibility = View.VISIBLE
        // The text colour is set before the message so that this variant differs from
        // notifySuccess in text as well as in background.
        binding.tvNotifyItemBase.setTextColor(ContextCompat.getColor(activity, R.color.notify_confirm_sale_item_text_color))
        val drawable = AppCompatResources.getDrawable(activity, R.drawable.ic_green_tick)!!.mutate()
        val wrapped = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(
            wrapped,
            ContextCompat.getColor(activity, R.color.successColor)
        )
        binding.ivNotifyItemBase.setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                R.drawable.ic_green_tick
            )
        )

        // As in notifySuccess, a null or empty message shows nothing.
        if (message.isNullOrEmpty()) {
            return
        } else {
            binding.tvNotifyItemBase.setText(message)
        }

        val notifyHelper = NotifyHelper
            .create(activity)
            .setView(binding.root)
            .enableSwipeToDismiss()
            .setDismissable(true)
            .setBackgroundColorRes(R.color.successColor)
            .setCorner(0f)
            .setDuration(NOTIFY_DURATION_DEFAULT)

        if (anchor != null) {
            notifyHelper.show(anchor)
        } else {
            notifyHelper.show()
        }
    }

    /**
     * Shows a default [NotifyHelper] providing user with an error message. If there is no
     * [ViewGroup] anchor the notification uses the default placement.
     *
     * @param activity activity from which this method has been called
     * @param message error message
     * @param anchor optional view group anchor for showing the notifier
     */
    fun notifyError(activity: Activity, message: String?, anchor: ViewGroup?) {
        val binding = NotifyItemBaseBinding.inflate(LayoutInflater.from(activity))
        binding.root.layoutParams =
            LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )

        binding.ivNotifyItemBase.visibility = View.VISIBLE
        binding.ivNotifyItemBase.setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                R.drawable.ic_warning_sign
            )
        )

        // A null or empty error message shows nothing; notifySomethingWrong provides a fixed
        // message instead.
        if (message.isNullOrEmpty()) {
            return
        } else {
            binding.tvNotifyItemBase.setText(message)
        }

        val notifyHelper = NotifyHelper
            .create(activity)
            .setView(binding.root)
            .enableSwipeToDismiss()
            .setDismissable(true)
            .setBackgroundColorRes(R.color.notify_red)
            .setCorner(0f)
            .setDuration(NOTIFY_DURATION_DEFAULT)

        if (anchor != null) {
            notifyHelper.show(anchor)
        } else {
            notifyHelper.show()
        }
    }

    /**
     * Shows a default [NotifyHelper] notifying the user that an error happened. If there is no
     * [ViewGroup] anchor the notification uses the default placement.
     *
     * @param activity activity from which this method has been called
     * @param anchor optional view group anchor for showing the notifier
     */
    fun notifySomethingWrong(activity: Activity, anchor: ViewGroup?) {
        val binding = NotifyItemBaseBinding.inflate(LayoutInflater.from(activity))
        binding.root.layoutParams =
            LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )

        binding.ivNotifyItemBase.visibility = View.VISIBLE
        binding.ivNotifyItemBase.setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                R.drawable.ic_warning_sign
            )
        )

        binding.tvNotifyItemBase.setText(R.string.something_went_wrong)

        val notifyHelper = NotifyHelper
            .create(activity)
            .setView(binding.root)
            .enableSwipeToDismiss()
            .setDismissable(true)
            .setBackgroundColorRes(R.color.notify_red)
            .setCorner(0f)
            .setDuration(NOTIFY_DURATION_DEFAULT)

        if (anchor != null) {
            notifyHelper.show(anchor)
        } else {
            notifyHelper.show()
        }
    }

    /**
     * Shows a default [NotifyHelper] notifying the user that there is no internet connection.
     * If there is no [ViewGroup] anchor the notification uses the default placement.
     *
     * @param activity activity from which this method has been called
     * @param anchor optional view group anchor for showing the notifier
     */
    fun notifyInternetUnavailable(activity: Activity, anchor: ViewGroup?) {
        val binding = NotifyItemBaseBinding.inflate(LayoutInflater.from(activity))
        binding.root.layoutParams =
            LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )

        binding.ivNotifyItemBase.visibility = View.VISIBLE
        binding.ivNotifyItemBase.setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                R.drawable.ic_warning_sign
            )
        )

        binding.tvNotifyItemBase.setText(R.string.internet_unavailable)

        val notifyHelper = NotifyHelper
            .create(activity)
            .setView(binding.root)
            .enableSwipeToDismiss()
            .setDismissable(true)
            .setBackgroundColorRes(R.color.notify_red)
            .setCorner(0f)
            .setDuration(NOTIFY_DURATION_DEFAULT)

        if (anchor != null) {
            notifyHelper.show(anchor)
        } else {
            notifyHelper.show()
        }
    }

    /**
     * Shows a default [NotifyHelper] notifying the user that internet connection is back.
     * If there is no [ViewGroup] anchor the notification uses the default placement.
     *
     * @param activity activity from which this method has been called
     * @param anchor optional view group anchor for showing the notifier
     */
    fun notifyInternetAvailable(activity: Activity, anchor: ViewGroup?) {
        val binding = NotifyItemBaseBinding.inflate(LayoutInflater.from(activity))
        binding.root.layoutParams =
            LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )

        binding.ivNotifyItemBase.visibility = View.VISIBLE
        binding.ivNotifyItemBase.setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                R.drawable.ic_warning_sign
            )
        )
        // The warning icon is reused here and tinted with the tick colour, so it is drawn in
        // that colour rather than in its own colours.
        binding.ivNotifyItemBase.setColorFilter(
            ContextCompat.getColor(
                activity,
                R.color.notify_tick_color
            )
        )

        binding.tvNotifyItemBase.setText(R.string.internet_available)

        val notifyHelper = NotifyHelper
            .create(activity)
            .setView(binding.root)
            .enableSwipeToDismiss()
            .setDismissable(true)
            .setBackgroundColorRes(R.color.notify_background_color)
            .setCorner(0f)
            .setDuration(NOTIFY_DURATION_DEFAULT)

        if (anchor != null) {
            notifyHelper.show(anchor)
        } else {
            notifyHelper.show()
        }
    }

    /**
     * Shows a default [NotifyHelper] notifying the user that access has been granted. If there is
     * no [ViewGroup] anchor the notification uses the default placement.
     *
     * @param activity activity from which this method has been called
     * @param anchor optional view group anchor for showing the notifier
     */
    fun notifyAccessGranted(activity: Activity, anchor: ViewGroup?) {
        val binding = NotifyItemBaseBinding.inflate(LayoutInflater.from(activity))
        binding.root.layoutParams =
            LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )

        binding.ivNotifyItemBase.visibility = View.VISIBLE
        // This uses the same tick setup as notifySuccess, but with a fixed message, so there is no
        // early return.
        val drawable = AppCompatResources.getDrawable(activity, R.drawable.ic_green_tick)!!.mutate()
        val wrapped = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(
            wrapped,
            ContextCompat.getColor(activity, R.color.notify_tick_color)
        )
        binding.ivNotifyItemBase.setImageDrawable(wrapped)

        binding.tvNotifyItemBase.setText(R.string.access_granted)

        val notifyHelper = NotifyHelper
            .create(activity)
            .setView(binding.root)
            .enableSwipeToDismiss()
            .setDismissable(true)
            .setBackgroundColorRes(R.color.notify_background_color)
            .setCorner(0f)
            .setDuration(NOTIFY_DURATION_DEFAULT)

        if (anchor != null) {
            notifyHelper.show(anchor)
        } else {
            notifyHelper.show()
        }
    }
}
