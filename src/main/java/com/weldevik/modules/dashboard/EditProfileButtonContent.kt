/*
 * Provides the content for a composable that takes a RowScope lambda, such as a button: one "edit
 * profile" Text styled from app resources for padding, color, size and font.
 */
package com.weldevik.modules.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.weldevik.R

/**
 * The dimension's numeric value is reused as sp, so a text_size_normal of 16dp gives 16.sp.
 */
val editProfileButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.edit_profile),
        modifier = Modifier
            .padding(dimensionResource(id = R.dimen.activity_horizontal_margin_half_half)),
        color = colorResource(id = R.color.primaryColor),
        fontSize = dimensionResource(id = R.dimen.text_size_normal).value.sp,
        fontFamily = FontFamily(Font(R.font.roboto_regular)),
    )
}
