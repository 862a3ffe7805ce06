/*
 * Three shared i0.a_2 slots: the create-message and search icons from ComposableIcons, plus
 * SpacerItemContent.INSTANCE, each with false and a fixed key.
 */
package app.callerid.ui2;

public abstract class ContactSlots {
    public static final i0.a_2 createMessageSlot = new i0.a_2(ComposableIcons.CreateMessageFab, false, 249440045);
    public static final i0.a_2 searchIconSlot = new i0.a_2(ComposableIcons.SearchIcon, false, 1050919811);
    public static final i0.a_2 placeholderSlot = new i0.a_2(SpacerItemContent.INSTANCE, false, -668617776);
}
