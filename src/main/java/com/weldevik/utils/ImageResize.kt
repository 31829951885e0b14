package com.weldevik.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory

class ImageResize {

    companion object {

        /**
         * Will create a scaled bitmap based on the dimensions from [SystemInformation].
         *
         * @param activity activity
         * @param resource id of the drawable resource to decode
         * @return scaled bitmap
         */
        fun createScaledBitmap(resource: Int, activity: Activity): Bitmap {
            // The resource is decoded at full density before scaling, so the whole decoded bitmap
            // is held in memory until scaleBitmap returns.
            val bmp = BitmapFactory.decodeResource((activity.applicationContext).resources, resource)
            return scaleBitmap(bmp, activity)
        }

        /**
         * Scales a given bitmap based on the dimensions from [SystemInformation], keeping its
         * aspect ratio.
         *
         * @param activity activity used to read the dimensions
         * @param bmp bitmap to be resized
         * @return resized scaled bitmap
         */
        private fun scaleBitmap(bmp: Bitmap, activity: Activity): Bitmap {
            val size = SystemInformation.dimensions(activity)

            val bmpWidth = bmp.width
            val bmpHeight = bmp.height

            var dstWidth = 0
            var dstHeight = 0

            // A landscape bitmap is fitted to the width in size[0], and its height follows the
            // aspect ratio. For example, 2000x1000 fitted to 1000 gives sx = 2.0 and a height of
            // 500.
            if(bmpWidth > bmpHeight){

                dstWidth = size[0]

                val sx = bmpWidth.toFloat() / dstWidth
                dstHeight = (bmpHeight / sx).toInt()

            } else if (bmpHeight > bmpWidth) {

                // A portrait bitmap is fitted to the height in size[1], and its width follows the
                // aspect ratio. For example, 900x1800 fitted to 1200 gives a scale of 1.5 and a
                // width of 600.
                dstHeight = size[1]

                val sx = bmpHeight.toFloat() / dstHeight
                dstWidth = (bmpWidth / sx).toInt()

            }else{
                // A square bitmap takes both target dimensions directly, so it keeps its aspect
                // ratio only when size[0] equals size[1].
                dstHeight = size[1]
                dstWidth = size[0]
            }


            // Filtering is on, so the result is smoothed, and it can be larger than the source
            // when the target dimension exceeds it.
            return Bitmap.createScaledBitmap(bmp, dstWidth, dstHeight, true)
        }


    }
}
