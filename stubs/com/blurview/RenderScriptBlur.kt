// Stand-in for com.blurview.RenderScriptBlur (no served library has this package). RenderScript
// does not run here, so the blur is done on the CPU: three box-blur passes each way, which come
// close to a Gaussian blur. The radius is limited to 25 pixels, as RenderScript's blur is.
package com.blurview

import android.content.Context
import android.graphics.Bitmap
import kotlin.math.roundToInt

class RenderScriptBlur(context: Context) : BlurAlgorithm {

    override fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap {
        val radius = blurRadius.coerceIn(0f, MAX_RADIUS).roundToInt()
        if (radius < 1) return bitmap
        val out = if (bitmap.isMutable) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val w = out.width
        val h = out.height
        val pixels = IntArray(w * h)
        val scratch = IntArray(w * h)
        out.getPixels(pixels, 0, w, 0, 0, w, h)
        repeat(PASSES) {
            boxBlur(pixels, scratch, w, h, radius, horizontal = true)
            boxBlur(scratch, pixels, w, h, radius, horizontal = false)
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h)
        return out
    }

    /** A running-sum box blur of every line of [src] into [dst], along rows or columns. */
    private fun boxBlur(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        val window = 2 * r + 1
        for (line in 0 until lines) {
            fun index(i: Int): Int {
                val c = i.coerceIn(0, length - 1)
                return if (horizontal) line * w + c else c * w + line
            }
            var a = 0
            var red = 0
            var green = 0
            var blue = 0
            for (i in -r..r) {
                val p = src[index(i)]
                a += p ushr 24
                red += (p shr 16) and 0xFF
                green += (p shr 8) and 0xFF
                blue += p and 0xFF
            }
            for (i in 0 until length) {
                dst[index(i)] = ((a / window) shl 24) or ((red / window) shl 16) or ((green / window) shl 8) or (blue / window)
                val gone = src[index(i - r)]
                val next = src[index(i + r + 1)]
                a += (next ushr 24) - (gone ushr 24)
                red += ((next shr 16) and 0xFF) - ((gone shr 16) and 0xFF)
                green += ((next shr 8) and 0xFF) - ((gone shr 8) and 0xFF)
                blue += (next and 0xFF) - (gone and 0xFF)
            }
        }
    }

    private companion object {
        const val MAX_RADIUS = 25f
        const val PASSES = 3
    }
}
