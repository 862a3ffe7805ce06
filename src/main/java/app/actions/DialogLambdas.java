/*
 * Holds six prebuilt i0.a_2 wrappers, each pairing one ConversationComposables instance with a
 * fixed int key and a false flag, all created once when the class loads. The first three wrap
 * firstButtonText to thirdButtonText, and the last three wrap otherFirstButtonText to
 * otherThirdButtonText.
 */
package app.actions;

public abstract class DialogLambdas {
    public static final i0.a_2 fifthComposable;
    public static final i0.a_2 firstComposable;
    public static final i0.a_2 fourthComposable;
    public static final i0.a_2 secondComposable;
    public static final i0.a_2 sixthComposable;
    public static final i0.a_2 thirdComposable;

    static {
        ConversationComposables conversationComposables = ConversationComposables.firstButtonText;
        firstComposable = new i0.a_2(conversationComposables, false, 863738836);
        secondComposable = new i0.a_2(ConversationComposables.secondButtonText, false, 1294079037);
        thirdComposable = new i0.a_2(ConversationComposables.thirdButtonText, false, -2022540132);
        fourthComposable = new i0.a_2(ConversationComposables.otherFirstButtonText, false, -1864185932);
        fifthComposable = new i0.a_2(ConversationComposables.otherSecondButtonText, false, -1973429091);
        sixthComposable = new i0.a_2(ConversationComposables.otherThirdButtonText, false, 1891191932);
    }
}
