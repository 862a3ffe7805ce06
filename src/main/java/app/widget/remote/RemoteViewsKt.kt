/*
 * Top-level wrappers that pass each argument unchanged to the matching RemoteViews setter. Each
 * setter records an action that calls the method named by methodName on the view viewId once the
 * host applies the views, so that method must accept the value's type. The overloads used here
 * came in with API level 31.
 */
package app.widget.remote

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.drawable.Icon
import android.widget.RemoteViews

fun setRemoteBlendMode(rv: RemoteViews, viewId: Int, methodName: String, value: BlendMode?) {
    rv.setBlendMode(viewId, methodName, value)
}

/**
 * The Int is taken as a string resource ID, not as text.
 */
fun setRemoteCharSequence(rv: RemoteViews, viewId: Int, methodName: String, value: Int) {
    rv.setCharSequence(viewId, methodName, value)
}

fun setRemoteCharSequenceAttr(rv: RemoteViews, viewId: Int, methodName: String, attr: Int) {
    rv.setCharSequenceAttr(viewId, methodName, attr)
}

fun setRemoteColor(rv: RemoteViews, viewId: Int, methodName: String, color: Int) {
    rv.setColor(viewId, methodName, color)
}

fun setRemoteColorAttr(rv: RemoteViews, viewId: Int, methodName: String, attr: Int) {
    rv.setColorAttr(viewId, methodName, attr)
}

/**
 * The two colors go to RemoteViews.setColorInt as its light-mode and night-mode colors, whatever
 * the parameter names say.
 */
fun setRemoteColorInt(rv: RemoteViews, viewId: Int, methodName: String, color: Int, mode: Int) {
    rv.setColorInt(viewId, methodName, color, mode)
}

fun setRemoteColorStateListResource(rv: RemoteViews, viewId: Int, methodName: String, colorResource: Int) {
    rv.setColorStateList(viewId, methodName, colorResource)
}

fun setRemoteColorStateList(rv: RemoteViews, viewId: Int, methodName: String, stateList: ColorStateList?) {
    rv.setColorStateList(viewId, methodName, stateList)
}

/**
 * The first list is used in light mode and the second in night mode.
 */
fun setRemoteColorStateListValue(rv: RemoteViews, viewId: Int, methodName: String, stateList: ColorStateList?, value: ColorStateList?) {
    rv.setColorStateList(viewId, methodName, stateList, value)
}

fun setRemoteColorStateListAttr(rv: RemoteViews, viewId: Int, methodName: String, attr: Int) {
    rv.setColorStateListAttr(viewId, methodName, attr)
}

/**
 * value is read in the unit given by mode, a TypedValue complex unit, so 8f with the dip unit
 * means 8dp.
 */
fun setRemoteFloatDimenUnit(rv: RemoteViews, viewId: Int, methodName: String, value: Float, mode: Int) {
    rv.setFloatDimen(viewId, methodName, value, mode)
}

fun setRemoteFloatDimen(rv: RemoteViews, viewId: Int, methodName: String, dimenId: Int) {
    rv.setFloatDimen(viewId, methodName, dimenId)
}

fun setRemoteFloatDimenAttr(rv: RemoteViews, viewId: Int, methodName: String, attr: Int) {
    rv.setFloatDimenAttr(viewId, methodName, attr)
}

/**
 * The first icon applies in light mode and the second in night mode.
 */
fun setRemoteIcon(rv: RemoteViews, viewId: Int, methodName: String, icon: Icon?, iconString: Icon?) {
    rv.setIcon(viewId, methodName, icon, iconString)
}

/**
 * Same as the float version, but the target method gets the dimension converted to an Int.
 */
fun setRemoteIntDimenUnit(rv: RemoteViews, viewId: Int, methodName: String, value: Float, mode: Int) {
    rv.setIntDimen(viewId, methodName, value, mode)
}

fun setRemoteIntDimen(rv: RemoteViews, viewId: Int, methodName: String, dimenId: Int) {
    rv.setIntDimen(viewId, methodName, dimenId)
}

fun setRemoteIntDimenAttr(rv: RemoteViews, viewId: Int, methodName: String, attr: Int) {
    rv.setIntDimenAttr(viewId, methodName, attr)
}
