/*
 * Builds a composable content lambda whose layout depends on kind. Kind 0 gives a scrolling help
 * list: a title, then either a progress indicator while state is true or the FAQ entries followed
 * by a WhatsApp contact row. Any other kind gives a profile header with an avatar, edit buttons,
 * the user name and a subtitle. Each branch dereferences only its own nullable parameters with !!,
 * so the other branch's parameters may be null.
 */
package app.helpcenter2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.icons.WhatsappIcon
import app.ui.theme.AppColors
import app.ui.support2.UiHelpers
import coil.compose.AsyncImage
import com.gartenia.callerid.model.helpCenter.FAQuestion

/**
 * The when on kind runs each time the returned lambda composes, not when ProfileContent is called,
 * so the !! checks on parameters happen during composition.
 */
fun ProfileContent(
    kind: Int,
    state: MutableState<Boolean>?,
    context: Context?,
    faqs: MutableState<List<FAQuestion>>?,
    options: RoundedCornerShape?,
    darkTheme: Boolean,
    contactNumber: String?,
    contactText: String?,
    isLoading: Boolean,
    imageUrl: String?,
    userName: String?,
    subtitle: String?,
    onImageClick: (() -> Unit)?,
    onPickImage: (() -> Unit)?,
    onEditUserName: (() -> Unit)?,
): @Composable () -> Unit = {
    when (kind) {
        0 -> {
            // verticalScroll lets a long FAQ list scroll instead of being cut off, and
            // fillMaxHeight gives it the available height as its viewport.
            Column(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(horizontal = 12.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    stringResource(2131820851),
                    Modifier.padding(bottom = 16.dp),
                    style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                )
                // For kind 0, state, faqs and options must be non-null. A true state.value shows
                // only the indicator and hides both the questions and the contact row.
                if (state!!.value) {
                    ProgressIndicatorContent()
                } else {
                    // With an empty list nothing is drawn below the title, not even the contact
                    // row, because index == size - 1 is never reached. With 3 questions the row
                    // follows index 2.
                    faqs!!.value.forEachIndexed { index, question ->
                        UiHelpers.FaqItem(question, options!!)
                        Spacer(Modifier.height(8.dp))
                        // Contact row shown after the last question
                        if (index == faqs.value.size - 1) {
                            // background uses the same shape as clip, so the card outline and the
                            // clipped ripple match. clickable sits before the last padding, so the
                            // 8dp inner margin is tappable too.
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 8.dp)
                                    .background(if (darkTheme) AppColors.CardDark else AppColors.CardLight, options)
                                    .clip(options)
                                    .clickable(onClick = remember(contactNumber, contactText, context) {
                                        // remember keys on these three inputs, so the click
                                        // handler is rebuilt only when one of them changes. The !!
                                        // here runs when the row composes, not on tap.
                                        ContactLambda(contactNumber!!, contactText!!, context!!, 15)
                                    })
                                    .padding(8.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // weight(1f) gives the text all the width left after the icon,
                                // which keeps the icon at the row's end even for long labels.
                                Text(
                                    stringResource(2131820759),
                                    Modifier.weight(1f),
                                    fontSize = 18.sp,
                                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
                                )
                                Icon(WhatsappIcon, "Contact via whatsapp", tint = AppColors.ContactIconTint)
                            }
                        }
                    }
                }
            }
        }
        else -> {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The box stacks its children, and TopEnd alignment puts the smaller edit icon
                // drawn last over the avatar's top-right corner.
                Box(Modifier.size(100.dp), contentAlignment = Alignment.TopEnd) {
                    // Loading takes precedence over any URL, and a null or empty URL falls back to
                    // the placeholder icon.
                    if (isLoading) {
                        CircularProgressIndicator(
                            Modifier
                                .fillMaxSize()
                                .background(Color.LightGray.copy(alpha = 0.3f), CircleShape)
                                .padding(16.dp),
                            color = MaterialTheme.colorScheme.onBackground,
                        )
                    } else if (imageUrl != null && imageUrl.isNotEmpty()) {
                        // Tapping a loaded image calls onImageClick, while tapping the placeholder
                        // calls onPickImage. Each !! runs only at tap time, so a null callback
                        // fails on the click, not during composition.
                        AsyncImage(
                            model = imageUrl,
                            contentDescription = "profile image",
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.LightGray.copy(alpha = 0.3f), CircleShape)
                                .clip(CircleShape)
                                .clickable { onImageClick!!() },
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        // padding comes before clip and clickable, so only the inner circle, 16dp
                        // in from the grey background, responds to taps.
                        Icon(
                            Icons.Default.Person,
                            "profile image",
                            Modifier
                                .fillMaxSize()
                                .background(Color.LightGray.copy(alpha = 0.3f), CircleShape)
                                .padding(16.dp)
                                .clip(CircleShape)
                                .clickable { onPickImage!!() },
                        )
                    }
                    // This icon is outside the if chain, so it calls onPickImage in every avatar
                    // state, including while loading.
                    Icon(
                        Icons.Default.Edit,
                        "Edit profile image",
                        Modifier
                            .size(24.dp)
                            .background(MaterialTheme.colorScheme.background, CircleShape)
                            .padding(4.dp)
                            .clip(CircleShape)
                            .clickable { onPickImage!!() },
                        tint = MaterialTheme.colorScheme.onBackground,
                    )
                }
                Spacer(Modifier.width(16.dp))
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // userName and subtitle must be non-null in this branch, because these !!
                        // run during composition.
                        Text(userName!!, fontSize = 18.sp)
                        Spacer(Modifier.width(8.dp))
                        Icon(
                            Icons.Default.Edit,
                            "Edit username",
                            Modifier
                                .size(18.dp)
                                .clip(CircleShape)
                                .clickable { onEditUserName!!() },
                        )
                    }
                    Spacer(Modifier.height(4.dp))
                    Text(subtitle!!, color = Color.LightGray, fontSize = 14.sp)
                }
            }
        }
    }
}
