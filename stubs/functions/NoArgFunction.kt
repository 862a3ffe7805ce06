// Stands for kotlin's Function0 by the readable name app/ui/screens/ScreenContent.kt calls it.
package functions

typealias NoArgFunction<R> = () -> R
