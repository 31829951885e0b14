/*
 * Shows a modal prompt asking the user to update their content preferences, with a "later" action
 * and an "update" action. UserPreferencesUpdateDialog decides from the show flag whether the
 * dialog is on screen and passes the caller's two callbacks to UserPreferencesDialogCardUI, which
 * draws the title, the message and a two-button row. Nothing here changes show, so the dialog
 * stays up until the caller sets it to false, usually inside onConfirm or onDismiss. Both buttons
 * share one interaction source created by the outer composable.
 */
package com.weldevik.modules.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.weldevik.R
import java.util.Locale

@Composable
fun UserPreferencesUpdateDialog(
    show: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Remembered so the same source survives recompositions. It is created even while show is
    // false, which keeps this call in the same slot whether or not the dialog is visible.
    val interactionSource = remember { MutableInteractionSource() }

    if (show) {
        // Back press calls onDismiss, but taps outside the card are ignored. The user can leave
        // only by pressing back or by tapping one of the two buttons. Back press and "later" both
        // end in the same callback.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false
            )
        ) {
            UserPreferencesDialogCardUI(
                interactionSource,
                onConfirm,
                onDismiss
            )
        }
    }
}

/**
 * The interaction source comes in from the caller rather than being remembered here. Both button
 * Boxes register clicks on this single source, so a press on either one is reported to it.
 */
@Composable
fun UserPreferencesDialogCardUI(
    interactionSource: MutableInteractionSource,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // The card takes its height from its content and fills the dialog's width. Its corner radius
    // reuses the half horizontal margin dimension.
    Card(
        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
        shape = RoundedCornerShape(dimensionResource(R.dimen.activity_horizontal_margin_half)),
        backgroundColor = colorResource(id = R.color.white),
        elevation = dimensionResource(R.dimen.elevation)
    ) {
        // Font sizes take the raw number of a dp dimension and read it as sp, so an 18dp resource
        // becomes 18sp and follows the user's font scale. The button row has a fixed
        // actionBar_size height, and each Box has weight 0.5f with fill, so the two buttons split
        // the width evenly.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            //Title
            Text(
                text = stringResource(id = R.string.personalize_your_content),
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.activity_vertical_margin_half)
                ),
                color = colorResource(id = R.color.black),
                fontSize = dimensionResource(R.dimen.text_size_error).value.sp,
                textAlign = TextAlign.Center
            )

            //Message
            Text(
                text = stringResource(id = R.string.user_pref_warning_msg),
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.activity_horizontal_margin),
                    top = dimensionResource(R.dimen.activity_vertical_margin_half),
                    end = dimensionResource(R.dimen.activity_horizontal_margin),
                    bottom = dimensionResource(R.dimen.activity_vertical_margin)
                ),
                color = colorResource(id = R.color.textSecondary),
                fontSize = dimensionResource(R.dimen.text_size_normal).value.sp,
                textAlign = TextAlign.Center
            )

            //Dual Action Button

            Row(
                modifier = Modifier.height(dimensionResource(R.dimen.actionBar_size))
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(R.dimen.activity_horizontal_margin_half_half)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // Negative/Dismiss
                Box(
                    modifier = Modifier.fillMaxHeight()
                        .weight(0.5f, true)
                        .background(colorResource(id = R.color.textSecondary))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onDismiss
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The "later" label is uppercased with the device's default locale. Because
                    // indication is null, pressing its Box shows no ripple.
                    Text(
                        text = stringResource(id = R.string.later).uppercase(Locale.getDefault()),
                        color = colorResource(id = R.color.white),
                        style = TextStyle(
                            fontSize = dimensionResource(R.dimen.text_size_normal).value.sp
                        )
                    )
                }

                // Positive/Update
                Box(
                    modifier = Modifier.fillMaxHeight()
                        .weight(0.5f, true)
                        .background(colorResource(id = R.color.buttonsAndLinksBackgroundColor))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onConfirm
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // This is the confirm path, wired straight to onConfirm. Like the other label,
                    // it is uppercased with the default locale.
                    Text(
                        text = stringResource(id = R.string.update).uppercase(Locale.getDefault()),
                        color = colorResource(id = R.color.white),
                        style = TextStyle(
                            fontSize = dimensionResource(R.dimen.text_size_normal).value.sp
                        )
                    )
                }
            }
        }
    }
}

/**
 * This is only a design-time preview for the tooling.
 */
@Preview(showBackground = true)
@Composable
fun UserPreferencesUpdateDialogPreview() {
    // Passing true shows the dialog right away. The empty lambdas mean the buttons and back press
    // do nothing in the preview.
    UserPreferencesUpdateDialog(
        true,
        {},
        {}
    )
}
