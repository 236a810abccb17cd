/*
 * Builds one component for the owner, chosen by index: a download database, disk caches for
 * podcasts and videos, a CacheManager over the video cache, upstream source factories, HTTP
 * clients with timeouts from the network settings, media factories and a caption controller.
 * Several cases read other values of the owner through getValue, so building one component can
 * pull in the ones it depends on; case 6, for example, fetches a DiskCache, a CacheManager and an
 * upstream factory. Any index other than 0 to 7, negatives included, builds the speech HTTP
 * client.
 */
package app.media;

import app.callbacks.MultiplexCallback;
import app.dispatch2.HttpClientFactory;
import app.http.call.JsonHelpers;

import httputil.Timeouts;

import functions.CompletionCallback;

import java.io.File;
import java.util.concurrent.TimeUnit;

import runtime.Intrinsics;

import database.DatabaseHelper;

import datasource.UpstreamDataSourceFactory;

import caching.ByteSizeEvictor;
import caching.DiskCache;

import httpclient.HttpClient;
import httpclient.HttpClientBuilder;

public final class ProviderFactory implements CompletionCallback {
    public final int index;
    public final PlaybackManager owner;

    public ProviderFactory(PlaybackManager playbackManager, int i) {
        this.index = i;
        this.owner = playbackManager;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                PlaybackManager playbackManager = this.owner;
                // Database file name and schema version 1 are fixed here.
                return new DatabaseHelper(playbackManager.appContext.getApplicationContext(), "exoplayer_internal.db", null, 1);
            case 1:
                final PlaybackManager playbackManager2 = this.owner;
                // The podcast cache is capped by cache.podcastBytes from the settings; a missing
                // key gives a 0-byte limit for the evictor.
                return playbackManager2.createMediaFactory(new DiskCache(new File(playbackManager2.appContext.getCacheDir(), "podcasts"), new ByteSizeEvictor(JsonHelpers.getLong(JsonHelpers.getObject("cache", playbackManager2.config.settings.json), "podcastBytes", 0L)), (DatabaseHelper) playbackManager2.downloadFactory.getValue()), new UpstreamDataSourceFactory(playbackManager2.appContext, new HttpClientFactory(playbackManager2.config.httpClient)));
            case 2:
                PlaybackManager playbackManager3 = this.owner;
                // The video cache uses the owner's videoCache evictor and the same database as the
                // podcast cache.
                return new DiskCache(new File(playbackManager3.appContext.getCacheDir(), "videos"), playbackManager3.videoCache, (DatabaseHelper) playbackManager3.downloadFactory.getValue());
            case 3:
                final PlaybackManager playbackManager4 = this.owner;
                // The CacheManager pairs the DiskCache from dataSourceFactory with the same
                // videoCache evictor passed in case 2.
                return new CacheManager((DiskCache) playbackManager4.dataSourceFactory.getValue(), playbackManager4.videoCache);
            case 4:
                PlaybackManager playbackManager5 = this.owner;
                return new UpstreamDataSourceFactory(playbackManager5.appContext, new HttpClientFactory(playbackManager5.config.httpClient));
            case 5:
                PlaybackManager playbackManager6 = this.owner;
                HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
                long j = JsonHelpers.getLong(JsonHelpers.getObject("network", playbackManager6.config.settings.json), "mediaConnectMs", 0L);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // Both timeouts are read as milliseconds from the network settings; a missing key
                // gives 0.
                httpClientBuilder.connectTimeout(j, unit);
                httpClientBuilder.readTimeout(JsonHelpers.getLong(JsonHelpers.getObject("network", playbackManager6.config.settings.json), "mediaReadMs", 0L), unit);
                return new HttpClient(httpClientBuilder);
            case 6:
                final PlaybackManager playbackManager7 = this.owner;
                DiskCache diskCache = (DiskCache) playbackManager7.dataSourceFactory.getValue();
                CacheManager cacheManager = (CacheManager) playbackManager7.readAheadController.getValue();
                UpstreamDataSourceFactory upstreamDataSourceFactory = (UpstreamDataSourceFactory) playbackManager7.httpFactory.getValue();
                // getClass throws NullPointerException if cacheManager is null, before it is
                // wrapped below.
                cacheManager.getClass();
                Intrinsics.checkNotNullParameter("upstream", upstreamDataSourceFactory);
                // The upstream factory and the CacheManager are combined in a MultiplexCallback
                // that becomes the upstream of the media factory.
                return playbackManager7.createMediaFactory(diskCache, new MultiplexCallback(3, upstreamDataSourceFactory, cacheManager));
            case 7:
                PlaybackManager playbackManager8 = this.owner;
                return new CaptionController(playbackManager8.appContext, playbackManager8);
            default:
                PlaybackManager playbackManager9 = this.owner;
                // Derived from the shared client through newBuilder, so its settings carry over
                // and only a call timeout from speechTimeoutMs is added, converted by
                // checkDuration.
                HttpClientBuilder newBuilder = playbackManager9.config.httpClient.newBuilder();
                long j2 = JsonHelpers.getLong(JsonHelpers.getObject("network", playbackManager9.config.settings.json), "speechTimeoutMs", 0L);
                TimeUnit unit2 = TimeUnit.MILLISECONDS;
                Intrinsics.checkNotNullParameter("unit", unit2);
                newBuilder.callTimeoutMillis = Timeouts.checkDuration("timeout", j2, unit2);
                return new HttpClient(newBuilder);
        }
    }
}
