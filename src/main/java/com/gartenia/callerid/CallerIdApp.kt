package com.gartenia.callerid

import android.app.Application

/**
 * The caller-ID app's Application, named in the manifest. It becomes the component manager that
 * injection/ActivityComponentManager.kt asks for once app/di2 is in the build.
 */
class CallerIdApp : Application()
