/*
 * Shows a full-screen, slide-animated dialog that lists wallet balance entries with their expiry,
 * plus the current balance passed in the "curBal" argument. onAttach keeps the context as an
 * Activity, and onCreateDialog uses it to build a transparent window. onCreateView inflates the
 * binding and then runs initView. initView hides every section, then shows only the ones that have
 * data. The list comes from the shared WalletBalanceStore singleton, which loadWalletExpiryList
 * reads again; when it is null or empty, the no-data text is shown instead.
 */
package com.weldevik.modules.coupon

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.R
import com.weldevik.base.CoreDialogFragment
import com.weldevik.databinding.LayoutWalletExpiryDialogBinding

class BalanceExpiryDialog : CoreDialogFragment() {
    private val TAG = BalanceExpiryDialog::class.java.simpleName
    private lateinit var binding: LayoutWalletExpiryDialogBinding
    private lateinit var localActivityContext: Activity
    private lateinit var localContext: Context

    /**
     * Runs before onCreateDialog and onCreateView, so both depend on the Activity cast done here.
     * A Context that is not an Activity throws ClassCastException at this point.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutWalletExpiryDialogBinding.inflate(inflater, container, false)
        initView()
        onClickListener()
        return binding.root
    }

    /**
     * Builds the window directly: an empty full-size LinearLayout as initial content, a
     * transparent background so only the inflated layout draws, a MATCH_PARENT size on both axes
     * and the slide animation style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val aContext: Context = activity as Context
        val linearLayout = LinearLayout(aContext)
        linearLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val dialog = Dialog(localActivityContext, R.style.MyDialogWithoutCenterGravity)
        dialog.setContentView(linearLayout)
        dialog.window
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation

        return dialog
    }


    /**
     * A comma is read as the decimal separator, so "12,5" becomes 12.5 and shows as "$12.50". Text
     * that still fails to parse shows "$0.00", and an empty string leaves the label hidden, as
     * initView set it.
     */
    private fun setCurrentBalance(currentBalance: String) {
        if (currentBalance.isNotEmpty()) {
            val amt: Double = try {
                currentBalance.replace(",", ".").toDouble()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                0.0
            }
            binding.tvExpiryCurrentBalance.text = String.format("$%.2f", amt)
            binding.tvExpiryCurrentBalance.visibility = View.VISIBLE
        }
    }









    //Sets up the vertical wallet expiry list
    private fun loadWalletExpiryList() {
        // Any exception is printed and swallowed. Because initView hid the list first, a failure
        // before the visibility lines below leaves the list hidden and the progress bar unchanged.
        try {
            val walletDetails = WalletBalanceStore.getInstance().walletDetailsBean
            val walletList = walletDetails?.walletBalanceDetailsList
            val currentContext: Context = activity as Context
            val layoutManager = LinearLayoutManager(currentContext)

            //Set Divider
            val attrs = intArrayOf(android.R.attr.listDivider)
            // Reads the theme's list divider; the TypedArray is recycled only after getDrawable
            // has taken the drawable from it.
            val typedArray = localActivityContext.obtainStyledAttributes(attrs)
            val divider = typedArray.getDrawable(0)
            // With all four insets at 0 the divider spans the full row width; raising the left or
            // right value indents it.
            val insetDivider = InsetDrawable(divider, 0, 0, 0, 0)
            typedArray.recycle()
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager = layoutManager
            // The decoration is added each time this method runs, so calling it twice on the same
            // view would draw two dividers per row.
            val dividerItemDecoration = DividerItemDecoration(localContext, DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(insetDivider)
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.addItemDecoration(dividerItemDecoration)
            //Global recycleView items load
            val myItemsAdapter = BalanceExpiryListAdapter(walletList, localActivityContext)
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = myItemsAdapter
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
            //Display data
            binding.coreProgressBar.visibility = View.GONE
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }






    /**
     * Called from onCreateView right after inflation, so binding is ready. It first hides the
     * list, the balance label and the error icon and content, then reveals only what the arguments
     * and the store support.
     */
    private fun initView() {
        binding.globalBasicErrorLayoutInclude.globalBasicErrorText.text = localActivityContext.resources.getString(R.string.no_data_found)
        binding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = View.GONE
        binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
        binding.tvExpiryCurrentBalance.visibility = View.GONE

        // Get arguments if there is any
        val bundle = this.arguments
        if (bundle != null) {
            // The balance is shown only when the caller put a "curBal" string in the arguments; a
            // missing bundle or key keeps the label hidden.
            if (bundle.containsKey("curBal")) {
                val currentBalance = bundle.getString("curBal", "")
                setCurrentBalance(currentBalance ?: "")
            }
        }
        val walletDetails = WalletBalanceStore.getInstance().walletDetailsBean
        val walletList = walletDetails?.walletBalanceDetailsList;
        // This check and loadWalletExpiryList both read the store singleton, so the rows reflect
        // whatever it holds right now. A null list or zero entries take the error branch, which
        // shows the no-data text without its icon; only the other branch hides coreProgressBar.
        if (walletList != null && walletList.size > 0) {
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
            loadWalletExpiryList()
        } else {
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE // If no data then show error view
        }
    }





    private fun onClickListener() {
        binding.ivCloseExpiryDialog.setOnClickListener { dismiss() }
    }





}
