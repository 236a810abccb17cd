package app.youtube

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import app.media.PlaybackController
import kotlinx.serialization.json.JsonElement

/**
 * Data sources for native YouTube streams: reads go over the controller's HTTP client and carry
 * the stream request's headers. purpose tells player reads ("playback") from read-ahead
 * ("prefetch").
 */
@UnstableApi
class StreamDataSourceFactory(
    val mediaRequest: JsonElement,
    private val controller: PlaybackController,
    private val headers: Map<String, String>,
    val purpose: String,
) : DataSource.Factory {
    override fun createDataSource(): DataSource =
        OkHttpDataSource.Factory(controller.httpClient)
            .setDefaultRequestProperties(headers)
            .createDataSource()
}
