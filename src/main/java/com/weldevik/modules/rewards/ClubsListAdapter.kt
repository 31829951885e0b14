/*
 * Binds loyalty clubs into RecyclerView rows. Each row shows the club name, an enrollment switch,
 * an HTML description in a WebView and indicator sections picked by the club's indicator kind:
 * gauge, school or counter, plus a points-balance card. The caller supplies the club list, an
 * optional listener and two balance strings. The adapter changes club entries in place (enrollment
 * status, school value) and reports clicks and refreshes back through ClubItemClicked. A school
 * club with no school value starts a LoyaltyViewModel request while being bound, and the result is
 * handed to onClubsRefreshed. onClubToggled turns the current enrollment state into a string for
 * the caller to send on.
 */
package com.weldevik.modules.rewards

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.apicaller.LoyaltyViewModel
import com.weldevik.models.LoyaltyClubModel
import com.weldevik.models.SchoolValueModel
import com.weldevik.sackcentury.shinebuttonlib.ShineButton
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.weldevik.variable.ConstantsValues
import com.google.android.material.textview.MaterialTextView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Random

/**
 * The adapter holds the caller's list itself, so enrollment changes made by the switch are visible
 * to the caller. The activity supplies the resources, the inflater and the context for the redeem
 * button. The fragment activity owns the view model and the lifecycle for school requests.
 */
@SuppressLint("SetTextI18n")
class ClubsListAdapter(
    private val activity: Activity,
    private val fragmentActivity: FragmentActivity,
    private val loyaltyClubs: ArrayList<LoyaltyClubModel>,
    private val clubItemClicked: ClubItemClicked?,
    convertBalanceMessage: String,
    pointBalanceExpiryDate: String
) :
    RecyclerView.Adapter<ClubsListAdapter.SimilarProductViewHolder>() {
    /**
     * The application context is used for resources and configuration lookups, so the adapter does
     * not keep its own reference to an activity context for those calls.
     */
    private val mContext: Context = activity.applicationContext
    private val convertBalanceInfo: String = convertBalanceMessage
    private val expiryDateBalance: String = pointBalanceExpiryDate
    /**
     * One listener is shared by every row's change link. The row position is read back from the
     * view's tag, which onBindViewHolder sets on each bind before attaching this listener. Clicks
     * on any other view id are ignored here.
     */
    private val onClickListener = View.OnClickListener { v ->
        val id: Int = v.tag as Int
        if (v.id == R.id.rewards_item_school_change) {
            clubItemClicked?.onClubClicked(v, id, loyaltyClubs[id])
        }
    }
    /**
     * The palette for gauge bars. One entry is picked at random each time a gauge row is bound.
     */
    private val androidColors: IntArray = mContext.getResources().getIntArray(R.array.random_colors_list)

    /**
     * Builds "segmentInternalKey,segmentId;" pairs of all enrolled clubs,
     * without the trailing separator.
     */
    fun onClubToggled(): String {
        // Only clubs that are both enrolled and allowed to enroll are written. Clubs that cannot
        // enroll are never reported, even when their status is true.
        val stringBuilder = StringBuilder()
        for (loyaltyClub in loyaltyClubs) {
            if (loyaltyClub.enrollmentStatus && loyaltyClub.canEnroll) {
                stringBuilder
                    .append(loyaltyClub.segmentInternalKey)
                    .append(",")
                    .append(loyaltyClub.segmentId)
                    .append(";")
            }
        }
        // The last character of a non-empty result is always the ';' separator, so dropping one
        // character removes it. For example, two clubs with keys A,1 and B,2 build "A,1;B,2;",
        // which becomes "A,1;B,2". An empty result stays empty.
        var result: String = stringBuilder.toString().trim()
        if (result.isNotEmpty()) {
            result = result.substring(0, result.length - 1)
        }
        return result
    }

    /**
     * The view model comes from the fragment activity's ViewModelProvider, so every call for every
     * club gets the same LoyaltyViewModel instance. A new request is started for each call, and a
     * new observer is attached for it.
     */
    private fun fetchSchoolsAPICall(loyaltyClub: LoyaltyClubModel, position: Int) {
        val factory: LoyaltyViewModel.Factory = LoyaltyViewModel.Factory(fragmentActivity.application)
        val fetchSchoolsVM: LoyaltyViewModel =
            ViewModelProvider(fragmentActivity, factory).get(LoyaltyViewModel::class.java)
        // These two fixed arguments are passed through to the view model request unchanged.
        val reportTypeId: String = "1"
        val portalId: String = "Beneficiary"
        fetchSchoolsVM.fetchScoolsOnClubListAdapterVMProcess(reportTypeId, portalId)
        observeViewModelFetchSchools(fetchSchoolsVM, loyaltyClub, position)
    }

    private fun observeViewModelFetchSchools(
        fetchSchoolsVM: LoyaltyViewModel,
        loyaltyClub: LoyaltyClubModel,
        position: Int
    ) {
        // Each call observes the new LiveData of its own request, owned by the activity's
        // lifecycle, with its own captured club.
        fetchSchoolsVM.observable?.observe(fragmentActivity, Observer { responseManufacturer ->
            if (responseManufacturer != null && responseManufacturer!!.isSuccessful) {
                // The result is applied only when the response is present, successful, has the OK
                // status code and carries a rewardClubValue entry. In every other case the club
                // keeps a null school value, so a later bind of that row starts the request again.
                if (responseManufacturer!!.statusCode == ConstantsValues.STATUS_OK) {
                    if (responseManufacturer!!.data!!.has("rewardClubValue")) {
                        val schoolValueModel = SchoolValueModel()
                        schoolValueModel.value =
                            responseManufacturer!!.getResponseObject("rewardClubValue", SchoolValueModel.Value::class.java)!!
                        loyaltyClub.schoolValueModel = schoolValueModel
                        // Replaces the entry at its current position in the list.
                        val index = loyaltyClubs.indexOf(loyaltyClub)
                        if (index >= 0) loyaltyClubs[index] = loyaltyClub
                        // The listener receives the whole list, not just the one club. It is then
                        // up to the listener to refresh the rows.
                        if (clubItemClicked != null) {
                            clubItemClicked.onClubsRefreshed(loyaltyClubs)
                        }
                    }
                }
            }
        })
    }

    @Throws(IndexOutOfBoundsException::class)
    private fun getCounter(counter: CharArray, index: Int): String {
        // If the index is past the end of the array, "0" is returned instead of reading it. For
        // example, an array ['4'] gives "4" at index 0 and "0" at index 1.
        return if (counter.size < index + 1) {
            "0"
        } else {
            counter[index].toString()
        }
    }

    /**
     * Inflates one box per character of the value and appends it to the row's counter container.
     * The caller is expected to clear the container before the first box of a bind.
     */
    private fun createOTPBox(holder: SimilarProductViewHolder, otpValue: String) {
        val llItemCounterValue: LinearLayout = holder.llItemCounterValue
        for (chars in otpValue.toCharArray()) {
            val inflater: LayoutInflater =
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflating without a parent leaves the root view without layout params. The params
            // are set by hand below, before the view is added to the container.
            val view: View = inflater.inflate(R.layout.layout_otp_box, null)
            val textValue: AppCompatTextView = view.findViewById(R.id.tv_otp_value)
            val llOtpMain: LinearLayout =
                view.findViewById<View>(R.id.ll_otp_main) as LinearLayout
            val layoutParams: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            // The margins are given in raw pixels, 4 on each side, with no conversion from dp.
            layoutParams.setMargins(4, 0, 4, 0)
            llOtpMain.setLayoutParams(layoutParams)
            textValue.text = chars.toString()
            llItemCounterValue.addView(llOtpMain)
        }
    }

    /**
     * Appends a single dot view between the whole part and the fractional part of a counter, using
     * the same margins as the character boxes.
     */
    private fun createDotSeparator(holder: SimilarProductViewHolder) {
        val llItemCounterValue: LinearLayout = holder.llItemCounterValue
        val inflater: LayoutInflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.layout_dot_separator, null)
        val llOtpMain: LinearLayout =
            view.findViewById<View>(R.id.ll_dot_separator_main) as LinearLayout
        val layoutParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParams.setMargins(4, 0, 4, 0)
        llOtpMain.setLayoutParams(layoutParams)
        llItemCounterValue.addView(llOtpMain)
    }

    /**
     * onClubClicked is called for change-link taps, switch toggles, points-balance buttons and the
     * redeem button. The view argument tells the listener which control was tapped.
     */
    interface ClubItemClicked {
        fun onClubClicked(view: View?, position: Int, loyaltyClub: LoyaltyClubModel?)
        fun onClubsRefreshed(loyaltyClubs: ArrayList<LoyaltyClubModel>)
    }

    /**
     * Holds every child view of a rewards row. Every bind decides anew which sections are visible.
     */
    inner class SimilarProductViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val clubName: MaterialTextView
        val pointText: MaterialTextView
        val progressText: MaterialTextView
        val changeText: MaterialTextView
        val schoolText: MaterialTextView
        val unitText: MaterialTextView
        val pointsEarnedText: MaterialTextView
        val webView: WebView
        val gaugeDataLayout: LinearLayout
        val schoolLayout: LinearLayout
        val counterLayout: LinearLayout
        val toggleButton: SwitchCompat
        val gaugeProgress: ProgressBar
        val llItemCounterValue: LinearLayout
        val btnRedeem: ShineButton

        // Points balance section
        val pointsBalanceCard: View
        val pointsBalance: AppCompatTextView
        val currentRewards: AppCompatTextView
        val rewardsExpiry: AppCompatTextView
        val pointsBalanceInfo: AppCompatTextView
        val llBtnPointsBalanceDetails: LinearLayoutCompat
        val llBtnPointsBalanceRedeem: LinearLayoutCompat

        init {
            clubName = view.findViewById(R.id.rewards_item_name)
            pointText = view.findViewById(R.id.rewards_item_progress_top_text)
            progressText = view.findViewById(R.id.rewards_item_progress_bottom_text)
            changeText = view.findViewById(R.id.rewards_item_school_change)
            schoolText = view.findViewById(R.id.rewards_item_school_name)
            unitText = view.findViewById(R.id.rewards_item_unit)
            pointsEarnedText = view.findViewById(R.id.rewards_item_school_points)
            webView = view.findViewById(R.id.rewards_item_web_container)
            gaugeDataLayout = view.findViewById(R.id.rewards_item_gauge_data)
            schoolLayout = view.findViewById(R.id.rewards_item_school_data)
            counterLayout = view.findViewById(R.id.rewards_item_counter)
            toggleButton = view.findViewById(R.id.rewards_item_toggle)
            gaugeProgress = view.findViewById(R.id.rewards_item_progress)
            llItemCounterValue = view.findViewById(R.id.ll_item_counter_value)
            btnRedeem = view.findViewById(R.id.btn_redeem)
            // Points balance section
            pointsBalanceCard = view.findViewById(R.id.rewards_points_balance_container)
            pointsBalance = view.findViewById(R.id.tv_rewards_points)
            currentRewards = view.findViewById(R.id.tv_current_rewards)
            rewardsExpiry = view.findViewById(R.id.tv_rewards_expiry_date)
            pointsBalanceInfo = view.findViewById(R.id.tv_points_balance_info)
            llBtnPointsBalanceDetails = view.findViewById(R.id.ll_btn_points_balance_details)
            llBtnPointsBalanceRedeem = view.findViewById(R.id.ll_btn_points_balance_redeem)
        }
    }

    companion object {
        /**
         * Wraps each club description in a full HTML page with a UTF-8 charset and a device-width
         * viewport before it is loaded into the row's WebView.
         */
        private const val HTML_START = "<!DOCTYPE html><html><head>" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                "</head><body>"
        private const val HTML_END = "</body></html>"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimilarProductViewHolder {
        val convertView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.rewards_item_layout, parent, false)
        // The row layout is inflated with the parent for layout params but is not attached.
        // RecyclerView attaches it itself.
        return SimilarProductViewHolder(convertView!!)
    }

    override fun onBindViewHolder(
        holder: SimilarProductViewHolder,
        pos: Int
    ) {
        // The position comes from the holder rather than the pos argument. The listeners and the
        // tag set below capture this value, so they keep it until the row is bound again.
        val position: Int = holder.getAdapterPosition()
        val loyaltyClub: LoyaltyClubModel = loyaltyClubs[position]

        //Added custom color to links
        if (ConfigurationOperations.whiteLabelConfig(mContext).isEnableV4Menu)
            // With the V4 menu flag on, the link color is set. Nothing resets it otherwise, so a
            // recycled row keeps whatever color its layout or an earlier bind gave it.
            holder.changeText.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.action_link_color
                )
            )

        holder.changeText.tag = position
        holder.changeText.setOnClickListener(onClickListener)
        holder.clubName.text = loyaltyClub.clubName
        if (loyaltyClub.canEnroll) {
            holder.toggleButton.visibility = View.VISIBLE
        } else {
            holder.toggleButton.visibility = View.GONE
        }
        // The shine button is initialised with the activity on every bind, before its visibility
        // and shape are decided below.
        holder.btnRedeem.init(activity)
        // The redeem button is shown only for a club with this exact name (case ignored),
        // maIdRewards equal to 401, a positive reward and a non-blank redemption start date. It
        // also needs the current time to be on or after that date. Every other case hides the
        // button.
        if ("Spring Holiday Rewards".equals(loyaltyClub.clubName, ignoreCase = true)
            && loyaltyClub.maIdRewards.toInt() == 401 && loyaltyClub.rewardAvailable > 0 && !loyaltyClub.redemptionStartDate.isNullOrBlank()
        ) {
            // The start date is parsed as month/day/year with the ROOT locale. For example,
            // "03/15/2024" turns into milliseconds for that date, and a date in the future keeps
            // the button hidden.
            val redemptionStartDate: Long? = loyaltyClub.redemptionStartDate?.let {
                DateOperations.getMilliseconds(
                    it,
                    SimpleDateFormat("MM/dd/yyyy", Locale.ROOT)
                )
            }
            val isNowInBetweenRedemptionDates: Boolean =
                redemptionStartDate?.let { System.currentTimeMillis() >= it } == true
            if (isNowInBetweenRedemptionDates) {
                holder.btnRedeem.visibility = View.VISIBLE
                holder.btnRedeem.setShapeResource(R.raw.btn_rewards_redeem)
            } else {
                holder.btnRedeem.visibility = View.GONE
            }
        } else {
            holder.btnRedeem.visibility = View.GONE
        }

        // A null description gives an empty body. The page is Base64-encoded, so characters such
        // as '#' or '%' in the description are not read as URL syntax by loadData.
        val content: String = HTML_START + (loyaltyClub.description ?: "") + HTML_END
        holder.webView.getSettings().setBuiltInZoomControls(false)
        holder.webView.getSettings().setBlockNetworkImage(false)
        holder.webView.getSettings().setLoadsImagesAutomatically(true)
        holder.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
        holder.webView.getSettings().setJavaScriptEnabled(true)
        holder.webView.getSettings().setDomStorageEnabled(true)
        holder.webView.setWebChromeClient(WebChromeClient())
        holder.webView.loadData(
            Base64.encodeToString(content.toByteArray(), Base64.DEFAULT),
            "text/html; charset=utf-8",
            "base64"
        )
        holder.pointText.text = loyaltyClub.textAboveGauge
        holder.progressText.text = loyaltyClub.textBelowGauge
        // The listener is attached before setChecked below, so the programmatic check would call
        // it too. The isPressed test lets only a user tap change the club.
        holder.toggleButton.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (holder.toggleButton.isPressed) {
                if (loyaltyClub.canEnroll) {
                    // The status is written into the shared list, and notifyItemChanged rebinds
                    // the row, which redraws the gauge and school sections from the new status.
                    loyaltyClubs[position].enrollmentStatus = isChecked
                    if (isChecked) {
                        holder.gaugeDataLayout.visibility = View.VISIBLE
                    } else {
                        holder.gaugeDataLayout.visibility = View.GONE
                    }
                    notifyItemChanged(position)
                    if (clubItemClicked != null) {
                        clubItemClicked.onClubClicked(holder.toggleButton, position, loyaltyClub)
                    }
                } else {
                    // This branch runs only on a user tap, and the switch is hidden for clubs that
                    // cannot enroll. Here the club is forced back to enrolled and checked.
                    loyaltyClubs[position].enrollmentStatus = true
                    holder.toggleButton.setChecked(true)
                }
            }
        }
        holder.toggleButton.setChecked(loyaltyClub.enrollmentStatus)
        // The gauge, school and counter sections are each handled by a separate if. Each one hides
        // or shows only the views it handles, and the points-balance check further down can still
        // hide the gauge data.
        if (loyaltyClub.indicatorKind == IndicatorType.GAUGE) {
            holder.counterLayout.visibility = View.GONE
            holder.schoolLayout.visibility = View.GONE
            if (loyaltyClub.enrollmentStatus) {
                holder.gaugeDataLayout.visibility = View.VISIBLE
            } else {
                holder.gaugeDataLayout.visibility = View.GONE
            }
            // A new random color is picked on every bind, so a gauge can change color when its row
            // is rebound or scrolled back into view.
            val color: Int = androidColors[Random().nextInt(androidColors.size)]
            holder.gaugeProgress.progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            // The animated setProgress overload exists only from API 24, so older devices set the
            // progress without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.gaugeProgress.setProgress(loyaltyClub.gaugeProgress.toInt(), true)
            } else {
                holder.gaugeProgress.setProgress(loyaltyClub.gaugeProgress.toInt())
            }
        }
        // For school clubs, the change link reads the change label, and the points line shows the
        // available reward after the points-earned label.
        if (loyaltyClub.indicatorKind == IndicatorType.SCHOOL) {
            holder.schoolText.visibility = View.VISIBLE
            holder.counterLayout.visibility = View.GONE
            holder.changeText.visibility = View.VISIBLE
            holder.changeText.setText(activity.resources.getString(R.string.change))
            // The request runs only for enrolled clubs that have no school value yet. Once a
            // response fills schoolValueModel, later binds skip it.
            if (loyaltyClub.schoolValueModel == null && loyaltyClub.enrollmentStatus) {
                fetchSchoolsAPICall(loyaltyClub, position)
            }
            holder.pointsEarnedText.visibility = View.VISIBLE
            holder.pointsEarnedText.setText(
                String.format(
                    "%s %s", activity.resources.getString(R.string.points_earned),
                    loyaltyClub.rewardAvailable
                )
            )
            // The school name is shown only once a school value has been loaded. Until then a
            // placeholder from resources is shown.
            if (loyaltyClub.enrollmentStatus) {
                holder.schoolLayout.visibility = View.VISIBLE
                if (loyaltyClub.schoolValueModel != null) {
                    holder.schoolText.setText(loyaltyClub.schoolName)
                } else {
                    holder.schoolText.setText(
                        mContext.getResources().getString(R.string.more_schools_placeholder)
                    )
                }
            } else {
                holder.schoolLayout.visibility = View.GONE
            }
        }
        // Builds the counter text from counterVal, lowercased with the default locale. A value
        // without a '.' gets ".00" appended, and the first character of the configured currency is
        // put in front. For example, "12" with currency "$" becomes "$12.00", and "5.5" becomes
        // "$5.5".
        if (loyaltyClub.indicatorKind == IndicatorType.COUNTER) {
            val c: CharArray? =
                if (loyaltyClub.counterVal != null) loyaltyClub.counterVal
                    ?.lowercase(Locale.getDefault())?.toCharArray() else null
            val charList: MutableList<Char?> =
                ArrayList()
            if (c != null) {
                val chars: CharArray = c
                val size: Int = c.size
                var index: Int = 0
                while (index < size) {
                    val character: Char = chars[index]
                    charList.add(character)
                    ++index
                }
                /* Check for . character*/
                if (!charList.contains('.')) {
                    charList.add('.')
                    charList.add('0')
                    charList.add('0')
                }
            }
            charList.add(0, ConfigurationOperations.whiteLabelConfig(activity).currency!![0])
            // The details link appears only when a reward is available and hideDetails is 0.
            if (loyaltyClub.rewardAvailable > 0 && loyaltyClub.hideDetails == 0) {
                holder.changeText.visibility = View.VISIBLE
            } else {
                holder.changeText.visibility = View.GONE
            }
            holder.unitText.text = loyaltyClub.getUnitText()
            holder.changeText.text = activity.resources.getString(R.string.details)
            holder.schoolLayout.visibility = View.VISIBLE
            holder.schoolText.visibility = View.GONE
            holder.gaugeDataLayout.visibility = View.GONE
            holder.counterLayout.visibility = View.VISIBLE
            // A null counterVal hides the counter boxes. The currency character added above is
            // then never shown.
            if (c != null) {
                var s: String = ""
                val iterator: Iterator<Char?> = charList.iterator()
                while (iterator.hasNext()) {
                    val character: Char? = iterator.next()
                    s += character!!
                }
                // The text splits at '.' into a whole part and a fractional part. For "$12.00",
                // the boxes are "$", "1", "2", then a dot, then "0", "0". Any part after a second
                // '.' is not shown.
                val Array = s.split(".")
                // The container is cleared first, so a recycled row does not keep boxes from the
                // club it showed before.
                holder.llItemCounterValue.removeAllViews()
                createOTPBox(holder, Array[0])
                createDotSeparator(holder)
                createOTPBox(holder, Array[1])
                holder.llItemCounterValue.visibility = View.VISIBLE
            } else {
                holder.llItemCounterValue.visibility = View.GONE
            }
            holder.pointsEarnedText.visibility = View.GONE
        }

        //Points Balance
        if ((!loyaltyClub.clubName
                .isNullOrBlank() && loyaltyClub.clubName.equals("Points", ignoreCase = true))
            || (!loyaltyClub.indicatorType.isNullOrBlank() && loyaltyClub.indicatorType.equals("Points", ignoreCase = true))
        ) {
            // A club named "Points", or with the indicator type "Points" (case ignored), hides the
            // gauge data and shows the balance card instead.
            holder.gaugeDataLayout.visibility = View.GONE
            holder.pointsBalanceCard.visibility = View.VISIBLE
            // The gauge value is formatted with grouping separators for the default locale, and
            // trim removes the newline. For example, 12345 gives "12,345".
            holder.pointsBalance.text =
                String.format("%,d\n", loyaltyClub.gaugeValue.toInt()).trim()
            // The available reward is turned into a whole number with toInt and given a "$"
            // prefix. For example, 25 gives "$25".
            val rewardsExpiryDate: String = "$" + loyaltyClub.rewardAvailable.toInt()
            // When the expiry string is blank, the expiry text is not set, so a recycled row keeps
            // whatever text it showed before.
            if (expiryDateBalance.isNotBlank()) {
                holder.rewardsExpiry.text =
                    mContext.resources.getString(R.string.expires) + " " + expiryDateBalance
            }
            holder.currentRewards.text = rewardsExpiryDate
            holder.pointsBalanceInfo.text = convertBalanceInfo
        } else {
            holder.pointsBalanceCard.visibility = View.GONE
        }

        // Both balance buttons send the same callback. The listener tells them apart by the view
        // it is given.
        holder.llBtnPointsBalanceDetails.setOnClickListener { view ->
            clubItemClicked?.onClubClicked(view, position, loyaltyClub)
        }
        holder.llBtnPointsBalanceRedeem.setOnClickListener { view ->
            clubItemClicked?.onClubClicked(view, position, loyaltyClub)
        }
        // Redeem button
        holder.btnRedeem.setOnClickListener {
            // The listener is told first, and then the button is set to checked with its
            // animation.
            clubItemClicked?.onClubClicked(it, position, loyaltyClub)
            holder.btnRedeem.setChecked(true, true)
        }
    }

    override fun getItemCount(): Int {
        // The count is always the current size of the shared list, so rows track entries that the
        // caller or the switch handler changes.
        return loyaltyClubs.size
    }

}
