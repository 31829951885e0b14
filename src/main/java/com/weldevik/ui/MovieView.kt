package com.weldevik.ui

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.VideoView
import com.weldevik.R

/**
 * Plays one video with a small control bar (play/pause and minimize). Tapping the video shows or
 * hides the bar; the listener hears when playback starts or stops and when minimize is tapped.
 */
class MovieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface MovieListener {
        fun onMovieStarted()
        fun onMovieStopped()
        fun onMovieMinimized()
    }

    private val videoView = VideoView(context)
    private val controls = LinearLayout(context)
    private val toggle = ImageButton(context)
    private val minimize = ImageButton(context)
    private var movieListener: MovieListener? = null

    /** With adjustViewBounds the video keeps its own size, centred; otherwise it fills the view. */
    var adjustViewBounds: Boolean = false
        set(value) {
            field = value
            val size = if (value) LayoutParams.WRAP_CONTENT else LayoutParams.MATCH_PARENT
            videoView.layoutParams = LayoutParams(size, size, Gravity.CENTER)
        }

    val isPlaying: Boolean
        get() = videoView.isPlaying

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        controls.orientation = LinearLayout.HORIZONTAL
        controls.addView(toggle)
        controls.addView(minimize)
        addView(controls, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        toggle.setImageResource(R.drawable.ic_play_arrow_24dp)
        minimize.setImageResource(android.R.drawable.arrow_down_float)
        toggle.setOnClickListener { if (isPlaying) pause() else play() }
        minimize.setOnClickListener { movieListener?.onMovieMinimized() }
        videoView.setOnCompletionListener {
            toggle.setImageResource(R.drawable.ic_play_arrow_24dp)
            movieListener?.onMovieStopped()
            showControls()
        }
        videoView.setOnClickListener { if (controls.visibility == View.VISIBLE) hideControls() else showControls() }
    }

    fun setMovieListener(movieListener: MovieListener?) {
        this.movieListener = movieListener
    }

    /** Loads the video at the URL (or path) and starts it; null or empty loads nothing. */
    fun setVideoSource(source: String?) {
        if (source.isNullOrEmpty()) {
            return
        }
        videoView.setVideoURI(Uri.parse(source))
        play()
    }

    fun play() {
        videoView.start()
        toggle.setImageResource(R.drawable.ic_pause_24dp)
        movieListener?.onMovieStarted()
    }

    fun pause() {
        if (videoView.isPlaying) {
            videoView.pause()
        }
        toggle.setImageResource(R.drawable.ic_play_arrow_24dp)
        movieListener?.onMovieStopped()
    }

    fun showControls() {
        controls.visibility = View.VISIBLE
    }

    fun hideControls() {
        controls.visibility = View.GONE
    }
}
