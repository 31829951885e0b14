/*
 * Plays a video in a MovieView and lets it continue in a Picture-in-Picture window with a
 * play/pause action and an info action. The MovieView listener reports playback start and stop,
 * and each report rebuilds the PiP action list so the toggle offers the opposite action. A
 * minimize request, or leaving through onUserLeaveHint, enters PiP sized to the view's current
 * aspect ratio. While the window is in PiP, a receiver registered in onPictureInPictureModeChanged
 * turns action taps into play or pause calls, and it is unregistered on leaving PiP. Landscape
 * configurations switch the window to immersive full screen.
 */
package com.weldevik.viewers

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.weldevik.R
import com.weldevik.connectbeacon.component.Logger
import com.weldevik.modules.MainActivity
import com.weldevik.ui.MovieView
import java.util.ArrayList

class VideoViewerActivity : AppCompatActivity() {

    private var mMovieView: MovieView? = null
    private var mReceiver: BroadcastReceiver? = null
    /**
     * Created only on API 26 and above. The PiP methods dereference it with !! and run only behind
     * the same version check.
     */
    private var mPictureInPictureParamsBuilder: PictureInPictureParams.Builder? = null
    private lateinit var mPause: String
    private lateinit var mPlay: String
    private lateinit var pendingIntent: PendingIntent
    /**
     * Address from the "url" extra. It is used as the video source and as the data of the info
     * action's ACTION_VIEW intent.
     */
    private var playUrl:String? = null
    /**
     * Each callback passes a matching set of icon, label, control type and request code, so the
     * toggle always offers the opposite of the current playback state.
     */
    private val mMovieListener: MovieView.MovieListener = object : MovieView.MovieListener {
        override fun onMovieStarted() {
            // show pause icon
            updatePictureInPictureActions(
                R.drawable.ic_pause_24dp,
                mPause,
                CONTROL_TYPE_PAUSE,
                REQUEST_PAUSE)
        }

        override fun onMovieStopped() {
            // show play icon
            updatePictureInPictureActions(
                R.drawable.ic_play_arrow_24dp,
                mPlay,
                CONTROL_TYPE_PLAY,
                REQUEST_PLAY)
        }

        override fun onMovieMinimized() {
            minimize()
        }
    }

    /**
     * Rebuilds both PiP actions from scratch: the toggle, whose broadcast carries controlType
     * under EXTRA_CONTROL_TYPE, and an info action that opens playUrl. Any exception is printed
     * and swallowed, so setPictureInPictureParams is skipped and the earlier params stay in
     * effect.
     */
    private fun updatePictureInPictureActions(
        @DrawableRes iconId: Int,
        title: String,
        controlType: Int,
        requestCode: Int,
    ) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val actions: MutableList<RemoteAction> = ArrayList()

                // This is the PendingIntent that is invoked when a user clicks on the action item.
                // You need to use distinct request codes for play and pause, or the PendingIntent won't
                // be properly updated.
                pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // From API 31 on, a PendingIntent must declare its mutability, hence
                    // FLAG_IMMUTABLE here. Below API 23 that flag does not exist, so
                    // FLAG_UPDATE_CURRENT is used instead.
                    PendingIntent.getBroadcast(
                        this,
                        requestCode,
                        Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                ) {
                    PendingIntent.getBroadcast(
                        this,
                        requestCode,
                        Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    PendingIntent.getBroadcast(
                        this,
                        requestCode,
                        Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType),
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }

                val icon = Icon.createWithResource(this, iconId)
                actions.add(
                    RemoteAction(
                        icon,
                        title,
                        title,
                        pendingIntent,
                    )
                )
                // REQUEST_INFO keeps this PendingIntent apart from the play and pause ones.
                actions.add(RemoteAction(
                    Icon.createWithResource(this, R.drawable.ic_info_24dp),
                    getString(R.string.info),
                    getString(R.string.info_description),
                    PendingIntent.getActivity(this,
                        REQUEST_INFO,
                        Intent(Intent.ACTION_VIEW,
                            Uri.parse(playUrl)),
                        PendingIntent.FLAG_IMMUTABLE)))
                mPictureInPictureParamsBuilder!!.setActions(actions)

                // This is how you can update action items (or aspect ratio) for Picture-in-Picture mode.
                // (Note this call can happen even when the activity isn't in PiP mode. In that case, the
                // arguments will be used for at the next call of #enterPictureInPictureMode.)
                setPictureInPictureParams(mPictureInPictureParamsBuilder!!.build())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_viewer)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        //Get data from previous activity
        val mIntent: Intent? = intent
        if (mIntent != null && mIntent.hasExtra("url")) {
            playUrl = mIntent.getStringExtra("url")
            Logger.i("VideoViewerActivity", "Video Playing: $playUrl")
        } else {
            // Without a url, this starts MainActivity and finishes. The rest of onCreate still
            // runs afterwards, with playUrl null.
            onBackPressed()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mPictureInPictureParamsBuilder = PictureInPictureParams.Builder()
        }
        // These lateinit labels must be set before any listener callback, because
        // updatePictureInPictureActions reads them.
        mPlay = getString(R.string.play)
        mPause = getString(R.string.pause)

        mMovieView = findViewById(R.id.movie)
        mMovieView!!.setVideoSource(playUrl)
        mMovieView!!.setMovieListener(mMovieListener)
    }

    /**
     * Playback pauses whenever the activity stops being visible.
     */
    override fun onStop() {
        mMovieView!!.pause()
        super.onStop()
    }

    /**
     * On returning to the foreground outside PiP, this shows the controls that minimize hid.
     */
    override fun onRestart() {
        super.onRestart()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
            !isInPictureInPictureMode
        ) {
            mMovieView!!.showControls()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustFullScreen(newConfig)
    }

    /**
     * Reapplies the system UI flags for the current orientation each time the window regains
     * focus, in addition to configuration changes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val newConfig = resources.configuration
            adjustFullScreen(newConfig)
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        try {
            if (isInPictureInPictureMode) {
                // Starts receiving events from action items in PiP mode.
                mReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        if (ACTION_MEDIA_CONTROL != intent.action) {
                            return
                        }
                        when (intent.getIntExtra(EXTRA_CONTROL_TYPE, 0)) {
                            CONTROL_TYPE_PLAY -> mMovieView!!.play()
                            CONTROL_TYPE_PAUSE -> mMovieView!!.pause()
                        }
                    }
                }
                registerReceiver(mReceiver, IntentFilter(ACTION_MEDIA_CONTROL))
            } else {
                // We are out of PiP mode. We can stop receiving events from it.
                unregisterReceiver(mReceiver)
                mReceiver = null

                // Show the video controls if the video is not playing
                if (mMovieView != null && !mMovieView!!.isPlaying) {
                    mMovieView!!.showControls()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs when the user navigates away, for example with Home, so the video moves into PiP.
     */
    public override fun onUserLeaveHint() {
        minimize()
    }

    /**
     * Back always starts MainActivity and finishes this activity instead of returning to the
     * previous screen.
     */
    public override fun onBackPressed() {
        val mainMenuIntent = Intent(
            this, MainActivity::class.java
        )
        startActivity(mainMenuIntent)
        finish()
    }

    /**
     * Enters Picture-in-Picture mode.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun minimize() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Hide the controls in picture-in-picture mode.
                if(mMovieView == null) {
                    return
                }
                mMovieView!!.hideControls()

                // Calculate the aspect ratio of the PiP screen.
                val aspectRatio = Rational(mMovieView!!.width, mMovieView!!.height)
                mPictureInPictureParamsBuilder!!.setAspectRatio(aspectRatio).build()
                enterPictureInPictureMode(mPictureInPictureParamsBuilder!!.build())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Landscape hides the status and navigation bars in sticky immersive mode and turns
     * adjustViewBounds off. Portrait keeps the bars with a stable layout and turns it on.
     */
    private fun adjustFullScreen(config: Configuration) {
        val decorView = window.decorView
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
            mMovieView!!.adjustViewBounds = false
        } else {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            mMovieView!!.adjustViewBounds = true
        }
    }

    /**
     * Request codes keep each action's PendingIntent distinct. Control types are the values
     * carried in EXTRA_CONTROL_TYPE and matched by the receiver.
     */
    companion object {
        private const val REQUEST_PLAY = 1
        private const val REQUEST_PAUSE = 2
        private const val REQUEST_INFO = 3
        private const val CONTROL_TYPE_PLAY = 1
        private const val CONTROL_TYPE_PAUSE = 2
        private const val ACTION_MEDIA_CONTROL = "media_control"
        private const val EXTRA_CONTROL_TYPE = "control_type"
    }
}
