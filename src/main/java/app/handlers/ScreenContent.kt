/*
 * Draws UI through the composer given as o, with the branch picked by variant. Every branch skips
 * its body, calling only P(), when (o1 and 3) equals 2 and C() is true, so o1 of 2 can skip while
 * 3 or 0 always draw. Variant 0 passes state's Boolean and a new ResultsPanelContent to
 * animation.a_2.c. Variant 1 hands a ClickAction and a LabelContent to K0_2.g, and variant 2 lays
 * out a row holding a CountryFlagImage. The last branch shows two ActionButtons for LaunchAction
 * and NavigateAction.
 */
package app.handlers

import E.p0_2
import E.r0_2
import H3.u_2
import Ob.B_2
import Y.K0_2
import Y.k0_2
import Y.m0_2
import a0.Q_2
import a0.R0_2
import a0.X_2
import a0.b0_2
import a0.h0_2
import account.LaunchAction
import actions.ClickAction
import actions.LabelContent
import android.content.Context
import android.content.res.Resources
import com.gartenia.callerid.data.Language
import app.ui.components.Buttons
import app.callerid.coroutines.WidgetUpdateAction as LanguageChange
import lists.SlideOffset
import navigation.NavigateAction
import unnamed.UserResponse
import x.A_2
import x.F_2

// Composable content with four variants, chosen by the constructor used.
class ScreenContent : cc.n_2 {
	/**
	 * 0, 1 and 2 select their own branches; 3 and any other value reach the final branch.
	 */
	val variant: Int
	val first: Any?
	val third: Any?
	val second: Any?
	val fourth: Any?
	val state: X_2<*>
	val fifth: Any?

	constructor(client: S6.e_2, launcher: g.i_2<*>, model: app.ui.numbers.UserViewModel, controller: u_2, state: X_2<*>, extra: X_2<*>) {
		variant = 3
		first = client
		third = launcher
		second = model
		fourth = controller
		this.state = state
		fifth = extra
	}

	constructor(state: X_2<*>, firstValue: b0_2, secondState: X_2<*>, thirdValue: b0_2, fourthValue: b0_2, fifthValue: b0_2) {
		variant = 1
		this.state = state
		first = firstValue
		second = secondState
		third = thirdValue
		fourth = fourthValue
		fifth = fifthValue
	}

	/**
	 * Its arguments are forwarded unchanged to the panel constructor of ResultsPanelContent in
	 * variant 0.
	 */
	constructor(state: X_2<*>, items: List<*>, launcher: g.i_2<*>, permissions: Array<String>, onDismiss: cc.a_2, icons: List<*>) {
		variant = 0
		this.state = state
		first = items
		third = launcher
		fourth = permissions
		fifth = onDismiss
		second = icons
	}

	constructor(context: Context, model: app.lookup.CallLookupViewModel, resources: Resources, state: X_2<*>, language: androidx.compose.runtime.State<*>, user: androidx.compose.runtime.State<*>) {
		variant = 2
		first = context
		second = model
		third = resources
		this.state = state
		fourth = language
		fifth = user
	}

	override fun invoke(o: Any?, o1: Any?): Any? {
		when (variant) {
			0 -> {
				val composer = o as a0.m
				if (((o1 as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
					a0.q_2(composer).P()
				} else {
					val visible = state.value as Boolean
					val impl = a0.q_2(composer)
					impl.W(1036424723)
					var offset = impl.L()
					// The SlideOffset has no change checks: a new one is made only when impl.L()
					// returns a0.l_2.a.
					if (offset === a0.l_2.a) {
						offset = SlideOffset(9)
						impl.g0(offset)
					}
					val offsetOf = offset as cc.k_2
					impl.p(false)
					val enter: F_2 = A_2.j(offsetOf)
					val permissions = fourth as Array<String>
					val items = first as List<*>
					val icons = second as List<*>
					val launcher = third as g.i_2<*>
					val onDismiss = fifth as cc.a_2
					// A new ResultsPanelContent is built on every pass through this branch, from
					// the stored items, launcher, permissions, dismiss callback and icons.
					androidx.compose.animation.a_2.c(visible, null, enter, null, null,
						i0.b_2.c(135892817, ResultsPanelContent(items, launcher, permissions, onDismiss, icons), impl), impl, 196992, 26)
				}
				return B_2.a
			}
			1 -> {
				val composer = o as a0.m
				if (((o1 as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
					a0.q_2(composer).P()
				} else {
					val impl = a0.q_2(composer)
					impl.W(-1346390866)
					var action = impl.L()
					// This ClickAction has no change checks either, so it is built only when
					// impl.L() returns a0.l_2.a, from state and the five stored values.
					if (action === a0.l_2.a) {
						val secondState = second as X_2<*>
						val thirdValue = third as b0_2
						val firstValue = first as b0_2
						val fourthValue = fourth as b0_2
						val fifthValue = fifth as b0_2
						action = ClickAction(state, firstValue, secondState, thirdValue, fourthValue, fifthValue, 5)
						impl.g0(action)
					}
					val onClick = action as cc.a_2
					impl.p(false)
					K0_2.g(onClick, null, false, null, null, i0.b_2.c(-634690643, LabelContent(4, state), impl), impl, 196614, 30)
				}
				return B_2.a
			}
			2 -> {
				val composer = o as a0.m
				if (((o1 as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
					a0.q_2(composer).P()
				} else {
					val alignment = n0.b_2.F
					val rowModifier = androidx.compose.foundation.layout.b_2.k(n0.n_2.a, 0.0f, 12f, 0.0f, 0.0f, 13)
					val rowPolicy: r0_2 = p0_2.b(E.j.a, alignment, composer, 48)
					val impl = a0.q_2(composer)
					val hash = impl.P
					val locals: h0_2 = impl.m()
					val materialized = n0.a_2.d(composer, rowModifier)
					val constructor = M0.j.b
					impl.a0()
					if (impl.O) {
						impl.l(constructor)
					} else {
						impl.j0()
					}
					a0.d_2.X(composer, M0.j.f, rowPolicy)
					a0.d_2.X(composer, M0.j.e, locals)
					val setHash = M0.j.g
					if (impl.O || impl.L() != hash) {
						r1.f_2.u(hash, impl, hash, setHash)
					}
					a0.d_2.X(composer, M0.j.d, materialized)
					val languages = z9.a_2.a
					val selected = (fourth as androidx.compose.runtime.State<*>).value as Language?
					impl.W(204461350)
					val context = first as Context
					val contextChanged = impl.h(context)
					val model = second as app.lookup.CallLookupViewModel
					val modelChanged = contextChanged or impl.h(model)
					val resources = third as Resources
					// The or chain does not short-circuit, so impl.h runs for context, model and
					// resources every time; any change builds a new LanguageChange.
					val changed = modelChanged or impl.h(resources)
					var selectAction = impl.L()
					if (changed || selectAction === a0.l_2.a) {
						selectAction = LanguageChange(context, model, resources, 2)
						impl.g0(selectAction)
					}
					// The unchecked cast requires the stored action to accept a Language.
					val onLanguage = selectAction as (Language) -> Unit
					impl.p(false)
					val user = (fifth as androidx.compose.runtime.State<*>).value as UserResponse?
					val country = if (user != null) user.country else null
					// A null language in the State falls back to languages.first(), which throws
					// on an empty collection; a null user passes a null country.
					app.ui.CountryFlagImage(languages, selected ?: languages.first(), onLanguage, false, false, 0L, state as X_2<Boolean>, country, composer, 1600512, 32)
					// Balances the impl.a0() opened for the row.
					impl.p(true)
				}
				return B_2.a
			}
			else -> {
				val composer = o as a0.m
				if (((o1 as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
					a0.q_2(composer).P()
				} else {
					val label = a.a_2.H(composer, 2131821184)
					val impl = a0.q_2(composer)
					impl.W(1549967689)
					val client = first as S6.e_2
					val clientChanged = impl.h(client)
					val launcher = third as g.i_2<*>
					val changed = clientChanged or impl.h(launcher)
					var launchAction = impl.L()
					val empty = a0.l_2.a
					// current is state, shared by both LaunchAction and NavigateAction.
					val current = state
					// fifth is not checked, so a new extra state reaches LaunchAction only when
					// client or launcher changes or impl.L() returns a0.l_2.a.
					if (changed || launchAction === empty) {
						val extra = fifth as X_2<*>
						launchAction = LaunchAction(current, extra, client, launcher)
						impl.g0(launchAction)
					}
					val onLaunch = launchAction as cc.a_2
					impl.p(false)
					val colors: R0_2 = m0_2.a
					// Both buttons take colours from the k0_2 read through m0_2.a: the first uses
					// fields o and n, the second only o.
					Buttons.ActionButton(label, onLaunch, null, (impl.k(colors) as k0_2).o, 0.0f, (impl.k(colors) as k0_2).n, null, null, 0L, false,
						false, null, null, 0.0f, impl, 0, 0, 16340)
					E.b_2.b(impl, androidx.compose.foundation.layout.c_2.g(n0.n_2.a, 8f))
					val secondLabel = a.a_2.H(impl, 2131820734)
					impl.W(1549986204)
					val model = second as app.ui.numbers.UserViewModel
					val modelChanged = impl.h(model)
					val controller = fourth as u_2
					val controllerChanged = modelChanged or impl.h(controller)
					var navigateAction = impl.L()
					// state is not checked here either; only changes to model or controller
					// rebuild NavigateAction.
					if (controllerChanged || navigateAction === empty) {
						navigateAction = NavigateAction(current, model, controller, 14)
						impl.g0(navigateAction)
					}
					val onNavigate = navigateAction as cc.a_2
					impl.p(false)
					Buttons.ActionButton(secondLabel, onNavigate, null, 0L, 0.0f, (impl.k(colors) as k0_2).o, null, null, 0L, false, false, null,
						null, 0.0f, impl, 24576, 0, 16332)
				}
				return B_2.a
			}
		}
	}
}
