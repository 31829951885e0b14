/*
 * Runs a countdown that ticks once per second. Each tick writes the remaining time as
 * minutes:seconds into the fragment's barcode timer view and decrements the fragment's
 * counterTimer. When the countdown finishes, it calls viewSplit(false, "0", "0") and then
 * getBalanceAPICall on the fragment.
 */
package com.weldevik.modules.coupon

import android.os.CountDownTimer

import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

internal class CouponCountDownTimer(
    private val formatter: DecimalFormat,
    private val fragment: MyWalletFragment,
    millis: Long
) : CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // For 125000 ms the minutes are 2 and the seconds are 125 - 120 = 5, each passed through
        // formatter; trimIndent drops the surrounding blank lines and indentation.
        val expectedTime = """
                        ${formatter.format(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))}:${
            formatter.format(
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
            )
        }
                    """.trimIndent()
        fragment.binding.layoutWalletRedeemBarcodeViewInclude.tvBarcodeTimer.text = expectedTime
        fragment.counterTimer--
    }

    override fun onFinish() {
        fragment.viewSplit(false, "0", "0")
        fragment.getBalanceAPICall()
    }
}
