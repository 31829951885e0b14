/*
 * Shows a modal confirmation prompt with a title, a message, a confirm action and a cancel action.
 * ConfirmWarningDialog decides whether anything is drawn and wraps the card in a Compose Dialog,
 * while ConfirmationDialogCardUI lays out the texts and wires the taps to the caller's callbacks.
 * The caller owns the show flag and neither function changes it, so onDismiss and onConfirm must
 * update the caller's state for the dialog to close. Both tappable texts share one interaction
 * source that is created in the outer function and passed down.
 */
package com.weldevik.modules.settings.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.weldevik.R

/**
 * Emits nothing while show is false, so hiding the dialog is purely a matter of the caller
 * recomposing with show = false.
 */
@Composable
fun ConfirmWarningDialog(
    show: Boolean,
    title: String,
    message: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // remember keeps the same interaction source across recompositions, and it is created even
    // while show is false, so it lives on while the dialog is hidden and shown again.
    val interactionSource = remember { MutableInteractionSource() }
    if (show) {
        // A back press or a tap outside the card raises onDismissRequest, which goes to the same
        // onDismiss as the cancel text, so every way out except confirming shares one handler.
        Dialog(
            onDismissRequest = onDismiss,
        ) {
            ConfirmationDialogCardUI(interactionSource, title, message, onDismiss, onConfirm)
        }
    }
}

/**
 * Also usable without the Dialog wrapper. The card fills the available width and wraps its height
 * to the content.
 */
@Composable
fun ConfirmationDialogCardUI(
    interactionSource: MutableInteractionSource,
    title: String,
    message: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.icon_padding)),
        backgroundColor = colorResource(id = R.color.white),
        elevation = dimensionResource(id = R.dimen.elevation)
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.activity_horizontal_margin)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title and message use the same color and font and differ only in size. Each size is
            // read as a dimension and its number is reused as sp, so a 20dp resource becomes 20.sp
            // and still follows the user's font scale.
            Text(
                text = title,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.small_button_height)),
                color = colorResource(id = R.color.loyalty_warning_title),
                fontSize = dimensionResource(id = R.dimen.text_heading).value.sp,
                fontFamily = FontFamily(Font(R.font.helvetica_neue_medium)),
                textAlign = TextAlign.Center,
            )
            Text(
                text = message,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.small_button_height)),
                color = colorResource(id = R.color.loyalty_warning_title),
                fontSize = dimensionResource(id = R.dimen.text_size_title_heading).value.sp,
                fontFamily = FontFamily(Font(R.font.helvetica_neue_medium)),
                textAlign = TextAlign.Center,
            )

            // Padding is applied before clickable, so only the text's own bounds take taps, not
            // the gap above it. indication = null means a tap shows no ripple.
            Text(
                text = stringResource(id = R.string.yes_i_am_sure),
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.button_height))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onConfirm
                    ),
                color = colorResource(id = R.color.yes_i_a_sure_color),
                fontSize = dimensionResource(id = R.dimen.text_size_title_heading).value.sp,
                fontFamily = FontFamily(Font(R.font.helvetica_neue_medium)),
                textAlign = TextAlign.Center,
            )

            // Cancel calls onDismiss, the same callback as an outside tap. The extra bottom
            // padding keeps the last action off the card's edge.
            Text(
                text = stringResource(id = R.string.cancel),
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.button_height),
                        bottom = dimensionResource(id = R.dimen.activity_vertical_margin)
                    )
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onDismiss
                    ),
                color = colorResource(id = R.color.loyalty_warning_cancel_color),
                fontSize = dimensionResource(id = R.dimen.text_size_title_heading).value.sp,
                fontFamily = FontFamily(Font(R.font.helvetica_neue_medium)),
                textAlign = TextAlign.Center,
            )
        }
    }
}


/**
 * show = true makes the dialog visible in the preview, and the empty callbacks mean taps have no
 * effect there.
 */
@Preview()
@Composable
fun EditedLoyaltyConfirmWarningDialogPreview() {
    ConfirmWarningDialog(
        show = true,
        title = stringResource(R.string.loyalty_warning_title),
        message = stringResource(R.string.loyalty_warning_sub_title),
        onDismiss = {},
        onConfirm = {})
}
