/*
 * Shows a modal update prompt in Compose. ForceUpdateDialog hosts ForceUpdateDialogCardUI in a
 * Dialog only while show is true. The card shows the app name, the given message and a button row
 * whose taps call onConfirm or onDismiss. Back presses and outside taps cannot close the dialog,
 * so it stays until the caller passes show as false. One MutableInteractionSource, remembered in
 * the outer function, is shared by both buttons, and a round warning icon is layered above the
 * card inside a common Box.
 */
package com.weldevik.dialogs

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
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
fun ForceUpdateDialog(show: Boolean, message: String, isSkipVisible: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit
) {
    // Remembered before the show check, so the same source object is kept across recompositions
    // whether or not the dialog is currently displayed.
    val interactionSource = remember { MutableInteractionSource() }
    if (show) {
        Dialog(
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            ),
            onDismissRequest = { onDismiss() }
        ) {
            ForceUpdateDialogCardUI(
                interactionSource,
                message,
                isSkipVisible,
                onConfirm,
                onDismiss
            )
        }
    }
}

@Composable
fun ForceUpdateDialogCardUI(
    interactionSource: MutableInteractionSource,
    message: String,
    isSkipVisible: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Children of this Box are stacked in order: the Card is drawn first and the Image last, so
    // the icon paints on top, both aligned to the top center.
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .background(colorResource(id = R.color.transparent)),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The outer padding insets the card's visible edge from the Box bounds, while the icon
        // starts at the Box top, so the icon sits across the card's upper border area.
        Card(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.activity_horizontal_margin)),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.activity_horizontal_margin_half)),
            backgroundColor = colorResource(id = R.color.white),
            elevation = dimensionResource(id = R.dimen.elevation),
        ) {

            // This top padding adds to the title's own top padding, giving two vertical margins
            // above the app name.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(
                    top = dimensionResource(
                        id = R.dimen.activity_vertical_margin
                    )
                )
            ) {

                Text(
                    stringResource(id = R.string.app_name),
                    modifier = Modifier.padding(
                        top = dimensionResource(id = R.dimen.activity_vertical_margin)
                    ),
                    color = colorResource(id = R.color.textPrimary),
                    fontSize = dimensionResource(id = R.dimen.text_size_error).value.sp,
                    textAlign = TextAlign.Center
                )

                Text(
                    message,
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(
                            id = R.dimen.activity_horizontal_margin
                        ), vertical = dimensionResource(id = R.dimen.activity_vertical_margin)
                    ),
                    color = colorResource(id = R.color.textSecondary),
                    fontSize = dimensionResource(id = R.dimen.text_size_normal).value.sp,
                    textAlign = TextAlign.Center
                )

                // The row has a fixed action-bar height, and each button fills that height. Both
                // boxes carry weight 0.5f, so with the skip button shown each takes half the
                // width. When it is hidden, the update box is the only weighted child and takes
                // all the remaining width.
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .height(dimensionResource(id = R.dimen.actionBar_size))
                        .fillMaxWidth()
                        .padding(
                            top = dimensionResource(id = R.dimen.activity_horizontal_margin_half_half)
                        ),
                ) {
                    if (isSkipVisible) {
                        // The skip button calls onDismiss. With indication set to null there is no
                        // ripple or other press feedback, and this box shares its interaction
                        // source with the update button.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(0.5f)
                                .background(colorResource(id = R.color.textSecondary))
                                .clickable(interactionSource = interactionSource,
                                    indication = null,
                                    onClick = { onDismiss() }
                                ), contentAlignment = Alignment.Center) {
                            // The label is uppercased with the device's default locale, so casing
                            // follows locale rules, for example dotted and dotless i in Turkish.
                            Text(text = stringResource(id = R.string.skip).uppercase(Locale.getDefault()), color = colorResource(id = R.color.white), style = TextStyle(fontSize = dimensionResource(id = R.dimen.text_size_normal).value.sp))
                        }
                    }

                    // The update button is always present regardless of isSkipVisible and calls
                    // onConfirm, with the same no-feedback click setup as skip.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(0.5f)
                            .background(colorResource(id = R.color.buttonsAndLinksBackgroundColor))
                            .clickable(interactionSource = interactionSource,
                                indication = null,
                                onClick = { onConfirm() }
                            ), contentAlignment = Alignment.Center) {
                        Text(text = stringResource(id = R.string.update).uppercase(Locale.getDefault()), color = colorResource(id = R.color.white), style = TextStyle(fontSize = dimensionResource(id = R.dimen.text_size_normal).value.sp))
                    }
                }
            }
        }

        // Modifier order matters here: the circular background is applied before the padding, so
        // the filled circle covers the padded area around the icon. The tint then recolors the
        // drawable white over that circle.
        Image(
            painter = painterResource(id = R.drawable.ic_warning_sign),
            contentDescription = "warning_icon",
            modifier = Modifier
                .background(
                    colorResource(id = R.color.buttonsAndLinksBackgroundColor),
                    CircleShape
                )
                .padding(dimensionResource(id = R.dimen.activity_horizontal_margin_half))
                .clip(CircleShape),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(colorResource(id = R.color.white))
        )
    }

}

@Composable
@Preview
fun ForceUpdateDialogCardPreview() {
    // The preview forces the dialog visible with an empty message, the skip button hidden and
    // no-op callbacks, so only the title, the update button and the icon render.
    ForceUpdateDialog(true, "", false, {}, {})
}
