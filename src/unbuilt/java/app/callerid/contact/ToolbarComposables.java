package app.callerid.contact;

import composable.ComposableLambda;

/**
 * Holds the toolbar lambdas built once at class load. Each has its own fixed key, and the
 * subscribe icon is wrapped in DialogComposables instead.
 */
public abstract class ToolbarComposables {
    public static final ComposableLambda arrowLambda;
    public static final ComposableLambda backLambda;
    public static final ComposableLambda titleLambda;

    static {
        ToolbarIcons toolbarIcons = ToolbarIcons.titleText;
        titleLambda = new ComposableLambda(toolbarIcons, false, -1577576962);
        ToolbarIcons backIcon = ToolbarIcons.backIcon;
        backLambda = new ComposableLambda(backIcon, false, 91066561);
        ToolbarIcons arrowIcon = ToolbarIcons.arrowIcon;
        arrowLambda = new ComposableLambda(arrowIcon, false, 1128168154);
    }
}
