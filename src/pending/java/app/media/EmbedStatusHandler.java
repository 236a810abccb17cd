/*
 * Handles JSON status messages posted by the embedded player page and turns them into log events
 * and PlaybackState2 updates. A message counts only while active and while the player control
 * still points at this handler's WebView. Session status and bridge errors are handled first, and
 * until the page reports ready everything else is dropped. The ready message restores the stored
 * position, play flag and speed into the page; later messages drive first-play logging, error
 * tracking and the state sent to the sink.
 */
package app.media;

import android.content.ContextWrapper;
import android.net.Uri;
import android.webkit.WebView;

import com.google.android.gms.internal.measurement.zh_2;
import com.welrania.app.R;
import com.welrania.app.feature.learning.WebViewCallbackFunction;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import bridge.MessageListener;
import collections.ArrayUtils;
import common.Helpers;
import app.diagnostics.DiagnosticLog;
import json.JsonParser;
import json.JsonScalar;
import json.JsonValue;
import json.JsonValues;
import kotlin.Pair;
import lang.BooleanRef;
import lang.LongRef;
import lang.ObjectRef;
import app.api.JsonUtils;
import reply.ReplyProxy;
import results.Failed;

public final class EmbedStatusHandler implements MessageListener {

    public final EmbeddedPlayerControl playerControl;
    public final WebView webView;
    public final WebViewCallbackFunction stateSink;
    public final ContextWrapper context;
    public final BooleanRef playbackFlag;
    public final LongRef lastErrorCode;
    public final ObjectRef sessionId;
    public final LongRef startTime;

    public EmbedStatusHandler(
        EmbeddedPlayerControl playerControl,
        WebView webView,
        WebViewCallbackFunction stateSink,
        ContextWrapper context,
        BooleanRef playbackFlag,
        LongRef lastErrorCode,
        ObjectRef sessionId,
        LongRef startTime
    ) {
        this.playerControl = playerControl;
        this.webView = webView;
        this.stateSink = stateSink;
        this.context = context;
        this.playbackFlag = playbackFlag;
        this.lastErrorCode = lastErrorCode;
        this.sessionId = sessionId;
        this.startTime = startTime;
    }

    @Override
    public final void onMessage(WebView webView, zh_2 webMessage, Uri uri, boolean active, ReplyProxy replyProxy) {
        // Messages from a replaced WebView fail this check and are ignored.
        if (active && this.playerControl.webView == this.webView) {
            Object result;
            String message;
            try {
                JsonParser format = JsonUtils.prettyJson;
                message = webMessage.l();
                if (message == null) {
                    message = "";
                }

                result = format.parse(message);
            } catch (Throwable th) {
                // Any parse failure is captured as a Failed value, then turned into null below, so
                // the message is silently skipped.
                result = Helpers.failureOf(th);
            }

            if (result instanceof Failed) {
                result = null;
            }

            JsonValue doc = (JsonValue)result;
            if (doc != null) {
                String sessionStatus = JsonUtils.getJsonString(doc, "sessionStatus", "");
                // These three session statuses are only logged, with no state change.
                if (ArrayUtils.listOf(new String[]{"PAGE_LOGGED_IN", "PAGE_LOGGED_OUT", "PAGE_LOGIN_UNKNOWN"}).contains(sessionStatus)) {
                    Helpers.logEvent(this.sessionId, this.startTime, "embed_session", new Pair<>("code", sessionStatus));
                } else if (JsonUtils.getJsonString(doc, "bridgeError", "").equals("PLAYER_API_UNAVAILABLE")) {
                    Helpers.logEvent(this.sessionId, this.startTime, "bridge_failed", new Pair<>("code", "PLAYER_API_UNAVAILABLE"));
                    // Reports a zero-position, not-playing state that carries only the connection
                    // error text.
                    this.stateSink.call(new PlaybackState2(0L, 0L, false, false, this.context.getString(R.string.youtube_connection), false, null, null, null, false, false, 2031));
                } else if (!JsonUtils.getJsonBoolean("ready", doc) && !this.playerControl.ready) {
                } else {
                    if (JsonUtils.getJsonBoolean("ready", doc)) {
                        Helpers.logEvent(this.sessionId, this.startTime, "iframe_ready");
                        this.playerControl.webView = this.webView;
                        this.playerControl.ready = true;
                        // For example, position 12500, playing true and speed 1.5 give
                        // window.restorePosition?.(12.5,true);window.setSpeed?.(1.5).
                        String format2 = "window.restorePosition?.(" + ((double)this.playerControl.position) / 1000d + "," + this.playerControl.playing + ");window.setSpeed?.(" + this.playerControl.speed + ")";
                        this.webView.evaluateJavascript(format2, null);
                        // The ready message itself sends no state update.
                        return;
                    }

                    // first_play is logged only on the first playing message while playbackFlag is
                    // false; setting the flag then blocks repeats.
                    if (!this.playbackFlag.x && JsonUtils.getJsonBoolean("playing", doc)) {
                        this.playbackFlag.x = true;
                        Helpers.logEvent(this.sessionId, this.startTime, "first_play");
                    }

                    long errorCode = JsonUtils.getJsonLong(doc, "errorCode", 0L);
                    LongRef ref = this.lastErrorCode;
                    // Only changes are acted on: a repeat of the same code is not logged again,
                    // and a return to 0 lets that code log once more later.
                    if (errorCode != ref.x) {
                        if (errorCode != 0L) {
                            LinkedHashMap counters = DiagnosticLog.counters;
                            DiagnosticLog.logCode("youtube", "iframe_error", (int)errorCode);
                        }
                        ref.x = errorCode;
                    }

                    message = null;
                    if (errorCode != 0L) {
                        // Code 100 maps to the unavailable text, 101 and 150 to the embed-denied
                        // text, and every other non-zero code to the connection text; 0 leaves the
                        // message null.
                        message = errorCode == 100L ? this.context.getString(R.string.youtube_unavailable) : (errorCode != 101L && errorCode != 150L ? this.context.getString(R.string.youtube_connection) : this.context.getString(R.string.youtube_embed_denied));
                    }

                    long position = JsonUtils.getJsonLong(doc, "position", 0L);
                    long duration = JsonUtils.getJsonLong(doc, "duration", 0L);
                    boolean playing = JsonUtils.getJsonBoolean("playing", doc);
                    boolean buffering = JsonUtils.getJsonBoolean("buffering", doc);
                    boolean ended = JsonUtils.getJsonBoolean("ended", doc);
                    boolean surfaceReady = JsonUtils.getJsonBoolean("surfaceReady", doc);
                    boolean playWhenReady = JsonUtils.getJsonBoolean("playWhenReady", doc);
                    double rate = JsonUtils.getJsonDouble("rate", doc);
                    Iterable rates = JsonUtils.getJsonArray("rates", doc);
                    ArrayList doubleList = new ArrayList();
                    for (Object o : rates) {
                        JsonScalar node = null;
                        if (o instanceof JsonScalar) {
                            node = (JsonScalar)o;
                        }

                        Double doubleValue = null;
                        if (node != null) {
                            doubleValue = JsonValues.toDoubleOrNull(node);
                        }

                        if (doubleValue != null) {
                            doubleList.add(doubleValue);
                        }
                    }

                    this.stateSink.call(new PlaybackState2(position, duration, playing, buffering, message, playWhenReady, Double.valueOf(rate), doubleList, null, surfaceReady, ended, 256));
                }
            }
        }
    }
}
