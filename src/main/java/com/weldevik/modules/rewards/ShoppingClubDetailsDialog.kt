/*
 * Shows a full-screen dialog with the details of one shopping club promotion. The caller passes
 * points and a promotion id through arguments. onAttach stores the host context before
 * onCreateDialog builds the window. onCreateView then inflates the binding and calls initView,
 * which reads the arguments, shows the points and asks LoyaltyViewModel for the detail list. The
 * LiveData observer either fills a vertical RecyclerView or shows an error text, and it turns the
 * loader off on every emission.
 */
package com.weldevik.modules.rewards

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.apicaller.LoyaltyViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.databinding.DialogShoppingClubDetailBinding
import com.weldevik.models.ShoppingClubDetailsModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.ui.ItemOffsetDecoration
import com.weldevik.variable.ConstantsValues

class ShoppingClubDetailsDialog : CoreDialogFragment() {

    companion object {
        /**
         * Stores points as a Double and the id as a Long, under the keys that initView reads back.
         */
        fun getInstance(
            points: Double,
            clubPromotionId: Long
        ): ShoppingClubDetailsDialog {
            val dialog = ShoppingClubDetailsDialog()
            val bundle = Bundle()
            bundle.putDouble("points", points)
            bundle.putLong("clubPromotionId", clubPromotionId)
            dialog.arguments = bundle
            return dialog
        }
    }

    private lateinit var binding: DialogShoppingClubDetailBinding
    private lateinit var localActivityContext: Activity
    private lateinit var localContext: Context

    /**
     * Both stay empty strings when the matching argument key is absent.
     */
    private var points = ""
    private var clubPromotionId = ""

    private fun initView() {
        arguments?.let {
            if (it.containsKey("points")) {
                // toInt truncates toward zero, so 12.9 points is shown as "12".
                points = it.getDouble("points").toInt().toString()
            }
            if (it.containsKey("clubPromotionId")) {
                clubPromotionId = it.getLong("clubPromotionId").toString()
            }
        }

        binding.tvSubTitle.text = points
        // With no network, neither the loader nor the request starts.
        if (networkOn()) {
            binding.setLoaderOn(true)
            getShoppingClubDetailsList()
        }
    }

    private fun onClickListener() {
        binding.ivShoppingClubDetailDialogClose.setOnClickListener {
            dismiss()
        }
    }

    private fun loadDetailsData(shoppingClubDetailsList: ArrayList<ShoppingClubDetailsModel>) {
        // A non-empty list gets a new adapter, layout manager and zero-offset decoration on each
        // call. An empty list falls to the else branch, which shows no_data_found with the icon
        // hidden.
        if (shoppingClubDetailsList.size > 0) {
            binding.errorContainer.globalBasicErrorContent.visibility = View.GONE
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
            val shoppingClubDetailsAdapter = ShoppingClubDetailsAdapter(localContext, shoppingClubDetailsList)
            val layoutManager = LinearLayoutManager(localContext, RecyclerView.VERTICAL, false)
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager = layoutManager
            val itemDecoration = ItemOffsetDecoration(localContext, R.dimen.zero_dp)
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.addItemDecoration(itemDecoration)
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = shoppingClubDetailsAdapter
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollBarSize = 0

        } else {
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            binding.errorContainer.globalBasicErrorContent.visibility = View.VISIBLE
            binding.errorContainer.globalBasicErrorIcon.visibility = View.GONE
            binding.errorContainer.globalBasicErrorText.text = localContext.resources.getText(R.string.no_data_found)
        }
    }

    private fun getShoppingClubDetailsList() {
        // Scoping the provider to this fragment ties the LoyaltyViewModel instance to the
        // fragment's lifetime. The factory receives the host Activity's Application.
        val loyaltyViewModel = ViewModelProvider(this, LoyaltyViewModel.Factory(localActivityContext.application)).get(LoyaltyViewModel::class.java)
        loyaltyViewModel.getShoppingClubDetailsListVMProcess(clubPromotionId)
        // The fragment is the lifecycle owner, so updates arrive only while it is active. When
        // observable is null, no observer is registered.
        loyaltyViewModel.observable?.observe(this) {
            // A null emission changes neither the list nor the error views, but it still reaches
            // the loader reset below.
            it?.let { response ->
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK && response.data != null) {
                    // Parses the "shoppingClubDetails" array inside data into model objects.
                    val shoppingClubDetailsModelList = BaseApiResponse.getResponseArray(response.data!!.getAsJsonArray("shoppingClubDetails").toString(), ShoppingClubDetailsModel::class.java)
                    loadDetailsData(shoppingClubDetailsModelList)
                } else {
                    // Any unsuccessful, non-OK or data-less response shows the response message
                    // instead of the list.
                    binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
                    binding.errorContainer.globalBasicErrorContent.visibility = View.VISIBLE
                    binding.errorContainer.globalBasicErrorIcon.visibility = View.GONE
                    binding.errorContainer.globalBasicErrorText.text = response.message
                }
            }
            // Runs after every emission, success or failure, so the loader never stays on once a
            // response arrives.
            binding.setLoaderOn(false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        // The cast throws ClassCastException if the host context is not an Activity.
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogShoppingClubDetailBinding.inflate(inflater, container, false)
        // initView must run after inflate because it writes to binding.
        initView()
        onClickListener()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An empty LinearLayout that fills its parent becomes the dialog's content view. It is
        // null when the fragment has no activity.
        val layoutInflater = activity
            ?.let { LinearLayout(it) }
        layoutInflater?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(localActivityContext, R.style.MyDialogWithoutCenterGravity)
        // The !! throws if activity was null when the LinearLayout was built.
        dialog.setContentView(layoutInflater!!)
        // A transparent background and a MATCH_PARENT window make the dialog fill the screen, and
        // it slides in with DialogSlideAnimation.
        dialog.window.also {
            it?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            it?.attributes?.windowAnimations = R.style.DialogSlideAnimation
        }
        return dialog
    }
}
