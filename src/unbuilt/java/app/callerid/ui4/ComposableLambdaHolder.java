package app.callerid.ui4;

/**
 * The title lambda is made once at class load and shared.
 */
public abstract class ComposableLambdaHolder {
    public static final i0.a_2 titleContent;

    static {
        AppComposables appComposables = AppComposables.TitleText;
        titleContent = new i0.a_2(appComposables, false, -2115760794);
    }
}
