/*
 * Provides a full-screen loading dialog with a transparent window that the user cannot cancel. It
 * is created only through getInstance, because the constructor is private. onCreateDialog builds
 * the Dialog itself, using the loader theme and an empty LinearLayout as content. onCreateView
 * inflates the loader layout binding.
 */
package com.weldevik.modules

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.weldevik.R
import com.weldevik.base.CoreDialogFragment
import com.weldevik.databinding.LayoutLoaderDialogBinding

class LoaderDialog private constructor(): CoreDialogFragment() {

    private lateinit var binding: LayoutLoaderDialogBinding



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        binding = LayoutLoaderDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val mainLayout = LinearLayout(requireActivity())
        mainLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val dialog = Dialog(requireActivity(),R.style.LoaderDialogTheme)
        dialog.setContentView(mainLayout)
        if (dialog.window != null) {
            // A transparent window background leaves only the loader content visible over the
            // screen.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        if (dialog.window != null) {
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Back presses and outside taps do not close the dialog, so the code that shows it must
        // also dismiss it.
        dialog.setCancelable(false)
        return dialog
    }

    companion object {
        private const val simpleName = "LoaderDialog"

        fun getInstance(): LoaderDialog {
            return LoaderDialog()
        }
    }
}
