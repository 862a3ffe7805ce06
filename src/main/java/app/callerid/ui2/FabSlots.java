/*
 * One shared i0.a_2 slot wrapping the create-contact icon, made at class load.
 */
package app.callerid.ui2;

public abstract class FabSlots {
    public static final i0.a_2 createContactSlot = new i0.a_2(ComposableIcons.CreateContactFab, false, 142311703);
}
