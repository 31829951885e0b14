/*
 * Shows a loyalty welcome dialog as a white card with a title, a banner image, an optional bitmap
 * image, the loyalty number and a message, stacked and centred in one column.
 * WelcomeLoyaltyInfoDialog decides whether the dialog exists and routes back press and outside
 * taps to onDismiss. WelcomeLoyaltyInfoDialogCardUI only lays out the card content. The caller
 * owns the show flag, so the dialog goes away only when the caller reacts to onDismiss by passing
 * show = false on a later recomposition.
 */
package com.weldevik.modules.dashboard

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.weldevik.R

/**
 * Renders nothing while show is false, so the dialog stays on screen only as long as the caller
 * keeps passing true.
 */
@Composable
fun WelcomeLoyaltyInfoDialog(
    show: Boolean, bitmapImage: Bitmap?, loyaltyNum: String, onDismiss: () -> Unit
) {
    if (show) {
        // A back press and a tap outside the card both go through onDismissRequest, so onDismiss
        // is the one exit path for either gesture.
        Dialog(
            onDismissRequest = { onDismiss() }, properties = DialogProperties(
                dismissOnBackPress = true, dismissOnClickOutside = true
            )
        ) {
            WelcomeLoyaltyInfoDialogCardUI(bitmapImage, loyaltyNum, onDismiss)
        }
    }
}

@Composable
fun WelcomeLoyaltyInfoDialogCardUI(
    bitmapImage: Bitmap?, loyaltyNum: String,
    onDismiss: () -> Unit
) {
    // Width fills the dialog window and height wraps the column, so the card grows or shrinks with
    // whichever rows are present.
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        shape = RoundedCornerShape(dimensionResource(R.dimen.icon_padding)),
        backgroundColor = colorResource(R.color.white),
        elevation = dimensionResource(R.dimen.elevation)
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.activity_horizontal_margin)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Dimension resources are read as dp, and their raw number is reused as sp through
            // value.sp. For example, a 20dp dimension would become 20sp text, so text sizes live
            // in the dimension resources rather than here.
            Text(
                text = stringResource(R.string.loyalty_info_title),
                Modifier.fillMaxWidth(),
                color = colorResource(R.color.textPrimary),
                fontSize = dimensionResource(R.dimen.text_size_title_heading).value.sp,
                textAlign = TextAlign.Center
            )

            // Padding comes after height in the chain, so the top margin is taken out of the fixed
            // height rather than added to it, which leaves the banner less room to draw.
            Image(
                painter = painterResource(R.drawable.rewards_banner),
                contentDescription = "Banner",
                Modifier
                    .height(dimensionResource(R.dimen.core_top_margin))
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.zero_dp),
                        top = dimensionResource(R.dimen.activity_horizontal_margin),
                        end = dimensionResource(R.dimen.zero_dp),
                        bottom = dimensionResource(R.dimen.zero_dp)
                    )
            )

            // A null bitmap skips this image entirely, and the column closes up around the missing
            // row instead of leaving a gap.
            bitmapImage?.let {
                Image(
                    it.asImageBitmap(), contentDescription = "BarCode",
                    Modifier
                        .height(dimensionResource(R.dimen.search_result_product_image))
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(R.dimen.zero_dp),
                            top = dimensionResource(R.dimen.activity_horizontal_margin),
                            end = dimensionResource(R.dimen.zero_dp),
                            bottom = dimensionResource(R.dimen.zero_dp)
                        )
                )
            }

            // The number is capped at two lines and ends in an ellipsis beyond that, so a long
            // value cannot push the message below it out of the card.
            Text(
                text = loyaltyNum,
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.dorothy_icon_size_half),
                        top = dimensionResource(R.dimen.zero_dp),
                        end = dimensionResource(R.dimen.dorothy_icon_size_half),
                        bottom = dimensionResource(R.dimen.activity_horizontal_margin_half)
                    ),
                color = colorResource(R.color.textPrimary),
                fontSize = dimensionResource(R.dimen.text_size_title).value.sp,
                fontFamily = FontFamily(Font(R.font.varela_round)),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // Uses the same size and colour as the title so the message matches the card's
            // heading.
            Text(
                text = stringResource(R.string.loyalty_info_message),
                Modifier.fillMaxWidth(),
                color = colorResource(R.color.textPrimary),
                fontSize = dimensionResource(R.dimen.text_size_title_heading).value.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Passes a null bitmap and an empty number, so the preview shows the card without the bitmap row
 * and with an empty number row that still takes its bottom padding.
 */
@Preview
@Composable
fun WelcomeLoyaltyInfoDialogCardUIPreview() {
    WelcomeLoyaltyInfoDialog(show = true, bitmapImage = null, loyaltyNum = "", onDismiss = {})
}
