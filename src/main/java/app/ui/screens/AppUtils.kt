/*
 * Gathers static helpers: case-insensitive character comparison, whitespace tests, temporary-file
 * creation and stream copying, memory-mapping a content URI, switching the app locale, restarting
 * OverlayService, and starting SearchViewModel or LorviTecViewModel work with fields taken from a
 * UserResponse. Most of the file is UI functions that receive a composer plus the bit masks
 * changed and defaults. Each one builds a dirty mask with a two-bit slot per parameter, then
 * either takes the short composerImpl.P() branch or builds its layout, and finally stores in
 * scope.d an object made from its own arguments. The country functions nest: SearchActionsRow
 * places CountrySelector, which places CountryFlag, whose image path comes from flagAssetPath;
 * CountryListItem also uses CountryFlag.
 */
package app.ui.screens

import androidx.compose.ui.platform.SoftwareKeyboardController as d1_2
import N0.y0_2

import Y.C0_2
import Y.K0_2
import Y.K2_2
import Y.L2_2
import Y.P1_2
import Y.y2_2
import Y.z0_2

import android.app.ActivityManager
import android.app.LocaleManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.os.StrictMode
import android.util.Log


import com.gartenia.callerid.androidServices.OverlayService
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.search.Contact
import com.gartenia.callerid.model.search.ReportObj

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.AccessibleObject
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Locale
import java.util.Objects

import app.actions.StateToggleAction as J0

import unnamed.UserResponse
import app.lorvitec.data.LorviTecViewModel
import app.search.SearchViewModel

import app.callerid.ui4.CountryComposable as q0_2
import app.callerid.ui4.ListItemComposable as s0_2
import app.callerid.ui4.u0_2
import app.callerid.ui4.DelegatingAction as x0_2

object AppUtils {

    /** The same padding of [padding] dp on every side of a widget element. */
    @JvmStatic
    fun padAll(modifier: androidx.glance.GlanceModifier, padding: Int): androidx.glance.GlanceModifier = modifier.padAll(padding)

    @JvmField
    var appState: l4.d_2? = null

    /**
     * Identical characters match at once, and without ignoreCase nothing else matches. With
     * ignoreCase, both are uppercased and compared, then those uppercase forms are lowercased and
     * compared again, which catches pairs whose uppercase forms differ but whose lowercase forms
     * agree. Example: 'a' and 'A' with ignoreCase true both become 'A' and match on the first
     * test; with ignoreCase false they return false at the second check.
     */
    @JvmStatic
    fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
        if (first == second) {
            return true
        }
        if (!ignoreCase) {
            return false
        }
        val upperFirst = Character.toUpperCase(first)
        val upperSecond = Character.toUpperCase(second)
        return upperFirst == upperSecond ||
                Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
    }

    /**
     * Appends the lowercased code and ".png" to ScreenContents.flagsUrl: "DE" gives flagsUrl +
     * "de.png". lowercase() is locale-independent, so a device language such as Turkish does not
     * change the result. An empty code, which CountryFlag passes for a null country, yields
     * flagsUrl + ".png".
     */
    @JvmStatic
    fun flagAssetPath(countryCode: String, composer: a0.m): String {
        val composerImpl = a0.q_2(composer)
        composerImpl.W(-297021879)
        val path = "${app.screens.ScreenContents.flagsUrl}${countryCode.lowercase()}.png"
        composerImpl.p(false)
        return path
    }

    @JvmStatic
    fun createTempFontFile(context: Context): File? {
        // A null cache directory ends the search at once with null.
        val cacheDir: File = context.cacheDir ?: return null
        // The name mixes the process and thread ids, so callers on different threads or processes
        // start from different names; process 4100 and thread 4123 give ".font4100-4123-0", then
        // "-1", and so on.
        val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
        // At most 100 names are tried; createNewFile returns false when the name already exists,
        // and the loop moves on, and an IOException is handled the same way.
        for (i in 0 until 100) {
            val file = File(cacheDir, prefix + i)
            try {
                if (file.createNewFile()) {
                    return file
                }
            } catch (e: IOException) {
                // try the next name
            }
        }
        // Reached when all 100 names were taken or failed, so callers must handle a null file.
        return null
    }

    @JvmStatic
    fun isWhitespaceChar(c: Char): Boolean {
        // Combines both JDK tests: isWhitespace accepts control whitespace such as tab and newline
        // but rejects no-break spaces, while isSpaceChar accepts every Unicode space separator,
        // including U+00A0; the OR accepts either set.
        return Character.isWhitespace(c) || Character.isSpaceChar(c)
    }

    /** Loads data for [key] with the credentials of the current user, if there is one. */
    @JvmStatic
    fun fetchForUser(userViewModel: app.ui.numbers.UserViewModel, key: String?, type: Int, listViewModel: LorviTecViewModel, locale: Locale?) {
        // The live value is preferred and the repository is read only when it is null; if both are
        // null nothing is requested.
        var response = userViewModel.getUserLiveData().value
        if (response == null) {
            response = userViewModel.userRepository.getUserData()
        }
        if (response != null) {
            // Missing fields become 0 or an empty string rather than stopping the request.
            val userId = response.user_id ?: 0
            val apiKey = response.api_key ?: ""
            val deviceId = response.device_id ?: ""
            // locale is nullable, and Kotlin's toString on null gives the text "null", which is
            // what is sent when no locale is given.
            val localeText = locale.toString()
            // All values are captured into the L8.i_2 object at this point, so a later change to
            // the user response does not alter a request already handed over.
            app.coroutines.E_2.x(
                androidx.lifecycle.P_2.i(listViewModel), null, null,
                L8.i_2(listViewModel, key, type, userId, apiKey, deviceId, localeText, null), 3
            )
        }
    }

    @JvmStatic
    fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
        val resolver = context.contentResolver
        return try {
            // The descriptor is opened read-only; use closes it on every exit, including the early
            // return below and any exception.
            resolver.openFileDescriptor(uri, "r", null).use { parcelFileDescriptor ->
                if (parcelFileDescriptor == null) {
                    // A null descriptor makes the whole function return null, not just this block,
                    // and use still closes nothing because there is nothing to close.
                    return null
                }
                FileInputStream(parcelFileDescriptor.fileDescriptor).use { inputStream ->
                    val fileChannel = inputStream.channel
                    val fileSize = fileChannel.size()
                    // The whole file, from offset 0 to its current size, is mapped read-only. A
                    // mapped buffer stays valid after its channel and stream are closed, which is
                    // why it can be returned after both use blocks end.
                    fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, fileSize)
                }
            }
        } catch (e: IOException) {
            // Only IOException, which includes FileNotFoundException from the resolver, turns into
            // null; other exceptions, such as a SecurityException, propagate to the caller.
            null
        }
    }

    @JvmStatic
    fun reportSelectedContact(
        selectedContactToReport: a0.X_2<Contact?>,
        response: UserResponse,
        reportMsg: String,
        reason: String?,
        searchViewModel: SearchViewModel
    ) {
        // User fields default to 0 or empty strings, so a partly filled UserResponse still
        // produces a report.
        val userId = response.user_id ?: 0
        val primaryPhone = response.primary_phone ?: ""
        val primaryEmail = response.primary_email ?: ""
        val apiKey = response.api_key ?: ""
        val deviceId = response.device_id ?: ""
        val contact = selectedContactToReport.value
        // Without a selected contact no ReportObj is built and nothing is sent; with one, a
        // missing contact_id or primary_name becomes an empty string.
        val report = if (contact != null) {
            ReportObj(contact.contact_id ?: "", contact.primary_name ?: "", reportMsg)
        } else {
            null
        }
        if (report != null) {
            // phone and country are read from selectedContactToReport.value again, not from the
            // contact captured above.
            val phone = selectedContactToReport.value?.phone ?: ""
            val country = selectedContactToReport.value?.country ?: ""
            // reason is passed through as given, even when null, along with the other ten values
            // for R8.w_2.
            app.coroutines.E_2.x(
                androidx.lifecycle.P_2.i(searchViewModel), null, null,
                R8.w_2(searchViewModel, primaryPhone, primaryEmail, report, userId, apiKey, deviceId, reason, phone, country, null),
                3
            )
        }
    }

    @JvmStatic
    fun setAppLocale(context: Context, languageCode: String) {
        val sdkInt = Build.VERSION.SDK_INT
        // API 33 and above set the per-app locale through LocaleManager; the !! throws if the
        // service is unavailable.
        if (sdkInt >= 33) {
            context.getSystemService(LocaleManager::class.java)!!
                .setApplicationLocales(LocaleList.forLanguageTags(languageCode))
        } else {
            // Older versions go through AppCompatDelegate with LocaleListCompat. languageCode may
            // be one tag such as "ar" or a comma-separated list such as "en,fr"; an empty string
            // gives an empty list.
            val locales = androidx.core.os.LocaleListCompat.forLanguageTags(languageCode)
            Objects.requireNonNull(locales)
            androidx.appcompat.app.AppCompatDelegate.setApplicationLocales(locales)
        }
    }

    /** Restarts the overlay service with the given call details. */
    @JvmStatic
    fun startOverlayService(
        context: Context,
        phoneNumber: String?,
        withContactActions: Boolean,
        searchByNumber: Boolean,
        isCall: Boolean,
        isIncomingCall: Boolean
    ) {
        val activityManager = context.getSystemService("activity") as ActivityManager
        // Int.MAX_VALUE asks for every running service. The first OverlayService entry found is
        // stopped and the scan ends, so at most one stopService call is made; on newer Android
        // versions this list holds only the app's own services.
        for (info in activityManager.getRunningServices(Int.MAX_VALUE)) {
            if (OverlayService::class.java.name == info.service.className) {
                context.stopService(Intent(context, OverlayService::class.java))
                break
            }
        }
        // The service is started even when none was running, so this is also the ordinary start
        // path. The extras are looked up by these exact keys, which mix snake_case and camelCase,
        // so any rename must be matched where they are read.
        val intent = Intent(context, OverlayService::class.java)
        intent.putExtra("phone_number", phoneNumber)
        intent.putExtra("with_contact_actions", withContactActions)
        intent.putExtra("searchByNumber", searchByNumber)
        intent.putExtra("isCall", isCall)
        intent.putExtra("isIncomingCall", isIncomingCall)
        // A service started this way must call startForeground within a few seconds, or the system
        // raises an error for the app.
        context.startForegroundService(intent)
    }

    /**
     * dirty gets one slot per parameter: dialogState bits 1–2 (2 or 4), searchQuery1 bits 4–5 (16
     * or 32), countries bits 7–8 (128 or 256), loadOnStart bits 10–11 (1024 or 2048, or 0xC00 when
     * defaults has bit 8) and onCountrySelected bits 13–14 (8192 or 16384). A slot that is already
     * nonzero in changed is kept as the caller gave it.
     */
    @JvmStatic
    fun CountryPickerDialog(
        dialogState: a0.X_2<Boolean>?,
        searchQuery1: a0.X_2<String>,
        countries: List<Country>?,
        loadOnStart: Boolean,
        onCountrySelected: cc.k_2,
        composer: a0.m,
        changed: Int,
        defaults: Int
    ) {
        var loadOnStartValue = loadOnStart
        val composerImpl = a0.q_2(composer)
        composerImpl.Y(-952128118)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.f(dialogState)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.f(searchQuery1)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.h(countries)) 256 else 128)
        }
        val defaultLoad = defaults and 8
        if (defaultLoad != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.g(loadOnStartValue)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.h(onCountrySelected)) 16384 else 8192)
        }
        // 0x2493 picks bit 0 and the low bit of each slot. Equality with 9362 (0x2492) needs bit 0
        // clear and every slot's low bit set, which holds for the values 2, 16, 128, 1024 and 8192
        // and for the 0xC00 default, but not for 4, 32, 256, 2048 or 16384. Only then, and with
        // composerImpl.C() true, is the dialog not built.
        if ((dirty and 0x2493) == 9362 && composerImpl.C()) {
            composerImpl.P()
        } else {
            if (defaultLoad != 0) {
                // An omitted loadOnStart becomes false, and this value, not the argument, is also
                // what scope.d receives below.
                loadOnStartValue = false
            }
            val context = composerImpl.k(androidx.compose.ui.platform.LocalContext) as Context
            composerImpl.W(-785165982)
            // A new holder with a null Country is made only when composerImpl.L() returns the
            // a0.l_2.a object; otherwise the returned object is cast and used as loadedState.
            var remembered = composerImpl.L()
            val empty = a0.l_2.a
            if (remembered === empty) {
                remembered = a0.d_2.O(null, a0.Q_2.A)
                composerImpl.g0(remembered)
            }
            val loadedState = remembered as a0.X_2<Country?>
            composerImpl.p(false)
            composerImpl.W(-785163655)
            // The load effect exists only when loadOnStartValue is true; its u0_2 object, which
            // receives loadedState and context, is rebuilt when composerImpl.h(context) is true
            // and is passed to a0.d_2.f with the constant true.
            if (loadOnStartValue) {
                composerImpl.W(-785161987)
                val contextChanged = composerImpl.h(context)
                var effect = composerImpl.L()
                if (contextChanged || effect === empty) {
                    effect = u0_2(null, loadedState, context)
                    composerImpl.g0(effect)
                }
                val loadEffect = effect as kotlin.jvm.functions.Function2<*, *, *>
                composerImpl.p(false)
                a0.d_2.f(composerImpl, loadEffect, true)
            }
            composerImpl.p(false)
            val locale = e9.k_2.N(composerImpl)
            // Only the language code is tested, so "ar" matches any Arabic region; a null locale
            // gives the string "null", so isArabic is then false.
            val isArabic = (locale?.language).toString() == "ar"
            composerImpl.W(-785145870)
            // The dialogState slot equals 4 when composerImpl.f(dialogState) was true or the
            // caller's changed held 4; the y8.a0_2 dismiss object is rebuilt in that case or when
            // none exists yet.
            val dialogChanged = (dirty and 0xe) == 4
            var dismiss = composerImpl.L()
            if (dialogChanged || dismiss === empty) {
                dismiss = y8.a0_2(4, dialogState)
                composerImpl.g0(dismiss)
            }
            val onDismiss = dismiss as cc.a_2
            composerImpl.p(false)
            // The dialog body comes from i9.o_2, which receives every parameter together with
            // isArabic and loadedState.
            e7.c_2.a(
                false, onDismiss,
                i0.b_2.c(
                    -1871810170,
                    i9.o_2(searchQuery1, loadOnStartValue, countries, isArabic, onCountrySelected, dialogState, loadedState),
                    composerImpl
                ),
                composerImpl, 384
            )
        }
        val scope = composerImpl.u()
        if (scope != null) {
            // scope.d gets the caller's original changed and defaults, but loadOnStartValue after
            // defaulting.
            scope.d = s0_2(dialogState, searchQuery1, countries, loadOnStartValue, onCountrySelected, changed, defaults)
        }
    }

    @JvmStatic
    fun ContactActionsSheet(
        selectedContact: a0.X_2<Contact?>,
        userViewModel: app.ui.numbers.UserViewModel,
        searchViewModel: SearchViewModel,
        composer: a0.m,
        changed: Int
    ) {
        val composerImpl = a0.q_2(composer)
        composerImpl.Y(1667481776)
        // Only userViewModel (16 or 32) and searchViewModel (128 or 256) are compared here;
        // selectedContact's slot, bits 1–2, comes only from changed.
        val dirty = changed or (if (composerImpl.h(userViewModel)) 32 else 16) or
                (if (composerImpl.h(searchViewModel)) 256 else 128)
        // 0x93 == 146 needs bit 0 clear and the low bit set in all three slots. Because
        // selectedContact is never compared, this branch is reachable only when the caller's
        // changed already sets bit 1.
        if ((dirty and 0x93) == 146 && composerImpl.C()) {
            composerImpl.P()
        } else {
            // Three values are collected from searchViewModel: isBlocked selects the short column
            // branch below, error triggers the follow-up requests, and savedList is searched for
            // the selected contact.
            val loadingState = a0.d_2.w(searchViewModel.isBlocked, composerImpl, 0)
            val actionResultState = a0.d_2.w(searchViewModel.error, composerImpl, 0)
            val handledContactsState = a0.d_2.w(searchViewModel.savedList, composerImpl, 0)
            val userState = e0.k_2.o(userViewModel.getUserLiveData(), composerImpl)
            val darkTheme = e7.c_2.V(composerImpl)
            composerImpl.W(1861495019)
            var remembered = composerImpl.L()
            val empty = a0.l_2.a
            val policy = a0.Q_2.A
            // reportFormVisible starts false and reportMessage starts empty; each is created only
            // when composerImpl.L() or r1.f_2.k returns a0.l_2.a, and both use the policy
            // a0.Q_2.A.
            if (remembered === empty) {
                remembered = a0.d_2.O(false, policy)
                composerImpl.g0(remembered)
            }
            val reportFormVisible = remembered as a0.X_2<Boolean>
            var rememberedText = r1.f_2.k(composerImpl, false, 1861497000)
            if (rememberedText === empty) {
                rememberedText = a0.d_2.O("", policy)
                composerImpl.g0(rememberedText)
            }
            val reportMessage = rememberedText as a0.X_2<String>
            composerImpl.p(false)
            val locale = e9.k_2.N(composerImpl)

            // All five options come from ReportSubmitAction, told apart by the last argument 0 to 4, so any
            // reordering of titles needs matching indices. Each lambda is rebuilt when the user
            // state, locale or search view model changes.
            val firstTitle = a.a_2.H(composerImpl, 2131820616)
            composerImpl.W(1861502134)
            val firstChanged = composerImpl.f(userState) or composerImpl.h(locale) or composerImpl.h(searchViewModel)
            var firstAction = composerImpl.L()
            if (firstChanged || firstAction === empty) {
                val action = app.contact.actions.ReportSubmitAction(selectedContact, locale, searchViewModel, userState, 0)
                composerImpl.g0(action)
                firstAction = action
            }
            val firstOnClick = firstAction as cc.a_2
            composerImpl.p(false)
            val firstOption = Pair(firstTitle, firstOnClick)

            val secondTitle = a.a_2.H(composerImpl, 2131820879)
            composerImpl.W(1861515568)
            val secondChanged = composerImpl.f(userState) or composerImpl.h(locale) or composerImpl.h(searchViewModel)
            var secondAction = composerImpl.L()
            if (secondChanged || secondAction === empty) {
                val action = app.contact.actions.ReportSubmitAction(selectedContact, locale, searchViewModel, userState, 1)
                composerImpl.g0(action)
                secondAction = action
            }
            val secondOnClick = secondAction as cc.a_2
            composerImpl.p(false)
            val secondOption = Pair(secondTitle, secondOnClick)

            val thirdTitle = a.a_2.H(composerImpl, 2131820847)
            composerImpl.W(1861528757)
            val thirdChanged = composerImpl.f(userState) or composerImpl.h(locale) or composerImpl.h(searchViewModel)
            var thirdAction = composerImpl.L()
            if (thirdChanged || thirdAction === empty) {
                val action = app.contact.actions.ReportSubmitAction(selectedContact, locale, searchViewModel, userState, 2)
                composerImpl.g0(action)
                thirdAction = action
            }
            val thirdOnClick = thirdAction as cc.a_2
            composerImpl.p(false)
            val thirdOption = Pair(thirdTitle, thirdOnClick)

            val fourthTitle = a.a_2.H(composerImpl, 2131820686)
            composerImpl.W(1861542588)
            val fourthChanged = composerImpl.f(userState) or composerImpl.h(locale) or composerImpl.h(searchViewModel)
            var fourthAction = composerImpl.L()
            if (fourthChanged || fourthAction === empty) {
                val action = app.contact.actions.ReportSubmitAction(selectedContact, locale, searchViewModel, userState, 3)
                composerImpl.g0(action)
                fourthAction = action
            }
            val fourthOnClick = fourthAction as cc.a_2
            composerImpl.p(false)
            val fourthOption = Pair(fourthTitle, fourthOnClick)

            val fifthTitle = a.a_2.H(composerImpl, 2131820918)
            composerImpl.W(1861556241)
            val fifthChanged = composerImpl.f(userState) or composerImpl.h(locale) or composerImpl.h(searchViewModel)
            var fifthAction = composerImpl.L()
            if (fifthChanged || fifthAction === empty) {
                val action = app.contact.actions.ReportSubmitAction(selectedContact, locale, searchViewModel, userState, 4)
                composerImpl.g0(action)
                fifthAction = action
            }
            val fifthOnClick = fifthAction as cc.a_2
            composerImpl.p(false)
            val fifthOption = Pair(fifthTitle, fifthOnClick)

            val reportTitle = a.a_2.H(composerImpl, 2131821167)
            composerImpl.W(1861568954)
            var reportAction = composerImpl.L()
            // The sixth option's H8.q_2(23, reportFormVisible) object is built only when
            // composerImpl.L() returns a0.l_2.a, never because an input changed.
            if (reportAction === empty) {
                reportAction = H8.q_2(23, reportFormVisible)
                composerImpl.g0(reportAction)
            }
            val reportOnClick = reportAction as cc.a_2
            composerImpl.p(false)
            val reportOption = Pair(reportTitle, reportOnClick)
            // Order matters: the five ReportSubmitAction options come first and the form entry
            // last, and ReportMenuContent receives the list in exactly this order.
            val options = listOf(firstOption, secondOption, thirdOption, fourthOption, fifthOption, reportOption)

            composerImpl.W(1861571495)
            // While isBlocked is true, only a column sized with 0.7F and holding e2.r_2.g is
            // emitted. scope.d gets ContactListSection with last argument 0, and the function
            // returns before the selection checks and the two visibility blocks, so the selected
            // contact is left untouched in this pass.
            if (loadingState.value as Boolean) {
                val columnModifier = androidx.compose.foundation.layout.c_2.c(n0.n_2.a, 0.7F)
                val columnPolicy = E.u_2.a(E.j.c, n0.b_2.H, composerImpl, 0)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = n0.a_2.d(composerImpl, columnModifier)
                val constructor = M0.j.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.j0()
                }
                a0.d_2.X(composerImpl, M0.j.f, columnPolicy)
                a0.d_2.X(composerImpl, M0.j.e, localMap)
                val setHash = M0.j.g
                if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                    r1.f_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                }
                a0.d_2.X(composerImpl, M0.j.d, materialized)
                e2.r_2.g(composerImpl, 0)
                composerImpl.p(true)
                composerImpl.p(false)
                val scope = composerImpl.u()
                if (scope != null) {
                    scope.d = app.contact.actions.ContactListSection(selectedContact, userViewModel, searchViewModel, changed, 0)
                }
                return
            }
            // Runs only when not blocked. A contact already in savedList clears the selection;
            // otherwise an error value of true, where null counts as false, starts R8.j for the
            // contact if one is set, clears the selection and then starts R8.q_2.
            if ((handledContactsState.value as List<*>).contains(selectedContact.value)) {
                selectedContact.value = null
            } else if ((actionResultState.value as Boolean?) == true) {
                val contact = selectedContact.value
                if (contact != null) {
                    app.coroutines.E_2.x(androidx.lifecycle.P_2.i(searchViewModel), null, null, R8.j(searchViewModel, contact, null), 3)
                }
                selectedContact.value = null
                app.coroutines.E_2.x(androidx.lifecycle.P_2.i(searchViewModel), null, null, R8.q_2(searchViewModel, null), 3)
            }
            composerImpl.p(false)
            // Exactly one of the two blocks is visible at a time, chosen by reportFormVisible: the
            // options menu when it is false, and ReportScreenContent, which also gets
            // reportMessage and reportFormVisible, when it is true.
            androidx.compose.animation.a_2.c(
                !reportFormVisible.value, null, x.A_2.c(), x.A_2.h(null, 15), null,
                i0.b_2.c(996082056, app.contact.actions.ReportMenuContent(selectedContact, options, darkTheme), composerImpl),
                composerImpl, 200064, 18
            )
            androidx.compose.animation.a_2.c(
                reportFormVisible.value, null, x.A_2.c(), x.A_2.h(null, 15), null,
                i0.b_2.c(
                    -2127494465,
                    app.contact.actions.ReportScreenContent(searchViewModel, reportMessage, userState, selectedContact, reportFormVisible, locale),
                    composerImpl
                ),
                composerImpl, 200064, 18
            )
        }
        val scope = composerImpl.u()
        if (scope != null) {
            // scope.d gets ContactListSection with last argument 1 here, against 0 on the blocked
            // path above.
            scope.d = app.contact.actions.ContactListSection(selectedContact, userViewModel, searchViewModel, changed, 1)
        }
    }

    /**
     * Slots: country bits 1–2, showName 4–5 (defaults bit 2), showArrow 7–8 (defaults bit 4),
     * flagSize 10–11 (defaults bit 8) and fontSize 13–14 (defaults bit 16). A defaulted slot is
     * filled with both bits, for example 0x180 for showArrow. The 0x2493 == 9362 test below works
     * as in CountryPickerDialog.
     */
    @JvmStatic
    fun CountrySelector(
        country: Country?,
        showName: Boolean,
        showArrow: Boolean,
        flagSize: Float,
        fontSize: Long,
        composer: a0.m,
        changed: Int,
        defaults: Int
    ) {
        var name = showName
        var arrow = showArrow
        var size = flagSize
        var textSize = fontSize
        val composerImpl = a0.q_2(composer)
        composerImpl.Y(-1959087974)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.f(country)) 4 else 2) or changed
        } else {
            changed
        }
        val defaultName = defaults and 2
        if (defaultName != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(name)) 32 else 16)
        }
        val defaultArrow = defaults and 4
        if (defaultArrow != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.g(arrow)) 256 else 128)
        }
        val defaultSize = defaults and 8
        if (defaultSize != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.c(size)) 2048 else 1024)
        }
        val defaultTextSize = defaults and 0x10
        if (defaultTextSize != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.e(textSize)) 16384 else 8192)
        }
        if ((dirty and 0x2493) == 9362 && composerImpl.C()) {
            composerImpl.P()
        } else {
            // Defaults apply only outside the composerImpl.P() branch: name hidden, arrow shown,
            // flag size 24 and text size e2.r_2.E(11). SearchActionsRow passes defaults 28 (bits
            // 4, 8 and 16), so its false, 0.0F and 0L are replaced by true, 24f and the size-11
            // value.
            if (defaultName != 0) {
                name = false
            }
            if (defaultArrow != 0) {
                arrow = true
            }
            if (defaultSize != 0) {
                size = 24f
            }
            if (defaultTextSize != 0) {
                textSize = e2.r_2.E(11)
            }
            val locale = e9.k_2.N(composerImpl)
            // A null locale gives the string "null", so isArabic is then false.
            val isArabic = (locale?.language).toString() == "ar"
            val verticalAlignment = n0.b_2.F
            val arrangement = E.j.a
            val base = n0.n_2.a
            val rowPolicy = E.p0_2.b(arrangement, verticalAlignment, composerImpl, 54)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = n0.a_2.d(composerImpl, base)
            val constructor = M0.j.b
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.j0()
            }
            a0.d_2.X(composerImpl, M0.j.f, rowPolicy)
            a0.d_2.X(composerImpl, M0.j.e, localMap)
            val setHash = M0.j.g
            if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                r1.f_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
            }
            a0.d_2.X(composerImpl, M0.j.d, materialized)
            // CountryFlag's slots line up by shifting: flagSize's bits 10–12 move down 6 to bits
            // 4–6, and country's bits 1–3 stay in place. For example, a flagSize slot of 2048
            // becomes 32. defaults 4 leaves onClick at its default, null.
            CountryFlag(country, size, null, composerImpl.composer, ((dirty shr 6) and 0x70) or (dirty and 0xe), 4)
            composerImpl.W(-1707537306)
            // The name appears only when requested and country is non-null. nameAr or nameEn is
            // picked by isArabic, and a null name prints as "null".
            if (name && country != null) {
                E.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.p(base, 4f))
                y2_2.b(
                    (if (isArabic) country.nameAr else country.nameEn).toString(), null, 0L, 0L, null, 0L, null,
                    0L, 0, false, 0, 0,
                    V0.J_2.a((composerImpl.k(L2_2.a) as K2_2).l, 0L, textSize, null, null, 0L, 0, 0, 0L, null, null, 16777213),
                    composerImpl, 0, 0, 65534
                )
            }
            composerImpl.p(false)
            // This 4f spacer is emitted even when neither the name nor the arrow follows.
            E.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.p(base, 4f))
            composerImpl.W(-1707525468)
            if (arrow) {
                C0_2.a(a6.b_2.D(), "Dropdown Arrow", null, 0L, composerImpl, 48, 12)
            }
            composerImpl.p(false)
            composerImpl.p(true)
        }
        val scope = composerImpl.u()
        if (scope != null) {
            // scope.d receives the values after defaulting, with the caller's original changed and
            // defaults.
            scope.d = app.callerid.ui4.CountryItemComposable(country, name, arrow, size, textSize, changed, defaults)
        }
    }

    @JvmStatic
    fun CountryListItem(selectedCountry: Country, isArabic: Boolean, composer: a0.m, changed: Int) {
        val composerImpl = a0.q_2(composer)
        composerImpl.Y(-1974469747)
        // Both parameters are always compared, and changed is ORed in. 0x13 == 18 needs bit 0
        // clear and bits 1 and 4 set, as with 2 | 16 and changed 0.
        val dirty = (if (composerImpl.f(selectedCountry)) 4 else 2) or changed or (if (composerImpl.g(isArabic)) 32 else 16)
        if ((dirty and 0x13) == 18 && composerImpl.C()) {
            composerImpl.P()
        } else {
            val verticalAlignment = n0.b_2.F
            val arrangement = E.j.a
            val base = n0.n_2.a
            val rowPolicy = E.p0_2.b(arrangement, verticalAlignment, composerImpl, 54)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = n0.a_2.d(composerImpl, base)
            val constructor = M0.j.b
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.j0()
            }
            a0.d_2.X(composerImpl, M0.j.f, rowPolicy)
            a0.d_2.X(composerImpl, M0.j.e, localMap)
            val setHash = M0.j.g
            if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                r1.f_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
            }
            a0.d_2.X(composerImpl, M0.j.d, materialized)
            // Only the country slot is forwarded. defaults 6 (bits 2 and 4) gives CountryFlag its
            // size of 24 and no click handler, so the 0.0F and null passed here are not used.
            CountryFlag(selectedCountry, 0.0F, null, composerImpl.composer, dirty and 0xe, 6)
            E.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.p(base, 8f))
            // The pieces passed for the text are the name in the chosen language, two spaces, and
            // "+" with the dialing code; when dialingCode is null, the last piece is an empty
            // string.
            y2_2.b(
                g2.J_2.k(
                    if (isArabic) selectedCountry.nameAr else selectedCountry.nameEn, "  ",
                    if (selectedCountry.dialingCode != null) r1.f_2.l("+", selectedCountry.dialingCode) else ""
                ),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composerImpl.k(L2_2.a) as K2_2).l,
                composerImpl, 0, 0, 65534
            )
            composerImpl.p(true)
        }
        val scope = composerImpl.u()
        if (scope != null) {
            // scope.d gets app.actions.ForwardingComposable with the same two values, the original
            // changed and the constant 3.
            scope.d = app.actions.ForwardingComposable(selectedCountry, isArabic, changed, 3)
        }
    }

    @JvmStatic
    fun CountryFlag(
        country: Country?,
        size: Float,
        onClick: cc.a_2?,
        composer: a0.m,
        changed: Int,
        defaults: Int
    ) {
        var flagSize = size
        val composerImpl = a0.q_2(composer)
        composerImpl.Y(-659805075)
        // Slots: country bits 1–2 (2 or 4), size bits 4–5 (16 or 32, or 0x30 with defaults bit 2)
        // and onClick bits 7–8 (128 or 256, or 0x180 with defaults bit 4).
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.f(country)) 4 else 2) or changed
        } else {
            changed
        }
        val defaultSize = defaults and 2
        if (defaultSize != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.c(flagSize)) 32 else 16)
        }
        val defaultClick = defaults and 4
        var clickAction = onClick
        if (defaultClick != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.h(onClick)) 256 else 128)
        }
        // 0x93 == 146 needs bit 0 clear and the low bit of each of the three slots set, as with 2
        // | 16 | 128 or any defaulted slot.
        if ((dirty and 0x93) == 146 && composerImpl.C()) {
            composerImpl.P()
        } else {
            if (defaultSize != 0) {
                flagSize = 24f
            }
            if (defaultClick != 0) {
                clickAction = null
            }
            // A null country becomes an empty code, so the image path is then flagsUrl + ".png".
            val isoCode = country?.isoCode ?: ""
            val flagPath = flagAssetPath(isoCode, composerImpl.composer)
            val requestBuilder = C4.h_2(composerImpl.k(androidx.compose.ui.platform.LocalContext) as Context)
            requestBuilder.c = flagPath
            requestBuilder.j = false
            val request = requestBuilder.a()
            // sizeModifier is taken from the bare base before any click handling. clickModifier is
            // replaced only when an action exists, and the two are chained at the image, so the
            // size applies with or without a click.
            var clickModifier: androidx.compose.ui.Modifier = n0.n_2.a
            val sizeModifier = androidx.compose.foundation.layout.c_2.m(clickModifier, flagSize)
            composerImpl.W(1470853863)
            if (clickAction != null) {
                composerImpl.W(1470855275)
                // (dirty and 0x380) == 256 means the onClick slot holds 256; the DelegatingAction
                // wrapper is rebuilt then, or when none exists yet.
                val clickChanged = (dirty and 0x380) == 256
                var remembered = composerImpl.L()
                if (clickChanged || remembered === a0.l_2.a) {
                    remembered = app.callerid.ui2.DelegatingAction(clickAction, 23)
                    composerImpl.g0(remembered)
                }
                val onFlagClick = remembered as cc.a_2
                composerImpl.p(false)
                clickModifier = e0.k_2.i(clickModifier, onFlagClick, 15)
            }
            composerImpl.p(false)
            s4.w_2.e(request, "Country Flag", sizeModifier.then(clickModifier), null, composerImpl, 48, 4088)
        }
        val scope = composerImpl.u()
        if (scope != null) {
            // scope.d receives flagSize and clickAction after defaulting, with the original
            // changed and defaults.
            scope.d = q0_2(country, flagSize, clickAction, changed, defaults)
        }
    }

    @JvmStatic
    fun SearchActionsRow(
        modifier: n0.q_2,
        onKeyboardTypeToggle: cc.a_2,
        onSearch: cc.a_2,
        keyboardType: Int,
        isBottomSheetVisible: a0.X_2<Boolean>,
        selectedCountry: a0.X_2<Country?>,
        composer: a0.m,
        changed: Int
    ) {
        val composerImpl = a0.q_2(composer)
        composerImpl.Y(1486277023)
        // Compared here: modifier (2/4), onSearch (128/256), keyboardType (1024/2048) and
        // selectedCountry (65536/131072). onKeyboardTypeToggle's slot, bits 4–5, and
        // isBottomSheetVisible's, bits 13–14, come only from changed.
        val dirty = changed or (if (composerImpl.f(modifier)) 4 else 2) or (if (composerImpl.h(onSearch)) 256 else 128) or
                (if (composerImpl.d(keyboardType)) 2048 else 1024) or (if (composerImpl.f(selectedCountry)) 131072 else 65536)
        // 0x12493 == 74898 needs bit 0 clear and the low bit of all six slots set. For the two
        // slots that are not compared, this can come only from changed, so unless the caller sets
        // bits 4 and 13 the full row is always built.
        if ((dirty and 0x12493) == 74898 && composerImpl.C()) {
            composerImpl.P()
        } else {
            val rowModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), 8f)
            val verticalAlignment = n0.b_2.F
            val rowPolicy = E.p0_2.b(E.j.a, verticalAlignment, composerImpl, 48)
            val rowKeyHash = composerImpl.P
            val rowLocalMap = composerImpl.m()
            val rowMaterialized = n0.a_2.d(composerImpl, rowModifier)
            val constructor = M0.j.b
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.j0()
            }
            val setMeasurePolicy = M0.j.f
            a0.d_2.X(composerImpl, setMeasurePolicy, rowPolicy)
            val setLocalMap = M0.j.e
            a0.d_2.X(composerImpl, setLocalMap, rowLocalMap)
            val setHash = M0.j.g
            if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                r1.f_2.u(rowKeyHash, composerImpl, rowKeyHash, setHash)
            }
            val setModifier = M0.j.d
            a0.d_2.X(composerImpl, setModifier, rowMaterialized)
            val rowScope = E.t0_2.a
            val base = n0.n_2.a
            val countryModifier = androidx.compose.foundation.layout.c_2.r(base, n0.b_2.y, 2)
            composerImpl.W(1380535444)
            var remembered = composerImpl.L()
            // The J0 object holding isBottomSheetVisible is created only when composerImpl.L()
            // returns a0.l_2.a, so a different isBottomSheetVisible passed later does not replace
            // it.
            if (remembered === a0.l_2.a) {
                remembered = J0(29, isBottomSheetVisible)
                composerImpl.g0(remembered)
            }
            val onCountryClick = remembered as cc.a_2
            composerImpl.p(false)
            val clickableCountry = e0.k_2.i(countryModifier, onCountryClick, 15)
            val boxPolicy = E.o_2.e(n0.b_2.v, false)
            val boxKeyHash = composerImpl.P
            val boxLocalMap = composerImpl.m()
            val boxMaterialized = n0.a_2.d(composerImpl, clickableCountry)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.j0()
            }
            a0.d_2.X(composerImpl, setMeasurePolicy, boxPolicy)
            a0.d_2.X(composerImpl, setLocalMap, boxLocalMap)
            if (composerImpl.O || composerImpl.L() != boxKeyHash) {
                r1.f_2.u(boxKeyHash, composerImpl, boxKeyHash, setHash)
            }
            a0.d_2.X(composerImpl, setModifier, boxMaterialized)
            // changed 48 marks the showName slot as given, and defaults 28 replaces showArrow,
            // flagSize and fontSize, so only the country and true take effect.
            CountrySelector(selectedCountry.value, true, false, 0.0F, 0L, composerImpl.composer, 48, 28)
            composerImpl.p(true)
            E.b_2.b(composerImpl, rowScope.a(base, 1.0F))
            // Both buttons share size 35 and colours from z0_2.b with y9.a_2.a, and a 12f spacer
            // separates them.
            val buttonSize = 35f
            val keyboardButtonModifier = androidx.compose.foundation.layout.c_2.m(base, buttonSize)
            val buttonColors = K0_2.y(composerImpl, 0)
            val buttonColor = y9.a_2.a
            K0_2.g(
                onKeyboardTypeToggle, keyboardButtonModifier, false, z0_2.b(buttonColors, buttonColor, 0L, 0L, 14), null,
                i0.b_2.c(251502590, app.callerid.ui4.StringTextLambda(keyboardType), composerImpl), composerImpl, 196662, 20
            )
            E.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.p(base, 12f))
            // onSearch's slot, bits 7–9 of dirty, is shifted down 6 to bits 1–3 for the button's
            // first parameter, and 0x30030 is added to it.
            K0_2.g(
                onSearch, androidx.compose.foundation.layout.c_2.m(base, buttonSize), false,
                z0_2.b(K0_2.y(composerImpl, 0), buttonColor, 0L, 0L, 14), null, app.callerid.ui4.LambdaHolderE.searchIconContent, composerImpl,
                ((dirty shr 6) and 0xe) or 0x30030, 20
            )
            composerImpl.p(true)
        }
        val scope = composerImpl.u()
        if (scope != null) {
            scope.d = app.callerid.ui2.BoundInvoker(modifier, onKeyboardTypeToggle, onSearch, keyboardType, isBottomSheetVisible, selectedCountry, changed)
        }
    }

    @JvmStatic
    fun PhoneNumberField(
        phoneNumber: b1.y_2,
        onPhoneNumberChange: cc.k_2,
        country: Country?,
        isBottomSheetVisible: a0.X_2<Boolean>,
        color: u0.u_2?,
        shape: L.d_2?,
        composer: a0.m,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = a0.q_2(composer)
        composerImpl.Y(1814334103)
        // Slots: phoneNumber bits 1–2, onPhoneNumberChange 4–5, country 7–8, isBottomSheetVisible
        // 10–11, color 13–14 (defaults bit 0x10) and shape 16–17 (defaults bit 0x20).
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.f(phoneNumber)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.h(onPhoneNumberChange)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.f(country)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.f(isBottomSheetVisible)) 2048 else 1024)
        }
        val defaultColor = defaults and 0x10
        var colorValue = color
        if (defaultColor != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.f(color)) 16384 else 8192)
        }
        var shapeValue = shape
        if ((0x30000 and changed) == 0) {
            // For shape, 131072 is set only when shape was not defaulted and composerImpl.f(shape)
            // is true; a defaulted shape always counts as 65536.
            dirty = dirty or (if ((defaults and 0x20) == 0 && composerImpl.f(shape)) 131072 else 65536)
        }
        if ((dirty and 0x12493) == 74898 && composerImpl.C()) {
            composerImpl.P()
        } else {
            composerImpl.R()
            // When bit 0 of changed is set and composerImpl.A() is false, the defaults below are
            // skipped, so color and shape stay as passed. On that path shape must be non-null,
            // because shapeValue!! is applied below.
            if ((changed and 1) != 0 && !composerImpl.A()) {
                composerImpl.P()
            } else {
                // A defaulted color becomes null and a defaulted shape becomes L.e_2.a(10f).
                if (defaultColor != 0) {
                    colorValue = null
                }
                if ((defaults and 0x20) != 0) {
                    shapeValue = L.e_2.a(10f)
                }
            }
            composerImpl.q()
            val textStyle = V0.J_2.a(V0.J_2.d, 0L, e2.r_2.E(16), null, y9.d_2.a, 0L, 5, 0, 0L, null, null, 16744413)
            // The controller is read from y0_2.n and cast to SoftwareKeyboardController; the cast
            // throws if a different type is provided there.
            val keyboardController = composerImpl.k(y0_2.n) as d1_2
            P1_2.a(
                null, null, 0L, 0L, 0.0F, 0.0F,
                i0.b_2.c(
                    405324082,
                    app.callerid.ui4.LoginContentLambda(colorValue, shapeValue!!, isBottomSheetVisible, country, textStyle, keyboardController, phoneNumber, onPhoneNumberChange, 1),
                    composerImpl
                ),
                composerImpl, 12582912, 127
            )
        }
        val scope = composerImpl.u()
        if (scope != null) {
            // scope.d gets colorValue and shapeValue after defaulting, with the original changed
            // and defaults.
            scope.d = app.callerid.ui4.CountryPickerComposable(phoneNumber, onPhoneNumberChange, country, isBottomSheetVisible, colorValue, shapeValue, changed, defaults)
        }
    }

    @JvmStatic
    fun NumberSettingsDialog(
        navController: androidx.navigation.NavController,
        userViewModel: app.ui.numbers.UserViewModel,
        selectedIndex: Int,
        solvidorViewModel: app.call.VoiceViewModel,
        secondNumberViewModel: app.secondnumber.SecondNumberViewModel,
        onDismiss: cc.a_2,
        composer: a0.m,
        changed: Int
    ) {
        val composerImpl = a0.q_2(composer)
        composerImpl.Y(-1074247887)
        val navDirty = (if (composerImpl.h(navController)) 4 else 2) or changed
        // navController's slot is compared whatever changed holds; userViewModel is compared only
        // when changed bits 4–5 are empty; selectedIndex is always compared; secondNumberViewModel
        // only when bits 13–14 are empty.
        val userDirty = (if ((changed and 0x30) == 0) navDirty or (if (composerImpl.h(userViewModel)) 32 else 16) else navDirty) or
                (if (composerImpl.d(selectedIndex)) 256 else 128)
        val dirty = if ((changed and 0x6000) == 0) {
            userDirty or (if (composerImpl.h(secondNumberViewModel)) 16384 else 8192)
        } else {
            userDirty
        }
        // Skipping requires navController, userViewModel, selectedIndex and secondNumberViewModel
        // to compare as the same, and onDismiss (0x10000) to be marked as the same by the caller.
        // solvidorViewModel's pair is not part of the test.
        if ((dirty and 0x12093) == 73874 && composerImpl.C()) {
            composerImpl.P()
        } else {
            val userState = e0.k_2.o(userViewModel.getUserLiveData(), composerImpl)
            val locale = e9.k_2.N(composerImpl)
            composerImpl.W(-826545348)
            var remembered = composerImpl.L()
            val empty = a0.l_2.a
            val policy = a0.Q_2.A
            if (remembered === empty) {
                // Both switches start from stored values, and a null from
                // getSecondNumberNotDistributeMode or getSecondNumberAutoRecording counts as
                // false. These getters are read only when a new holder is made, so later
                // repository changes do not reset the switches here.
                remembered = a0.d_2.O(userViewModel.userRepository.getSecondNumberNotDistributeMode() == true, policy)
                composerImpl.g0(remembered)
            }
            val storedFlagState = remembered as a0.X_2<Boolean>
            var rememberedUserFlag = r1.f_2.k(composerImpl, false, -826541704)
            if (rememberedUserFlag === empty) {
                rememberedUserFlag = a0.d_2.O(userViewModel.getSecondNumberAutoRecording() == true, policy)
                composerImpl.g0(rememberedUserFlag)
            }
            val userFlagState = rememberedUserFlag as a0.X_2<Boolean>
            composerImpl.p(false)
            // SettingsContent is adapted to a three-argument lambda that ignores the ColumnScope
            // and forwards the Composer and the int.
            e7.c_2.a(
                false, onDismiss,
                i0.b_2.c(
                    2047421229,
                    SettingsContent(navController, storedFlagState, selectedIndex, userFlagState, userViewModel, userState, secondNumberViewModel, locale, onDismiss)
                        .let { c -> { _: androidx.compose.foundation.layout.ColumnScope, k: androidx.compose.runtime.Composer, ch: Int -> c(k, ch) } },
                    composerImpl
                ),
                composerImpl, 432
            )
        }
        val scope = composerImpl.u()
        if (scope != null) {
            scope.d = ContentWrapperLambda(navController, userViewModel, selectedIndex, solvidorViewModel, secondNumberViewModel, onDismiss, changed)
        }
    }

    @JvmStatic
    fun DetailListScreen(
        navController: androidx.navigation.NavController,
        innerPadding: E.k0_2,
        userViewModel: app.ui.numbers.UserViewModel,
        key: String?,
        type: Int,
        title: String?,
        listViewModel: LorviTecViewModel,
        composer: a0.m,
        changed: Int
    ) {
        val composerImpl = a0.q_2(composer)
        composerImpl.Y(490279130)
        // Every parameter is compared: navController 2/4, innerPadding 16/32, userViewModel
        // 128/256, key 1024/2048, type 8192/16384, title 65536/131072 and listViewModel
        // 524288/1048576.
        val dirty = changed or (if (composerImpl.h(navController)) 4 else 2) or (if (composerImpl.f(innerPadding)) 32 else 16) or
                (if (composerImpl.h(userViewModel)) 256 else 128) or (if (composerImpl.f(key)) 2048 else 1024) or
                (if (composerImpl.d(type)) 16384 else 8192) or (if (composerImpl.f(title)) 131072 else 65536) or
                (if (composerImpl.h(listViewModel)) 1048576 else 524288)
        // 0x92493 == 599186 needs bit 0 clear and each of the seven slots at its lower value.
        if ((0x92493 and dirty) == 599186 && composerImpl.C()) {
            composerImpl.P()
        } else {
            val darkTheme = e7.c_2.V(composerImpl)
            val locale = e9.k_2.N(composerImpl)
            val emptyList = emptyList<Any>()
            // Initial values used before the view model emits anything: an empty list, loading
            // true and no error message.
            val itemsState = a0.d_2.v(listViewModel.subcategoriesState, emptyList, null, composerImpl, 48, 2)
            val loadingState = a0.d_2.v(listViewModel.loadingState, true, null, composerImpl, 48, 2)
            val errorMessageState = a0.d_2.v(listViewModel.errorState, null, null, composerImpl, 48, 2)
            val unit = Ob.B_2.a
            composerImpl.W(1178421868)
            val userChanged = composerImpl.h(userViewModel)
            // keyBits == 2048 and typeBits == 16384 mean the key and type checks above returned
            // true. Together with the userViewModel, listViewModel and locale checks, they decide
            // when the e9.w_2 loader object is rebuilt before it is handed to a0.d_2.f.
            val keyBits = dirty and 0x1c00
            val typeBits = 0xe000 and dirty
            val loadChanged = userChanged or (keyBits == 2048) or (typeBits == 16384) or
                    composerImpl.h(listViewModel) or composerImpl.h(locale)
            var remembered = composerImpl.L()
            val empty = a0.l_2.a
            if (loadChanged || remembered === empty) {
                val loader = e9.w_2(userViewModel, key, type, listViewModel, locale, null)
                composerImpl.g0(loader)
                remembered = loader
            }
            val loadEffect = remembered as Function2<*, *, *>
            composerImpl.p(false)
            a0.d_2.f(composerImpl, loadEffect, unit)
            val base = n0.n_2.a
            val fillMax = androidx.compose.foundation.layout.c_2.c
            val boxPolicy = E.o_2.e(n0.b_2.v, false)
            val boxKeyHash = composerImpl.P
            val boxLocalMap = composerImpl.m()
            val boxMaterialized = n0.a_2.d(composerImpl, fillMax)
            val constructor = M0.j.b
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.j0()
            }
            val setMeasurePolicy = M0.j.f
            a0.d_2.X(composerImpl, setMeasurePolicy, boxPolicy)
            val setLocalMap = M0.j.e
            a0.d_2.X(composerImpl, setLocalMap, boxLocalMap)
            val setHash = M0.j.g
            if (composerImpl.O || composerImpl.L() != boxKeyHash) {
                r1.f_2.u(boxKeyHash, composerImpl, boxKeyHash, setHash)
            }
            val setModifier = M0.j.d
            a0.d_2.X(composerImpl, setModifier, boxMaterialized)
            composerImpl.W(419806697)
            // Dark theme reads the background from the Y.m0_2.a local; otherwise it uses y9.a_2.a.
            val background = if (darkTheme) (composerImpl.k(Y.m0_2.a) as Y.k0_2).n else y9.a_2.a
            composerImpl.p(false)
            val columnModifier = androidx.compose.foundation.layout.b_2.g(
                androidx.compose.foundation.a_2.b(fillMax, background, u0.J_2.a),
                innerPadding
            )
            val columnPolicy = E.u_2.a(E.j.c, n0.b_2.H, composerImpl, 0)
            val columnKeyHash = composerImpl.P
            val columnLocalMap = composerImpl.m()
            val columnMaterialized = n0.a_2.d(composerImpl, columnModifier)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.j0()
            }
            a0.d_2.X(composerImpl, setMeasurePolicy, columnPolicy)
            a0.d_2.X(composerImpl, setLocalMap, columnLocalMap)
            if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                r1.f_2.u(columnKeyHash, composerImpl, columnKeyHash, setHash)
            }
            a0.d_2.X(composerImpl, setModifier, columnMaterialized)
            val padding = 16f
            val headerModifier = androidx.compose.foundation.layout.b_2.h(base, padding)
            composerImpl.W(-1246370423)
            val navChanged = composerImpl.h(navController)
            var rememberedBack = composerImpl.L()
            if (navChanged || rememberedBack === empty) {
                // The back action c9.h_2(navController, 6) is rebuilt only when navController
                // changes; the whole header row, icon and title together, is the click target.
                rememberedBack = c9.h_2(navController, 6)
                composerImpl.g0(rememberedBack)
            }
            val onBack = rememberedBack as cc.a_2
            composerImpl.p(false)
            val clickableHeader = e0.k_2.i(headerModifier, onBack, 15)
            val verticalAlignment = n0.b_2.F
            val rowPolicy = E.p0_2.b(E.j.a, verticalAlignment, composerImpl, 48)
            val rowKeyHash = composerImpl.P
            val rowLocalMap = composerImpl.m()
            val rowMaterialized = n0.a_2.d(composerImpl, clickableHeader)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.j0()
            }
            a0.d_2.X(composerImpl, setMeasurePolicy, rowPolicy)
            a0.d_2.X(composerImpl, setLocalMap, rowLocalMap)
            if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                r1.f_2.u(rowKeyHash, composerImpl, rowKeyHash, setHash)
            }
            a0.d_2.X(composerImpl, setModifier, rowMaterialized)
            val backIcon = f7.b_2.r()
            val iconColor = u0.u_2.f
            C0_2.a(backIcon, "Back Icon", androidx.compose.foundation.layout.c_2.m(base, 20f), iconColor, composerImpl, 3504, 0)
            // title's slot, bits 16–18, shifted down 9 lands on bits 7–9: 131072 becomes 256. 0x30
            // fills the slot before it.
            e7.c_2.t(null, iconColor, title, composerImpl, ((dirty shr 9) and 0x380) or 0x30, 1)
            composerImpl.p(true)
            // cardModifier applies L.e_2.b(16, 16) to the fill modifier through e0_2.r. The card
            // has elevation 4, and its content gets key, the list state, navController and the
            // loading state.
            val cardModifier = e0_2.r(fillMax, L.e_2.b(padding, padding))
            val elevation = 4f
            composerImpl.W(-1246345840)
            // Card colour is y9.a_2.i in dark theme, otherwise a colour from the Y.m0_2.a local;
            // e7.c_2.V is read again here rather than reusing darkTheme.
            val cardColor = if (e7.c_2.V(composerImpl)) y9.a_2.i else (composerImpl.k(Y.m0_2.a) as Y.k0_2).p
            composerImpl.p(false)
            P1_2.a(
                cardModifier, null, cardColor, 0L, 0.0F, elevation,
                i0.b_2.c(856573027, ScreenContent(key, itemsState, navController, loadingState, 3), composerImpl),
                composerImpl, 12779520, 90
            )
            composerImpl.p(true)
            composerImpl.p(true)
            val message = errorMessageState.value as String?
            val messageText = message ?: ""
            composerImpl.W(1178521368)
            // Retry is rebuilt on exactly the same inputs as the loader above, so both are built
            // from the same key, type, locale and view models.
            val retryChanged = composerImpl.h(userViewModel) or (keyBits == 2048) or (typeBits == 16384) or
                    composerImpl.h(listViewModel) or composerImpl.h(locale)
            var rememberedRetry = composerImpl.L()
            if (retryChanged || rememberedRetry === empty) {
                val retryAction = e9.u_2(userViewModel, key, type, listViewModel, locale, 0)
                composerImpl.g0(retryAction)
                rememberedRetry = retryAction
            }
            val onRetry = rememberedRetry as cc.a_2
            composerImpl.p(false)
            composerImpl.W(1178526624)
            val listChanged = composerImpl.h(listViewModel)
            var rememberedDismiss = composerImpl.L()
            if (listChanged || rememberedDismiss === empty) {
                rememberedDismiss = e9.b_2(listViewModel, 2)
                composerImpl.g0(rememberedDismiss)
            }
            val onDismissError = rememberedDismiss as cc.a_2
            composerImpl.p(false)
            // The message area is shown only for a non-null, non-empty message; messageText
            // supplies "" for the text argument when there is none.
            val currentMessage = errorMessageState.value as String?
            p0_2.d(
                messageText, false, onRetry, false, onDismissError,
                currentMessage != null && currentMessage.length > 0, false, composerImpl, 0, 74
            )
        }
        val scope = composerImpl.u()
        if (scope != null) {
            // scope.d receives all seven values, the original changed and 0.
            scope.d = e9.v_2(navController, innerPadding, userViewModel, key, type, title, listViewModel, changed, 0)
        }
    }

    @JvmStatic
    fun SettingsItem(
        icon: A0.f_2,
        showLeadingIcon: Boolean,
        title: String,
        fontWeight: a1.y_2?,
        subtitle: String?,
        iconSize: Float,
        iconTint: Long,
        showArrow: Boolean,
        onClick: cc.a_2,
        composer: a0.m,
        changed: Int,
        defaults: Int
    ) {
        var leading = showLeadingIcon
        var subtitleValue = subtitle
        var size = iconSize
        var tint = iconTint
        var arrow = showArrow
        val composerImpl = a0.q_2(composer)
        composerImpl.Y(-1560158933)
        // Slots: icon 2/4, compared whatever changed holds; showLeadingIcon 16/32 or 0x30; title
        // 128/256, always compared; fontWeight 1024/2048 or 0xC00; subtitle 8192/16384 or 0x6000;
        // iconSize 65536/131072 or 0x30000; iconTint bits 19–20; showArrow 4194304/8388608 or
        // 0xC00000; onClick 33554432/67108864.
        var dirty = (if (composerImpl.f(icon)) 4 else 2) or changed
        val defaultLeading = defaults and 2
        if (defaultLeading != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(leading)) 32 else 16)
        }
        dirty = dirty or (if (composerImpl.f(title)) 256 else 128)
        val defaultWeight = defaults and 8
        if (defaultWeight != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.f(fontWeight)) 2048 else 1024)
        }
        val defaultSubtitle = defaults and 0x10
        dirty = if (defaultSubtitle != 0) {
            dirty or 0x6000
        } else {
            dirty or (if (composerImpl.f(subtitle)) 16384 else 8192)
        }
        val defaultSize = defaults and 0x20
        if (defaultSize != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composerImpl.c(size)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            // A defaulted tint (defaults bit 0x40) counts as 524288 here, because its real value
            // is known only after defaulting below.
            dirty = dirty or (if ((defaults and 0x40) == 0 && composerImpl.e(tint)) 1048576 else 524288)
        }
        val defaultArrow = defaults and 0x80
        if (defaultArrow != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composerImpl.g(arrow)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composerImpl.h(onClick)) 67108864 else 33554432)
        }
        val weight: a1.y_2?
        if ((dirty and 0x2492493) == 38347922 && composerImpl.C()) {
            composerImpl.P()
            weight = fontWeight
        } else {
            composerImpl.R()
            // With bit 0 of changed set and composerImpl.A() false, no defaults are taken and
            // fontWeight is used as passed; the tint slot is still cleared when the tint is
            // defaulted.
            if ((changed and 1) != 0 && !composerImpl.A()) {
                composerImpl.P()
                weight = fontWeight
                if ((defaults and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                }
            } else {
                if (defaultLeading != 0) {
                    leading = false
                }
                // Defaults: no leading icon, Bold weight, no subtitle, icon size 25, tint from the
                // Y.m0_2.a local and no arrow. Clearing 0x380000 empties tint's slot, so the tint
                // bits forwarded to the icons are zero whenever the tint came from defaults.
                weight = if (defaultWeight != 0) a1.y_2.Bold else fontWeight
                if (defaultSubtitle != 0) {
                    subtitleValue = null
                }
                if (defaultSize != 0) {
                    size = 25f
                }
                if ((defaults and 0x40) != 0) {
                    tint = (composerImpl.k(Y.m0_2.a) as Y.k0_2).o
                    dirty = dirty and 0x380000.inv()
                }
                if (defaultArrow != 0) {
                    arrow = false
                }
            }
            composerImpl.q()
            val darkTheme = e7.c_2.V(composerImpl)
            val shape = L.e_2.a(12f)
            val base = n0.n_2.a
            val cardModifier = e0_2.r(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.e(base, 1.0F),
                    if (darkTheme) y9.a_2.f else y9.a_2.j, shape
                ),
                shape
            )
            composerImpl.W(503990381)
            // onClick's slot equals 67108864 when composerImpl.h(onClick) was true or changed held
            // that value; the x0_2 wrapper is rebuilt then, or when none exists yet.
            val clickChanged = (dirty and 0xe000000) == 67108864
            var remembered = composerImpl.L()
            if (clickChanged || remembered === a0.l_2.a) {
                remembered = x0_2(onClick, 7)
                composerImpl.g0(remembered)
            }
            val onItemClick = remembered as cc.a_2
            composerImpl.p(false)
            val rowModifier = androidx.compose.foundation.layout.b_2.h(e0.k_2.i(cardModifier, onItemClick, 15), 16f)
            val rowPolicy = E.p0_2.b(E.j.g, n0.b_2.F, composerImpl, 54)
            val rowKeyHash = composerImpl.P
            val rowLocalMap = composerImpl.m()
            val rowMaterialized = n0.a_2.d(composerImpl, rowModifier)
            val constructor = M0.j.b
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.j0()
            }
            val setMeasurePolicy = M0.j.f
            a0.d_2.X(composerImpl, setMeasurePolicy, rowPolicy)
            val setLocalMap = M0.j.e
            a0.d_2.X(composerImpl, setLocalMap, rowLocalMap)
            val setHash = M0.j.g
            if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                r1.f_2.u(rowKeyHash, composerImpl, rowKeyHash, setHash)
            }
            val setModifier = M0.j.d
            a0.d_2.X(composerImpl, setModifier, rowMaterialized)
            val rowScope = E.t0_2.a
            composerImpl.W(-658562830)
            // The two flags give three layouts. With leading true, the icon comes first and arrow
            // adds a 24-size g6.f_2.m() icon at the end. With leading false and arrow true, only
            // that arrow icon shows. With both false, the default, the icon is placed last after a
            // spacer.
            if (leading) {
                C0_2.a(
                    icon, title,
                    androidx.compose.foundation.layout.c_2.m(
                        androidx.compose.foundation.layout.b_2.k(base, 0.0F, 0.0F, 8f, 0.0F, 11), size
                    ),
                    tint, composerImpl, (dirty and 0xe) or ((dirty shr 3) and 0x70) or ((dirty shr 9) and 0x1c00), 0
                )
            }
            composerImpl.p(false)
            val columnModifier = rowScope.a(base, 6.0F)
            val columnPolicy = E.u_2.a(E.j.c, n0.b_2.H, composerImpl, 0)
            val columnKeyHash = composerImpl.P
            val columnLocalMap = composerImpl.m()
            val columnMaterialized = n0.a_2.d(composerImpl, columnModifier)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.j0()
            }
            a0.d_2.X(composerImpl, setMeasurePolicy, columnPolicy)
            a0.d_2.X(composerImpl, setLocalMap, columnLocalMap)
            if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                r1.f_2.u(columnKeyHash, composerImpl, columnKeyHash, setHash)
            }
            a0.d_2.X(composerImpl, setModifier, columnMaterialized)
            val typography = L2_2.a
            // Title size 16 with the resolved weight; title's bits 7–9, shifted down 6, give the
            // text's first slot.
            y2_2.b(
                title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                V0.J_2.a((composerImpl.k(typography) as K2_2).j, 0L, e2.r_2.E(16), weight, null, 0L, 0, 0, 0L, null, null, 16777209),
                composerImpl, (dirty shr 6) and 0xe, 0, 65534
            )
            composerImpl.W(-2116148482)
            if (subtitleValue != null) {
                val subtitleStyle = (composerImpl.k(typography) as K2_2).l
                // subtitle's bits 13–15, shifted down 12, give bits 1–3. The colour is y9.a_2.p in
                // dark theme, otherwise y9.a_2.o.
                y2_2.b(
                    subtitleValue, null, if (darkTheme) y9.a_2.p else y9.a_2.o, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    subtitleStyle, composerImpl, (dirty shr 12) and 0xe, 0, 65530
                )
            }
            composerImpl.p(false)
            composerImpl.p(true)
            composerImpl.W(-658536068)
            if (arrow) {
                C0_2.a(
                    g6.f_2.m(), title, androidx.compose.foundation.layout.c_2.m(base, 24f), 0L, composerImpl,
                    ((dirty shr 3) and 0x70) or 0x180, 8
                )
            }
            composerImpl.p(false)
            composerImpl.W(-658530554)
            if (!leading && !arrow) {
                E.b_2.b(composerImpl, rowScope.a(base, 1.0F))
                C0_2.a(
                    icon, title,
                    androidx.compose.foundation.layout.c_2.m(
                        androidx.compose.foundation.layout.b_2.j(base, 6f, 0.0F, 2), size
                    ),
                    tint, composerImpl, (dirty and 0xe) or ((dirty shr 3) and 0x70) or ((dirty shr 9) and 0x1c00), 0
                )
            }
            composerImpl.p(false)
            composerImpl.p(true)
        }
        val scope = composerImpl.u()
        if (scope != null) {
            // scope.d receives the values after defaulting, including weight from whichever branch
            // ran above.
            scope.d = app.callerid.ui4.K0_2(icon, leading, title, weight, subtitleValue, size, tint, arrow, onClick, changed, defaults)
        }
    }

    /** Sums the given dimension resources, converted to dp. */
    @JvmStatic
    fun sumDimensionsInDp(dimensionIds: List<Number>, resources: Resources): Float {
        var total = 0f
        for (number in dimensionIds) {
            // getDimension returns pixels, and dividing by density converts each one to dp: a 16dp
            // resource at density 2.0 reads 32 and adds 16. An empty list returns 0. Ids are
            // narrowed with toInt(), and an unknown id throws Resources.NotFoundException.
            total += resources.getDimension(number.toInt()) / resources.displayMetrics.density
        }
        return total
    }

    /**
     * Returns the number of bits needed to represent a dimension of this size in the packed
     * constraints, or 255 when it is too large.
     */
    @JvmStatic
    fun sizeBits(size: Int): Int {
        // Each limit is one less than a power of two (8191 = 2^13 − 1, 32767 = 2^15 − 1, 65535 =
        // 2^16 − 1, 262143 = 2^18 − 1) and each comparison is strict. So 8190 gives 13, 8191
        // already gives 15, and 262143 or more gives 255. Negative sizes fall into the first case
        // and give 13.
        return if (size < 8191) 13 else if (size < 32767) 15 else if (size < 65535) 16 else if (size < 262143) 18 else 255
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        // A null argument is ignored, and only IOException from close is swallowed; any other
        // exception still propagates.
        if (closeable != null) {
            try {
                closeable.close()
            } catch (ignored: IOException) {
                // ignore
            }
        }
    }

    @JvmStatic
    fun copyRawResource(destFile: File, res: Resources, resId: Int): Boolean {
        var inputStream: InputStream? = null
        try {
            // An unknown id makes openRawResource throw Resources.NotFoundException, which passes
            // through. The finally block closes the stream whenever it was opened, even if
            // copyStream throws.
            inputStream = res.openRawResource(resId)
            return copyStream(destFile, inputStream)
        } finally {
            closeQuietly(inputStream)
        }
    }

    @JvmStatic
    fun copyStream(file: File, inputStream: InputStream): Boolean {
        // Disk writes are allowed on this thread during the copy, and the previous policy is
        // restored in finally whatever the outcome.
        val oldPolicy = StrictMode.allowThreadDiskWrites()
        var outputStream: FileOutputStream? = null
        try {
            // append false truncates an existing file before writing.
            outputStream = FileOutputStream(file, false)
            val buffer = ByteArray(1024)
            while (true) {
                // Copies in 1024-byte chunks until read returns -1, writing only the number of
                // bytes actually read each time.
                val read = inputStream.read(buffer)
                if (read == -1) {
                    break
                }
                outputStream.write(buffer, 0, read)
            }
            return true
        } catch (e: IOException) {
            // On IOException the error is logged and false is returned; the file may already hold
            // part of the data. The input stream is not closed here, so the caller keeps ownership
            // of it.
            Log.e(
                "TypefaceCompatUtil",
                "Error copying resource contents to temp file: " + e.message
            )
            return false
        } finally {
            closeQuietly(outputStream)
            StrictMode.setThreadPolicy(oldPolicy)
        }
    }

}
