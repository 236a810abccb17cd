/*
 * Builds one of the playback controller's media components, chosen by id. This is meant for
 * deferred construction, where each instance produces a single kind of object. Several cases read
 * other values from the owner's lazies, so invoking them forces those dependencies to be created
 * first. Timeouts and cache sizes come from the owner's JSON config, with 0 as the fallback when a
 * key is missing.
 */
package app.media;

import java.io.File;
import java.util.concurrent.TimeUnit;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import app.api.JsonUtils;
import app.functions.PendingAction;
import app.tasks.DispatchTask;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class MediaFactory implements PendingAction {
    public final int id;
    public final PlaybackController owner;

    public MediaFactory(PlaybackController owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // 0 player, 1 reader audio session, 2 database provider, 3 speech HTTP client, 4 podcast
        // cache, 5 video cache, 6 cache controller, 7 data source factory, 8 media HTTP client, 9
        // media source factory; any other id builds a CaptionController.
        switch (this.id) {
            case 0:
                PlaybackController owner = this.owner;
                return new MpvPlayer(owner.context);
            case 1:
                PlaybackController owner2 = this.owner;
                return new ReaderAudioSession(owner2.context, owner2);
            case 2:
                PlaybackController owner3 = this.owner;
                return new StandaloneDatabaseProvider(owner3.context.getApplicationContext(), "exoplayer_internal.db", null, 1);
            case 3:
                PlaybackController owner4 = this.owner;
                OkHttpClient.Builder builder = owner4.container.httpClient.newBuilder();
                // Derived from the shared client, so it keeps that client's settings and only adds
                // an overall call timeout. OkHttp treats 0 as no timeout, and 15000 would cap each
                // call at 15 s.
                builder.callTimeout(JsonUtils.getJsonLong(JsonUtils.getJsonObject("network", owner4.container.config.json), "speechTimeoutMs", 0L), TimeUnit.MILLISECONDS);
                return new OkHttpClient(builder);
            case 4:
                PlaybackController owner5 = this.owner;
                // Media3 allows one SimpleCache per folder at a time, so cases 4 and 5 must each
                // be built once while their instance lives. podcastBytes bounds the
                // least-recently-used eviction.
                return new SimpleCache(new File(owner5.context.getCacheDir(), "podcasts"), new LeastRecentlyUsedCacheEvictor(JsonUtils.getJsonLong(JsonUtils.getJsonObject("cache", owner5.container.config.json), "podcastBytes", 0L)), (StandaloneDatabaseProvider) owner5.youtubeLazy.getValue());
            case 5:
                PlaybackController owner6 = this.owner;
                // Unlike the podcast cache, this one takes the owner's videoCache object as its
                // evictor, which case 6 also shares.
                return new SimpleCache(new File(owner6.context.getCacheDir(), "videos"), owner6.videoCache, (StandaloneDatabaseProvider) owner6.youtubeLazy.getValue());
            case 6:
                PlaybackController owner7 = this.owner;
                return new CacheController((SimpleCache) owner7.videoFactoryLazy.getValue(), owner7.videoCache);
            case 7:
                PlaybackController owner8 = this.owner;
                return new DefaultDataSource.Factory(owner8.context, new OkHttpDataSource.Factory(owner8.container.httpClient));
            case 8:
                PlaybackController owner9 = this.owner;
                OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
                // A fresh client rather than one derived from the shared client, so only these two
                // timeouts are set. A missing key gives 0, which OkHttp treats as no timeout.
                long connectMs = JsonUtils.getJsonLong(JsonUtils.getJsonObject("network", owner9.container.config.json), "mediaConnectMs", 0L);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                builder2.connectTimeout(connectMs, unit);
                builder2.readTimeout(JsonUtils.getJsonLong(JsonUtils.getJsonObject("network", owner9.container.config.json), "mediaReadMs", 0L), unit);
                return new OkHttpClient(builder2);
            case 9:
                PlaybackController owner10 = this.owner;
                SimpleCache value = (SimpleCache) owner10.videoFactoryLazy.getValue();
                CacheController value2 = (CacheController) owner10.readAheadLazy.getValue();
                DefaultDataSource.Factory value3 = (DefaultDataSource.Factory) owner10.dataSourceLazy.getValue();
                value2.getClass();
                Intrinsics.checkNotNullParameter(value3, "upstream");
                // Forces the video cache, cache controller and data source lazies, then wraps the
                // upstream factory in a DispatchTask with the controller before building the media
                // source factory.
                return owner10.createMediaSourceFactory(value, new DispatchTask(10, value3, value2));
            default:
                PlaybackController owner11 = this.owner;
                return new CaptionController(owner11.context, owner11);
        }
    }
}
