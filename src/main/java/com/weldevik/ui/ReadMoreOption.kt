/*
 * Builder gathers the length, labels, colours and underline flag, and build copies them into fixed
 * fields. addReadMoreTo shows a short text as it is; otherwise it starts with the shortened form.
 * From then on showLess and showMore swap the TextView's text through the label's click span. Each
 * closure keeps the original text, so the switch can be repeated any number of times.
 */
package com.weldevik.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Shortens a long text to textLength characters followed by a "more" label; tapping the label shows
 * the whole text followed by a "less" label, which shortens it again.
 */
class ReadMoreOption private constructor(builder: Builder) {

    private val textLength = builder.textLength
    private val moreLabel = builder.moreLabel
    private val lessLabel = builder.lessLabel
    private val moreLabelColor = builder.moreLabelColor
    private val lessLabelColor = builder.lessLabelColor
    private val labelUnderLine = builder.labelUnderLine

    fun addReadMoreTo(textView: TextView, text: CharSequence) {
        // A text exactly textLength long is not cut: with 100 and a 100-character text, no label
        // is added.
        if (text.length <= textLength) {
            textView.text = text
            return
        }
        showLess(textView, text)
    }

    private fun showLess(textView: TextView, text: CharSequence) {
        // Example: textLength 5 and "Hello world" give "Hello... " followed by the more label.
        val shortText = SpannableStringBuilder(text.subSequence(0, textLength)).append("... ")
        appendLabel(shortText, moreLabel, moreLabelColor) { showMore(textView, text) }
        textView.text = shortText
        // Without LinkMovementMethod the label's ClickableSpan would not receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showMore(textView: TextView, text: CharSequence) {
        val fullText = SpannableStringBuilder(text).append(" ")
        appendLabel(fullText, lessLabel, lessLabelColor) { showLess(textView, text) }
        textView.text = fullText
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun appendLabel(builder: SpannableStringBuilder, label: String, color: Int, onClick: () -> Unit) {
        // Start is taken before appending, so the span covers exactly the label; an empty label
        // gives a span of zero length with no text to tap.
        val start = builder.length
        builder.append(label)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                // The default link style is applied first, then replaced by the chosen underline
                // flag and colour.
                super.updateDrawState(ds)
                ds.isUnderlineText = labelUnderLine
                ds.color = color
            }
        }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    class Builder(context: Context) {
        /**
         * Defaults used when the matching Builder method is never called; both labels start empty.
         */
        internal var textLength = 100
        internal var moreLabel = ""
        internal var lessLabel = ""
        internal var moreLabelColor = context.resources.getColor(android.R.color.holo_blue_dark, context.theme)
        internal var lessLabelColor = context.resources.getColor(android.R.color.holo_blue_dark, context.theme)
        internal var labelUnderLine = false

        fun textLength(length: Int): Builder = apply { textLength = length }
        fun moreLabel(label: String): Builder = apply { moreLabel = label }
        fun lessLabel(label: String): Builder = apply { lessLabel = label }
        fun moreLabelColor(color: Int): Builder = apply { moreLabelColor = color }
        fun lessLabelColor(color: Int): Builder = apply { lessLabelColor = color }
        fun labelUnderLine(underLine: Boolean): Builder = apply { labelUnderLine = underLine }
        /**
         * The option copies the values at this point, so later Builder calls do not change an
         * option already built.
         */
        fun build(): ReadMoreOption = ReadMoreOption(this)
    }
}
