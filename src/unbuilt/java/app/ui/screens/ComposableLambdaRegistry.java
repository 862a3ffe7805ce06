/*
 * Builds five static wrappers at class load, each paired with false and a fixed integer. The first
 * three wrap MenuIconComposable USER_ICON, CHAT_ICON and CALL_ICON; the last two reuse
 * IconComposable constants.
 */
package app.ui.screens;

public abstract class ComposableLambdaRegistry {
    public static final i0.a_2 userIconLambda;
    public static final i0.a_2 chatIconLambda;
    public static final i0.a_2 callIconLambda;
    public static final i0.a_2 dialIconLambda;
    public static final i0.a_2 settingsIconLambda;
    static {
        MenuIconComposable ul = MenuIconComposable.USER_ICON;
        userIconLambda = new i0.a_2(ul, false, -1858435970);
        MenuIconComposable chatLambda = MenuIconComposable.CHAT_ICON;
        chatIconLambda = new i0.a_2(chatLambda, false, -1620954969);
        MenuIconComposable cl = MenuIconComposable.CALL_ICON;
        callIconLambda = new i0.a_2(cl, false, 979936070);
        // dialIconLambda wraps LARGE_LABELED_ICON and settingsIconLambda wraps LABELED_ICON. Both
        // run identical branches in IconComposable.
        IconComposable dialLambda = IconComposable.LARGE_LABELED_ICON;
        dialIconLambda = new i0.a_2(dialLambda, false, 1560961255);
        IconComposable settingsLambda = IconComposable.LABELED_ICON;
        settingsIconLambda = new i0.a_2(settingsLambda, false, 283919468);
    }
}
