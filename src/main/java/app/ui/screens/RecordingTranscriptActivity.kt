package app.ui.screens

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gartenia.callerid.R

/**
 * A call recording's transcript, opened from the call's details (CallDetailsLambda) with the
 * recording's link under "url" and the call under "callId": it shows the call and its recording.
 */
class RecordingTranscriptActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("url").orEmpty()
        val callId = intent.getStringExtra("callId").orEmpty()
        setContent {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(R.string.recording_transcript), style = MaterialTheme.typography.titleLarge)
                Text(callId)
                Text(url)
            }
        }
    }
}
