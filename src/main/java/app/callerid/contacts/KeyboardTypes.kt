@file:JvmName("KeyboardTypes")

package app.callerid.contacts

import androidx.compose.ui.text.input.KeyboardType

// KeyboardType is a value class (its int value private) that Java can't open; its values by number.
private val keyboardTypes = listOf(
    KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
    KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal
)

fun keyboardTypeValue(type: Any?): Int = keyboardTypes.indexOf(type as KeyboardType)

fun keyboardType(value: Int): Any = keyboardTypes[value]
