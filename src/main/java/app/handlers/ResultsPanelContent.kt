/*
 * Builds UI through the composer given as the second argument, with the layout picked by variant.
 * Variant 0 opens a column with a title and a subtitle. It then adds one row per items pair, with
 * an icon from the parallel icons list next to title and body text loaded from resource ids,
 * followed by two ActionButtons: one wired to a LauncherAction over the launcher and permissions,
 * one to a CallbackAction around onDismiss. Variant 1 emits one K0_2.e entry per label/value pair,
 * each with a ClickAction. Each action is taken from impl.L() unless an input changed, in which
 * case a new one goes to impl.g0.
 */
package app.handlers

import E.p0_2
import E.r0_2
import E.t0_2
import E.u_2
import E.w_2
import E.x_2
import Ob.B_2
import Ob.v
import Ob.w
import V0.J_2
import Y.C0_2
import Y.K0_2
import Y.K2_2
import Y.L2_2
import Y.k0_2
import Y.m0_2
import Y.y2_2
import a0.Q_2
import a0.R0_2
import a0.X_2
import a0.h0_2
import a1.y_2
import a1.D
import actions.ClickAction
import common.LauncherAction
import app.ui.components.Buttons
import components.Scroll
import theme.Colors
import widgets.DropdownTarget

// Variant 0 draws the animated panel with its item list and two buttons;
// variant 1 draws one dropdown menu entry per label/value pair.
class ResultsPanelContent : cc.o_2 {
	/**
	 * Picks the branch in invoke: the menu constructor sets 1 and the panel constructor 0, and
	 * invoke sends any value other than 0 to the menu branch.
	 */
	val variant: Int
	val items: List<*>
	/**
	 * Holds the icons list in variant 0 and the menu state in variant 1; second to fourth also
	 * change type per variant, so every cast in invoke relies on variant matching the constructor
	 * used.
	 */
	val first: Any?
	val second: Any?
	val third: Any?
	val fourth: Any?

	constructor(items: List<*>, menuState: X_2<*>, onSelect: cc.k_2, target: DropdownTarget, selection: X_2<*>) {
		variant = 1
		this.items = items
		first = menuState
		second = onSelect
		third = target
		fourth = selection
	}

	/**
	 * The icons list is read by the same index as items, so it needs at least items.size elements
	 * or get throws.
	 */
	constructor(items: List<*>, launcher: g.i_2<*>, permissions: Array<String>, onDismiss: cc.a_2, icons: List<*>) {
		variant = 0
		this.items = items
		second = launcher
		third = permissions
		fourth = onDismiss
		first = icons
	}

	/**
	 * o2 is always cast to the composer; o1 is only checked by its cast, and the third argument is
	 * ignored in variant 0 but drives the skip check in variant 1.
	 */
	override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
		when (variant) {
			0 -> {
				o1 as x.r_2
				val composer = o2 as a0.m
				(o3 as Number).toInt()
				val modifier = n0.n_2.a
				val scrolled = Scroll.scrollWith(androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), Scroll.rememberState(composer))
				val spacing = 16f
				val padded = androidx.compose.foundation.layout.b_2.i(scrolled, spacing, 24f)
				val alignment = n0.b_2.I
				val measurePolicy: w_2 = u_2.a(E.j.i(14f), alignment, composer, 54)
				val impl = a0.q_2(composer)
				val hash = impl.P
				val locals: h0_2 = impl.m()
				val materialized = n0.a_2.d(composer, padded)
				val constructor = M0.j.b
				impl.a0()
				// With impl.O set, impl.l gets the M0.j.b constructor, otherwise impl.j0 runs; the
				// same branch repeats for each row and text column below.
				if (impl.O) {
					impl.l(constructor)
				} else {
					impl.j0()
				}
				a0.d_2.X(composer, M0.j.f, measurePolicy)
				a0.d_2.X(composer, M0.j.e, locals)
				val setHash = M0.j.g
				// r1.f_2.u runs only when impl.O is set or impl.L() no longer equals the hash
				// captured before impl.a0().
				if (impl.O || impl.L() != hash) {
					r1.f_2.u(hash, impl, hash, setHash)
				}
				a0.d_2.X(composer, M0.j.d, materialized)
				val title = a.a_2.H(composer, 2131820904)
				val typography: R0_2 = L2_2.a
				val titleBase: androidx.compose.ui.text.TextStyle = (impl.k(typography) as K2_2).e
				val bold: y_2 = y_2.D
				y2_2.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
					J_2.a(titleBase, 0L, e2.r_2.E(18), bold, null, 0L, 5, 0, 0L, null, null, 16744441), composer, 0, 0, 65534)
				val subtitle = a.a_2.H(composer, 2131821189)
				val subtitleStyle = J_2.a((impl.k(typography) as K2_2).j, 0L, e2.r_2.E(16), null, null, 0L, 5, 0, 0L, null, null,
					16744445)
				y2_2.b(subtitle, androidx.compose.foundation.layout.b_2.k(modifier, 0.0f, 0.0f, 0.0f, 10f, 7), 0L, 0L, null, 0L,
					null, 0L, 0, false, 0, 0, subtitleStyle, composer, 48, 0, 65532)
				impl.W(566728236)
				items.forEachIndexed { index, entry ->
					// Each entry holds the string resource ids of an item's title and body.
					val pair = entry as Ob.l_2<*, *>
					// Both parts of the pair must be Numbers; any other type throws
					// ClassCastException.
					val titleRes = (pair.v as Number).toInt()
					val bodyRes = (pair.w as Number).toInt()
					val rowModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
					val rowAlignment = n0.b_2.E
					val rowPolicy: r0_2 = p0_2.b(E.j.i(12f), rowAlignment, composer, 54)
					val rowHash = impl.P
					val rowLocals: h0_2 = impl.m()
					val rowMaterialized = n0.a_2.d(composer, rowModifier)
					val rowConstructor = M0.j.b
					impl.a0()
					if (impl.O) {
						impl.l(rowConstructor)
					} else {
						impl.j0()
					}
					val setMeasurePolicy = M0.j.f
					a0.d_2.X(composer, setMeasurePolicy, rowPolicy)
					val setLocals = M0.j.e
					a0.d_2.X(composer, setLocals, rowLocals)
					val setRowHash = M0.j.g
					if (impl.O || impl.L() != rowHash) {
						r1.f_2.u(rowHash, impl, rowHash, setRowHash)
					}
					val setModifier = M0.j.d
					a0.d_2.X(composer, setModifier, rowMaterialized)
					val rowScope = t0_2.a
					// The icon shares the entry's index, so the entry at index 2 uses icon 2.
					val icon = (first as List<*>).get(index) as A0.f_2
					val tint = Colors.accent
					// The icon gets rowScope.a(modifier, 0.1f) and the text column 0.9f, so the
					// two shares add up to 1.
					C0_2.a(icon, null, rowScope.a(modifier, 0.1f), tint, composer, 3120, 0)
					val textModifier = rowScope.a(modifier, 0.9f)
					val columnPolicy: w_2 = u_2.a(E.j.c, n0.b_2.H, composer, 0)
					val columnHash = impl.P
					val columnLocals: h0_2 = impl.m()
					val columnMaterialized = n0.a_2.d(composer, textModifier)
					impl.a0()
					if (impl.O) {
						impl.l(rowConstructor)
					} else {
						impl.j0()
					}
					a0.d_2.X(composer, setMeasurePolicy, columnPolicy)
					a0.d_2.X(composer, setLocals, columnLocals)
					if (impl.O || impl.L() != columnHash) {
						r1.f_2.u(columnHash, impl, columnHash, setRowHash)
					}
					a0.d_2.X(composer, setModifier, columnMaterialized)
					val itemTitle = a.a_2.H(composer, titleRes)
					val itemTypography: R0_2 = L2_2.a
					val itemTitleBase: androidx.compose.ui.text.TextStyle = (impl.k(itemTypography) as K2_2).k
					val itemWeight: y_2 = y_2.D
					y2_2.b(itemTitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
						J_2.a(itemTitleBase, 0L, e2.r_2.E(16), itemWeight, null, 0L, 5, 0, 0L, null, null, 16744441), composer, 0, 0,
						65534)
					E.b_2.b(composer, androidx.compose.foundation.layout.c_2.g(modifier, 4f))
					val itemBody = a.a_2.H(composer, bodyRes)
					val itemBodyStyle = J_2.a((impl.k(itemTypography) as K2_2).l, 0L, 0L, null, null, 0L, 5, 0, 0L, null, null, 16744447)
					y2_2.b(itemBody, null, u0.u_2.d, 0L, null, 0L, null, 0L, 0, false, 0, 0, itemBodyStyle, composer, 384, 0, 65530)
					// These two calls balance the impl.a0() calls made for this iteration's row
					// and text column.
					impl.p(true)
					impl.p(true)
				}
				impl.p(false)
				E.b_2.b(composer, androidx.compose.foundation.layout.c_2.g(modifier, spacing))
				val allowLabel = a.a_2.H(composer, 2131820943)
				val allowColor = Colors.accent
				val allowTextColor = u0.u_2.f
				val allowModifier = androidx.compose.foundation.layout.c_2.e(modifier, 0.8f)
				impl.W(566782365)
				val launcher = second as g.i_2<*>
				val launcherChanged = impl.h(launcher)
				val permissions = third as Array<String>
				// Kotlin's or does not short-circuit, so impl.h runs for permissions even when the
				// launcher already changed, keeping both checks in the same order on every pass.
				val allowChanged = launcherChanged or impl.h(permissions)
				var allowAction = impl.L()
				val empty = a0.l_2.a
				// A new LauncherAction is built only when an input changed or impl.L() returns the
				// a0.l_2.a object; otherwise the stored one is reused.
				if (allowChanged || allowAction === empty) {
					allowAction = LauncherAction(launcher, 2, permissions)
					impl.g0(allowAction)
				}
				val onAllow = allowAction as cc.a_2
				impl.p(false)
				Buttons.ActionButton(allowLabel, onAllow, allowModifier, allowColor, 0.0f, allowTextColor, null, null, 0L, false, false, null, null, 0.0f, composer, 200064, 0,
					16336)
				val dismissLabel = a.a_2.H(composer, 2131820757)
				val dismissColor = (impl.k(m0_2.a) as k0_2).o
				val dismissModifier = androidx.compose.foundation.layout.c_2.e(modifier, 0.8f)
				impl.W(566793284)
				val onDismiss = fourth as cc.a_2
				// onDismiss is the only input here, compared with impl.f rather than the impl.h
				// used for the launcher and permissions.
				val dismissChanged = impl.f(onDismiss)
				var dismissAction = impl.L()
				if (dismissChanged || dismissAction === empty) {
					dismissAction = CallbackAction(onDismiss, 0)
					impl.g0(dismissAction)
				}
				val onDismissClick = dismissAction as cc.a_2
				impl.p(false)
				Buttons.ActionButton(dismissLabel, onDismissClick, dismissModifier, 0L, 0.0f, dismissColor, null, null, 0L, false, false, null, null, 0.0f, composer, 24960, 0,
					16328)
				E.b_2.b(composer, androidx.compose.foundation.layout.c_2.g(modifier, 70f))
				impl.p(true)
				return B_2.a
			}
			else -> {
				o1 as x_2
				val composer = o2 as a0.m
				val changedFlags = (o3 as Number).toInt()
				// When (changedFlags and 0x11) equals 16 and C() is true, only P() is called and
				// no entries are drawn; flags 16 can skip, while 17 or 0 always draw.
				if ((changedFlags and 0x11) == 16 && a0.q_2(composer).C()) {
					a0.q_2(composer).P()
				} else {
					// An empty items list draws nothing; each pair must hold two Strings or the
					// casts throw.
					for (entry in items) {
						val pair = entry as Ob.l_2<*, *>
						val label = pair.v as String
						val value = pair.w as String
						val text = i0.b_2.c(-542579104, TextContent(label, 5), composer)
						val impl = a0.q_2(composer)
						impl.W(2058373759)
						val menuState = first as X_2<*>
						// The or chain does not short-circuit, so impl.f runs on all five inputs
						// every time, and a change in any of them builds a new ClickAction.
						val labelChanged = impl.f(menuState) or impl.f(label)
						val onSelect = second as cc.k_2
						val valueChanged = labelChanged or impl.f(onSelect) or impl.f(value)
						val target = third as DropdownTarget
						val changed = valueChanged or impl.f(target)
						var action = impl.L()
						if (changed || action === a0.l_2.a) {
							// fourth is not among the checked inputs, so a new selection state
							// reaches ClickAction only when another input changes or impl.L()
							// returns a0.l_2.a.
							val click = ClickAction(menuState, label, onSelect, value, target, fourth as X_2<*>)
							impl.g0(click)
							action = click
						}
						val onClick = action as cc.a_2
						impl.p(false)
						K0_2.e(text, onClick, null, null, false, null, null, null, impl, 6, 508)
					}
				}
				return B_2.a
			}
		}
	}
}
