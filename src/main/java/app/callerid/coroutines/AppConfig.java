package app.callerid.coroutines;

import i0.a_2;

/**
 * Holds one shared value that is built once, when the class is first loaded.
 */
public abstract class AppConfig {
    public static final a_2 defaultOptions;

    static {
        // Wraps the shared item content lambda in a composable lambda holder.
        ItemContentLambda instance = ItemContentLambda.INSTANCE;
        defaultOptions = new a_2(instance, false, -934352137);
    }
}
