package app.media

import androidx.media3.datasource.DataSource

/** One stream to read ahead into the video cache: its cache key, its URL and where to read it from. */
data class PrefetchItem(
    val key: String,
    val url: String,
    val factory: DataSource.Factory,
)
