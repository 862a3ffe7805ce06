/*
 * Keeps a full-screen calling overlay on screen while a voice call runs. The service acts as its
 * own lifecycle, saved-state and view-model owner, so a ComposeView can live in a system window
 * outside any Activity. onCreate moves the lifecycle to CREATED, onStartCommand moves it to
 * STARTED and onDestroy moves it to DESTROYED. onStartCommand fetches the shared CallManager, runs
 * the service in the foreground with a call notification, hooks the call's hangup and
 * invite-cancel listeners, and adds the overlay once. When the overlay permission is missing or
 * the foreground start throws, it hangs up the active call and stops itself.
 */
package com.gartenia.callerid.androidServices

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import android.view.WindowManager
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.room.Room
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import calling.CallEventListener
import calling.CallManager
import com.solvidor.clientcore.core.api.HangupReason
import com.solvidor.clientcore.core.api.VoiceInviteCancelReason
import com.solvidor.clientcore.core.conversation.RTCQuality
import com.gartenia.callerid.R
import com.gartenia.callerid.room.AppDatabase
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import app.overlay.CallEventHandler
import app.overlay.CallOverlayContent
import overlay.CallingOverlayServiceInjector
import app.search.SearchRepository

class CallingOverlayService :
    Service(),
    SavedStateRegistryOwner,
    ViewModelStoreOwner,
    GeneratedComponentManager<Any> {

    /**
     * The lifecycle reported to the ComposeView; its state is set by hand in init, onCreate,
     * onStartCommand and onDestroy.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    private val savedStateController = SavedStateRegistryController.create(this)

    /**
     * One instance lives for the whole service and is cleared in onDestroy, so view models created
     * by the overlay are released with the service.
     */
    override val viewModelStore: ViewModelStore = ViewModelStore()

    private lateinit var windowManager: android.view.WindowManager

    private var overlayView: ComposeView? = null

    /**
     * True only while overlayView is attached to the window manager. It keeps a repeat start from
     * adding a second overlay and tells onDestroy whether there is a view to remove.
     */
    private var overlayAdded = false

    /**
     * Filled in on each onStartCommand from CallManager.getInstance. It stays null until the first
     * start, so an onDestroy before any start hangs up nothing.
     */
    var callSession: CallManager? = null

    private val searchStrategy = AesEncryptor()

    private val settingsDataSource = LazyServiceHolder(
        ConfigRepository(),
    )

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager written by
     * another thread.
     */
    @Volatile
    private var componentManager: ServiceComponentManager? = null

    private val lock = Any()

    private var injected = false

    init {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    }

    override fun generatedComponent(): Any {
        // Double-checked creation: the second test under the lock keeps two racing threads from
        // each building a ServiceComponentManager.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    private fun inject() {
        if (!injected) {
            injected = true
            // Hilt entry point; this service has no injected fields
            (generatedComponent() as CallingOverlayServiceInjector)
        }
        // The platform super.onCreate is called from here, not from onCreate, so onCreate must
        // call inject first. The injected flag guards only the component lookup, not this call.
        super.onCreate()
    }

    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateController.savedStateRegistry

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        inject()
        // The registry is restored while the lifecycle is still INITIALIZED, before the state
        // moves to CREATED. A service has no saved bundle, hence the null.
        savedStateController.performRestore(null)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        windowManager = getSystemService(WINDOW_SERVICE) as android.view.WindowManager
    }

    override fun onDestroy() {
        super.onDestroy()
        if (overlayAdded) {
            // removeView and the hangup share one try, so if removeView throws, the hangup is
            // skipped. The fields are reset either way.
            try {
                overlayView?.let { windowManager.removeView(it) }
                callSession?.hangupActiveCall()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            overlayView = null
            overlayAdded = false
        }
        // The lifecycle the ComposeView observes reaches DESTROYED before its view models are
        // cleared.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        viewModelStore.clear()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED

        callSession = CallManager.getInstance(this.applicationContext)

        // TYPE_APPLICATION_OVERLAY windows need the draw-over-apps permission. Without it the call
        // is ended rather than left running with no UI, and the service stops before it ever goes
        // foreground.
        if (!Settings.canDrawOverlays(this)) {
            callSession?.hangupActiveCall()
            stopSelf()
            return START_NOT_STICKY
        }

        // Creating a channel that already exists is allowed, so this runs on every start.
        val channel =
            NotificationChannel(
                "CallingOverlayServiceChannel",
                "Calling Service",
                NotificationManager.IMPORTANCE_HIGH,
            )
        channel.description = "Shows calling interface"
        val mgr = getSystemService(NotificationManager::class.java)
        mgr?.createNotificationChannel(channel)

        val notification =
            NotificationCompat.Builder(
                this,
                "CallingOverlayServiceChannel",
            ).setContentTitle("Numbra Call")
                .setContentText("Ongoing call")
                .setSmallIcon(R.drawable.baseline_phone_24)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .build()

        // From API 30 the microphone foreground-service type is passed explicitly; older versions
        // use the plain call. Any exception ends the call and stops the service.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ServiceCompat.startForeground(
                    this,
                    5,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE,
                )
            } else {
                startForeground(5, notification)
            }
        } catch (ex: Exception) {
            Log.e("CallingOverlayService", "Failed to start foreground service", ex)
            callSession?.hangupActiveCall()
            stopSelf()
            return START_NOT_STICKY
        }

        // Both listeners are set on every start command, not only on the first one that adds the
        // overlay.
        callSession?.voiceClient?.setOnCallHangupListener(CallEventListener(2, this) as (String, RTCQuality?, HangupReason) -> Unit)

        callSession?.voiceClient?.setCallInviteCancelListener(CallEventHandler(0, this) as (String, VoiceInviteCancelReason) -> Unit)

        // A later start while the overlay is shown skips this block, so a new to_number extra is
        // ignored. A missing extra becomes an empty string.
        if (!overlayAdded) {
            val toNumber = intent?.getStringExtra("to_number") ?: ""

            // Shared database instance, created on first use
            val database =
                AppDatabase.instance ?: synchronized(AppDatabase) {
                    // The second check inside the lock keeps two threads from both building a
                    // database. fallbackToDestructiveMigration lets Room drop and recreate the
                    // tables when the schema version changes without a migration.
                    AppDatabase.instance ?: Room
                        .databaseBuilder(
                            this.applicationContext.applicationContext,
                            AppDatabase::class.java,
                            "app_database",
                        ).fallbackToDestructiveMigration()
                        .build()
                        .also { AppDatabase.instance = it }
                }

            val repository =
                SearchRepository(
                    this.applicationContext,
                    settingsDataSource,
                    searchStrategy,
                    database,
                )

            val user = callSession?.user

            // A ComposeView outside an Activity finds its lifecycle, saved-state and view-model
            // owners through the view tree. All three are therefore set to this service before the
            // view is attached.
            val composeView =
                ComposeView(this).apply {
                    setViewTreeLifecycleOwner(this@CallingOverlayService)
                    setViewTreeSavedStateRegistryOwner(this@CallingOverlayService)
                    setViewTreeViewModelStoreOwner(this@CallingOverlayService)
                    setContent {
                        CallOverlayContent(
                            user,
                            this@CallingOverlayService,
                            toNumber,
                            repository,
                            1,
                        ).invoke(currentComposer, 0)
                    }
                }

            // MATCH_PARENT in both directions makes the overlay full screen. FLAG_NOT_TOUCH_MODAL
            // passes touches outside the window to what lies behind it, and the two lock-screen
            // flags show the window over the lock screen and wake the display.
            val params =
                android.view.WindowManager
                    .LayoutParams(
                        android.view.WindowManager.LayoutParams.MATCH_PARENT,
                        android.view.WindowManager.LayoutParams.MATCH_PARENT,
                        android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            or android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            or android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
                        PixelFormat.TRANSLUCENT,
                    )

            // overlayView is stored before addView so onDestroy can remove it; overlayAdded is set
            // only after addView returns.
            overlayView = composeView
            windowManager.addView(composeView, params)
            overlayAdded = true
        }
        // With START_NOT_STICKY, the system does not restart the service with a null intent after
        // its process is killed.
        return START_NOT_STICKY
    }
}
