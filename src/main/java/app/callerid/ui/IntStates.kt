package app.callerid.ui

import androidx.compose.runtime.MutableIntState

/* The int-state setters SignupStep's reset (kind 1) calls, one per counter it clears. */

fun setIntState(state: MutableIntState, value: Int) {
    state.intValue = value
}

fun setIntStateAlt(state: MutableIntState, value: Int) {
    state.intValue = value
}

fun setIntStateSecond(state: MutableIntState, value: Int) {
    state.intValue = value
}

fun setIntStateThird(state: MutableIntState, value: Int) {
    state.intValue = value
}
