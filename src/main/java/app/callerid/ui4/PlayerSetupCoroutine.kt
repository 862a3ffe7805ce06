/*
 * Prepares an ExoPlayer for a video URL, then writes its position and progress into Compose state
 * every 900 ms until the calling coroutine is cancelled. Remote URLs are read through the disk
 * cache in simpleCache, which is created on the first such call and reused afterwards, and other
 * URIs are read directly. playerState and duration go to a PlayerStateListener, and the loop reads
 * duration for progress.
 */
package app.callerid.ui4

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import kotlinx.coroutines.delay
import java.io.File

suspend fun setupPlayer(
    videoUrl: String,
    context: Context,
    player: ExoPlayer,
    playerState: MutableState<Any?>,
    duration: MutableState<Long>,
    position: MutableState<Long?>,
    progress: MutableState<Float>
) {
    val videoUri = Uri.parse(videoUrl)
    // Matches http and https alike, while file, content or other URIs skip the cache.
    val isHttp = videoUrl.startsWith("http")
    val mediaSource = if (isHttp) {
        // Remote videos are read through a shared disk cache
        if (simpleCache == null) {
            val cacheDir = File(context.cacheDir, "video_cache")
            val databaseProvider = StandaloneDatabaseProvider(context)
            simpleCache = SimpleCache(cacheDir, NoOpCacheEvictor(), databaseProvider)
        }

        val dataSourceFactory = CacheDataSource.Factory()
            .setCache(simpleCache!!)
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

        ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(videoUri))
    } else {
        ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
            .createMediaSource(MediaItem.fromUri(videoUri))
    }

    player.setMediaSource(mediaSource)
    player.prepare()
    player.addListener(PlayerStateListener(player, playerState, duration))
    // Publish the playback position and progress every 900 ms
    while (true) {
        val currentPosition = player.currentPosition
        position.value = currentPosition
        // E.g. position 15000 ms of 60000 ms gives 0.25, and a duration of zero or below gives 0f
        // rather than dividing by it.
        progress.value = if (duration.value > 0L) currentPosition.toFloat() / duration.value.toFloat() else 0f
        delay(900L)
    }
}
