/*
 * Holds a composable lambda that draws the loyalty number label in black. Because it is a var,
 * reassigning it changes what every caller draws.
 */
package com.weldevik.modules.settings.profile

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.weldevik.R

internal object ProfileEditLoyaltyCardNumberSingletons {

    // Loyalty number label
    internal var loyaltyNumberLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.loyalty_number), color = colorResource(R.color.black))
    }
}
