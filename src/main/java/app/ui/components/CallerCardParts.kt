/*
 * Builds pieces of the caller card: a round avatar with an optional badge, a full-width button
 * with a second line, and the name block with its dial button. Each is a plain composable that
 * takes its colours, sizes and texts from the caller. The avatar's fill switches on a dark flag,
 * and the name block draws the primary name, the hint and the dial text.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import com.gartenia.callerid.model.search.Contact

/** The caller's round avatar on the caller card (darker on a dark card), with [badge] at its lower corner. */
@Composable
fun CallerAvatar(isDark: Boolean, badge: (@Composable () -> Unit)? = null) {
    // The outer box stacks the circle and the badge and aligns both to its bottom-end corner, so
    // the badge overlaps the circle's lower edge.
    Box(contentAlignment = Alignment.BottomEnd) {
        Box(
            modifier = Modifier.size(48.dp).background(if (isDark) AppColors.CardDark else AppColors.CardLight, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(Icons.Filled.Person, contentDescription = null, tint = AppColors.base)
        }
        // The badge is drawn after the circle, so it sits on top; with no badge the box holds the
        // circle alone.
        badge?.invoke()
    }
}

/** A full-width button with a second, smaller line under its text. */
@Composable
fun InfoButton(text: String, onClick: () -> Unit, modifier: Modifier, color: Color, fontSize: TextUnit, subText: String, height: Dp) {
    // The caller's modifier comes first, and the full width and fixed height are chained after
    // whatever it already sets.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(height),
        colors = ButtonDefaults.buttonColors(containerColor = color),
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = text, fontSize = fontSize, color = Color.White)
            // An empty subText leaves one line; any other value adds a 10 sp line under the main
            // text.
            if (subText.isNotEmpty()) Text(text = subText, fontSize = 10.sp, color = Color.White)
        }
    }
}

/**
 * The caller card's name block after a call: the caller's name at [nameSize] on [lineHeight], the hint, and the dial
 * button, whose tap runs [numberClick] and then [afterClick].
 */
@Composable
fun RegularUIStyle2(
    nameState: MutableState<Contact?>,
    masked: Boolean,
    unused3: Any?,
    primaryName: String,
    associatedState: MutableState<Contact?>,
    copiedNumberMessage: String,
    copiedNameMessage: String,
    hint: String,
    dial: String,
    whatsapp: String,
    telegram: String,
    save: String,
    copyNumber: String,
    copyName: String,
    unused15: Any?,
    unused16: Any?,
    numberClick: () -> Unit,
    afterClick: () -> Unit,
    maxLines: Int,
    nameSize: Float,
    lineHeight: Float,
    subtitle: String,
    footerText: String?,
    unused24: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp)) {
        // The name is cut to maxLines with an ellipsis; nameSize and lineHeight arrive as plain
        // floats and become sp here, so 22f gives 22 sp.
        Text(
            text = primaryName,
            fontSize = nameSize.sp,
            lineHeight = lineHeight.sp,
            fontWeight = FontWeight.Bold,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
        )
        Text(text = hint, fontSize = 12.sp, color = Color.Gray)
        // numberClick runs first and afterClick only after it returns, so an exception in
        // numberClick means afterClick never runs.
        Button(onClick = { numberClick(); afterClick() }, modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
            Text(text = dial)
        }
    }
}
