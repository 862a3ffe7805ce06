/*
 * Builds, once when the class is loaded, the ColorProviders used by the themed widget content. Two
 * schemes are made from the same two colours placed in swapped slots, one by m0_2.f and one by
 * m0_2.c. Each of their fields is paired into an l2.a_2. The pairs' providers are then passed to
 * Glance's colorProviders in a fixed order, with a last pair made by lightening both h colours.
 */
package app.calllog.widget;

import Y.k0_2;
import Y.m0_2;

import app.ui.screens.ScreensKt;

public abstract class WidgetDefaults {
  /**
   * Assigned exactly once in the static block, so every GlanceTheme call that names it gets the
   * same instance.
   */
  public static final androidx.glance.color.ColorProviders defaultTheme;

  // Pairs each colour of the two generated schemes into one provider
  static {
    long firstColor = u0.u_2.b;
    long secondColor = u0.u_2.f;
    // Apart from these two colours, each long argument is 0L. The two schemes therefore differ
    // only in which slot holds which colour and in the builder used.
    k0_2 colourTheme = m0_2.f(
        0L, 0L, 0L, 0L, 0L, 0L, 0L,
        0L, 0L, 0L, 0L, 0L, 0L,
        secondColor, firstColor, 0L, 0L, 0L, 0L, 0L,
        0L, 0L, 0L, 0L, 0L, 0L,
        0L, 0L, 0L, 0L,
        0L, 0L, -24577, 15);
    k0_2 colourTheme2 = m0_2.c(
        0L, 0L, 0L, 0L, 0L, 0L, 0L,
        0L, 0L, 0L, 0L, 0L, 0L,
        firstColor, secondColor, 0L, 0L, 0L, 0L, 0L,
        0L, 0L, 0L, 0L,
        0L, 0L, 0L, 0L, 0L, 0L, 0L,
        0L, -24577, 15);
    // Each pair takes a field from the first scheme and then the same field from the second.
    // Mixing the fields of one pair would join unrelated colours.
    l2.a_2 provider1 = new l2.a_2(colourTheme.a, colourTheme2.a);
    l2.a_2 provider2 = new l2.a_2(colourTheme.b, colourTheme2.b);
    l2.a_2 provider3 = new l2.a_2(colourTheme.c, colourTheme2.c);
    l2.a_2 provider4 = new l2.a_2(colourTheme.d, colourTheme2.d);
    l2.a_2 provider5 = new l2.a_2(colourTheme.f, colourTheme2.f);
    l2.a_2 provider6 = new l2.a_2(colourTheme.g, colourTheme2.g);
    // The h values are kept in locals because each is used twice: once for provider7 and again,
    // lightened, for the final provider.
    long sourceColor = colourTheme.h;
    long sourceColor2 = colourTheme2.h;
    l2.a_2 provider7 = new l2.a_2(sourceColor, sourceColor2);
    l2.a_2 provider8 = new l2.a_2(colourTheme.i, colourTheme2.i);
    l2.a_2 provider9 = new l2.a_2(colourTheme.j, colourTheme2.j);
    l2.a_2 provider10 = new l2.a_2(colourTheme.k, colourTheme2.k);
    l2.a_2 provider11 = new l2.a_2(colourTheme.l, colourTheme2.l);
    l2.a_2 provider12 = new l2.a_2(colourTheme.m, colourTheme2.m);
    // Fields w, y, x and z are paired in this order, not alphabetically, and e comes last as
    // provider26. The argument position in colorProviders decides which Glance role each pair
    // fills.
    l2.a_2 provider13 = new l2.a_2(colourTheme.w, colourTheme2.w);
    l2.a_2 provider14 = new l2.a_2(colourTheme.y, colourTheme2.y);
    l2.a_2 provider15 = new l2.a_2(colourTheme.x, colourTheme2.x);
    l2.a_2 provider16 = new l2.a_2(colourTheme.z, colourTheme2.z);
    l2.a_2 provider17 = new l2.a_2(colourTheme.n, colourTheme2.n);
    l2.a_2 provider18 = new l2.a_2(colourTheme.o, colourTheme2.o);
    l2.a_2 provider19 = new l2.a_2(colourTheme.p, colourTheme2.p);
    l2.a_2 provider20 = new l2.a_2(colourTheme.q, colourTheme2.q);
    l2.a_2 provider21 = new l2.a_2(colourTheme.r, colourTheme2.r);
    l2.a_2 provider22 = new l2.a_2(colourTheme.s, colourTheme2.s);
    l2.a_2 provider23 = new l2.a_2(colourTheme.A, colourTheme2.A);
    l2.a_2 provider24 = new l2.a_2(colourTheme.v, colourTheme2.v);
    l2.a_2 provider25 = new l2.a_2(colourTheme.u, colourTheme2.u);
    l2.a_2 provider26 = new l2.a_2(colourTheme.e, colourTheme2.e);
    // Twenty-seven providers are passed: the twenty-six pairs above plus the lightened pair. A
    // slip in this order assigns colours to the wrong roles without raising any error.
    defaultTheme = androidx.glance.color.ColorProvidersKt.colorProviders(provider1.getProvider(), provider2.getProvider(), provider3.getProvider(), provider4.getProvider(), provider5.getProvider(), provider6.getProvider(), provider7.getProvider(), provider8.getProvider(), provider9.getProvider(), provider10.getProvider(), provider11.getProvider(), provider12.getProvider(), provider13.getProvider(), provider14.getProvider(), provider15.getProvider(), provider16.getProvider(), provider17.getProvider(), provider18.getProvider(), provider19.getProvider(), provider20.getProvider(), provider21.getProvider(), provider22.getProvider(), provider23.getProvider(), provider24.getProvider(), provider25.getProvider(), provider26.getProvider(),
        new l2.a_2(ScreensKt.lightenColor(sourceColor), ScreensKt.lightenColor(sourceColor2)).getProvider());
  }
}
