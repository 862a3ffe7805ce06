// Stands for OneSignal 5's lazily made SDK instance under its short name (see a_2.kt).
package C9

object e_2 {
    @JvmField
    val a_4: Lazy<a_2> = lazy {
        object : a_2 {
            override val user = a_2.UserManager()
        }
    }
}
