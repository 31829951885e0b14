/*
 * Plays the "url" intent extra full screen in a platform VideoView with a MediaController, hides
 * the progress bar once the video is prepared, and closes the activity when the video completes.
 * The url and the playback position live in companion-object fields, so every instance shares them
 * and they survive the activity being recreated. onPause saves the position, and onResume reloads
 * the source and seeks back to it.
 */
package com.weldevik.viewers

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.weldevik.R
import com.weldevik.utils.NotifyUser

class VideoViewActivity : AppCompatActivity() {
    private var progressBar: ProgressBar? = null
    private var videoView: VideoView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
        setContentView(R.layout.video_viewer_activity_layout)
        if (intent.hasExtra("url") &&
            intent.getStringExtra("url").toString().length > 1
        ) {
            url = intent.getStringExtra("url")
            // A fresh launch restarts at 0 ms. A recreation with saved state keeps the position
            // stored by the last onPause.
            if (savedInstanceState == null) interval = 0
        } else {
            url = ""
            NotifyUser.notifyError(this, resources.getString(R.string.url_unavailable), null)
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            }, 250)
        }
        progressBar = findViewById(R.id.video_viewer_pb)
        progressBar!!.visibility = View.INVISIBLE
    }

    /**
     * Runs on every resume, so each time the view gets a new controller, source and listeners.
     */
    private fun loadVideo(url: String?) {
        val mediaController = MediaController(this)
        videoView = findViewById(R.id.video_viewer_video_view)
        videoView!!.setVideoURI(Uri.parse(url))
        mediaController.setAnchorView(videoView)
        videoView!!.setMediaController(mediaController)
        videoView!!.requestFocus()
        videoView!!.setOnPreparedListener {
            progressBar!!.visibility = View.GONE
            videoView!!.start()
        }
        videoView!!.setOnCompletionListener {
            videoView!!.stopPlayback()
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        videoView!!.pause()
        interval = videoView!!.currentPosition
    }

    override fun onResume() {
        super.onResume()
        loadVideo(url)
        videoView!!.seekTo(interval)
    }

    companion object {
        private const val TAG = "VideoViewActivity"

        // Video source and playback position kept across pause and resume
        private var url: String? = ""
        /**
         * Position in milliseconds, as returned by VideoView.currentPosition and passed back to
         * seekTo.
         */
        private var interval = 0
    }
}
