/*
 * Holds seven shared i0.a_2 instances, created once at class load, each pairing one
 * ComposableIcons constant with false and its own fixed integer key; DeleteButton and DeleteAction
 * wrap constants that draw the same vector with the same "Delete" text.
 */
package app.callerid.ui2;

public abstract class ActionSlots {
    public static final i0.a_2 filterIconSlot = new i0.a_2(ComposableIcons.FilterIcon, false, 827097425);
    public static final i0.a_2 deleteButtonSlot = new i0.a_2(ComposableIcons.DeleteButton, false, 1949492232);
    public static final i0.a_2 phoneButtonSlot = new i0.a_2(ComposableIcons.PhoneButton, false, -276826584);
    public static final i0.a_2 messageButtonSlot = new i0.a_2(ComposableIcons.MessageButton, false, -1149741409);
    public static final i0.a_2 voiceButtonSlot = new i0.a_2(ComposableIcons.VoiceButton, false, 1121956803);
    public static final i0.a_2 shareButtonSlot = new i0.a_2(ComposableIcons.ShareButton, false, -1905507232);
    public static final i0.a_2 deleteActionSlot = new i0.a_2(ComposableIcons.DeleteAction, false, 1633694241);
}
