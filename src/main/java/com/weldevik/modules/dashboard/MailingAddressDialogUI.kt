/*
 * Shows a modal prompt asking the user to update their mailing address, with a button that hands
 * off to a profile-edit callback and a "close" text that dismisses. MailingAddressUpdateDialog
 * chooses whether to show anything from its show flag and wraps the card in a platform Dialog, and
 * MailingAddressUpdateDialogCardUI draws the card's contents. Neither composable hides the dialog
 * itself: the caller owns the show flag and must set it to false, for example inside onDismiss,
 * before the dialog disappears. One interaction source is remembered in the outer composable and
 * handed down to the close text.
 */
package com.weldevik.modules.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.weldevik.R

/**
 * Stateless card body: the button forwards to onEditProfile, the close text forwards to onDismiss,
 * and nothing here changes visibility.
 */
@Composable
fun MailingAddressUpdateDialogCardUI(
    interactionSource: MutableInteractionSource,
    onEditProfile: () -> Unit,
    onDismiss: () -> Unit
) {
    // Fills the width the Dialog window allows but grows only as tall as the column's content.
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        shape = RoundedCornerShape(dimensionResource(R.dimen.icon_padding)),
        backgroundColor = colorResource(R.color.primaryColor),
        elevation = dimensionResource(R.dimen.elevation)
    ) {
        Column(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.activity_horizontal_margin),
                top = dimensionResource(R.dimen.activity_horizontal_margin),
                end = dimensionResource(R.dimen.activity_horizontal_margin),
                bottom = dimensionResource(R.dimen.activity_vertical_margin_half)
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Height and width use the same dimension, so the box is square; because padding comes
            // after the size, the top padding shrinks the drawn icon inside that box rather than
            // enlarging it.
            Image(
                painter = painterResource(id = R.drawable.ic_avoid),
                contentDescription = "warning",
                modifier = Modifier
                    .height(dimensionResource(R.dimen.recipe_black_row_height))
                    .width(dimensionResource(R.dimen.recipe_black_row_height))
                    .padding(
                        start = dimensionResource(R.dimen.zero_dp),
                        top = dimensionResource(R.dimen.activity_horizontal_margin),
                        end = dimensionResource(R.dimen.zero_dp),
                        bottom = dimensionResource(R.dimen.zero_dp)
                    )
            )
            // The font size reuses a dimension resource by taking its raw number as sp, so a value
            // of 18dp becomes 18.sp, which then follows the user's font-scale setting.
            Text(
                text = stringResource(id = R.string.mailing_update_text),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.zero_dp),
                        top = dimensionResource(R.dimen.activity_horizontal_margin),
                        end = dimensionResource(R.dimen.zero_dp),
                        bottom = dimensionResource(R.dimen.activity_horizontal_margin)
                    ),
                color = colorResource(R.color.white),
                fontSize = dimensionResource(R.dimen.text_size_title_heading).value.sp,
                textAlign = TextAlign.Center,
            )
            // The click goes straight to onEditProfile, so the dialog stays open unless the caller
            // also clears the show flag there.
            Button(
                onClick = onEditProfile,
                shape = RoundedCornerShape(size = dimensionResource(R.dimen.activity_horizontal_margin_half)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.search_bar_background)
                )
            ) {
                Text(
                    text = stringResource(id = R.string.update_information),
                    color = colorResource(R.color.white),
                    fontSize = dimensionResource(R.dimen.text_size_normal).value.sp
                )
            }

            // Close is a clickable Text rather than a Button; indication = null removes the press
            // ripple, and the shared interaction source comes from the parent's remember so it
            // persists across recompositions.
            Text(
                text = stringResource(id = R.string.close),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.zero_dp),
                        top = dimensionResource(R.dimen.activity_vertical_margin),
                        end = dimensionResource(R.dimen.zero_dp),
                        bottom = dimensionResource(R.dimen.activity_vertical_margin_half)
                    )
                    .clickable(interactionSource = interactionSource,
                        indication = null,
                        onClick = onDismiss),
                color = colorResource(R.color.white),
                fontSize = dimensionResource(R.dimen.text_size_normal).value.sp,
                fontFamily = FontFamily(
                    Font(R.font.roboto_regular)
                ),
                textAlign = TextAlign.Center
            )
        }
    }

}

/**
 * The preview passes show = true with empty callbacks, so the dialog is always drawn and its
 * clicks do nothing.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
fun MailingAddressUpdateDialogCardUIPreview() {
    MailingAddressUpdateDialog(true, {}, {})
}

@Composable
fun MailingAddressUpdateDialog(show: Boolean, onEditProfile: () -> Unit, onDismiss: () -> Unit) {
    // Created outside the if, so the same source survives while the dialog is hidden and shown
    // again.
    val interactionSource = remember { MutableInteractionSource() }
    // When show is false nothing is emitted, and the Dialog leaves composition entirely.
    if (show) {
        // Back press and a tap outside both raise onDismissRequest, which calls the same onDismiss
        // as the close text, so every dismissal path behaves alike.
        Dialog(
            onDismissRequest = { onDismiss() },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true
            )
        ) {
            MailingAddressUpdateDialogCardUI(interactionSource, onEditProfile = onEditProfile, onDismiss = onDismiss)
        }
    }
}
