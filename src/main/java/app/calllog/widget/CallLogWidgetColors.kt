package app.calllog.widget

import androidx.glance.color.ColorProviders
import androidx.glance.color.DynamicThemeColorProviders

/** The call-log widget's colours: Glance's day/night theme colours. */
val callLogWidgetColors: ColorProviders = DynamicThemeColorProviders
