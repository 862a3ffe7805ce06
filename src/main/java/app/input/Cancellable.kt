package app.input

/** Something a finished step cancels (SignupStep kind 0 cancels its handle once the number passes). */
interface Cancellable {
    fun cancel()
}

typealias CancellableHandle = Cancellable
