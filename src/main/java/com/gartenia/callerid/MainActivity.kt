package com.gartenia.callerid

import android.app.role.RoleManager
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di2.AppComponent
import app.handlers.ActionHandler
import app.handlers.PermissionResultHandler
import app.handlers.SettingsActionHandler
import app.di2.CallerIdScreen
import dagger.hilt.internal.GeneratedComponentManager
import injection.ActivityComponentManager
import model.CallerIdModel
import permissions.appPermissions

/**
 * The caller-ID app's launcher, holding its activity component as Hilt's generated activities
 * do. Its content is CallerIdScreen(model, this) from app/di2/CallerIdScreenContent.kt.
 */
class MainActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    val model: CallerIdModel by lazy {
        val component = (application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        ViewModelProvider(this, viewModelFactory { initializer { CallerIdModel(component) } })[CallerIdModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        generatedComponent()
        super.onCreate(savedInstanceState)
        // The runtime permissions the app asks for (the splash's notification request) go through this activity.
        appPermissions.notifications.launcher =
            registerForActivityResult(ActivityResultContracts.RequestPermission(), appPermissions.notifications::onResult)
        // Caller ID's permissions, then the overlay setting, then the call-screening role.
        val callerId = appPermissions.callerId
        val roleManager = if (Build.VERSION.SDK_INT >= 29) getSystemService(RoleManager::class.java) else null
        val onReady: () -> Any? = { callerId.onReady() }
        val onRole = ActionHandler(0, roleManager, onReady, this)
        callerId.roleLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onRole(it) }
        val onOverlay = SettingsActionHandler(0, this, roleManager, callerId.roleLauncher, onReady)
        callerId.overlayLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onOverlay(it) }
        // Its primary constructor, as the role manager is null below API 29: context, overlay launcher, role launcher, role manager, callback.
        val onPermissions = PermissionResultHandler(0, this, callerId.overlayLauncher, callerId.roleLauncher, roleManager, onReady)
        callerId.launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onPermissions(it) }
        setContent {
            CallerIdScreen(model, this)
        }
    }
}
