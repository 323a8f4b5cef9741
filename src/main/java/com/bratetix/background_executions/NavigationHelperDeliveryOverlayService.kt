/*
 * Runs a small floating view drawn over other apps while the service is alive, which the user can
 * drag and tap to open OnDeliveryActivity. The companion keeps a process-wide running flag so a
 * start request is skipped while an instance exists. onCreate sets the flag, inflates the layout
 * and adds it to the WindowManager. A touch listener moves the window by rewriting its layout
 * params and treats a short press as a tap. onDestroy clears the flag and removes the view.
 */
package com.bratetix.background_executions

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.bratetix.ui.on_operation.on_delivery.OnDeliveryActivity
import com.patpat.rider.R
import java.util.Calendar

class NavigationHelperDeliveryOverlayService : Service() {

    override fun onBind(i: Intent): IBinder? {
        return null
    }

    companion object {
        val TAG = NavigationHelperDeliveryOverlayService::class.java.simpleName

        /**
         * Set in onCreate and cleared in onDestroy; it lives in process memory only and starts
         * false in a new process.
         */
        private var mIsServiceRunning = false

        fun startNavigationHelperDeliveryOverlayService(context: Context) {
            if (!isServiceCurrentlyRunning()) {
                startService(context)
            }
        }

        private fun isServiceCurrentlyRunning(): Boolean {
            return mIsServiceRunning
        }

        private fun startService(context: Context?) {
            val intent = Intent(context, NavigationHelperDeliveryOverlayService::class.java)
            // A null context starts nothing.
            context?.startService(intent)
        }

        fun stopNavigationHelperDeliveryOverlayService(context: Context) {
            val intent = Intent(context, NavigationHelperDeliveryOverlayService::class.java)
            // A stop is sent whatever the flag says; stopping a service that is not running does
            // nothing.
            context.stopService(intent)
        }
    }

    /**
     * Inflated in onCreate and attached to the window until onDestroy removes it.
     */
    var mFloatingWidgetView: View? = null


    override fun onCreate() {
        super.onCreate()
        init()
    }

    private fun init() {
        mIsServiceRunning = true
        initializeFloatingView()
        attachViewToWindow()
    }

    private fun initializeFloatingView() {
        val layoutInflater = LayoutInflater.from(this)
        // Inflating with a null root ignores the root layout params from XML; the window params
        // below set the size.
        mFloatingWidgetView = layoutInflater.inflate(R.layout.partial_navigating_helper_overlay, null)
    }

    private fun attachViewToWindow() {
        //Add the view to the window.
        val LAYOUT_FLAG = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
        // FLAG_NOT_FOCUSABLE keeps key input going to the app underneath while the overlay is
        // shown.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            LAYOUT_FLAG,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

        //Specify the view position
        params.gravity = Gravity.TOP or Gravity.LEFT//Initially view will be added to top-left corner
        params.x = 0
        // The first position is 100 px down from the top-left corner.
        params.y = 100

        //Add the view to the window
        val mWindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        mWindowManager.addView(mFloatingWidgetView, params)

        //The root element of the collapsed view layout
        var startClickTime = 0L
        // startClickTime sits outside the listener so ACTION_UP can measure the time since the
        // matching ACTION_DOWN.
        mFloatingWidgetView?.findViewById<View>(R.id.relative_container)?.setOnTouchListener(object : View.OnTouchListener {
            var initialX: Int = 0
            var initialY = 0
            var initialTouchX = 0f
            var initialTouchY = 0f
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {//remember the initial position.
                        // The window origin and finger origin are saved at touch start so each
                        // move is applied as an offset from them.
                        initialX = params.x
                        initialY = params.y
                        //get the touch location
                        initialTouchX = event.rawX
                        initialTouchY = event.rawY
                        startClickTime = Calendar.getInstance().timeInMillis
                        return false
                    }
                    MotionEvent.ACTION_UP   -> {
                        val clickDuration: Long = Calendar.getInstance().timeInMillis - startClickTime

                        // Only press time counts, not distance. Down at 1000 ms and up at 1150 ms
                        // gives 150, so the activity opens. Up at 1300 ms gives 300, so nothing
                        // happens.
                        if (clickDuration < 200) {//Short press counts as a click
                            launchOnDeliveryActivity()
                            return false
                        }

                        return false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        //Calculate the X and Y coordinates of the view.
                        params.x = initialX + (event.rawX - initialTouchX).toInt()
                        params.y = initialY + (event.rawY - initialTouchY).toInt()
                        //Update the layout with new X & Y coordinate


                        mWindowManager.updateViewLayout(mFloatingWidgetView, params)
                        return false
                    }
                }
                return false
            }
        })
    }

    override fun onDestroy() {
        // The flag is cleared first, so a start request made during teardown is not skipped.
        mIsServiceRunning = false
        super.onDestroy()
        val mWindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // removeView needs the view still attached; it was added in onCreate.
        mWindowManager.removeView(mFloatingWidgetView)
    }

    fun launchOnDeliveryActivity() {
        val intent = Intent(this, OnDeliveryActivity::class.java)
        // NEW_TASK is needed to start an activity from a service context, and CLEAR_TOP reuses an
        // existing instance by clearing activities above it. The overlay stays up after the tap.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

}
