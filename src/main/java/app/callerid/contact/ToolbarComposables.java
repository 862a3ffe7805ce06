/*
 * Builds three shared a_2 wrappers once at class load, pairing the title, back and arrow
 * ToolbarIcons singletons each with a fixed key and false.
 */
package app.callerid.contact;

import i0.a_2;

public abstract class ToolbarComposables {
    public static final a_2 arrowLambda;
    public static final a_2 backLambda;
    public static final a_2 titleLambda;

    static {
        ToolbarIcons toolbarIcons = ToolbarIcons.titleText;
        titleLambda = new a_2(toolbarIcons, false, -1577576962);
        ToolbarIcons backIcon = ToolbarIcons.backIcon;
        backLambda = new a_2(backIcon, false, 91066561);
        ToolbarIcons arrowIcon = ToolbarIcons.arrowIcon;
        arrowLambda = new a_2(arrowIcon, false, 1128168154);
    }
}
