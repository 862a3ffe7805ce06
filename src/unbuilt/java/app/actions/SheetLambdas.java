/*
 * Holds four prebuilt i0.a_2 wrappers, created once at class load: three around the
 * ConversationComposables instances $itemOneLambda, $itemTwoLambda and $itemDefaultLambda, and one
 * around ButtonIconComposables variant 14, which has no case of its own and renders the default
 * Back icon.
 */
package app.actions;

public abstract class SheetLambdas {
    public static final i0.a_2 firstComposable;
    public static final i0.a_2 fourthComposable;
    public static final i0.a_2 secondComposable;
    public static final i0.a_2 thirdComposable;

    static {
        ConversationComposables conversationComposables = ConversationComposables.$itemOneLambda;
        firstComposable = new i0.a_2(conversationComposables, false, -486775608);
        secondComposable = new i0.a_2(ConversationComposables.$itemTwoLambda, false, 1015819313);
        thirdComposable = new i0.a_2(ConversationComposables.$itemDefaultLambda, false, 261795024);
        fourthComposable = new i0.a_2(ButtonIconComposables.$defaultBack, false, -872933139);
    }
}
