/*
 * Shows a modal card where the user edits a loyalty card number of at most 12 characters and then
 * confirms or cancels. InputProfileLoyaltyCardDialog decides whether the dialog exists at all and
 * wraps InputProfileLoyaltyDialogCardUI in a Compose Dialog, passing its callbacks straight
 * through. The card keeps the typed text in saveable state and pushes it to
 * ProfileEditLoyaltyDialogViewModel on every recomposition. It asks the same view model whether to
 * show the error icon and error text, and whether Ok may proceed. Shortly after first composition
 * it focuses the field and opens the soft keyboard, and losing focus hides the keyboard again.
 */
package com.weldevik.modules.settings.profile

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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.weldevik.R
import io.intercom.android.sdk.survey.ui.components.icons.Error
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * Adds the dialog to the composition only while show is true. Setting show to false removes it,
 * which drops the card's remembered text, focus state and any pending keyboard effect. A back
 * press or outside tap goes to onCancel, the same callback as the Cancel button, so the caller
 * decides when show becomes false.
 */
@Composable
fun InputProfileLoyaltyCardDialog(
    show: Boolean,
    loyaltyCardNumber: String,
    loyaltyTitle: String,
    loyaltyDescription: String,
    editLoyaltyDialogViewModel: ProfileEditLoyaltyDialogViewModel,
    onOk: (loyaltyCardNumber: String) -> Unit,
    onCancel: () -> Unit,
) {
    val interactionSource =
        remember { MutableInteractionSource() } // for removing the ripple effect

    // The interaction source is remembered above this check, so the same instance is reused each
    // time the dialog is shown again.
    if (show) {
        Dialog(onDismissRequest = onCancel) {
            InputProfileLoyaltyDialogCardUI(
                interactionSource = interactionSource,
                loyaltyCardNumber = loyaltyCardNumber,
                loyaltyTitle = loyaltyTitle,
                loyaltyDescription = loyaltyDescription,
                editLoyaltyDialogViewModel = editLoyaltyDialogViewModel,
                onOk = onOk,
                onCancel = onCancel,
            )
        }
    }
}

/**
 * Lays out the title, description, number field, error line and a Cancel/Ok row inside one card.
 * Neither button closes the dialog by itself; each only invokes onCancel or onOk, and the caller
 * must hide the dialog.
 */
@Composable
fun InputProfileLoyaltyDialogCardUI(
    interactionSource: MutableInteractionSource,
    loyaltyCardNumber: String,
    loyaltyTitle: String,
    loyaltyDescription: String,
    editLoyaltyDialogViewModel: ProfileEditLoyaltyDialogViewModel,
    onOk: (loyaltyCardNumber: String) -> Unit,
    onCancel: () -> Unit,
) {
    // An edit that would make the text longer than this is rejected whole in onValueChange rather
    // than cut down. For example, pasting 15 digits into an empty field leaves it empty instead of
    // keeping the first 12.
    val maxLoyaltyCardLength = 12 // the user can enter 12 chars

    // use textField with TextFieldValue to place the cursor at the end of the text otherwise it will place cursor at start
    val loyaltyCardTextValue = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        // With card number "1234" the selection is TextRange(4), a collapsed cursor after the last
        // digit. Because rememberSaveable has no keys, a later change to loyaltyCardNumber does
        // not reset the field. The typed text does survive configuration changes.
        mutableStateOf(value = TextFieldValue(loyaltyCardNumber, TextRange(loyaltyCardNumber.length)))
    }

    val focusRequester = remember { FocusRequester() }
    // Holds the last focus state seen by onFocusChanged. Starting at false means the first
    // unfocused callback is ignored instead of hiding a keyboard that was never shown.
    val hasFocusState = remember { mutableStateOf(false) }

    // The service may be null, so both keyboard calls use safe calls and then simply do nothing.
    val textInputService = LocalTextInputService.current
    // The field's state is read here, so typing recomposes the card and this call runs again. The
    // view model therefore keeps the latest text, starting with the initial card number on first
    // composition.
    editLoyaltyDialogViewModel.setLoyaltyTextValue(loyaltyCardTextValue.value.text)

    // The Unit key makes this run once each time the card enters composition. If the dialog is
    // removed before the delay ends, the coroutine is cancelled and neither call happens.
    LaunchedEffect(Unit) {
        // it will delay for 200ms until the layout finishes the rendering to show soft keyboard on the the text editing field
        delay(200)
        textInputService?.showSoftwareKeyboard()
        // By the time the delay ends, the TextField has attached focusRequester through its
        // modifier, so the request reaches the field.
        focusRequester.requestFocus()
    }

    // The card fills the dialog's width minus a horizontal margin on each side, and its height
    // wraps the content.
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.activity_horizontal_margin)),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.activity_horizontal_margin_half)),
        backgroundColor = colorResource(id = R.color.white),
        elevation = dimensionResource(id = R.dimen.elevation),
    ) {
        Column() {
            Column(
                modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.activity_horizontal_margin)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title and description are centered text taken directly from the caller's
                // arguments.
                Text(
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.activity_vertical_margin_half)),
                    text = loyaltyTitle,
                    color = colorResource(id = R.color.textPrimary),
                    fontSize = dimensionResource(id = R.dimen.text_size_error).value.sp,
                    textAlign = TextAlign.Center,
                )
                Text(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.activity_vertical_margin),
                            top = dimensionResource(id = R.dimen.activity_vertical_margin_half),
                            end = dimensionResource(id = R.dimen.activity_vertical_margin),
                            bottom = dimensionResource(id = R.dimen.activity_vertical_margin),
                        ),
                    text = loyaltyDescription,
                    color = colorResource(id = R.color.textSecondary),
                    fontSize = dimensionResource(id = R.dimen.text_size_normal).value.sp,
                    textAlign = TextAlign.Center,
                )

                // The error colouring, the trailing icon and the error line below all come from
                // the same checkLoyaltyValidationIsError call with the loyaltyCardNumber argument,
                // so the three agree with each other.
                TextField(
                    modifier = Modifier
                        // This interacts with the FocusRequester
                        .focusRequester(focusRequester)
                        .onFocusChanged { event ->
                            if (hasFocusState.value != event.isFocused) {
                                // This runs only on a real change, because onFocusChanged can
                                // report the same state more than once.
                                hasFocusState.value = event.isFocused
                                if (!event.isFocused) {
                                    // Hides the keyboard when focus moves away from the field so
                                    // that it does not stay open without a target.
                                    textInputService?.hideSoftwareKeyboard()
                                }
                            }
                        },
                    value = loyaltyCardTextValue.value,
                    onValueChange = { newText ->
                        if (newText.text.length <= maxLoyaltyCardLength) loyaltyCardTextValue.value = newText
                    },
                    label = { Text(text = "Loyalty Card Number") },
                    trailingIcon = {
                        if (editLoyaltyDialogViewModel.checkLoyaltyValidationIsError(loyaltyCardText = loyaltyCardNumber)) {
                            // The icon is drawn only while the check reports an error; otherwise
                            // the trailing slot stays empty.
                            Icon(
                                imageVector = Icons.Filled.Error,
                                contentDescription = "Error Icon",
                                tint = MaterialTheme.colors.error
                            )
                        }
                    },
                    isError = editLoyaltyDialogViewModel.checkLoyaltyValidationIsError(loyaltyCardText = loyaltyCardNumber),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = colorResource(id = R.color.black),
                        backgroundColor = colorResource(id = R.color.white),
                        cursorColor = colorResource(id = R.color.black),
                        focusedIndicatorColor = colorResource(id = R.color.black),
                        unfocusedIndicatorColor = colorResource(id = R.color.black),
                        disabledIndicatorColor = colorResource(id = R.color.black),
                    ),
                    singleLine = true,
                    textStyle = TextStyle(fontSize = dimensionResource(id = R.dimen.text_size_normal).value.sp)
                )
            }

            // The error line under the field shows the view model's loyaltyErrorMsg when the check
            // fails and an empty string otherwise. The Text stays in the layout in both cases.
            Text(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(
                        start = dimensionResource(id = R.dimen.activity_vertical_margin),
                        top = dimensionResource(id = R.dimen.activity_vertical_margin_half),
                        end = 0.dp,
                        bottom = dimensionResource(id = R.dimen.activity_vertical_margin_half)
                    ),
                text = if (editLoyaltyDialogViewModel.checkLoyaltyValidationIsError(loyaltyCardText = loyaltyCardNumber)) {
                    editLoyaltyDialogViewModel.loyaltyErrorMsg
                } else { "" },
                color = MaterialTheme.colors.error,
                style =  TextStyle(fontSize = dimensionResource(id = R.dimen.text_size_normal).value.sp)
            )

            // The action row has a fixed height and each Box has weight 0.5, so Cancel and Ok each
            // take half the width.
            Row(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.actionBar_size))
                    .fillMaxWidth()
            ) {
                // Cancel uses the shared interactionSource with indication set to null, so a tap
                // shows no ripple. It calls onCancel without looking at the input.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(weight = 0.5f, fill = true)
                        .background(color = colorResource(id = R.color.textSecondary))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onCancel
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // The label is uppercased with the device's default locale, so it follows that
                    // locale's casing rules.
                    Text(
                        text = stringResource(id = R.string.cancel).uppercase(Locale.getDefault()),
                        color = colorResource(id = R.color.white),
                        style = TextStyle(fontSize = dimensionResource(id = R.dimen.text_size_normal).value.sp)
                    )
                }

                // Ok uses the same validation as the error display. When the check returns true
                // the tap is ignored and the dialog stays open with the error shown.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(weight = 0.5f, fill = true)
                        .background(color = colorResource(id = R.color.buttonsAndLinksBackgroundColor))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {
                                if (!editLoyaltyDialogViewModel
                                        .checkLoyaltyValidationIsError(
                                            loyaltyCardText = loyaltyCardNumber
                                        )
                                ) {
                                    // Passes the typed text from the field state rather than the
                                    // loyaltyCardNumber argument, so the caller receives the
                                    // edited value of up to 12 characters.
                                    onOk(
                                        loyaltyCardTextValue.value.text
                                    )
                                }
                            },
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // This label is uppercased the same way as Cancel, and its colours come from
                    // the button resources.
                    Text(
                        text = stringResource(id = R.string.ok).uppercase(Locale.getDefault()),
                        color = colorResource(id = R.color.buttonsAndLinksTextColor),
                        style = TextStyle(fontSize = dimensionResource(id = R.dimen.text_size_normal).value.sp)
                    )
                }
            }
        }
    }
}
