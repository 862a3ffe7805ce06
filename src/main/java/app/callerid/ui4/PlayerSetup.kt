/*
 * Loads a URL into an ExoPlayer and starts it muted. URLs beginning with "http" are read through a
 * disk cache held in simpleCache, which is created on first use in the video_cache folder under
 * the app's cache directory. Any other URL is read directly. Calling the object as a suspend
 * function builds the media source, prepares the player, sets it to play when ready, and loops it
 * when repeatEnabled is true.
 */
package app.callerid.ui4

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import kotlinx.coroutines.CoroutineScope
import java.io.File

class PlayerSetup(
    val url: String,
    private val context: Context,
    val player: ExoPlayer,
    val repeatEnabled: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uri = Uri.parse(url)
        // The prefix test also matches https. Any other string, such as a file or content URI,
        // bypasses the cache.
        val mediaSource = if (url.startsWith("http")) {

            // Use a cache for HTTP streams
            if (simpleCache == null) {
                // Initialize the cache if it's not already initialized
                val cacheDir = File(context.cacheDir, "video_cache")
                // NoOpCacheEvictor never evicts entries, so cached data stays in the folder until
                // it is cleared.
                simpleCache = SimpleCache(
                    cacheDir,
                    NoOpCacheEvictor(),
                    StandaloneDatabaseProvider(context.applicationContext)
                )
            }

            // FLAG_IGNORE_CACHE_ON_ERROR makes a request bypass the cache after a cache read error
            // instead of failing playback.
            val cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(simpleCache!!)
                .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

            ProgressiveMediaSource.Factory(
                cacheDataSourceFactory,
                DefaultExtractorsFactory()
            ).createMediaSource(MediaItem.fromUri(uri))

        } else {
            // Local file: no caching required
            ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
                .createMediaSource(MediaItem.fromUri(uri))
        }

        player.apply {
            setMediaSource(mediaSource)
            prepare()
            playWhenReady = true
            if (repeatEnabled) repeatMode = Player.REPEAT_MODE_ALL
        }
        // Volume is set to zero after playback is requested, so every video starts muted, whether
        // or not it loops.
        player.volume = 0f
    }
}
