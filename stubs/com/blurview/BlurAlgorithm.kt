// Stand-in for the BlurView library's BlurAlgorithm (package com.blurview, which no served library
// has): blurs a bitmap with a radius in pixels.
package com.blurview

import android.graphics.Bitmap

interface BlurAlgorithm {
    /** Returns [bitmap] blurred; a mutable bitmap may be blurred in place. */
    fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap
}
