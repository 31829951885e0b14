/*
 * Shows a modal dialog that asks the user to confirm deleting their account. DeleteConfirmDialog
 * only shows the dialog while show is true, and DeleteConfirmCardUI draws its contents. The card
 * has a red header with the title between two warning icons, then two message texts, then two
 * tappable text actions. The caller owns the show flag and must clear it from onConfirm or
 * onDismiss, because nothing here hides the dialog. DeleteAccountConfirmationDialogPreview renders
 * the dialog open with callbacks that do nothing.
 */
package com.weldevik.modules.settings.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.weldevik.R

@ExperimentalComposeUiApi
@Composable
@Preview(showBackground = true)
fun DeleteConfirmDialog(show: Boolean,onDismiss: () -> Unit,onConfirm: () -> Unit) {
    // Created once and kept across recompositions. Because it sits outside the if below, it also
    // survives while show switches between true and false. Both action texts in the card share it.
    val interactionSource = remember { MutableInteractionSource() }
    // When show is false, nothing is drawn and the dialog leaves composition.
    if(show){
        // This fires on a back press or a tap outside the dialog. It only forwards to onDismiss,
        // so the dialog stays on screen unless the caller sets show to false.
        Dialog(onDismissRequest = {
            onDismiss()
        }) {
            // The same onDismiss also backs the card's keep-account action, so the caller sees one
            // dismiss path for all three ways out.
            DeleteConfirmCardUI(interactionSource,onDismiss,onConfirm)
        }
    }
}
/**
 * Takes the interaction source from the caller rather than creating its own, so both clickable
 * texts report their presses to that one shared source.
 */
@ExperimentalComposeUiApi
@Composable
fun DeleteConfirmCardUI(interactionSource: MutableInteractionSource,onDismiss: () -> Unit,onConfirm: () -> Unit){
    // wrapContentHeight lets the card grow to fit the texts. The corner radius reuses the
    // icon_padding dimension.
    Card(
        Modifier
            .wrapContentHeight()
            .fillMaxWidth(), RoundedCornerShape(dimensionResource(id = R.dimen.icon_padding)), backgroundColor = colorResource(id = R.color.white), elevation = dimensionResource(id = R.dimen.elevation)
    ) {
        // Uses zero padding so the red header row reaches the card's edges.
        Column(
            Modifier.padding(dimensionResource(id = R.dimen.zero_dp)),
            Arrangement.Center,
            Alignment.CenterHorizontally)
        {
            // The weights 0.15, 0.7 and 0.15 add up to 1. That gives the title 70% of the row
            // width and each icon 15%, whatever the dialog width.
            Row(
                Modifier
                    .background(colorResource(id = R.color.red_more_delete), RectangleShape)
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.dialog_vertical_margin)),
                Arrangement.SpaceEvenly,
                Alignment.CenterVertically
            ) {
                // "Warning" is the content description that accessibility services announce for
                // this icon.
                Image(
                    painterResource(id = R.drawable.icon_delete_account_alert),
                    "Warning",
                    Modifier.weight(0.15f)
                )
                // The font size comes from a Dp dimension: its raw number is reused as sp. For
                // example, a 20dp dimension gives 20sp, which then follows the user's font scale.
                Text(
                    text = stringResource(id = R.string.are_you_sure), modifier = Modifier.weight(
                        0.7f
                    ),
                    color = colorResource(id = R.color.white),
                    fontSize = dimensionResource(id = R.dimen.text_heading).value.sp,
                    fontFamily = FontFamily(Font(R.font.helvetica_neue_medium)),
                    textAlign = TextAlign.Center
                )
                Image(
                    painterResource(id = R.drawable.icon_delete_account_alert),
                    "Warning",
                    Modifier.weight(0.15f)
                )
            }
            Column(
                Modifier.padding(dimensionResource(id = R.dimen.activity_horizontal_margin)),
                Arrangement.Center,
                Alignment.CenterHorizontally,
            ) {
                // The small_button_height dimension is used here only as vertical spacing above
                // each message.
                Text(
                    text = stringResource(id = R.string.delete_account_message_one), modifier = Modifier.padding(
                        top = dimensionResource(id = R.dimen.small_button_height)
                    ),
                    color = colorResource(id = R.color.black),
                    fontSize = dimensionResource(id = R.dimen.text_size_title_heading).value.sp,
                    fontFamily = FontFamily(Font(R.font.helvetica_neue_medium)),
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(id = R.string.delete_account_message_two), modifier = Modifier.padding(
                        top = dimensionResource(id = R.dimen.small_button_height)
                    ),
                    color = colorResource(id = R.color.black),
                    fontSize = dimensionResource(id = R.dimen.text_size_title_heading).value.sp,
                    fontFamily = FontFamily(Font(R.font.helvetica_neue_medium)),
                    textAlign = TextAlign.Center
                )
                // Because padding comes before clickable, only the text itself is tappable, not
                // the top gap. indication = null means no ripple or other press effect is drawn.
                // Each tap calls onConfirm directly, and the dialog does not close itself.
                Text(
                    text = stringResource(id = R.string.yes_proceed),
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.button_height)
                        )
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onConfirm
                        ),
                    color = colorResource(id = R.color.red_more_delete),
                    fontSize = dimensionResource(id = R.dimen.text_size_title_heading).value.sp,
                    fontFamily = FontFamily(Font(R.font.helvetica_neue_medium)),
                    textAlign = TextAlign.Center
                )
                // As with the confirm text, only the text area is tappable. The extra bottom
                // padding leaves space below the last item in the card. A tap calls onDismiss, the
                // same callback the dialog uses for back presses and outside taps.
                Text(
                    text = stringResource(id = R.string.no_keep_account),
                    modifier = Modifier.padding(
                        top = dimensionResource(id = R.dimen.button_height),
                        bottom = dimensionResource(id = R.dimen.activity_vertical_margin)
                    ).clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onDismiss
                    ),
                    color = colorResource(id = R.color.black),
                    fontSize = dimensionResource(id = R.dimen.text_size_title_heading).value.sp,
                    fontStyle = FontStyle.Normal,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Passes show = true so the preview actually renders the dialog. The empty callbacks make both
 * actions do nothing.
 */
@ExperimentalComposeUiApi
@Composable
@Preview(showBackground = true)
fun DeleteAccountConfirmationDialogPreview() {
    DeleteConfirmDialog(true, onDismiss = {},onConfirm = {})

}
