package com.weldevik.rewards

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.DialogFragment
import java.io.File
import java.io.FileOutputStream

/** A PNG of the window [dialog] shows in (AppHost.screenshot draws only the activity's own window). */
fun shot(dialog: DialogFragment, name: String) = shot(dialog.dialog!!.window!!.decorView, name)

/** A PNG of [root] as it is drawn, under target/shots/. */
fun shot(root: View, name: String) {
    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val file = File("target/shots/$name.png")
    file.parentFile?.mkdirs()
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
