/*
 * Plays a video from the "url" intent extra in an ExoPlayer attached to the data-bound player
 * view. onCreate either starts playback through initView or reports the missing address and
 * closes. onStop releases the player and nulls the field, and onStart rebuilds it from the same
 * extra, so a player exists only between start and stop.
 */
package com.weldevik.viewers

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.weldevik.R
import com.weldevik.databinding.ActivityExoPlayerVideoViewBinding
import com.weldevik.logger.Logger
import com.weldevik.utils.NotifyUser
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

class ExoPlayerVideoViewActivity : AppCompatActivity() {
    private val simpleName = ExoPlayerVideoViewActivity::class.java.simpleName
    private lateinit var exoPlayerBinding: ActivityExoPlayerVideoViewBinding
    private var exoPlayer: ExoPlayer? = null
    /**
     * Builds a fresh player and attaches it to the view. With a null url the player stays attached
     * but idle, because no media item is queued.
     */
    private fun initView(url: String?) {
        exoPlayer = ExoPlayer.Builder(this).build()
        exoPlayerBinding.exoPlayerView.player = exoPlayer

        var mediaItem: MediaItem? = null
        if (url != null) {
            mediaItem = MediaItem.fromUri(url)
        }
        if (mediaItem != null) {
            exoPlayer?.addMediaItem(mediaItem)
            exoPlayer?.prepare()
            exoPlayer?.playWhenReady = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exoPlayerBinding = DataBindingUtil.setContentView(this, R.layout.activity_exo_player_video_view)

        if (intent.hasExtra("url") && intent.getStringExtra("url").toString().length > 1) {
            val videoUrl = intent.getStringExtra("url")
            Logger.d(simpleName, videoUrl)
            initView(videoUrl)
        } else {
            NotifyUser.notifyError(this, resources.getString(R.string.url_unavailable), null)
            // Finishes 250 ms later on the main thread rather than at once.
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            }, 250)
        }
    }

    override fun onStop() {
        exoPlayer?.release()
        exoPlayer = null
        super.onStop()
    }

    /**
     * onCreate has already built a player before the first onStart, so the null check prevents a
     * second one. After onStop the field is null and the player is rebuilt here.
     */
    override fun onStart() {
        super.onStart()
        if (exoPlayer == null && intent.hasExtra("url") && intent.getStringExtra("url").toString().length > 1) {
            initView(intent.getStringExtra("url"))
        }
    }
}
