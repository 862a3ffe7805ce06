/*
 * Holds three prebuilt i0.a_2 wrappers, made once at class load: ButtonIconComposables variants 0
 * and 1, whose icons use the btn_back_desc description or none at all, and the
 * ConversationComposables.animatedHintText instance.
 */
package app.actions;

public abstract class IconLambdas {
    public static final i0.a_2 emptyLambda;
    public static final i0.a_2 screenLambda;
    public static final i0.a_2 titleLambda;

    static {
        ButtonIconComposables buttonIconComposables = ButtonIconComposables.$itemOne;
        titleLambda = new i0.a_2(buttonIconComposables, false, -862066576);
        emptyLambda = new i0.a_2(ButtonIconComposables.$emptyContent, false, 1753646041);
        screenLambda = new i0.a_2(ConversationComposables.animatedHintText, false, -1918660821);
    }
}
