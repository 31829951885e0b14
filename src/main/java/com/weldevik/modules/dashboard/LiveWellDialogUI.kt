/*
 * Draws a modal card that links two logos with a plus sign, shows an info text and an action
 * button, and puts a close icon at the top end. LiveWellDialog decides whether the Dialog exists
 * and passes its inputs and callbacks to LiveWellDialogCardUI, which lays out the card. No
 * visibility state is kept here: the caller owns show and must set it to false inside onDismiss,
 * or the dialog stays on screen. The back key or the close icon closes the dialog, but a tap
 * outside it does not.
 */
package com.weldevik.modules.dashboard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.weldevik.R

/**
 * Wraps the card in a platform Dialog only while show is true. The button press goes to
 * openLiveWellApp unchanged and does not dismiss by itself.
 */
@Composable
fun LiveWellDialog(
    show: Boolean,
    buttonText: String,
    liveWellInfoText: String,
    onDismiss: () -> Unit,
    openLiveWellApp: () -> Unit,
) {
    // Created before the show check, so the same source survives recompositions and repeated hide
    // and show cycles while this composable stays in composition.
    val containerInteractionSource = remember {
        MutableInteractionSource()
    }
    // Back press goes through onDismissRequest to onDismiss. With dismissOnClickOutside false,
    // outside taps are ignored, so the close icon is the only on-card way out.
    if (show) Dialog(onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false
        ),
        content = {
            LiveWellDialogCardUI(
                containerInteractionSource,
                buttonText,
                liveWellInfoText,
                onDismiss,
                openLiveWellApp
            )
        })
}

/**
 * Stateless layout. Every text and action comes from parameters, except the footer string, which
 * is read from resources.
 */
@Composable
fun LiveWellDialogCardUI(
    containerInteractionSource: MutableInteractionSource,
    buttonText: String,
    liveWellInfoText: String,
    onDismiss: () -> Unit,
    openLiveWellApp: () -> Unit
) {
    // A Box stacks its children in order, so the close Image declared after the Card is drawn on
    // top of it.
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .background(colorResource(R.color.transparent))
    ) {
        // The outer padding leaves a margin between the Box edge and the card, and the top-end
        // close icon sits over that corner.
        Card(
            modifier = Modifier
                .wrapContentHeight()
                .padding(dimensionResource(R.dimen.activity_horizontal_margin))
                .fillMaxWidth(),
            backgroundColor = colorResource(R.color.white),
            shape = RoundedCornerShape(dimensionResource(R.dimen.icon_padding)),
            elevation = dimensionResource(R.dimen.elevation),
        ) {
            Column(
                modifier = Modifier.padding(dimensionResource(R.dimen.activity_horizontal_margin)),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // Logo, plus sign, logo, centered on one line, with icon_padding spacing between
                // the 60-dp images.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_live_well),
                        contentDescription = "ig_live_well",
                        modifier = Modifier
                            .padding(end = dimensionResource(R.dimen.icon_padding))
                            .height(dimensionResource(R.dimen.sixty_dp))
                            .width(dimensionResource(R.dimen.sixty_dp))
                    )
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_plus),
                            contentDescription = "img_plus",
                            modifier = Modifier
                                .height(dimensionResource(R.dimen.activity_horizontal_margin))
                                .width(dimensionResource(R.dimen.activity_horizontal_margin))
                        )
                    }
                    Image(
                        painter = painterResource(id = R.drawable.ic_application_logo_rounded),
                        contentDescription = "application_logo",
                        modifier = Modifier
                            .padding(start = dimensionResource(R.dimen.icon_padding))
                            .height(dimensionResource(R.dimen.sixty_dp))
                            .width(dimensionResource(R.dimen.sixty_dp))
                    )
                }
                // dimensionResource returns Dp, and .value.sp reuses the raw number as sp. For
                // example, an 18dp resource becomes 18.sp, which follows the user's font scale.
                Text(
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.activity_horizontal_margin)),
                    text = liveWellInfoText,
                    color = colorResource(R.color.new_store_map_color),
                    fontSize = dimensionResource(R.dimen.text_size_title_heading).value.sp,
                    textAlign = TextAlign.Center,
                )
                // The border and the fill use the same color, so the 1-dp outline blends into the
                // button face.
                Button(
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.activity_horizontal_margin)),
                    onClick = { openLiveWellApp() },
                    shape = RoundedCornerShape(dimensionResource(R.dimen.activity_horizontal_margin_half)),
                    border = BorderStroke(
                        1.dp,
                        SolidColor(colorResource(R.color.buttonsAndLinksBackgroundColor))
                    ),
                    colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.buttonsAndLinksBackgroundColor)),
                ) {
                    Text(
                        text = buttonText,
                        color = Color.White
                    )
                }
                // Fixed footer line. Unlike the other texts, it cannot be changed by the caller.
                Text(
                    text = stringResource(R.string.by_mycountymarket),
                    color = colorResource(R.color.buttonsAndLinksBackgroundColor),
                    fontSize = dimensionResource(R.dimen.text_size_normal).value.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }

        // fillMaxWidth makes the image span the whole Box width, and the TopEnd alignment draws
        // the icon at the right. The clickable area is therefore the full-width top strip, not
        // just the icon, and tapping anywhere on it calls onDismiss. indication = null removes the
        // ripple feedback.
        Image(
            painter = painterResource(id = R.drawable.ic_close_livewell),
            contentDescription = "close",
            alignment = Alignment.TopEnd,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = containerInteractionSource,
                    indication = null
                ) { onDismiss() },
        )
    }
}

@Preview(showBackground = true)
@Composable
fun LiveWellDialogPreview() {
    // Renders the dialog with empty texts and no-op callbacks, so only the icons, the button shape
    // and the footer show in the preview.
    LiveWellDialog(show = true, "", "", {}, {})
}
