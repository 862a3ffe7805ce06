/*
 * Holds seven prebuilt wrappers, each pairing one ButtonIconComposables variant with a fixed int
 * key and a false flag in an i0.a_2, all created once when the class loads. The wrapped variants
 * are 4 (Send icon), 5 (Back icon), 6 (Call icon), 7 (copy text), 8 (Copy icon), 9 (bold delete
 * text) and 10 (Delete icon).
 */
package app.actions;

public abstract class ActionLambdas {
    public static final i0.a_2 fifthComposable;
    public static final i0.a_2 firstComposable;
    public static final i0.a_2 fourthComposable;
    public static final i0.a_2 secondComposable;
    public static final i0.a_2 seventhComposable;
    public static final i0.a_2 sixthComposable;
    public static final i0.a_2 thirdComposable;

    static {
        ButtonIconComposables buttonIconComposables = ButtonIconComposables.$sendButton;
        firstComposable = new i0.a_2(buttonIconComposables, false, -959852888);
        secondComposable = new i0.a_2(ButtonIconComposables.$backButton, false, 1292387539);
        thirdComposable = new i0.a_2(ButtonIconComposables.$callButton, false, -1174362052);
        fourthComposable = new i0.a_2(ButtonIconComposables.$resourceTextCase, false, 2109242881);
        fifthComposable = new i0.a_2(ButtonIconComposables.$copyButton, false, -1052657147);
        ButtonIconComposables buttonIconComposables2 = ButtonIconComposables.$resourceDeleteCase;
        sixthComposable = new i0.a_2(buttonIconComposables2, false, 1982657976);
        seventhComposable = new i0.a_2(ButtonIconComposables.$deleteButton, false, -61390660);
    }
}
