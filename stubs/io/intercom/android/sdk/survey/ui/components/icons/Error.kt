// Stand-in for the Intercom SDK's Icons.Filled.Error extension
// (io.intercom.android.sdk.survey.ui.components.icons.Error): a 24 dp filled circle with an
// exclamation mark cut out of it.
package io.intercom.android.sdk.survey.ui.components.icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var errorIcon: ImageVector? = null

val Icons.Filled.Error: ImageVector
    get() = errorIcon ?: ImageVector.Builder(
        name = "Filled.Error",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd) {
        // The disc.
        moveTo(2f, 12f)
        arcTo(10f, 10f, 0f, false, true, 22f, 12f)
        arcTo(10f, 10f, 0f, false, true, 2f, 12f)
        close()
        // The bar of the exclamation mark.
        moveTo(11f, 6f)
        lineTo(13f, 6f)
        lineTo(13f, 14f)
        lineTo(11f, 14f)
        close()
        // Its dot.
        moveTo(11f, 16f)
        lineTo(13f, 16f)
        lineTo(13f, 18f)
        lineTo(11f, 18f)
        close()
    }.build().also { errorIcon = it }
