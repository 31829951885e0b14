package com.weldevik.sackcentury.shinebuttonlib

import android.content.Context
import android.util.AttributeSet

/**
 * The rewards redeem button: the shine button of com.sackcentury:shinebutton, under the package
 * the app's layouts and adapters name. It animates a burst of shine when it is checked.
 */
class ShineButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.sackcentury.shinebuttonlib.ShineButton(context, attrs)
