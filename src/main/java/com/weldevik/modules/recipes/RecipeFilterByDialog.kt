/*
 * Shows a full-screen filter dialog for the recipe list. The caller passes the absolute calorie,
 * ingredient, prep-time and cook-time bounds as arguments. The dialog shows two range sliders and
 * eight hour/minute boxes, filled from saved AppPreferences values or from those bounds. On apply
 * it validates the time ranges and clears the twelve stored keys. It then writes the selected
 * ranges and chip labels onto RecipesFragment, saves the values that differ from the bounds, calls
 * applyFiltersTile and dismisses. The order of setup calls matters: onAttach stores the context,
 * then onCreateView inflates the binding before initView, initData and onClickListener use it.
 */
package com.weldevik.modules.recipes

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.weldevik.R
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.databinding.RecipeFilterByDialogBinding
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser

import io.apptik.widget.MultiSlider

/**
 * Dialog fragment that handles the clicks of its own clear, apply and dismiss buttons. It keeps
 * two sets of numbers: the absolute bounds from the arguments, and the pref* values that give the
 * starting thumb positions.
 */
class RecipeFilterByDialog : CoreDialogFragment(), View.OnClickListener {

    private val TAG = "RecipeFilterByDialog"
    /**
     * Set in onAttach, which runs before onCreateView and onCreateDialog, so both are ready when
     * those read them.
     */
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * Null until onCreateView inflates it; every other method dereferences it with !!, so a call
     * before onCreateView throws NullPointerException.
     */
    private var filterBinding: RecipeFilterByDialogBinding? = null
    /**
     * Written by validationFilters only when a check fails, and read by onClick to show the error.
     */
    private var validationErrorMsg: String? = null

    /**
     * Absolute bounds from the arguments, or 0 when no arguments are attached. The time bounds are
     * in seconds, as the HH/MM conversions divide them by 3600 and 60.
     */
    private var caloriesMax = 0L
    private var caloriesMin = 0L
    private var ingredientsMax = 0L
    private var ingredientsMin = 0L
    private var cookTimeMax = 0L
    private var cookTimeMin = 0L
    private var prepTimeMax = 0L
    private var prepTimeMin = 0L

    /**
     * Starting thumb positions: the stored AppPreferences value, or the matching bound when the
     * stored value is -1.
     */
    private var prefCaloriesMin = 0L
    private var prefCaloriesMax = 0L
    private var prefIngredientsMin = 0L
    private var prefIngredientsMax = 0L

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        // Throws ClassCastException if the host context is not an Activity; onCreateDialog needs
        // this Activity for the Dialog.
        localActivityContext = context as Activity
    }

    /**
     * The binding is created first because initView, initData and onClickListener all read it
     * through filterBinding!!.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false, so the DialogFragment, not the inflater, places the returned
        // root view.
        filterBinding = RecipeFilterByDialogBinding.inflate(inflater, container, false)
        initView()
        initData()
        onClickListener()
        return filterBinding?.root

    }

    private fun initView() {
        // Runs before initData, so AppPreferences is set up before setDataFromPreferences and
        // getFilterDataFromPref read from it.
        AppPreferences.initialize(localContext)
        // Tinting is applied only when the white-label config enables the V4 menu; otherwise the
        // layout's own colours stay.
        val isV4Menu: Boolean = ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu
        if (isV4Menu) {
            // color tinting for lines, background color and text color
            // MultiSlider range color is set via reflection

            filterBinding!!.llApplyFilters.setBackgroundColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksBackgroundColor
                )
            )
            filterBinding!!.tvApplyFilter.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksTextColor
                )
            )
            // --- Color changes ------
            val msCalorieRange = MultiSlider::class.java.getDeclaredField("defRangeColor")
            msCalorieRange.isAccessible = true
            msCalorieRange.setInt(
                filterBinding!!.msCaloriesRangeSlider,
                ContextCompat.getColor(localContext, R.color.action_link_color)
            );

            // A second Field lookup of the same name. setInt applies it to whichever slider
            // instance is passed, here the ingredients slider.
            val msIngredientRange = MultiSlider::class.java.getDeclaredField("defRangeColor")
            msIngredientRange.isAccessible = true
            msIngredientRange.setInt(
                filterBinding!!.msIngredientsRangeSlider,
                ContextCompat.getColor(localContext, R.color.action_link_color)
            );

            // Lines
            filterBinding!!.viewLinePrepTime.setBackgroundColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.action_link_color
                )
            )
            filterBinding!!.viewLineCookTime.setBackgroundColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.action_link_color
                )
            )
        }
    }

    /**
     * Reads the eight bounds from the arguments, then draws the sliders and hints. Any exception
     * from either step is caught and printed, so the dialog can still open with some views left
     * unset.
     */
    private fun initData() {
        try {
            // Bundle.getLong returns 0 for a missing key, so an absent key leaves that bound at 0.
            if (arguments != null) {
                caloriesMax = requireArguments().getLong("CAL_MAX")
                caloriesMin = requireArguments().getLong("CAL_MIN")
                ingredientsMax = requireArguments().getLong("ING_MAX")
                ingredientsMin = requireArguments().getLong("ING_MIN")
                cookTimeMin = requireArguments().getLong("COOK_TIME_MIN")
                cookTimeMax = requireArguments().getLong("COOK_TIME_MAX")
                prepTimeMin = requireArguments().getLong("PREP_TIME_MIN")
                prepTimeMax = requireArguments().getLong("PREP_TIME_MAX")
            }
            // Runs even when there are no arguments, in which case every bound and fallback is 0.
            setDataFromPreferences()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Registers this fragment for the three buttons. The thumb listeners copy the slider values
     * into the four text views, and those texts are what savePreferences and setApplyFilter later
     * parse.
     */
    private fun onClickListener() {
        filterBinding!!.llClearAllFilters.setOnClickListener(this)
        filterBinding!!.llApplyFilters.setOnClickListener(this)
        filterBinding!!.llDismissBtn.setOnClickListener(this)

        // thumbIndex 0 is the lower thumb and any other index the upper one. For example, dragging
        // thumb 1 to 450 sets tvCaloriesMax to "450".
        filterBinding!!.msCaloriesRangeSlider.setOnThumbValueChangeListener { slider, thumb, thumbIndex, value ->
            if (thumbIndex == 0) {
                filterBinding!!.tvCaloriesMin.text = String.format("%s", value)
            } else {
                filterBinding!!.tvCaloriesMax.text = String.format("%s", value)
            }
        }

        filterBinding!!.msIngredientsRangeSlider.setOnThumbValueChangeListener { slider, thumb, thumbIndex, value ->
            if (thumbIndex == 0) {
                filterBinding!!.tvIngredientsMin.text = String.format("%s", value)
            } else {
                filterBinding!!.tvIngredientsMax.text = String.format("%s", value)
            }
        }
    }

    /**
     * getFilterDataFromPref must run first, since the thumb positions and texts below use the
     * pref* values it fills.
     */
    private fun setDataFromPreferences() {
        getFilterDataFromPref()

        // calories
        filterBinding!!.msCaloriesRangeSlider.setMin(caloriesMin.toInt(), true, true)
        // The thumb value is set here, and the thumbs are then cleared and re-added at the same
        // preference positions below.
        filterBinding!!.msCaloriesRangeSlider.getThumb(0).value = prefCaloriesMin.toInt()
        filterBinding!!.tvCaloriesMin.text = String.format("%s", prefCaloriesMin)

        filterBinding!!.msCaloriesRangeSlider.setMax(caloriesMax.toInt(), true, true)
        filterBinding!!.msCaloriesRangeSlider.getThumb(1).value = prefCaloriesMax.toInt()
        filterBinding!!.tvCaloriesMax.text = String.format("%s", prefCaloriesMax)

        // Refresh thumbs
        filterBinding!!.msCaloriesRangeSlider.clearThumbs()
        // Index 0 is the lower thumb and 1 the upper. With bounds 0 to 1200 and a saved minimum of
        // 300, thumb 0 is placed at 300 and tvCaloriesMin reads "300".
        filterBinding!!.msCaloriesRangeSlider.addThumbOnPos(0, prefCaloriesMin.toInt())
        filterBinding!!.msCaloriesRangeSlider.addThumbOnPos(1, prefCaloriesMax.toInt())

        // Ingredients
        filterBinding!!.msIngredientsRangeSlider.setMin(ingredientsMin.toInt(), true, true)
        filterBinding!!.msIngredientsRangeSlider.getThumb(0).value = prefIngredientsMin.toInt()
        filterBinding!!.tvIngredientsMin.text = String.format("%s", prefIngredientsMin)

        filterBinding!!.msIngredientsRangeSlider.setMax(ingredientsMax.toInt(), true, true)
        filterBinding!!.msIngredientsRangeSlider.getThumb(1).value = prefIngredientsMax.toInt()
        filterBinding!!.tvIngredientsMax.text = String.format("%s", prefIngredientsMax)

        // Refresh thumbs
        filterBinding!!.msIngredientsRangeSlider.clearThumbs()
        filterBinding!!.msIngredientsRangeSlider.addThumbOnPos(0, prefIngredientsMin.toInt())
        filterBinding!!.msIngredientsRangeSlider.addThumbOnPos(1, prefIngredientsMax.toInt())

        // Prep Time
        if (AppPreferences.getLong("KEY_PREP_HH_MIN") == -1L) {
            filterBinding!!.etPrepTimeHhMin.hint =
                String.format("%s", convertSecondsToHH(prepTimeMin))
        } else {
            filterBinding!!.etPrepTimeHhMin.hint =
                String.format("%s", AppPreferences.getLong("KEY_PREP_HH_MIN"))
        }

        // Minutes part of the same bound: 5400 gives 5400 % 3600 / 60 = 30.
        if (AppPreferences.getLong("KEY_PREP_MM_MIN") == -1L) {
            filterBinding!!.etPrepTimeMmMin.hint =
                String.format("%s", convertSecondsToMM(prepTimeMin))
        } else {
            filterBinding!!.etPrepTimeMmMin.hint =
                String.format("%s", AppPreferences.getLong("KEY_PREP_MM_MIN"))
        }

        if (AppPreferences.getLong("KEY_PREP_HH_MAX") == -1L) {
            filterBinding!!.etPrepTimeHhMax.hint =
                String.format("%s", convertSecondsToHH(prepTimeMax))
        } else {
            filterBinding!!.etPrepTimeHhMax.hint =
                String.format("%s", AppPreferences.getLong("KEY_PREP_HH_MAX"))
        }

        if (AppPreferences.getLong("KEY_PREP_MM_MAX") == -1L) {
            filterBinding!!.etPrepTimeMmMax.hint =
                String.format("%s", convertSecondsToMM(prepTimeMax))
        } else {
            filterBinding!!.etPrepTimeMmMax.hint =
                String.format("%s", AppPreferences.getLong("KEY_PREP_MM_MAX"))
        }

        // Cook Time
        if (AppPreferences.getLong("KEY_COOK_HH_MIN") == -1L) {
            // Same pattern as prep time, using the cook bounds and the KEY_COOK_* keys.
            filterBinding!!.etCookTimeHhMin.hint =
                String.format("%s", convertSecondsToHH(cookTimeMin))
        } else {
            filterBinding!!.etCookTimeHhMin.hint =
                String.format("%s", AppPreferences.getLong("KEY_COOK_HH_MIN"))
        }

        if (AppPreferences.getLong("KEY_COOK_MM_MIN") == -1L) {
            filterBinding!!.etCookTimeMmMin.hint =
                String.format("%s", convertSecondsToMM(cookTimeMin))
        } else {
            filterBinding!!.etCookTimeMmMin.hint =
                String.format("%s", AppPreferences.getLong("KEY_COOK_MM_MIN"))
        }

        if (AppPreferences.getLong("KEY_COOK_HH_MAX") == -1L) {
            filterBinding!!.etCookTimeHhMax.hint =
                String.format("%s", convertSecondsToHH(cookTimeMax))
        } else {
            filterBinding!!.etCookTimeHhMax.hint =
                String.format("%s", AppPreferences.getLong("KEY_COOK_HH_MAX"))
        }

        if (AppPreferences.getLong("KEY_COOK_MM_MAX") == -1L) {
            filterBinding!!.etCookTimeMmMax.hint =
                String.format("%s", convertSecondsToMM(cookTimeMax))
        } else {
            filterBinding!!.etCookTimeMmMax.hint =
                String.format("%s", AppPreferences.getLong("KEY_COOK_MM_MAX"))
        }
    }

    /**
     * Each slider value uses the stored value unless it is -1, and falls back to the argument
     * bound otherwise. For example, a stored KEY_CALORIE_MIN of 250 gives prefCaloriesMin 250,
     * while -1 gives caloriesMin.
     */
    private fun getFilterDataFromPref() {
        prefCaloriesMin =
            if (AppPreferences.getLong("KEY_CALORIE_MIN") != -1L) AppPreferences.getLong("KEY_CALORIE_MIN") else caloriesMin
        prefCaloriesMax =
            if (AppPreferences.getLong("KEY_CALORIE_MAX") != -1L) AppPreferences.getLong("KEY_CALORIE_MAX") else caloriesMax
        prefIngredientsMin =
            if (AppPreferences.getLong("KEY_INGREDIENTS_MIN") != -1L) AppPreferences.getLong(
                "KEY_INGREDIENTS_MIN"
            ) else ingredientsMin
        prefIngredientsMax =
            if (AppPreferences.getLong("KEY_INGREDIENTS_MAX") != -1L) AppPreferences.getLong(
                "KEY_INGREDIENTS_MAX"
            ) else ingredientsMax
    }

    /**
     * Whole hours by integer division: 5400 gives 1 and 3599 gives 0.
     */
    private fun convertSecondsToHH(prepTime: Long): Long {
        return prepTime / 3600
    }

    /**
     * Minutes left after whole hours, with seconds dropped: 3725 gives 125 / 60 = 2.
     */
    private fun convertSecondsToMM(prepTime: Long): Long {
        return prepTime % 3600 / 60
    }

    /**
     * The slider texts are saved only when they differ from the argument bounds. The time boxes
     * are saved only when they hold text. Because onClick clears all twelve keys just before this
     * runs, a value left at its bound or a box left empty stays cleared.
     */
    private fun savePreferences() {
        // For example, with caloriesMin 0 and tvCaloriesMin "200", KEY_CALORIE_MIN is saved as
        // 200; with "0" nothing is written.
        if (filterBinding!!.tvCaloriesMin.text.toString().toLong() != caloriesMin) {
            AppPreferences.save(
                "KEY_CALORIE_MIN",
                filterBinding!!.tvCaloriesMin.text.toString().toLong()
            )
        }
        if (filterBinding!!.tvCaloriesMax.text.toString().toLong() != caloriesMax) {
            AppPreferences.save(
                "KEY_CALORIE_MAX",
                filterBinding!!.tvCaloriesMax.text.toString().toLong()
            )
        }
        if (filterBinding!!.tvIngredientsMin.text.toString().toLong() != ingredientsMin) {
            AppPreferences.save(
                "KEY_INGREDIENTS_MIN",
                filterBinding!!.tvIngredientsMin.text.toString().toLong()
            )
        }
        if (filterBinding!!.tvIngredientsMax.text.toString().toLong() != ingredientsMax) {
            AppPreferences.save(
                "KEY_INGREDIENTS_MAX",
                filterBinding!!.tvIngredientsMax.text.toString().toLong()
            )
        }

        // The typed text is saved as entered, without converting hours and minutes to seconds.
        if (filterBinding!!.etPrepTimeHhMin.text.toString().isNotEmpty()) {
            AppPreferences.save(
                "KEY_PREP_HH_MIN",
                filterBinding!!.etPrepTimeHhMin.text.toString().toLong()
            )
        }
        if (filterBinding!!.etPrepTimeMmMin.text.toString().isNotEmpty()) {
            AppPreferences.save(
                "KEY_PREP_MM_MIN",
                filterBinding!!.etPrepTimeMmMin.text.toString().toLong()
            )
        }
        if (filterBinding!!.etPrepTimeHhMax.text.toString().isNotEmpty()) {
            AppPreferences.save(
                "KEY_PREP_HH_MAX",
                filterBinding!!.etPrepTimeHhMax.text.toString().toLong()
            )
        }
        if (filterBinding!!.etPrepTimeMmMax.text.toString().isNotEmpty()) {
            AppPreferences.save(
                "KEY_PREP_MM_MAX",
                filterBinding!!.etPrepTimeMmMax.text.toString().toLong()
            )
        }

        if (filterBinding!!.etCookTimeHhMin.text.toString().isNotEmpty()) {
            AppPreferences.save(
                "KEY_COOK_HH_MIN",
                filterBinding!!.etCookTimeHhMin.text.toString().toLong()
            )
        }
        if (filterBinding!!.etCookTimeMmMin.text.toString().isNotEmpty()) {
            AppPreferences.save(
                "KEY_COOK_MM_MIN",
                filterBinding!!.etCookTimeMmMin.text.toString().toLong()
            )
        }
        if (filterBinding!!.etCookTimeHhMax.text.toString().isNotEmpty()) {
            AppPreferences.save(
                "KEY_COOK_HH_MAX",
                filterBinding!!.etCookTimeHhMax.text.toString().toLong()
            )
        }
        if (filterBinding!!.etCookTimeMmMax.text.toString().isNotEmpty()) {
            AppPreferences.save(
                "KEY_COOK_MM_MAX",
                filterBinding!!.etCookTimeMmMax.text.toString().toLong()
            )
        }
    }

    /**
     * Clears the same twelve keys, then redraws the sliders and hints from whatever AppPreferences
     * now returns for them.
     */
    private fun clearPreferences() {
        AppPreferences.clear("KEY_CALORIE_MIN")
        AppPreferences.clear("KEY_CALORIE_MAX")
        AppPreferences.clear("KEY_INGREDIENTS_MIN")
        AppPreferences.clear("KEY_INGREDIENTS_MAX")
        AppPreferences.clear("KEY_PREP_HH_MIN")
        AppPreferences.clear("KEY_PREP_MM_MIN")
        AppPreferences.clear("KEY_PREP_HH_MAX")
        AppPreferences.clear("KEY_PREP_MM_MAX")
        AppPreferences.clear("KEY_COOK_HH_MIN")
        AppPreferences.clear("KEY_COOK_MM_MIN")
        AppPreferences.clear("KEY_COOK_HH_MAX")
        AppPreferences.clear("KEY_COOK_MM_MAX")
        setDataFromPreferences()
    }

    /**
     * Clears the same twelve keys with no redraw. The apply path uses it because the dialog closes
     * right after, and savePreferences then writes only the current choices.
     */
    private fun clearPreferencesWithoutSetttingData() {
        AppPreferences.clear("KEY_CALORIE_MIN")
        AppPreferences.clear("KEY_CALORIE_MAX")
        AppPreferences.clear("KEY_INGREDIENTS_MIN")
        AppPreferences.clear("KEY_INGREDIENTS_MAX")
        AppPreferences.clear("KEY_PREP_HH_MIN")
        AppPreferences.clear("KEY_PREP_MM_MIN")
        AppPreferences.clear("KEY_PREP_HH_MAX")
        AppPreferences.clear("KEY_PREP_MM_MAX")
        AppPreferences.clear("KEY_COOK_HH_MIN")
        AppPreferences.clear("KEY_COOK_MM_MIN")
        AppPreferences.clear("KEY_COOK_HH_MAX")
        AppPreferences.clear("KEY_COOK_MM_MAX")
    }

    /**
     * Builds the chip labels and the selected ranges on RecipesFragment, one category at a time,
     * then saves and triggers the tile refresh. Each category adds at most one chip.
     */
    private fun setApplyFilter() {

        // The flag and the chip list are reset before the rebuild, so chips from an earlier apply
        // do not remain.
        RecipesFragment.isClearFilterClicked = false
        RecipesFragment.filterStringList.clear()

        // A calorie chip is added only when the slider is away from the full argument range. The
        // comparison is against the absolute bounds.
        if (filterBinding!!.tvCaloriesMin.text.toString().toLong() != caloriesMin
            || filterBinding!!.tvCaloriesMax.text.toString().toLong() != caloriesMax
        ) {

            // For example, texts "200" and "800" give the chip "200-800 cal".
            val calsFilterString =
                filterBinding!!.tvCaloriesMin.text.toString() + "-" + filterBinding!!.tvCaloriesMax.text + " cal"

            // The value is trimmed before toLong, so the same text parsed above gives the same
            // number here.
            RecipesFragment.recipeInstance!!.selectedCaloriesMin =
                filterBinding!!.tvCaloriesMin.text.toString().trim().toLong()
            RecipesFragment.recipeInstance!!.selectedCaloriesMax =
                filterBinding!!.tvCaloriesMax.text.toString().trim().toLong()

            RecipesFragment.filterStringList.add(calsFilterString)
        } else {
            // Sliders at the full range send the full argument range to the recipe list.
            RecipesFragment.recipeInstance!!.selectedCaloriesMin = caloriesMin
            RecipesFragment.recipeInstance!!.selectedCaloriesMax = caloriesMax
        }

        // Same rule as calories. For example, texts "3" and "10" against bounds 1 and 20 give the
        // chip "3-10 ingredients".
        if (filterBinding!!.tvIngredientsMin.text.toString().toLong() != ingredientsMin
            || filterBinding!!.tvIngredientsMax.text.toString().toLong() != ingredientsMax
        ) {

            val ingredientsFilterString =
                filterBinding!!.tvIngredientsMin.text.toString() + "-" + filterBinding!!.tvIngredientsMax.text + " ingredients"

            RecipesFragment.recipeInstance!!.selectedIngredientsMin =
                filterBinding!!.tvIngredientsMin.text.toString().trim().toLong()
            RecipesFragment.recipeInstance!!.selectedIngredientsMax =
                filterBinding!!.tvIngredientsMax.text.toString().trim().toLong()

            RecipesFragment.filterStringList.add(ingredientsFilterString)
        } else {
            RecipesFragment.recipeInstance!!.selectedIngredientsMin = ingredientsMin
            RecipesFragment.recipeInstance!!.selectedIngredientsMax = ingredientsMax
        }

        // The prep block runs when any of the four boxes has text. With all four empty, the bounds
        // are sent and no chip is added.
        if (filterBinding!!.etPrepTimeHhMin.text.toString().isNotEmpty()
            || filterBinding!!.etPrepTimeMmMin.text.toString().isNotEmpty()
            || filterBinding!!.etPrepTimeHhMax.text.toString().isNotEmpty()
            || filterBinding!!.etPrepTimeMmMax.text.toString().isNotEmpty()
        ) {

            var prepTimeFilterString = ""
            var prepTimeStart = ""
            var prepTimeEnd = ""

            // convertSecondsToHH(0) and convertSecondsToMM(0) are both 0, so an empty from-box
            // counts as 0.
            var prepTimeHhMin = convertSecondsToHH(0)
            var prepTimeMmMin = convertSecondsToMM(0)
            // The to-defaults come from prepTimeMax only when both to-boxes are empty. If just one
            // is filled, the other counts as 0: "2" in the hour box with empty minutes gives 2 h 0
            // min.
            val prepMaxEmpty = filterBinding!!.etPrepTimeHhMax.text.toString().isEmpty() &&
                filterBinding!!.etPrepTimeMmMax.text.toString().isEmpty()
            var prepTimeHhMax = convertSecondsToHH(if (prepMaxEmpty) prepTimeMax else 0L)
            var prepTimeMmMax = convertSecondsToMM(if (prepMaxEmpty) prepTimeMax else 0L)

            if (filterBinding!!.etPrepTimeHhMin.text.toString().isNotEmpty()
            ) {
                prepTimeHhMin =
                    filterBinding!!.etPrepTimeHhMin.text.toString().toLong()
            }

            if (filterBinding!!.etPrepTimeMmMin.text.toString().isNotEmpty()
            ) {
                prepTimeMmMin =
                    filterBinding!!.etPrepTimeMmMin.text.toString().toLong()
            }

            if (filterBinding!!.etPrepTimeHhMax.text.toString().isNotEmpty()
            ) {
                prepTimeHhMax =
                    filterBinding!!.etPrepTimeHhMax.text.toString().toLong()
            }

            if (filterBinding!!.etPrepTimeMmMax.text.toString().isNotEmpty()
            ) {
                prepTimeMmMax =
                    filterBinding!!.etPrepTimeMmMax.text.toString().toLong()
            }


            // The start label is " 0 min" when both parts are 0. Otherwise it has an hour part, a
            // minute part, or both: 1 h 0 min gives "1 h", and 0 h 45 min gives " 45 min".
            if (prepTimeHhMin == 0L && prepTimeMmMin == 0L) {
                prepTimeStart += String.format(" %s min", prepTimeMmMin)
            } else {
                if (prepTimeHhMin != 0L) {
                    prepTimeStart += String.format("%s h", prepTimeHhMin)
                }
                if (prepTimeMmMin != 0L) {
                    prepTimeStart += String.format(" %s min", prepTimeMmMin)
                }
            }

            // The end label follows the same rules as the start label.
            if (prepTimeHhMax == 0L && prepTimeMmMax == 0L) {
                prepTimeEnd += String.format(" %s min", prepTimeMmMax)
            } else {
                if (prepTimeHhMax != 0L) {
                    prepTimeEnd += String.format("%s h", prepTimeHhMax)
                }
                if (prepTimeMmMax != 0L) {
                    prepTimeEnd += String.format(" %s min", prepTimeMmMax)
                }
            }

            // The fixed four-part format is used only when all four values are nonzero. For
            // example, 1, 15, 2 and 30 give "1 h 15 min - 2 h 30 min prep time".
            if (prepTimeHhMin != 0L && prepTimeMmMin != 0L && prepTimeHhMax != 0L && prepTimeMmMax != 0L) {

                prepTimeFilterString =
                    String.format(
                        "%s h %s min - %s h %s min",
                        prepTimeHhMin, prepTimeMmMin, prepTimeHhMax, prepTimeMmMax
                    )
                prepTimeFilterString += " prep time"
            }

            // Empty from-time boxes count as 0, and two empty to-time boxes give the argument
            // bound. So with only a maximum of 1 h 30 min entered, the range sent is 0 to 5400 seconds.
            RecipesFragment.recipeInstance!!.selectedPrepTimeMin =
                convertHoursToSeconds(prepTimeHhMin) + convertMinutesToSeconds(prepTimeMmMin)
            RecipesFragment.recipeInstance!!.selectedPrepTimeMax =
                convertHoursToSeconds(prepTimeHhMax) + convertMinutesToSeconds(prepTimeMmMax)

            // Otherwise the start and end labels are joined. For example, " 0 min" and "1 h 30
            // min" give " 0 min - 1 h 30 min prep time".
            if (prepTimeFilterString.isEmpty()) {
                prepTimeFilterString = "$prepTimeStart - $prepTimeEnd prep time"
                RecipesFragment.filterStringList.add(prepTimeFilterString)
            } else {
                RecipesFragment.filterStringList.add(prepTimeFilterString)
            }

        } else {
            // No prep box has text, so the argument bounds in seconds are sent unchanged.
            RecipesFragment.recipeInstance!!.selectedPrepTimeMin = prepTimeMin
            RecipesFragment.recipeInstance!!.selectedPrepTimeMax = prepTimeMax
        }

        // Mirrors the prep block with the cook boxes, the cook bounds and the " cook time" suffix.
        if (filterBinding!!.etCookTimeHhMin.text.toString().isNotEmpty()
            || filterBinding!!.etCookTimeMmMin.text.toString().isNotEmpty()
            || filterBinding!!.etCookTimeHhMax.text.toString().isNotEmpty()
            || filterBinding!!.etCookTimeMmMax.text.toString().isNotEmpty()
        ) {

            var cookTimeFilterString = ""
            var cookTimeStart = ""
            var cookTimeEnd = ""

            var cookTimeHhMin = convertSecondsToHH(0)
            var cookTimeMmMin = convertSecondsToMM(0)
            // True only when both cook to-boxes are empty; then the defaults come from cookTimeMax
            // split into hours and minutes.
            val cookMaxEmpty = filterBinding!!.etCookTimeHhMax.text.toString().isEmpty() &&
                filterBinding!!.etCookTimeMmMax.text.toString().isEmpty()
            var cookTimeHhMax = convertSecondsToHH(if (cookMaxEmpty) cookTimeMax else 0L)
            var cookTimeMmMax = convertSecondsToMM(if (cookMaxEmpty) cookTimeMax else 0L)

            if (filterBinding!!.etCookTimeHhMin.text.toString().isNotEmpty()
            ) {
                cookTimeHhMin =
                    filterBinding!!.etCookTimeHhMin.text.toString().toLong()
            }

            if (filterBinding!!.etCookTimeMmMin.text.toString().isNotEmpty()
            ) {
                cookTimeMmMin =
                    filterBinding!!.etCookTimeMmMin.text.toString().toLong()
            }

            if (filterBinding!!.etCookTimeHhMax.text.toString().isNotEmpty()
            ) {
                cookTimeHhMax =
                    filterBinding!!.etCookTimeHhMax.text.toString().toLong()
            }

            if (filterBinding!!.etCookTimeMmMax.text.toString().isNotEmpty()
            ) {
                cookTimeMmMax =
                    filterBinding!!.etCookTimeMmMax.text.toString().toLong()
            }

            if (cookTimeHhMin == 0L && cookTimeMmMin == 0L) {
                cookTimeStart += String.format(" %s min", cookTimeMmMin)
            } else {
                if (cookTimeHhMin != 0L) {
                    cookTimeStart += String.format("%s h", cookTimeHhMin)
                }
                if (cookTimeMmMin != 0L) {
                    cookTimeStart += String.format(" %s min", cookTimeMmMin)
                }
            }

            if (cookTimeHhMax == 0L && cookTimeMmMax == 0L) {
                cookTimeEnd += String.format(" %s min", cookTimeMmMax)
            } else {
                if (cookTimeHhMax != 0L) {
                    cookTimeEnd += String.format("%s h", cookTimeHhMax)
                }
                if (cookTimeMmMax != 0L) {
                    cookTimeEnd += String.format(" %s min", cookTimeMmMax)
                }
            }

            // With cook values 0, 20, 1 and 0, the hour of the maximum is 0, so the joined form
            // below gives " 20 min - 1 h cook time".
            if (cookTimeHhMin != 0L && cookTimeMmMin != 0L && cookTimeHhMax != 0L && cookTimeMmMax != 0L) {

                cookTimeFilterString =
                    String.format(
                        "%s h %s min - %s h %s min",
                        cookTimeHhMin, cookTimeMmMin, cookTimeHhMax, cookTimeMmMax
                    )
                cookTimeFilterString += " cook time"
            }

            // Stored in seconds: 0 h 20 min becomes 1200 and 1 h 0 min becomes 3600.
            RecipesFragment.recipeInstance!!.selectedCookTimeMin =
                convertHoursToSeconds(cookTimeHhMin) + convertMinutesToSeconds(cookTimeMmMin)
            RecipesFragment.recipeInstance!!.selectedCookTimeMax =
                convertHoursToSeconds(cookTimeHhMax) + convertMinutesToSeconds(cookTimeMmMax)

            if (cookTimeFilterString.isEmpty()) {
                cookTimeFilterString = "$cookTimeStart - $cookTimeEnd cook time"
                RecipesFragment.filterStringList.add(cookTimeFilterString)
            } else {
                RecipesFragment.filterStringList.add(cookTimeFilterString)
            }

        } else {
            // No cook box has text, so the argument bounds are sent unchanged and no chip is
            // added.
            RecipesFragment.recipeInstance!!.selectedCookTimeMin = cookTimeMin
            RecipesFragment.recipeInstance!!.selectedCookTimeMax = cookTimeMax
        }
        // Preferences are written after the chips and selected values above are set.
        savePreferences()
        // Called last, after the selected values, the chip list and the preferences are all
        // written.
        RecipesFragment.recipeInstance!!.applyFiltersTile()
    }

    /**
     * 2 hours gives 2 * 60 * 60 = 7200 seconds.
     */
    private fun convertHoursToSeconds(hours: Long): Long {
        return hours * 60 * 60
    }

    /**
     * 90 minutes gives 5400 seconds.
     */
    private fun convertMinutesToSeconds(Minutes: Long): Long {
        return Minutes * 60
    }

    /**
     * Moves both slider thumbs back to the argument bounds and sets every time hint to its bound.
     * Only the hints are set here; text already typed into the time boxes is not touched by this
     * method.
     */
    private fun setLlClearAllFilter() {
        filterBinding!!.msCaloriesRangeSlider.clearThumbs()
        filterBinding!!.msCaloriesRangeSlider.addThumbOnPos(0, caloriesMin.toInt())
        filterBinding!!.msCaloriesRangeSlider.addThumbOnPos(1, caloriesMax.toInt())

        filterBinding!!.msIngredientsRangeSlider.clearThumbs()
        filterBinding!!.msIngredientsRangeSlider.addThumbOnPos(0, ingredientsMin.toInt())
        filterBinding!!.msIngredientsRangeSlider.addThumbOnPos(1, ingredientsMax.toInt())

        filterBinding!!.etPrepTimeHhMin.hint = String.format("%s", convertSecondsToHH(prepTimeMin))
        filterBinding!!.etPrepTimeMmMin.hint = String.format("%s", convertSecondsToMM(prepTimeMin))
        filterBinding!!.etPrepTimeHhMax.hint = String.format("%s", convertSecondsToHH(prepTimeMax))
        filterBinding!!.etPrepTimeMmMax.hint = String.format("%s", convertSecondsToMM(prepTimeMax))

        filterBinding!!.etCookTimeHhMin.hint = String.format("%s", convertSecondsToHH(cookTimeMin))
        filterBinding!!.etCookTimeMmMin.hint = String.format("%s", convertSecondsToMM(cookTimeMin))
        filterBinding!!.etCookTimeHhMax.hint = String.format("%s", convertSecondsToHH(cookTimeMax))
        filterBinding!!.etCookTimeMmMax.hint = String.format("%s", convertSecondsToMM(cookTimeMax))

        // clearPreferences ends with setDataFromPreferences, so the thumbs and hints are set a
        // second time, from the stored values.
        clearPreferences()
    }

    /**
     * Prep time is checked first, then cook time, and the first failure returns. Both failures set
     * the same message.
     */
    private fun validationFilters(): Boolean {
        if (!validationPrepTime()) {
            validationErrorMsg = "from time cannot be greater than to time"
            return false
        }

        if (!validationCookTime()) {
            validationErrorMsg = "from time cannot be greater than to time"
            return false
        }
        return true
    }

    /**
     * Compares the from-time and to-time in total seconds, using the same defaults as
     * setApplyFilter, so validation and the applied range agree.
     */
    private fun validationPrepTime(): Boolean {

        var prepTimeHhMin = convertSecondsToHH(0)
        var prepTimeMmMin = convertSecondsToMM(0)
        val prepMaxEmpty = filterBinding!!.etPrepTimeHhMax.text.toString().isEmpty() &&
            filterBinding!!.etPrepTimeMmMax.text.toString().isEmpty()
        var prepTimeHhMax = convertSecondsToHH(if (prepMaxEmpty) prepTimeMax else 0L)
        var prepTimeMmMax = convertSecondsToMM(if (prepMaxEmpty) prepTimeMax else 0L)

        // With all four boxes empty, the check compares 0 with the argument bound and so passes.
        if (filterBinding!!.etPrepTimeHhMin.text.toString().isEmpty()
            && filterBinding!!.etPrepTimeMmMin.text.toString().isEmpty()
            && filterBinding!!.etPrepTimeHhMax.text.toString().isEmpty()
            && filterBinding!!.etPrepTimeMmMax.text.toString().isEmpty()
        ) {

            // Here the from side is 0 and the to side is prepTimeMax rebuilt from hours and
            // minutes, which drops leftover seconds: 3725 becomes 3720.
            return convertHoursToSeconds(prepTimeHhMin) + convertMinutesToSeconds(prepTimeMmMin) <= convertHoursToSeconds(
                prepTimeHhMax
            ) + convertMinutesToSeconds(prepTimeMmMax)
        }

        if (filterBinding!!.etPrepTimeHhMin.text.toString().isNotEmpty()
        ) {
            // Text that is not a whole number makes toLong throw NumberFormatException, and
            // nothing in this class catches it on the apply path.
            prepTimeHhMin =
                filterBinding!!.etPrepTimeHhMin.text.toString().toLong()
        }

        if (filterBinding!!.etPrepTimeMmMin.text.toString().isNotEmpty()
        ) {
            prepTimeMmMin =
                filterBinding!!.etPrepTimeMmMin.text.toString().toLong()
        }

        if (filterBinding!!.etPrepTimeHhMax.text.toString().isNotEmpty()
        ) {
            prepTimeHhMax =
                filterBinding!!.etPrepTimeHhMax.text.toString().toLong()
        }

        if (filterBinding!!.etPrepTimeMmMax.text.toString().isNotEmpty()
        ) {
            prepTimeMmMax =
                filterBinding!!.etPrepTimeMmMax.text.toString().toLong()
        }

        // The from-time must not exceed the to-time in total seconds. For example, 1 h 0 min
        // against 0 h 90 min gives 3600 <= 5400, so it passes. Two empty to-time boxes count as the bound.
        return convertHoursToSeconds(prepTimeHhMin) + convertMinutesToSeconds(prepTimeMmMin) <= convertHoursToSeconds(
            prepTimeHhMax
        ) + convertMinutesToSeconds(prepTimeMmMax)
    }

    /**
     * Mirrors validationPrepTime for the cook boxes and cookTimeMax.
     */
    private fun validationCookTime(): Boolean {

        var cookTimeHhMin = convertSecondsToHH(0)
        var cookTimeMmMin = convertSecondsToMM(0)
        val cookMaxEmpty = filterBinding!!.etCookTimeHhMax.text.toString().isEmpty() &&
            filterBinding!!.etCookTimeMmMax.text.toString().isEmpty()
        var cookTimeHhMax = convertSecondsToHH(if (cookMaxEmpty) cookTimeMax else 0L)
        var cookTimeMmMax = convertSecondsToMM(if (cookMaxEmpty) cookTimeMax else 0L)

        if (filterBinding!!.etCookTimeHhMin.text.toString().isEmpty()
            && filterBinding!!.etCookTimeMmMin.text.toString().isEmpty()
            && filterBinding!!.etCookTimeHhMax.text.toString().isEmpty()
            && filterBinding!!.etCookTimeMmMax.text.toString().isEmpty()
        ) {

            return convertHoursToSeconds(cookTimeHhMin) + convertMinutesToSeconds(cookTimeMmMin) <= convertHoursToSeconds(
                cookTimeHhMax
            ) + convertMinutesToSeconds(cookTimeMmMax)
        }

        if (filterBinding!!.etCookTimeHhMin.text.toString().isNotEmpty()
        ) {
            cookTimeHhMin =
                filterBinding!!.etCookTimeHhMin.text.toString().toLong()
        }

        if (filterBinding!!.etCookTimeMmMin.text.toString().isNotEmpty()
        ) {
            cookTimeMmMin =
                filterBinding!!.etCookTimeMmMin.text.toString().toLong()
        }

        if (filterBinding!!.etCookTimeHhMax.text.toString().isNotEmpty()
        ) {
            cookTimeHhMax =
                filterBinding!!.etCookTimeHhMax.text.toString().toLong()
        }

        if (filterBinding!!.etCookTimeMmMax.text.toString().isNotEmpty()
        ) {
            cookTimeMmMax =
                filterBinding!!.etCookTimeMmMax.text.toString().toLong()
        }

        // For example, 1 h 10 min against 1 h 0 min gives 4200 <= 3600, which is false, so apply
        // shows the error and the dialog stays open.
        return convertHoursToSeconds(cookTimeHhMin) + convertMinutesToSeconds(cookTimeMmMin) <= convertHoursToSeconds(
            cookTimeHhMax
        ) + convertMinutesToSeconds(cookTimeMmMax)
    }

    /**
     * The listener is held statically, so it is shared by all instances, and a later getInstance
     * call replaces it.
     */
    companion object {
        private var dialogDismiss: DialogDismiss? = null

        /**
         * No arguments are set here, so the bounds come only from arguments the caller attaches to
         * the returned fragment; without them all eight stay 0.
         */
        fun getInstance(listener: DialogDismiss): RecipeFilterByDialog {

            this.dialogDismiss = listener
            return RecipeFilterByDialog()
        }
    }

    /**
     * Builds a full-screen Dialog whose content is an empty LinearLayout. The DialogFragment then
     * places the view returned by onCreateView into it. This uses localActivityContext, which
     * onAttach has already set.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val container = LinearLayout(activity)
        container.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val dialog = Dialog(localActivityContext, R.style.MyDialogWithoutCenterGravity)
        dialog.setContentView(container)
        // The transparent window background means only the inflated layout's own backgrounds are
        // visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Sets the enter and exit animation on this dialog's window attributes.
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation

        return dialog
    }

    /**
     * Runs on every dismiss path, whether apply, the dismiss button or another close. It resets
     * the open flag and notifies the listener with true before the superclass handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        RecipesFragment.isFilterOpen = false
        dialogDismiss?.onDialogDismissed(true)
        super.onDismiss(dialog)
    }

    override fun onClick(v: View?) {
        // v!! throws if the view is null. Ids that match none of the three branches are ignored.
        when (v!!.id) {
            R.id.ll_clear_all_filters -> {
                setLlClearAllFilter()
                // The flag is set after the reset, so that later checks of
                // RecipesFragment.isClearFilterClicked see the clear action. setApplyFilter sets it
                // back to false.
                RecipesFragment.isClearFilterClicked = true
            }

            R.id.ll_apply_filters -> {
                // Order matters: validate, clear all twelve keys, then setApplyFilter, which saves
                // the current values. Dismiss comes last so onDismiss fires after the filters are
                // applied.
                if (validationFilters()) {
                    clearPreferencesWithoutSetttingData()
                    setApplyFilter()
                    dismiss()
                } else {
                    // On failure nothing is cleared or saved, and the dialog stays open showing
                    // validationErrorMsg.
                    NotifyUser.notifyError(localActivityContext, validationErrorMsg, notifyHeader)
                }
            }

            // Closes without applying or saving; onDismiss still notifies the listener.
            R.id.ll_dismiss_btn -> dismiss()
        }
    }
}
