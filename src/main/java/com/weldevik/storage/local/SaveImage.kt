/*
 * Saves a bitmap as a PNG in the activity's cache directory; a null bitmap is skipped, and a
 * repeat save for one store id overwrites the file.
 */
package com.weldevik.storage.local

import android.app.Activity
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

object SaveImage {

    fun saveBitmap(image: Bitmap?, browseStoreId: Long, activity: Activity) { // call this from activity
        if (image == null)
            return
        val fileName = "$browseStoreId.png"
        val cachePath = File(activity.cacheDir.absolutePath)
        if (cachePath.exists() || cachePath.mkdirs()) { // don't forget to make the directory
            val file = File(cachePath, fileName)

            try {
                val stream = FileOutputStream(file)
                // PNG is lossless, so quality 100 has no effect; errors are only printed.
                image.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
