/*
 * Draws parts of one call-log entry, and kind picks which part. Kind 2 and any kind outside 0 to 4
 * draw a whole entry: a first row, an optional second row and a time line. Kind 2 nests kinds 0
 * and 1 and uses Arabic text; the last branch nests kinds 3 and 4 and uses English text in
 * mirrored order. Country flag and name appear once per entry. With no caller name they go in the
 * first row beside the number. Otherwise the second row holds them with the number, under the
 * caller name.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.calllog.widget

import android.content.Context
import androidx.compose.runtime.Composer
import com.gartenia.callerid.data.CallLogEntry
import com.gartenia.callerid.widgets.CallLogWidget
import app.ui.screens.AppUtils
import app.ui.screens2.ItemRow
import androidx.compose.ui.unit.dp
import l2.r
import s2.a
import app.ui.screens.ComposeHelpers
import app.ui.text.FontText

/**
 * kind is read on every invoke. Any value other than 0 to 4, negatives included, takes the last
 * branch and draws the English full entry.
 */
class CallLogEntryContent(
    val entry: CallLogEntry,
    val context: Context,
    val widget: CallLogWidget,
    val kind: Int,
) : (Any, Composer, Int) -> Unit {
    override fun invoke(
        scope: Any,
        composer: Composer,
        changed: Int,
    ): Unit {
        when (kind) {
            0 -> {
                // A null caller name and an empty one are treated alike, so both draw the country
                // before the number in this row.
                if (entry.callerName?.isNotEmpty() != true) {
                    if (entry.country.nameAr?.isNotEmpty() == true) {
                        // The Arabic country name goes through sd.f_2.L0 with 16 before display
                        // here, while kind 1 shows the name unchanged.
                        val cityText = sd.f_2.L0(
                            16,
                            entry.country.nameAr,
                        )
                        FontText.Text(
                            cityText,
                            2131296256,
                            e2.r_2.E(10),
                            null,
                            composer.consume(e2.j.e).r.a(context),
                            0L,
                            context,
                            composer,
                            384,
                            40,
                        )
                    }

                    // Country info
                    Spacer(
                        ComposeHelpers.glanceWidth(6.dp),
                        composer,
                        0,
                    )
                    // A missing ISO code falls back to "kw" in kinds 0 and 1, but to "us" in kinds
                    // 3 and 4. The same entry can therefore show different flags in the Arabic and
                    // English layouts.
                    val countryFlag = AppUtils.flagAssetPath(
                        entry.country.isoCode
                            ?: "kw",
                        composer,
                    )
                    // The flag sits between a 6 dp spacer on the country-name side and an 8 dp
                    // spacer on the name side. Kinds 3 and 4 use the same widths in mirrored
                    // order.
                    widget.CountryFlagDisplay(
                        context,
                        countryFlag,
                        composer,
                        0,
                    )
                    Spacer(
                        ComposeHelpers.glanceWidth(8.dp),
                        composer,
                        0,
                    )
                }

                // Caller name, or the formatted number when there is none
                val displayName = if (entry.callerName?.isNotEmpty() == true) {
                    // With a non-empty caller name the name is shown and the country is left to
                    // kind 1. With a null or empty name the formatted number is shown, after the
                    // country drawn above.
                    entry.callerName
                } else {
                    entry.phoneNumberFormatted
                }
                FontText.Text(
                    displayName,
                    2131296256,
                    e2.r_2.E(16),
                    null,
                    composer.consume(e2.j.e).r.a(context),
                    0L,
                    context,
                    composer,
                    384,
                    40,
                )
            }
            // Kind 2 draws this row only when the caller name is non-empty. It then carries the
            // country and number that kind 0 left out.
            1 -> {
                // An empty or null Arabic name leaves the row starting with the 6 dp spacer and
                // the flag.
                if (entry.country.nameAr?.isNotEmpty() == true) {
                    FontText.Text(
                        entry.country.nameAr,
                        2131296256,
                        e2.r_2.E(10),
                        null,
                        composer.consume(e2.j.e).r.a(context),
                        0L,
                        context,
                        composer,
                        384,
                        40,
                    )
                }

                // Country info
                Spacer(
                    ComposeHelpers.glanceWidth(6.dp),
                    composer,
                    0,
                )
                val countryFlag = AppUtils.flagAssetPath(
                    entry.country.isoCode
                        ?: "kw",
                    composer,
                )
                widget.CountryFlagDisplay(
                    context,
                    countryFlag,
                    composer,
                    0,
                )
                Spacer(
                    ComposeHelpers.glanceWidth(8.dp),
                    composer,
                    0,
                )

                // Phone number
                FontText.Text(
                    entry.phoneNumberFormatted,
                    2131296258,
                    e2.r_2.E(14),
                    null,
                    composer.consume(e2.j.e).r.a(context),
                    0L,
                    context,
                    composer,
                    384,
                    40,
                )
            }
            2 -> {
                // ItemRow gets a fresh instance of this class with kind 0 as its content. Kinds 0
                // and 1 never build rows themselves, so nesting stops one level down.
                ItemRow(
                    null,
                    0,
                    1,
                    CallLogEntryContent(
                        entry,
                        context,
                        widget,
                        0,
                    ),
                    composer,
                    3072,
                    3,
                )
                // This test is the reverse of the one in kind 0. Country and number therefore show
                // exactly once, never twice and never not at all.
                if (entry.callerName?.isNotEmpty() == true) {
                    ItemRow(
                        null,
                        0,
                        1,
                        CallLogEntryContent(
                            entry,
                            context,
                            widget,
                            1,
                        ),
                        composer,
                        3072,
                        3,
                    )
                }
                // The Arabic duration suffix is added only when callDuration is positive. With
                // zero or a negative value, an empty string follows the space after dayOfWeek.
                FontText.Text(
                    entry.formattedTime + " - " + entry.dayOfWeek + " " + if (entry.callDuration > 0) {
                        "(${entry.callDuration} ثانية)"
                    } else {
                        ""
                    },
                    2131296258,
                    e2.r_2.E(14),
                    null,
                    composer.consume(e2.j.e).r.a(context),
                    0L,
                    context,
                    composer,
                    384,
                    40,
                )
            }
            3 -> {
                // Here the name-or-number text comes first, the reverse of kind 0. The flag and
                // English country name follow it only when there is no caller name.
                FontText.Text(
                    if (entry.callerName?.isNotEmpty() == true) {
                        entry.callerName
                    } else {
                        entry.phoneNumberFormatted
                    },
                    2131296256,
                    e2.r_2.E(16),
                    null,
                    composer.consume(e2.j.e).r.a(context),
                    0L,
                    context,
                    composer,
                    384,
                    40,
                )

                // Country info
                if (entry.callerName?.isNotEmpty() != true) {
                    // Drawn only without a caller name. Otherwise kind 4 in the second row
                    // supplies the flag and country.
                    Spacer(
                        ComposeHelpers.glanceWidth(8.dp),
                        composer,
                        0,
                    )
                    val countryFlag = AppUtils.flagAssetPath(
                        entry.country.isoCode
                            ?: "us",
                        composer,
                    )
                    widget.CountryFlagDisplay(
                        context,
                        countryFlag,
                        composer,
                        0,
                    )
                    Spacer(
                        ComposeHelpers.glanceWidth(6.dp),
                        composer,
                        0,
                    )
                    if (entry.country.nameEn?.isNotEmpty() == true) {
                        // The English name passes through the same sd.f_2.L0 call with 16 that
                        // kind 0 uses for the Arabic name. Kind 4 shows it unchanged.
                        FontText.Text(
                            sd.f_2.L0(
                                16,
                                entry.country.nameEn,
                            ),
                            2131296256,
                            e2.r_2.E(10),
                            null,
                            composer.consume(e2.j.e).r.a(context),
                            0L,
                            context,
                            composer,
                            384,
                            40,
                        )
                    }
                }
            }
            4 -> {
                // Number, then flag, then English country name: the mirror of kind 1's order.
                FontText.Text(
                    entry.phoneNumberFormatted,
                    2131296258,
                    e2.r_2.E(14),
                    null,
                    composer.consume(e2.j.e).r.a(context),
                    0L,
                    context,
                    composer,
                    384,
                    40,
                )
                Spacer(
                    ComposeHelpers.glanceWidth(8.dp),
                    composer,
                    0,
                )
                val countryFlag = AppUtils.flagAssetPath(
                    entry.country.isoCode
                        ?: "us",
                    composer,
                )
                widget.CountryFlagDisplay(
                    context,
                    countryFlag,
                    composer,
                    0,
                )
                Spacer(
                    ComposeHelpers.glanceWidth(6.dp),
                    composer,
                    0,
                )
                // With an empty or null English name, only the number and flag remain, and the
                // trailing 6 dp spacer is still drawn.
                if (entry.country.nameEn?.isNotEmpty() == true) {
                    FontText.Text(
                        entry.country.nameEn,
                        2131296256,
                        e2.r_2.E(10),
                        null,
                        composer.consume(e2.j.e).r.a(context),
                        0L,
                        context,
                        composer,
                        384,
                        40,
                    )
                }
            }
            else -> {
                // Same three-part structure as kind 2, but nesting kinds 3 and 4 and ending with
                // the English duration text.
                ItemRow(
                    null,
                    0,
                    1,
                    CallLogEntryContent(
                        entry,
                        context,
                        widget,
                        3,
                    ),
                    composer,
                    3072,
                    3,
                )
                if (entry.callerName?.isNotEmpty() == true) {
                    ItemRow(
                        null,
                        0,
                        1,
                        CallLogEntryContent(
                            entry,
                            context,
                            widget,
                            4,
                        ),
                        composer,
                        3072,
                        3,
                    )
                }
                // Worked example: formattedTime "10:15", dayOfWeek "Mon" and callDuration 42 give
                // "10:15 - Mon (42 seconds)". With callDuration 0 it gives "10:15 - Mon " with a
                // trailing space.
                FontText.Text(
                    entry.formattedTime + " - " + entry.dayOfWeek + " " + if (entry.callDuration > 0) {
                        "(${entry.callDuration} seconds)"
                    } else {
                        ""
                    },
                    2131296258,
                    e2.r_2.E(14),
                    null,
                    composer.consume(e2.j.e).r.a(context),
                    0L,
                    context,
                    composer,
                    384,
                    40,
                )
            }
        }
        return Unit
    }
}
