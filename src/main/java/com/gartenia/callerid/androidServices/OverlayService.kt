/*
 * Shows a draggable caller-ID or search-result card in a system overlay window. The service owns
 * its lifecycle and saved-state registry so a ComposeView can run outside an Activity. onCreate
 * injects the DataStore and repositories and launches OverlayServiceInit in the lifecycle's
 * coroutine scope. Each onStartCommand goes foreground, checks the overlay permission, reads the
 * intent extras, and replaces any card already shown with a new one built from them. moveOverlay
 * shifts that card by editing the stored layout params, and onDestroy removes it and ends the
 * lifecycle.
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
import androidx.compose.ui.platform.ComposeView
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.gartenia.callerid.R
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import di.ServiceComponentImpl
import kotlinx.coroutines.launch
import app.text.LanguageRepository
import app.lookup.CallLookupViewModel
import app.keypad.LanguageUseCase
import app.overlay.OverlayComposable
import overlay.OverlayServiceInjector
import app.overlay.OverlayServiceInit
import app.search.SearchRepository
import app.search.SearchViewModel
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel

class OverlayService : Service(), SavedStateRegistryOwner, ViewModelStoreOwner, GeneratedComponentManager<Any> {
    lateinit var overlayState: CallLookupViewModel

    lateinit var languageRepository: LanguageRepository

    var overlayView: ComposeView? = null

    lateinit var windowManager: android.view.WindowManager

    /**
     * The state is set by hand: INITIALIZED in init, STARTED on each start command and DESTROYED
     * in onDestroy. onCreate leaves it at INITIALIZED.
     */
    val lifecycleRegistry = LifecycleRegistry(this)

    val savedStateController = SavedStateRegistryController.create(this)

    /**
     * The params of the window now shown. moveOverlay mutates this same object, so it must be the
     * one passed to addView.
     */
    private var layoutParams: android.view.WindowManager.LayoutParams? = null

    var isStopping = false

    lateinit var overlayUi: UserViewModel

    lateinit var searchRepository: SearchRepository

    lateinit var settingsHolder: SearchViewModel

    lateinit var userRepository: UserRepository

    /**
     * True while overlayView is attached; onStartCommand reads it to remove the old card before
     * adding a new one.
     */
    private var overlayAdded = false

    @Volatile
    private var componentManager: ServiceComponentManager? = null

    private val lock = Any()

    private var injected = false

    lateinit var dataStore: DataStore<Preferences>

    lateinit var saveLanguageUseCase: LanguageUseCase

    init {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    }

    /**
     * The volatile field is read outside the lock, and the component manager is created under the
     * lock after a second null test.
     */
    override fun generatedComponent(): Any {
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
            // Resolves injected dependencies from the Hilt service component
            (generatedComponent() as OverlayServiceInjector as ServiceComponentImpl).singletonComponent.let { component ->
                @Suppress("UNCHECKED_CAST")
                dataStore = component.preferencesRepository.get() as DataStore<Preferences>
                userRepository = component.userRepository()
                searchRepository = component.searchRepository()
            }
        }
        // Because super.onCreate runs inside inject, onCreate has to call inject first.
        super.onCreate()
    }

    override val viewModelStore: ViewModelStore
        get() = ViewModelStore()

    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateController.savedStateRegistry

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        inject()

        // The coroutine is tied to lifecycleRegistry, so the move to DESTROYED in onDestroy
        // cancels it if it is still running.
        lifecycleRegistry.coroutineScope.launch {
            OverlayServiceInit(this@OverlayService)()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The finally block clears overlayAdded even when removeView throws. overlayView is
        // dropped in every case, so a later start does not try to remove it again.
        if (overlayAdded) {
            try {
                overlayView?.let { windowManager.removeView(it) }
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                overlayAdded = false
            }
        }
        overlayView = null
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        val channel =
            NotificationChannel("OverlayServiceChannel", "Overlay Service", NotificationManager.IMPORTANCE_HIGH)
        channel.description = "Displays an overlay on the screen"
        val mgr = getSystemService(NotificationManager::class.java)
        mgr?.createNotificationChannel(channel)
        val notification =
            NotificationCompat
                .Builder(
                    this,
                    "OverlayServiceChannel",
                ).setContentTitle("Numbra Result")
                .setContentText("See results on your screen")
                .setSmallIcon(R.drawable.baseline_phone_24)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .build()

        // Above API 34 the special-use type is passed; up to and including API 34 the plain
        // startForeground is used. Only IllegalStateException is caught here.
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ServiceCompat.startForeground(
                    this,
                    1,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE,
                )
            } else {
                startForeground(1, notification)
            }
        } catch (ex: IllegalStateException) {
            Log.e("OverlayService", "Failed to start foreground service", ex)
            stopSelf()
            return START_NOT_STICKY
        }

        // Here the foreground start comes before the permission check. Without the draw-over-apps
        // permission, the service briefly runs in the foreground and then stops itself.
        if (!Settings.canDrawOverlays(this)) {
            stopSelf()
            return START_NOT_STICKY
        }

        val phoneNumber = intent?.getStringExtra("phone_number")
        // Missing extras fall back to false. A null intent gives a null phoneNumber and false for
        // every flag.
        val showAfterCall = intent?.getBooleanExtra("with_contact_actions", false) ?: false
        val forSearch = intent?.getBooleanExtra("searchByNumber", false) ?: false
        val isCall = intent?.getBooleanExtra("isCall", false) ?: false
        val isIncoming = intent?.getBooleanExtra("isIncomingCall", false) ?: false

        // Fetched on the first start only; later starts reuse it.
        if (!::windowManager.isInitialized) {
            windowManager = getSystemService(WINDOW_SERVICE) as android.view.WindowManager
        }

        val composeView =
            ComposeView(this).apply {
                setViewTreeLifecycleOwner(this@OverlayService)
                setViewTreeSavedStateRegistryOwner(this@OverlayService)
                setViewTreeViewModelStoreOwner(this@OverlayService)
                // With no phone_number extra no content is set, yet the empty view is still added
                // below.
                if (phoneNumber != null) {
                    setContent {
                        OverlayComposable(
                            1,
                            phoneNumber,
                            showAfterCall,
                            this@OverlayService,
                            forSearch,
                            isCall,
                            isIncoming,
                        )()
                    }
                }
            }
        // WRAP_CONTENT sizes the window to the card, and FLAG_NOT_TOUCH_MODAL lets touches outside
        // it reach the app behind. x and y start at 0, so each new card opens at the default
        // position whatever earlier drags did.
        val params =
            android.view.WindowManager
                .LayoutParams(
                    android.view.WindowManager.LayoutParams.WRAP_CONTENT,
                    android.view.WindowManager.LayoutParams.WRAP_CONTENT,
                    android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        or android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
                    PixelFormat.TRANSLUCENT,
                ).apply {
                    x = 0
                    y = 0
                }
        // A repeat start removes the previous card first, so this service keeps at most one
        // overlay window attached at a time.
        if (overlayAdded) {
            overlayView?.let { windowManager.removeView(it) }
            overlayAdded = false
        }
        layoutParams = params
        overlayView = composeView
        windowManager.addView(composeView, params)
        overlayAdded = true
        // START_NOT_STICKY keeps the system from restarting the service after its process is
        // killed.
        return START_NOT_STICKY
    }

    /** Moves the card by the drag handler's offsets: the vertical one first, then the horizontal one. */
    fun moveOverlay(dy: Float, dx: Float) {
        // Before the first start, layoutParams is null and the call does nothing. Offsets are
        // truncated toward zero: from x 10 and y 20, dx 3.7 and dy -2.9 give x 13 and y 18.
        val params = layoutParams ?: return
        params.x += dx.toInt()
        params.y += dy.toInt()
        // updateViewLayout applies the changed params to the attached view. After onDestroy,
        // overlayView is null and nothing is sent.
        overlayView?.let { windowManager.updateViewLayout(it, params) }
    }
}
