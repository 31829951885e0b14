/*
 * Shows the customer's receipts as a list grouped by the year-month part of each transaction's
 * creation date, with a header row per group. onCreateView runs initViews, which reads the stored
 * customer and, when the network is on, shows the loader and requests all receipts through
 * LoyaltyViewModel. The observer stores the returned transactions in the ReceiptTransaction
 * singleton, and transactionListFetched then either shows the error block or calls
 * loadReceiptsData, which filters, groups and binds the list. onAttach must run first because it
 * fills the host interface and the lateinit contexts that every later step uses. Tapping a row
 * opens ReceiptDetailFragment with that transaction.
 */
package com.weldevik.modules.receipts

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.R
import com.weldevik.apicaller.LoyaltyViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.FragmentMyReceiptBinding
import com.weldevik.models.CustomerModel
import com.weldevik.models.TransactionModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonElement
import com.google.gson.JsonNull

/**
 * Acts as the adapter's click listener, so the list rows report their taps back to onItemClicked.
 */
class MyReceiptFragment : WeldevikFragment(), ReceiptListAdapter.ReceiptListClickListener {

    private val TAG = "MyReceiptFragment"
    /**
     * Set in onCreateView and read with !! almost everywhere, so those methods may only run while
     * the view exists.
     */
    private var binding : FragmentMyReceiptBinding? = null
    private var mainActivityInterface: MainActivityInterface? = null
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity

    private var customerObj: CustomerModel? = null

    /**
     * The host must implement MainActivityInterface and be an Activity; otherwise either cast
     * throws ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mainActivityInterface = context as MainActivityInterface
        this.localContext = context
        this.localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is assigned before initViews and onClickListener run, because both of them
        // read it.
        binding = FragmentMyReceiptBinding.inflate(inflater, container, false)
        initViews()
        onClickListener()
        return binding?.root
    }

    /**
     * The toolbar is set again on every resume, and passing null to subscribeClick clears any
     * click handler a previous screen left behind.
     */
    override fun onResume() {
        super.onResume()
        mainActivityInterface!!.setToolbar(R.drawable.ic_barcode_button, 0, R.string.my_receipts,
            false, 0)
        mainActivityInterface!!.subscribeClick(null)
    }

    /**
     * When the network is off, no request is made, the loader is never shown and the error content
     * stays hidden.
     */
    private fun initViews() {
        // Initialize objects
        AppPreferences.initialize(localContext)

        // AppPreferences is initialized on the line before, so it is ready when the customer is
        // read here.
        customerObj = AppPreferences.getCustomer()

        // Error
        binding!!.globalBasicErrorLayoutInclude.globalBasicErrorText.setText(
            localActivityContext.resources
            .getString(R.string.no_receipts_available))

        binding!!.globalBasicErrorLayoutInclude.globalBasicErrorIcon.setVisibility(View.GONE)
        binding!!.globalBasicErrorLayoutInclude.globalBasicErrorContent.setVisibility(View.GONE)

        if(networkOn()) {
            mainActivityInterface!!.toggleLoader(true, "")
            getAllReceipts()
        }

        // The starting margin follows the current bottom sheet: 116 dp while it is showing and 56
        // dp while it is hidden.
        if(ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            if (!MainActivity.isBottomSheetHidden) {
                bottomViewAdjustOnV4(116)
            } else {
                bottomViewAdjustOnV4(56)
            }
        }
    }

    private fun onClickListener() {
        // Bottom Sheet events
        if(ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            // A new callback is added on every onCreateView and removed in onDestroyView, and it
            // reads binding through safe calls in bottomViewAdjustOnV4.
            addMainSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Expanded or collapsed uses the larger margin; any other state, such as
                        // hidden or dragging, uses the smaller margin.
                        if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED)
                            bottomViewAdjustOnV4(116)
                        else
                            bottomViewAdjustOnV4(56)
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
        }
    }

    /**
     * Any exception here, including a null transaction list or a null creation date, ends in the
     * catch block, which shows the something_went_wrong message.
     */
    private fun loadReceiptsData() {
        try {
            val transactionArrayList: ArrayList<TransactionModel> = ArrayList()
            val transactionList = ReceiptTransaction.getInstance().transactionList

            for (transaction in transactionList!!) {
                // Only positive amounts are kept; for amounts 5.0, 0.0 and -2.0, only the 5.0
                // transaction is listed.
                if (transaction.totalAmount > 0.0) {
                    transactionArrayList.add(transaction)
                }
            }

            if (transactionArrayList.size > 0) {
                val receiptList: ArrayList<ReceiptListItem> = ArrayList()
                val layoutManager = LinearLayoutManager(activity)

                var transaction: TransactionModel?
                val hashMap: LinkedHashMap<String, ArrayList<TransactionModel>> = groupDataIntoHashMap(transactionArrayList)
                // Each group adds one header item followed by its row items, so the adapter gets a
                // flat list in group order.
                for (datesArray in hashMap.keys) {
                    var receiptHeaderItem: ReceiptHeaderItem? = ReceiptHeaderItem()
                    receiptHeaderItem!!.date = datesArray

                    receiptList.add(receiptHeaderItem)

                    val receiptArray = hashMap[datesArray]
                    var totalAmount = 0.00

                    for (receipt in receiptArray!!) {
                        val receiptRowItem = ReceiptRowItem()
                        totalAmount += receipt.totalAmount
                        // The header total is rewritten after each row, so it ends as the group's
                        // sum in Double.toString form; rows of 12.5 and 7.5 give "20.0".
                        receiptHeaderItem.totalCost = totalAmount.toString()
                        transaction = receipt

                        receiptRowItem.transaction = transaction

                        receiptList.add(receiptRowItem)
                    }
                }

                // The theme's listDivider drawable is inset on the left by
                // activity_horizontal_margin, and the TypedArray is recycled once the drawable has
                // been read.
                val attrs = intArrayOf(android.R.attr.listDivider)
                val ta: TypedArray = localActivityContext.obtainStyledAttributes(attrs)
                val originalDivider: Drawable? = ta.getDrawable(0)
                val dividerInset: Int = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                val inset = InsetDrawable(originalDivider, dividerInset, 0, 0, 0)

                ta.recycle()

                binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.setLayoutManager(layoutManager)
                val itemDecorator = DividerItemDecoration(localContext, DividerItemDecoration.VERTICAL)
                itemDecorator.setDrawable(inset)
                binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.addItemDecoration(itemDecorator)

                val adapter = ReceiptListAdapter(receiptList, localActivityContext, this@MyReceiptFragment)
                binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.setAdapter(adapter)
                binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
                // The loader is hidden only after the adapter has been set.
                mainActivityInterface!!.toggleLoader(false, "")
                binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.setVisibility(View.VISIBLE)

            }
            else {
                mainActivityInterface!!.toggleLoader(false, "")
                binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.setVisibility(View.GONE)
                binding!!.globalBasicErrorLayoutInclude.globalBasicErrorContent.setVisibility(View.VISIBLE)
                binding!!.globalBasicErrorLayoutInclude.globalBasicErrorText.setText(
                    localActivityContext.resources
                    .getString(R.string.no_receipts_available)
                )
            }
        }
        catch (e: Exception) {
            mainActivityInterface!!.toggleLoader(false, "")
            binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.setVisibility(View.GONE)
            binding!!.globalBasicErrorLayoutInclude.globalBasicErrorContent.setVisibility(View.VISIBLE)
            binding!!.globalBasicErrorLayoutInclude.globalBasicErrorText.setText(
                localActivityContext.resources
                .getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * LinkedHashMap keeps each key where it first appears, so groups follow the order of the
     * incoming list and are not sorted.
     */
    private fun groupDataIntoHashMap(transactionArrayList: ArrayList<TransactionModel>): LinkedHashMap<String, ArrayList<TransactionModel>> {
        val groupedHashMap: LinkedHashMap<String, ArrayList<TransactionModel>> = LinkedHashMap()
        for (transaction: TransactionModel in transactionArrayList) {
            // A null createdAt throws here, and loadReceiptsData's catch handles it.
            val hashMapKey = dateYYYYMMFormat(transaction.createdAt!!)

            if (groupedHashMap.containsKey(hashMapKey)) {
                // The key is already in the HashMap: add the transaction
                // object to the list of transactions mapped to this key
                groupedHashMap[hashMapKey]!!.add(transaction)
            } else {
                // The key is not there in the HashMap; create a new key-value pair
                val transactionList: ArrayList<TransactionModel> = ArrayList()
                transactionList.add(transaction)
                groupedHashMap[hashMapKey] = transactionList
            }
        }

        return groupedHashMap
    }

    /**
     * Splits on "-" and joins the first two parts, so "a-b-c" becomes "a-b".
     */
    private fun dateYYYYMMFormat(date: String): String {
        var yyyymm: String = ""
        // Input with no hyphen throws an index error, and the initial empty value is returned
        // instead, so all such transactions share one group.
        return try {
            val dateArray: Array<String?> = date.split("-").toTypedArray()
            yyyymm = dateArray[0] + "-" + dateArray[1]
            yyyymm
        } catch (e: java.lang.Exception) {
            yyyymm
        }
    }

    private fun getAllReceipts() {
        // The ViewModel is scoped to this fragment, so repeated calls within the fragment's
        // lifetime reuse the same instance.
        val receiptVM = ViewModelProvider(this,
            LoyaltyViewModel.Factory(localActivityContext.application))[LoyaltyViewModel::class.java]
        // The customer's loyalty number must be non-null, or the !! throws before the request is
        // made.
        receiptVM.getAllReceiptsVMProcess(customerObj?.browseStoreId.toString(), customerObj?.loyaltyNumber()!!)

        observeViewModelGetAllReceipts(receiptVM)
    }

    private fun observeViewModelGetAllReceipts(receiptVM: LoyaltyViewModel) {
        // The observer is tied to viewLifecycleOwner, so its updates are bound to the view's
        // lifecycle, the same lifecycle that the binding follows.
        receiptVM.observable!!.observe(
            viewLifecycleOwner
        ) { response ->
            if (response == null) {
                transactionListFetched(false)
            }
            else if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {

                val jsonElement : JsonElement = response.data!!.get("transactions")
                // When "transactions" is JSON null, neither branch runs and only the loader is
                // hidden below, leaving the views as they were.
                if(jsonElement !is JsonNull) {
                    val records = BaseApiResponse.getResponseArray(
                        response.data!!.getAsJsonArray("transactions").toString(), TransactionModel::class.java)

                    // A null or empty list is treated like a failed call, so the error block shows
                    // the no_receipts_available text set in initViews.
                    if (records != null && records.size > 0) {
                        ReceiptTransaction.getInstance().transactionList = records
                        transactionListFetched(true)
                    }
                    else {
                        transactionListFetched(false)
                    }
                }
            }
            else {
                transactionListFetched(false)
            }
            // This runs after every response, even though the success and failure paths have
            // already hidden the loader.
            mainActivityInterface!!.toggleLoader(false, "")
        }
    }

    /**
     * True binds the list from the singleton; false hides the list and shows whatever error text
     * is currently set.
     */
    private fun transactionListFetched(status: Boolean) {

        if(status) {
            binding!!.globalBasicErrorLayoutInclude.globalBasicErrorContent.setVisibility(View.GONE)
            loadReceiptsData()
        }
        else {
            mainActivityInterface!!.toggleLoader(false, "")
            binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.setVisibility(View.GONE)
            binding!!.globalBasicErrorLayoutInclude.globalBasicErrorContent.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Converts dp to pixels and rounds by adding 0.5 before truncating: 56 dp at density 2.75
     * gives 154.5, which becomes 154 px.
     */
    private fun bottomViewAdjustOnV4(bottomMargin: Int) {
        val scale: Float = localContext.getResources().getDisplayMetrics().density
        val px = (bottomMargin * scale + 0.5f).toInt()
        // Fresh RelativeLayout params replace the list's existing ones, so only MATCH_PARENT size
        // and this bottom margin remain.
        val scrollParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        scrollParams.setMargins(0, 0, 0, px)

        // The safe calls make this a no-op when binding is null, for example when a bottom sheet
        // callback fires with no view.
        binding?.recycleViewVerticalLayoutInclude?.recycleViewVertical?.setLayoutParams(scrollParams)
    }

    override fun onItemClicked(transactionModel: TransactionModel?, position: Int, v: View?) {
        // A null view throws here, and only taps on the row layout id open the detail screen.
        when(v!!.id) {
            R.id.ll_row_receipt -> {
                // Receipt Detail Fragment
                val bundle = Bundle()
                // The transaction is passed as a Parcelable under "transaction_item" in the new
                // fragment's arguments.
                bundle.putParcelable("transaction_item", transactionModel)
                val fragmentReceiptDetail = ReceiptDetailFragment()
                fragmentReceiptDetail.arguments = bundle
                mainActivityInterface?.setFragment(fragmentReceiptDetail, FragmentId.ReceiptDetailFragment.toString())
            }
        }
    }
}
