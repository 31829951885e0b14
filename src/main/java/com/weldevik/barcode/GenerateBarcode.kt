package com.weldevik.barcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import java.util.Locale

/**
 * Draws the loyalty card barcode as a bitmap, in the format the white-label config names
 * ("PDF 417", "Aztec", "QR", "Code 128", "UPC_A", "EAN_13" or "Code 39").
 */
object GenerateBarcode {

    /**
     * Returns the barcode of [contents] at [width] x [height] pixels, black bars on a transparent
     * background, or null when there is nothing to encode or the type is not one of the known
     * formats. An encoder failure (for example letters in an EAN-13 number) is thrown to the caller.
     */
    fun generate(contents: String?, barcodeType: String?, width: Int, height: Int): Bitmap? {
        if (contents.isNullOrEmpty() || width <= 0 || height <= 0) {
            return null
        }
        val format = barcodeFormat(barcodeType) ?: return null
        val hints = mapOf(EncodeHintType.MARGIN to 0)
        val bitMatrix = MultiFormatWriter().encode(contents, format, width, height, hints)
        val matrixWidth = bitMatrix.width
        val matrixHeight = bitMatrix.height
        val pixels = IntArray(matrixWidth * matrixHeight)
        for (y in 0 until matrixHeight) {
            val offset = y * matrixWidth
            for (x in 0 until matrixWidth) {
                pixels[offset + x] = if (bitMatrix[x, y]) Color.BLACK else Color.TRANSPARENT
            }
        }
        val bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
        return bitmap
    }

    /**
     * The config names are matched without case, spaces or underscores, so "Code 128",
     * "CODE_128" and "code128" are the same format.
     */
    private fun barcodeFormat(barcodeType: String?): BarcodeFormat? {
        return when (barcodeType?.uppercase(Locale.ROOT)?.replace(" ", "")?.replace("_", "")) {
            "PDF417" -> BarcodeFormat.PDF_417
            "AZTEC" -> BarcodeFormat.AZTEC
            "QR", "QRCODE" -> BarcodeFormat.QR_CODE
            "CODE128" -> BarcodeFormat.CODE_128
            "UPCA" -> BarcodeFormat.UPC_A
            "EAN13" -> BarcodeFormat.EAN_13
            "CODE39" -> BarcodeFormat.CODE_39
            else -> null
        }
    }
}
