package app.actions;

import kotlin.jvm.functions.Function0;
import app.navigation.NavigationBuilder;
import app.ui.numbers2.ScreenCallbacks;
import kotlin.Unit;

/**
 * The tag picks a single navigation step. Tags 0-3, 9, 11, 12, 14, 15, 17, 19, 20 and 27 only call
 * l(). Tags 8 and 18 both open SecondNumBlockScreen, and 21 and 28 both open SupportCenterScreen.
 */
public final class NavigationAction implements Function0 {
    public final int $tag;
    public final H3.u_2 navigator;

    public NavigationAction(H3.u_2 navHostController, int i) {
        this.$tag = i;
        this.navigator = navHostController;
    }

    @Override
    public final Object invoke() {
        switch (this.$tag) {
            case 0:
                this.navigator.l();
                return Unit.INSTANCE;
            case 1:
                this.navigator.l();
                return Unit.INSTANCE;
            case 2:
                this.navigator.l();
                return Unit.INSTANCE;
            case 3:
                this.navigator.l();
                return Unit.INSTANCE;
            case 4:
                // Tags 4 and 13 open the same route through j() but with different builders,
                // NavigationBuilder(28) here and ScreenCallbacks(0) for tag 13.
                this.navigator.j("SecondNumberScreen", new NavigationBuilder(28));
                return Unit.INSTANCE;
            case 5:
                H3.u_2.k(this.navigator, "SecondNumBalanceScreen", null, 6);
                return Unit.INSTANCE;
            case 6:
                H3.u_2.k(this.navigator, "GetNewNumberScreen", null, 6);
                return Unit.INSTANCE;
            case 7:
                H3.u_2.k(this.navigator, "SecondNumExpensesScreen", null, 6);
                return Unit.INSTANCE;
            case 8:
                H3.u_2.k(this.navigator, "SecondNumBlockScreen", null, 6);
                return Unit.INSTANCE;
            case 9:
                this.navigator.l();
                return Unit.INSTANCE;
            case 10:
                H3.u_2.k(this.navigator, "SecondNumBlockListScreen", null, 6);
                return Unit.INSTANCE;
            case 11:
                this.navigator.l();
                return Unit.INSTANCE;
            case 12:
                this.navigator.l();
                return Unit.INSTANCE;
            case 13:
                this.navigator.j("SecondNumberScreen", new ScreenCallbacks(0));
                return Unit.INSTANCE;
            case 14:
                this.navigator.l();
                return Unit.INSTANCE;
            case 15:
                this.navigator.l();
                return Unit.INSTANCE;
            case 16:
                // "false" is sent as part of the route string.
                H3.u_2.k(this.navigator, "AddContactProfileScreen/false", null, 6);
                return Unit.INSTANCE;
            case 17:
                this.navigator.l();
                return Unit.INSTANCE;
            case 18:
                H3.u_2.k(this.navigator, "SecondNumBlockScreen", null, 6);
                return Unit.INSTANCE;
            case 19:
                this.navigator.l();
                return Unit.INSTANCE;
            case 20:
                this.navigator.l();
                return Unit.INSTANCE;
            case 21:
                H3.u_2.k(this.navigator, "SupportCenterScreen", null, 6);
                return Unit.INSTANCE;
            case 22:
                H3.u_2.k(this.navigator, "WhyDoYouWantToGoScreen", null, 6);
                return Unit.INSTANCE;
            case 23:
                H3.u_2.k(this.navigator, "EditProfileScreen", null, 6);
                return Unit.INSTANCE;
            case 24:
                H3.u_2.k(this.navigator, "AboutScreen", null, 6);
                return Unit.INSTANCE;
            case 25:
                H3.u_2.k(this.navigator, "CallerIdSettingsScreen", null, 6);
                return Unit.INSTANCE;
            case 26:
                H3.u_2.k(this.navigator, "PremiumScreen", null, 6);
                return Unit.INSTANCE;
            case 27:
                this.navigator.l();
                return Unit.INSTANCE;
            case 28:
                H3.u_2.k(this.navigator, "SupportCenterScreen", null, 6);
                return Unit.INSTANCE;
            // Tag 29 and every tag outside 0-28 land here.
            default:
                H3.u_2.k(this.navigator, "ShareScreen", null, 6);
                return Unit.INSTANCE;
        }
    }
}
