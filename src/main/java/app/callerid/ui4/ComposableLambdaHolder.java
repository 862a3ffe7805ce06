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

    /** The language menu's drop-down arrow (Filled.ArrowDropDown stands in). */
    public static androidx.compose.ui.graphics.vector.ImageVector arrowIcon() {
        return androidx.compose.material.icons.filled.ArrowDropDownKt.getArrowDropDown(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** The profile card's delete button icon (Filled.Delete stands in). */
    public static androidx.compose.ui.graphics.vector.ImageVector thirdIcon() {
        return androidx.compose.material.icons.filled.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
