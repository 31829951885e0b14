/*
 * Shows a full-screen, dimmed dialog that closes when the user taps either its close icon or its
 * main layout, and saves the "isShowCaseView" preference as true before closing. onCreateDialog
 * builds the window with its style, background colour, full-screen size and slide animation.
 * onCreateView inflates the binding, initialises AppPreferences and then attaches the two click
 * listeners.
 */
package com.weldevik.modules

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.weldevik.R
import com.weldevik.base.CoreDialogFragment
import com.weldevik.databinding.DialogShowcaseViewLayoutBinding
import com.weldevik.storage.preferences.AppPreferences

class ShowCaseViewDialog: CoreDialogFragment() {
    private val TAG = "ShowCaseViewDialog"
    /**
     * Set only in onCreateView; the listeners use it with !!, so onClickListener must run after
     * inflation.
     */
    private var binding: DialogShowcaseViewLayoutBinding? = null

    private fun initView()
    {
        // AppPreferences is initialised here, before any listener exists, so the
        // AppPreferences.save calls in the click handlers run after initialisation.
        AppPreferences.initialize(requireContext())
    }
    private fun onClickListener(){
        // Both taps save the same flag and dismiss, so the two ways out end in the same state.
        binding!!.ivCloseShowcaseView.setOnClickListener {
            AppPreferences.save("isShowCaseView",true)
            dismiss()
        }
        binding!!.rlMainShowcaseView.setOnClickListener {
            AppPreferences.save("isShowCaseView",true)
            dismiss()
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes instead of recreating it.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        // attachToRoot is false because DialogFragment places the returned root into the dialog
        // itself.
        binding = DialogShowcaseViewLayoutBinding.inflate(inflater, container, false)
        initView()
        onClickListener()
        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This match-parent layout is the dialog's content until DialogFragment sets the
        // fragment's own view into the dialog.
        val layout = LinearLayout(activity)
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val dialog = Dialog(requireContext(), R.style.ShowCaseDialogTopGravity)
        dialog.setContentView(layout)
        dialog.window
        // The window background uses the black_overlay colour rather than the style's default
        // background.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(requireContext().resources.getColor(R.color.black_overlay)))
        // Runs after setContentView and forces the window to match the screen in both directions.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.HeadsUpDialogSlideAnimation
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
