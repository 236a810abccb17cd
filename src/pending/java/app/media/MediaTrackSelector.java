/*
 * One class serving three roles, with its four Object fields holding different things per role.
 * The first constructor prepares track selection from parameters, a string, an int array indexed
 * by the first selectTracks argument and an optional viewport; the second feeds either the command
 * handler or the data-source provider. selectTracks finds the smallest format that still fills the
 * viewport and marks each format as within that limit or not. createDataSource picks a byte-capped
 * range source or a user-agent source with headers and timeouts from settings, and handleCommand
 * connects a controller and forwards the result to an optional receiver.
 */
package app.media;

import android.graphics.Point;
import android.os.Bundle;
import android.os.ResultReceiver;

import app.dispatch2.DispatchHolder;
import app.http.call.JsonHelpers;
import app.http.call.MediaRangeDataSource;
import app.session.SessionRunnable;
import app.tasks.IndexedLambda;

import trackselection.TrackCandidate;
import trackselection.TrackParameters;
import trackselection.TrackSelectionProvider;

import mediacommon.Format;
import mediacommon.TrackGroup;

import mediautil.MathUtils;

import datasource.DataSource;
import datasource.DataSourceProvider;
import datasource.UserAgentDataSourceFactory;

import collect.ImmutableList;
import collect.ListBuilder;
import collect.TrackSelectionResult;

import mediasession.CommandHandler;
import mediasession.CommandRequest;
import mediasession.MediaControllerHolder;
import mediasession.SessionArgs;

import json.JsonObject;

import concurrent.DirectExecutor;
import concurrent.ListenableFuture;
import concurrent.PendingResult;

import httpclient.HttpClient;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class MediaTrackSelector implements DataSourceProvider, TrackSelectionProvider, CommandHandler {
    public final Object data;
    public final Object extra;
    public final Object key;
    public final Object source;

    public MediaTrackSelector(TrackParameters trackParameters, String str, int[] iArr, Point point) {
        this.source = trackParameters;
        this.key = str;
        this.data = iArr;
        this.extra = point;
    }

    /**
     * Unlike the first constructor, the third argument goes to extra and the fourth to key.
     */
    public MediaTrackSelector(Object obj, Object obj2, Cloneable cloneable, Object obj3) {
        this.source = obj;
        this.data = obj2;
        this.extra = cloneable;
        this.key = obj3;
    }

    @Override // mediasession.CommandHandler
    public void handleCommand(CommandRequest commandRequest) {
        MediaControllerHolder mediaControllerHolder = (MediaControllerHolder) this.source;
        SessionArgs sessionArgs = (SessionArgs) this.data;
        Bundle bundle = (Bundle) this.extra;
        ResultReceiver resultReceiver = (ResultReceiver) this.key;
        if (bundle == null) {
            // A null bundle is replaced with Bundle.EMPTY, so connect always receives a non-null
            // bundle.
            bundle = Bundle.EMPTY;
        }
        PendingResult connect = mediaControllerHolder.controller.connect(commandRequest, sessionArgs, bundle);
        // Without a receiver the connect result is not forwarded anywhere.
        if (resultReceiver != null) {
            ((ListenableFuture) connect).addListener(new SessionRunnable(6, connect, resultReceiver), DirectExecutor.INSTANCE);
        }
    }

    @Override // datasource.DataSourceProvider
    public DataSource createDataSource() {
        JsonObject jsonObject = (JsonObject) this.source;
        PlaybackManager playbackManager = (PlaybackManager) this.data;
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.extra;
        String str = (String) this.key;
        // A positive maxBytes selects the capped range source; a missing key reads as 0 and falls
        // through to the user-agent source.
        if (JsonHelpers.getLong(jsonObject, "maxBytes", 0L) > 0) {
            return new MediaRangeDataSource((HttpClient) playbackManager.cacheFactory.getValue(), JsonHelpers.getLong(jsonObject, "maxBytes", 0L), linkedHashMap, str, new IndexedLambda(3));
        }
        DispatchHolder dispatchHolder = new DispatchHolder(17);
        // The holder's map is cleared and refilled with the headers under its lock, so it holds
        // exactly these headers afterwards.
        synchronized (dispatchHolder) {
            dispatchHolder.second = null;
            ((HashMap) dispatchHolder.first).clear();
            ((HashMap) dispatchHolder.first).putAll(linkedHashMap);
        }
        // Both timeouts come from the network settings; a missing key gives 0 after the int cast.
        return new UserAgentDataSourceFactory("Mozilla/5.0", (int) JsonHelpers.getLong(JsonHelpers.getObject("network", playbackManager.config.settings.json), "mediaConnectMs", 0L), (int) JsonHelpers.getLong(JsonHelpers.getObject("network", playbackManager.config.settings.json), "mediaReadMs", 0L), dispatchHolder);
    }

    @Override // trackselection.TrackSelectionProvider
    public TrackSelectionResult selectTracks(int i4, TrackGroup trackGroup, int[] iArr) {
        TrackParameters trackParameters = (TrackParameters) this.source;
        String str = (String) this.key;
        int[] iArr2 = (int[]) this.data;
        Point point = (Point) this.extra;
        // Value from the constructor's array for this group index, passed to every candidate.
        int i8 = iArr2[i4];
        int i9 = point != null ? point.x : trackParameters.viewportWidth;
        int i10 = point != null ? point.y : trackParameters.viewportHeight;
        boolean z = trackParameters.rotateToFit;
        int i11;
        // A viewport side of Integer.MAX_VALUE means no bound, so the search is skipped and every
        // format stays eligible.
        if (i9 != Integer.MAX_VALUE && i10 != Integer.MAX_VALUE) {
            i11 = Integer.MAX_VALUE;
            for (int i13 = 0; i13 < trackGroup.length; i13++) {
                Format format = trackGroup.formats[i13];
                int i14 = format.width;
                int i15 = format.height;
                // Formats with unknown or non-positive dimensions take no part in the search.
                if (i14 > 0 && i15 > 0) {
                    int i12;
                    int i16;
                    // Swap the viewport sides when the video and viewport orientations differ.
                    if (z && (i14 > i15) != (i9 > i10)) {
                        i16 = i9;
                        i12 = i10;
                    } else {
                        i12 = i9;
                        i16 = i10;
                    }
                    // Fits the video's aspect ratio into the viewport, rounding up, e.g. 1920x1080
                    // into 1280x1280: 1920*1280 >= 1080*1280, so the fitted size is 1280 by
                    // ceil(1080*1280/1920) = 720.
                    Point point2 = i14 * i16 >= i15 * i12 ? new Point(i12, MathUtils.ceilDivide(i15 * i12, i14)) : new Point(MathUtils.ceilDivide(i14 * i16, i15), i16);
                    int i17 = i14 * i15;
                    // Keeps the smallest pixel count among formats at least 98% of the fitted
                    // size; for 1280x720 that needs width >= 1254 and height >= 705, so 1280x720
                    // qualifies and 854x480 does not.
                    if (i14 >= ((int) (point2.x * 0.98f)) && i15 >= ((int) (point2.y * 0.98f)) && i17 < i11) {
                        i11 = i17;
                    }
                }
            }
        } else {
            i11 = Integer.MAX_VALUE;
        }
        ListBuilder builder = ImmutableList.builder();
        int i18 = 0;
        while (i18 < trackGroup.length) {
            Format format2 = trackGroup.formats[i18];
            int i19 = format2.width;
            int i20 = -1;
            // An unknown width or height leaves the pixel count at -1, which fails the size test
            // whenever a limit was found.
            if (!(i19 == -1 || format2.height == -1)) {
                i20 = format2.height * i19;
            }
            // The last argument is true when no limit was found or the format's pixel count is at
            // most the limit, so only formats larger than the smallest fitting one get false.
            builder.add(new TrackCandidate(i4, trackGroup, i18, trackParameters, iArr[i18], str, i8, i11 == Integer.MAX_VALUE || (i20 != -1 && i20 <= i11)));
            i18++;
        }
        return builder.build();
    }
}
