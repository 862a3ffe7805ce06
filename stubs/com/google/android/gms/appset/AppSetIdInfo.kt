// Stands for Play services' AppSetIdInfo (not served). Scope 1 is the app scope.
package com.google.android.gms.appset

class AppSetIdInfo(val id: String, val scope: Int)
