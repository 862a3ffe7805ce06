// Stands for Google Sign-In's GoogleSignInClient (play-services-auth, not served) as the shrunk build
// names it (S6.e_2): the intent its sign-in page starts from. Nothing in the app constructs one.
package S6

import android.content.Intent

class e_2(val signInIntent: Intent)
