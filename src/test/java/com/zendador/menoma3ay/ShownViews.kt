package com.zendador.menoma3ay

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.callerid.ui.waitFor
import backend.MenoM3ayBackend
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zendador.menoma3ay.application.data.local.AppPreferences
import com.zendador.menoma3ay.screen.home.HomeActivity
import com.zendador.menoma3ay.screen.login.model.LoginResponse
import com.zendador.menoma3ay.screen.splash.SplashActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Whether [view] shows: visible, larger than 0, wholly inside its window and not clipped away by its parents. */
fun showsInWindow(view: View): Boolean {
    if (!view.isShown || view.width <= 0 || view.height <= 0) return false
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val window = view.rootView
    return at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= window.width && at[1] + view.height <= window.height &&
        view.getGlobalVisibleRect(Rect())
}

/** Whether [view], or a view inside it that shows, holds a word or an image. */
fun holdsWordOrImage(view: View): Boolean = when {
    view is TextView && view.text.isNotBlank() -> true
    view is ImageView && view.drawable != null -> true
    view !is ViewGroup && view.background != null -> true
    view is ViewGroup -> (0 until view.childCount).map { view.getChildAt(it) }.any { showsInWindow(it) && holdsWordOrImage(it) }
    else -> false
}

/** The words that show inside [view]. */
fun shownWords(view: View): List<String> = when {
    view is TextView && showsInWindow(view) && view.text.isNotBlank() -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownWords(view.getChildAt(it)) }
    else -> emptyList()
}

/** Waits until the view [id] under [root] shows with a word or an image, and taps it. */
fun tapShown(root: View, id: Int) {
    try {
        waitFor { root.findViewById<View>(id)?.let { showsInWindow(it) && holdsWordOrImage(it) } == true }
    } catch (e: AssertionError) {
        val view = root.findViewById<View>(id)
        val at = IntArray(2).also { view?.getLocationInWindow(it) }
        throw AssertionError("${view?.resources?.getResourceEntryName(id)} does not show with a word or an image: shown ${view?.isShown} ${view?.width}x${view?.height} at ${at.toList()} " +
            "window ${view?.rootView?.width}x${view?.rootView?.height} visible ${view?.getGlobalVisibleRect(Rect())} holds ${view?.let(::holdsWordOrImage)}", e)
    }
    val view = root.findViewById<View>(id)!!
    assertTrue(showsInWindow(view) && holdsWordOrImage(view))
    view.performClick()
    // ButterKnife takes clicks again only once the main thread has run what the click posted.
    ShadowLooper.idleMainLooper()
}

/** A signed-in user (id 7) with no subscription starts the app at its splash, which takes [backend] from remote config, and lands on Home. */
fun startHomeFromSplash(backend: MenoM3ayBackend): HomeActivity {
    backend.addUser("7", "key-7")
    val prefs = AppPreferences(RuntimeEnvironment.getApplication())
    prefs.saveUser(LoginResponse().apply { userId = "7"; apiKey = "key-7"; token = "token-7" })
    prefs.setLoggedIn(true)
    prefs.setShowIntro(false)
    FirebaseRemoteConfig.getInstance().serve("app_api_url_pro", backend.baseUrl.removeSuffix("/api/"))
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().visible().get()
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    val next = shadowOf(splash).nextStartedActivity
    assertEquals(HomeActivity::class.java.name, next.component!!.className)
    return Robolectric.buildActivity(HomeActivity::class.java, next).setup().visible().get()
}

/** The activity Android recreates from the state saved while [show]'s fragments were on a themed activity. */
fun restoredActivity(show: (AppCompatActivity) -> Unit): AppCompatActivity {
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    controller.get().setTheme(R.style.AppTheme)
    show(controller.setup().get())
    ShadowLooper.idleMainLooper()
    val state = Bundle()
    controller.pause().stop().saveInstanceState(state).destroy()
    val restored = Robolectric.buildActivity(AppCompatActivity::class.java)
    restored.get().setTheme(R.style.AppTheme)
    restored.setup(state)
    ShadowLooper.idleMainLooper()
    return restored.get()
}
