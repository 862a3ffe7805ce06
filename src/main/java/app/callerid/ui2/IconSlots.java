/*
 * Four shared i0.a_2 slots for the money, person, call and backspace icons, each pairing a
 * ComposableIcons constant with false and its own fixed integer key.
 */
package app.callerid.ui2;

public abstract class IconSlots {
    public static final i0.a_2 moneyIconSlot = new i0.a_2(ComposableIcons.MoneyIcon, false, 144342089);
    public static final i0.a_2 personIconSlot = new i0.a_2(ComposableIcons.PersonIcon, false, -616193079);
    public static final i0.a_2 callIconSlot = new i0.a_2(ComposableIcons.CallIcon, false, 566039656);
    public static final i0.a_2 backspaceIconSlot = new i0.a_2(ComposableIcons.BackspaceIcon, false, 1748272391);
}
