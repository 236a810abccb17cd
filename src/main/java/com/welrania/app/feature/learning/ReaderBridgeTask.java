/*
 * Runs one step of the bridge between native code and the reader's WebView, posted as a Runnable.
 * Built with JSON objects, it carries out a reader request ("uncover", "cover", "capture",
 * "paper") against the shared NativeReader. Built with a value and an error string, it sends a
 * result back to the page's JavaScript. Both forms do nothing once the reader is released or its
 * sequence has moved past the one captured in id. Capture failures are reported to the page as
 * "Reader capture unavailable".
 */
package com.welrania.app.feature.learning;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import a.a_2;
import app.dispatch.TaskRunnable;
import app.work.t_2;
import jl.p_2;
import uk.l;

public final class ReaderBridgeTask implements Runnable {
    // 0 runs a reader request, 1 delivers a result to the page
    public final int branch;
    public final NativeReader bridge;
    /**
     * Request id that is echoed back to the page in replies.
     */
    public final int data;
    /**
     * Reader sequence at creation, compared with bridge.sequence so stale tasks are dropped.
     */
    public final int id;
    public final Object payload;
    public final Object extra;

    public ReaderBridgeTask(NativeReader bridge, int id, int data, Object payload, String s) {
        this.branch = 1;
        this.bridge = bridge;
        this.id = id;
        this.data = data;
        this.payload = payload;
        this.extra = s;
    }

    /**
     * In this form, payload holds the request (read for its "action") and extra holds the params,
     * despite the parameter names.
     */
    public ReaderBridgeTask(NativeReader bridge, int id, JSONObject data, JSONObject payload, int labelRequestId) {
        this.branch = 0;
        this.bridge = bridge;
        this.id = id;
        this.payload = data;
        this.extra = payload;
        this.data = labelRequestId;
    }

    @Override
    public final void run() {
        try {
            switch (this.branch) {
                case 0: {
                    JSONObject request = (JSONObject) this.payload;
                    JSONObject params = (JSONObject) this.extra;
                    int requestId = this.data;
                    NativeReader nativeReader = this.bridge;
                    boolean released = nativeReader.released;
                    WebView webView = nativeReader.webView;
                    if (released) {
                        return;
                    }
                    NativeReader reader = this.bridge;
                    // A sequence mismatch means the reader moved on, so the request is dropped
                    // without any reply.
                    if (this.id != reader.sequence) {
                        return;
                    }
                    try {
                        String action = request.optString("action");
                        boolean captureAction = false;
                        if (action != null) {
                            // Matching by hashCode is confirmed with equals, so a colliding string
                            // falls through to the unknown-operation reply.
                            switch (action.hashCode()) {
                                case -292193090:
                                    if (!action.equals("uncover")) {
                                        break;
                                    } else {
                                        // The cover is cleared only when the token matches the
                                        // current generation, so an uncover from an earlier
                                        // generation leaves it in place. A reply is sent either
                                        // way.
                                        if (params.optInt("token") == reader.generation) {
                                            reader.clearCover();
                                        }
                                        NativeReader.reportFailure(reader, this.id, requestId, null, null, 24);
                                        return;
                                    }
                                case 94852023:
                                    if (!action.equals("cover")) {
                                        break;
                                    }
                                    captureAction = true;
                                    break;
                                case 106434956:
                                    if (!action.equals("paper")) {
                                        break;
                                    } else {
                                        // The AnimationTarget is created once and cached in
                                        // reader.page, then reused for later page turns. A null
                                        // activity throws and ends in the generic capture failure.
                                        Activity activity = (Activity) reader.scheduler.invoke();
                                        if (activity != null) {
                                            AnimationTarget animationTarget = reader.page;
                                            if (animationTarget == null) {
                                                animationTarget = new AnimationTarget(activity, webView);
                                                reader.page = animationTarget;
                                            }
                                            animationTarget.dispatchCommand(new PageTurnCommand(params), new NativeCallback(params, reader, this.id, requestId));
                                            return;
                                        }
                                        throw new IllegalStateException("Reader window unavailable");
                                    }
                                case 552585030:
                                    if (!action.equals("capture")) {
                                        break;
                                    }
                                    captureAction = true;
                                    break;
                            }
                        }
                        // "cover" and "capture" both reach the capture path below; any other
                        // action is answered with "Unknown reader operation".
                        if (!captureAction) {
                            NativeReader.reportFailure(reader, this.id, requestId, null, "Unknown reader operation", 8);
                            return;
                        }
                        if (webView.isAttachedToWindow() && webView.getWidth() > 0 && webView.getHeight() > 0) {
                            double viewportWidth = params.getDouble("viewportWidth");
                            // The abs check rejects NaN and both infinities, because any
                            // comparison with NaN is false.
                            if (!(Math.abs(viewportWidth) <= Double.MAX_VALUE) || !(viewportWidth > 0.0d)) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            int width = webView.getWidth();
                            int height = webView.getHeight();
                            // Maps page coordinates to view pixels. For example, a view 1080 wide
                            // with viewportWidth 360 gives a scale of 3.0.
                            double scale = width / viewportWidth;
                            Double[] values = {Double.valueOf(params.getDouble("x")), Double.valueOf(params.getDouble("y")), Double.valueOf(params.getDouble("width")), Double.valueOf(params.getDouble("height"))};
                            List list = l.J(values);
                            if (!list.isEmpty()) {
                                Iterator it = list.iterator();
                                while (it.hasNext()) {
                                    double magnitude = Math.abs(((Number) it.next()).doubleValue());
                                    // Each element must be finite. x and y may be negative, but
                                    // the box size is checked as positive just below.
                                    if (!(magnitude <= Double.MAX_VALUE)) {
                                        throw new IllegalArgumentException("Failed requirement.");
                                    }
                                }
                            }
                            double x = values[0].doubleValue();
                            double y = values[1].doubleValue();
                            double boxWidth = values[2].doubleValue();
                            double boxHeight = values[3].doubleValue();
                            if (boxWidth <= 0.0d || boxHeight <= 0.0d) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            // With scale 3.0 and a box at x=10, y=20, width 100, height 50, the
                            // scaled edges are 30, 60, 330 and 210. Each edge is passed through
                            // a_2.k with 0 and the view's width or height before the Rect is
                            // built.
                            Rect rect = new Rect(a_2.k(t_2.J(x * scale), 0, webView.getWidth()), a_2.k(t_2.J(y * scale), 0, webView.getHeight()), a_2.k(t_2.J((x + boxWidth) * scale), 0, webView.getWidth()), a_2.k(t_2.J((y + boxHeight) * scale), 0, webView.getHeight()));
                            // An empty rect, for example a box lying wholly outside the view,
                            // throws and is reported as a capture failure.
                            if (rect.width() > 0 && rect.height() > 0) {
                                // The reader generation at request time is handed to the capture
                                // together with the view size and the rect.
                                int captureToken = reader.generation;
                                StringConsumer stringConsumer = new StringConsumer(reader, this.id, requestId);
                                PixelCopyCapture pixelCopyCapture = new PixelCopyCapture(this.id, reader, width, height, rect, requestId, request, captureToken);
                                Handler handler = new Handler(Looper.getMainLooper());
                                p_2 pending = new p_2();
                                pending.x = true;
                                TaskRunnable runnable = new TaskRunnable(13, pending, stringConsumer);
                                // A 2000 ms task on the main looper bounds the wait, in case no
                                // frame commit arrives.
                                handler.postDelayed(runnable, 2000L);
                                // The frame-commit callback receives the same handler, runnable,
                                // consumer and pending flag, which ties the delayed task and the
                                // commit to this one request.
                                webView.postVisualStateCallback(0L, new FrameCommitCallback(this.id, runnable, handler, stringConsumer, pixelCopyCapture, reader, pending));
                                return;
                            }
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        throw new IllegalStateException("Reader view unavailable");
                    } catch (Exception e) {
                        // any failure is reported to the page below
                    }

                    // Reached only when an exception was caught. Every exception from the request
                    // path, including those with their own messages, reaches the page with this
                    // single error text.
                    NativeReader.reportFailure(reader, this.id, requestId, null, "Reader capture unavailable", 8);
                    return;
                }
                default: {
                    String error = (String) this.extra;
                    int sequence = this.id;
                    NativeReader reader = this.bridge;
                    // Results for a released reader or an outdated sequence are discarded
                    // silently.
                    if (!reader.released && sequence == reader.sequence) {
                        JSONObject result = new JSONObject().put("id", this.data).put("value", this.payload != null ? this.payload : JSONObject.NULL);
                        if (error != null) {
                            result.put("error", error);
                        }
                        // The optional call means a page without the handler gets no script error.
                        // For example, id 7 and value "ok" produce
                        // window.readerNativeResult?.({"id":7,"value":"ok"}).
                        reader.webView.evaluateJavascript("window.readerNativeResult?.(" + result + ")", null);
                        return;
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // rethrow itself throws the original throwable, so the outer throw exists only to end
            // the statement under Java's flow rules.
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions leave run() unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException occurs and the throwable leaves
        // unchanged.
        throw (T) thrown;
    }
}
