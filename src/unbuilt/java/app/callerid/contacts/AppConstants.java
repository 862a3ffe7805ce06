package app.callerid.contacts;

/**
 * Holds one shared instance, created once when the class loads.
 */
public abstract class AppConstants {

    // Composable lambda singleton backed by the ActionHandler instance.
    public static final i0.a_2 composableLambda = new i0.a_2(ActionHandler.INSTANCE, false, -274821000);
}
