/*
 * Routes many unrelated callback interfaces through one class: each constructor picks a kind code
 * and an untyped target, and every method casts target to the type it needs, so an instance must
 * only receive calls that match how it was built. Among the methods only a() branches on kind; the
 * rest rely on the caller. Pairings shown here include appendNode with the Stack built for kind 7,
 * setError with the task built for kind 21, updateState and getCurrentState with the state holder
 * built for kind 28, and g with the target of the tg.g_2 constructor.
 */
package webview.feature;

import app.tasks.j0_2;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Choreographer;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import b2.y_2;

import app.http.call.JsonHelpers;

import com.facebook.imagepipeline.producers.c0_2;
import com.facebook.imagepipeline.producers.s0_2;
import com.facebook.imagepipeline.producers.u0_2;
import com.welrania.app.R;
import com.welrania.app.feature.learning.WebViewCallback;

import app.diagnostics.DiagnosticLog;

import app.media.PlaybackState2;
import app.media.PlayerBridgeState;
import app.media.WebPlayerController;

import em.l0_2;
import em.p0_2;

import f7.r_2;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.net.URLConnection;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Stack;
import java.util.concurrent.CompletableFuture;

import k.d0_2;

import kotlin.Pair;

import m1.i0_2;

import app.filesystem.task.x_2;

import nf.f0_2;

import org.chromium.net.NetworkChangeNotifier;
import org.chromium.net.impl.a0_2;
import org.chromium.net.impl.e0;
import org.chromium.net.impl.n0_2;
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import q.f1_2;
import q.v0_2;

import s0.k0_2;
import s0.q0_2;
import s0.r0_2;

import xb.t;

import zk.h0_2;

public class DispatchAdapter implements WebMessageListenerBoundaryInterface, c0_2, em.h, g.b_2, jb.a, f1_2, p.j_2, x_2, f0_2, e0, v0_2 {
    /**
     * Fixed per instance; a() treats 24 as the request path and every other value as the default
     * path.
     */
    public final int kind;
    /**
     * Left null by the (int, boolean) constructor; every other constructor assigns it.
     */
    public Object target;

    public DispatchAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns a failed result as soon as any item has a null b, without looking at later items;
     * only when every item has b set, which includes an empty list, is the list passed to t4.a.B.
     */
    public static xb.x_2 combineResults(List list) {
        xb.o_2 failed;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            i0_2 item = (i0_2) it.next();
            if (item.b == null) {
                UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
                // Callers get this fresh t, given the UnsupportedOperationException through l,
                // instead of a combined result.
                failed = new t();
                failed.l(unsupportedOperationException);
                return failed;
            }
        }
        return t4.a.B(list);
    }

    /**
     * When the host's b.a_2.o() check is true, the window callback is told that panel feature 108
     * closed; otherwise onPreparePanel for feature 0 runs first and onMenuOpened for 108 is sent
     * only if it returns true.
     */
    @Override
    public void C(p.l menu) {
        d0_2 menuCallbackHost = (d0_2) this.target;
        Window.Callback callback = menuCallbackHost.c;
        if (menuCallbackHost.b.a_2.o()) {
            callback.onPanelClosed(108, menu);
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    @Override
    public void a() throws IOException {
        switch (this.kind) {
            case 24:
                a0_2 request = (a0_2) this.target;
                // The output stream and its channel are opened only while k is null, so later
                // calls reuse the same channel.
                if (request.k == null) {
                    // getClass() here only forces a NullPointerException when m is null.
                    request.m.getClass();
                    URLConnection connection = request.i;
                    // setDoOutput must precede connect(), because URLConnection rejects it with
                    // IllegalStateException once connected.
                    connection.setDoOutput(true);
                    connection.connect();
                    OutputStream outputStream = connection.getOutputStream();
                    request.l = outputStream;
                    request.k = Channels.newChannel(outputStream);
                }
                // Every call resets counter a to 0 before scheduling the next step under the name
                // "readFromProvider".
                request.a.set(0);
                request.u(new i5.g_2(28, request), "readFromProvider");
                return;
            default:
                fc.l holder = (fc.l) this.target;
                org.chromium.net.impl.d0_2 urlRequest = (org.chromium.net.impl.d0_2) holder.n;
                // Only the caller that moves f from 1 to 4 notifies holder.k, so repeated calls or
                // calls in any other state do nothing.
                if (urlRequest.f.compareAndSet(1, 4)) {
                    ((n0_2) holder.k).m(urlRequest, urlRequest.n);
                }
                return;
        }
    }

    @Override
    public void b(d7.g_2 image, int status) {
        // A null image is forwarded unchanged with its status; otherwise it is transcoded into a
        // pooled stream, wrapped as a new image and forwarded, and any exception goes to the
        // listener and, only when c_2.a(status) is true, to the consumer.
        u0_2 owner = (u0_2) this.target;
        com.facebook.imagepipeline.producers.c_2 consumer = owner.b;
        u5.e_2 extraMap = null;
        if (image != null) {
            k7.b_2 transcoderFactory = owner.d;
            image.a0();
            k7.a transcoder = transcoderFactory.createImageTranscoder(image.l, owner.c);
            transcoder.getClass();
            s0_2 producerContext = owner.e;
            com.facebook.imagepipeline.producers.d_2 context = (com.facebook.imagepipeline.producers.d_2) producerContext;
            context.c.c(producerContext, "ResizeAndRotateProducer");
            i7.d_2 request = context.a;
            v6.a poolFactory = owner.h.b;
            f7.p_2 pool = (f7.p_2) poolFactory.l;
            // The stream draws from the pool with the pool's first t entry; the outer finally
            // closes it on every path.
            r_2 outputStream = new r_2(pool, pool.t[0]);
            try {
                image.a0();
                com.facebook.react.uimanager.f_2 result = transcoder.b(image, outputStream, request.i, request.h_2, image.t);
                int transcodeStatus = result.l;
                // A transcode status of 2 becomes an exception so it reaches the catch below like
                // any other failure.
                if (transcodeStatus == 2) {
                    throw new RuntimeException("Error while transcoding the image");
                }
                extraMap = owner.m(image, request.h_2, result, transcoder.a());
                y5.b_2 bufferRef = y5.b_2.a0(outputStream.j());
                try {
                    d7.g_2 transcoded = new d7.g_2(bufferRef);
                    transcoded.l = t6.b_2.a;
                    try {
                        transcoded.W();
                        context.c.i(producerContext, "ResizeAndRotateProducer", extraMap);
                        // Any transcode status other than 1 adds flag 0x10, so an incoming status
                        // of 1 is forwarded as 0x11 (17).
                        if (transcodeStatus != 1) {
                            status |= 0x10;
                        }
                        consumer.g(status, transcoded);
                    } finally {
                        transcoded.close();
                    }
                } catch (Throwable th) {
                    // If wrapping or forwarding throws, the buffer reference is released through A
                    // before rethrowing; on success it is closed after forwarding.
                    y5.b_2.A(bufferRef);
                    throw th;
                }
                bufferRef.close();
            } catch (Exception e) {
                context.c.k(producerContext, "ResizeAndRotateProducer", e, extraMap);
                if (com.facebook.imagepipeline.producers.c_2.a(status)) {
                    consumer.e(e);
                }
            } finally {
                outputStream.close();
            }
            return;
        }
        consumer.g(status, null);
    }

    @Override
    public af.c_2 c() {
        return af.c_2.MAP;
    }

    @Override
    public void d(Object obj) {
        g.a result = (g.a) obj;
        f1.s0_2 manager = (f1.s0_2) this.target;
        // Results are matched to requests by order: the oldest record in G is removed regardless
        // of which result arrived.
        f1.n0_2 pending = (f1.n0_2) manager.G.pollFirst();
        // An empty queue means no request is on record, so the result is dropped with a warning.
        if (pending == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String str = pending.k;
        f1.z_2 fragment = manager.c.f(str);
        if (fragment != null) {
            // The fragment receives the request code kept in the record together with the result's
            // k and l.
            fragment.v(pending.l, result.k, result.l);
        } else {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + str);
        }
    }

    @Override
    public h0_2 e(l0_2 source) {
        return new l0_2(source, (he.b_2) this.target, 1);
    }

    @Override
    public void f(int i) {
    }

    @Override
    public Object g(Object obj) {
        ff.d_2 value = (ff.d_2) obj;
        if (value != null) {
            // A null value short-circuits to null; otherwise target, as set by the tg.g_2
            // constructor, goes to j0_2.Z with it.
            return j0_2.Z(value, (tg.g_2) this.target);
        }
        return null;
    }

    @Override
    public String[] getSupportedFeatures() {
        // Declares the two capabilities onPostMessage relies on; payload type 1 there is read as
        // an array buffer.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public void h(int i) {
    }

    /**
     * Together with s0, turns the call's callbacks into completion of the CompletableFuture in
     * target; a failure completes it exceptionally with the given Throwable.
     */
    @Override
    public void h0(em.e_2 call, Throwable th) {
        ((em.i_2) this.target).completeExceptionally(th);
    }

    @Override
    public void i(int i, float f) {
    }

    /** Pushes a node onto the rope stack, merging smaller trees so the stack stays balanced. */
    public void appendNode(dj.d_2 node) {
        // A node whose n() is true is placed as one piece; otherwise it must be a dj.z_2 and is
        // split into its m and n children, appended left first so the stack keeps the sequence
        // order.
        if (node.n()) {
            int size = node.size();
            int[] lengths = dj.z_2.r;
            int index = Arrays.binarySearch(lengths, size);
            // A miss returns -(insertion point) - 1; these two steps turn it into insertion point
            // - 1, the entry just below size. Example: a size between lengths[3] and lengths[4]
            // gives -5, then -4, then 3.
            if (index < 0) {
                index++;
                index = -index - 1;
            }
            // minLength is the table entry following the one chosen for size.
            int minLength = lengths[index + 1];
            Stack stack = (Stack) this.target;
            // If the top is shorter than minLength, it and any further pieces shorter than
            // lengths[index] are merged first, each popped piece going on the left, and node is
            // then joined on the right.
            if (!stack.isEmpty() && ((dj.d_2) stack.peek()).size() < minLength) {
                int smallerLength = lengths[index];
                dj.d_2 newTree = (dj.d_2) stack.pop();
                while (!stack.isEmpty() && ((dj.d_2) stack.peek()).size() < smallerLength) {
                    dj.d_2 left = (dj.d_2) stack.pop();
                    newTree = new dj.z_2(left, newTree);
                }
                dj.z_2 combined = new dj.z_2(newTree, node);
                // The merged tree keeps absorbing the stack top from the left until the top
                // reaches the entry just above combined.l's slot or the stack empties.
                while (!stack.isEmpty()) {
                    int[] table = dj.z_2.r;
                    int depthIndex = Arrays.binarySearch(table, combined.l);
                    if (depthIndex < 0) {
                        depthIndex++;
                        depthIndex = -depthIndex - 1;
                    }
                    depthIndex++;
                    int limit = table[depthIndex];
                    if (((dj.d_2) stack.peek()).size() >= limit) {
                        break;
                    }
                    dj.d_2 left = (dj.d_2) stack.pop();
                    combined = new dj.z_2(left, combined);
                }
                stack.push(combined);
                return;
            }
            // With an empty stack or a top already long enough, node is pushed without merging.
            stack.push(node);
            return;
        }
        if (!(node instanceof dj.z_2)) {
            String typeName = String.valueOf(node.getClass());
            // 49 is the length of the fixed message prefix, so the builder starts large enough.
            int capacity = typeName.length() + 49;
            String message = a0.i_2.m(new StringBuilder(capacity), "Has a new type of ByteString been created? Found ", typeName);
            throw new IllegalArgumentException(message);
        }
        dj.z_2 rope = (dj.z_2) node;
        appendNode(rope.m);
        appendNode(rope.n);
    }

    public q0_2 getCurrentState() {
        // Reads g() of the state holder in target, the same holder updateState writes.
        return (q0_2) ((lk.h0_2) this.target).g();
    }

    @Override
    public boolean m(p.l menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public void n(Typeface typeface) {
        ((fb.a) this.target).q(typeface);
    }

    public void setError(Exception exc) {
        m5.e_2 task = (m5.e_2) this.target;
        // Checking and setting b under the a_2 lock keeps two concurrent completions from both
        // passing the test.
        synchronized (task.a_2) {
            if (task.b) {
                // A task completes only once; a second call throws instead of replacing the stored
                // exception.
                throw new IllegalStateException("Cannot set the error on a completed task.");
            }
            task.b = true;
            task.e = exc;
            // Wakes every thread waiting on a_2, then runs e(), all still inside the lock.
            task.a_2.notifyAll();
            task.e();
        }
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean isMainFrame, InvocationHandler invocationHandler2) {
        y_2 message;
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) dm.b_2.f(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        pj.l[] messagePorts = new pj.l[ports.length];
        // Each incoming port handler gets its own pj.l, so the array matches the handler array in
        // length and order.
        for (int i = 0; i < ports.length; i++) {
            pj.l port = new pj.l();
            port.k = (WebMessagePortBoundaryInterface) dm.b_2.f(WebMessagePortBoundaryInterface.class, ports[i]);
            messagePorts[i] = port;
        }
        // When l.c.b() is true the payload type decides the form: 0 is read as a string, 1 as an
        // array buffer, and any other type leaves message null so nothing further happens;
        // otherwise the plain data string is used.
        if (l.c.b()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) dm.b_2.f(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            message = null;
            if (type == 0) {
                message = new y_2(9, webMessagePayloadBoundaryInterface.getAsString());
            } else if (type == 1) {
                message = new y_2(webMessagePayloadBoundaryInterface.getAsArrayBuffer());
            }
        } else {
            message = new y_2(9, webMessageBoundaryInterface.getData());
        }
        if (message != null) {
            IsomorphicObjectBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) dm.b_2.f(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            g_2 replyPeer = (g_2) replyProxy.getOrCreatePeer(new j5.d_2(1, replyProxy));
            PlayerBridgeState bridgeState = (PlayerBridgeState) this.target;
            WebPlayerController webPlayerController = bridgeState.controller;
            WebView webView2 = bridgeState.webView;
            WebViewCallback webViewCallback = bridgeState.callback;
            Context context = bridgeState.context;
            jh.o_2 firstPlayLogged = bridgeState.firstPlayRef;
            jh.q_2 lastErrorCode = bridgeState.lastErrorCodeRef;
            jh.r_2 eventRef = bridgeState.eventRef;
            jh.q_2 eventTimeRef = bridgeState.eventTimeRef;
            jh.i_2.f("<unused var>", webView);
            jh.i_2.f("<unused var>", uri);
            jh.i_2.f("<unused var>", replyPeer);
            // Only main-frame messages from the WebView the controller currently holds, compared
            // by reference, are handled.
            if (isMainFrame && webPlayerController.webView == webView2) {
                Object parsed;
                try {
                    wk.c_2 json = JsonHelpers.defaultJson;
                    String text = message.i();
                    // A message with no text is parsed as the empty string.
                    if (text == null) {
                        text = "";
                    }
                    parsed = json.b(text);
                } catch (Throwable th) {
                    parsed = zf.y_2.n(th);
                }
                // A parse failure is caught and wrapped by zf.y_2.n; a ug.j_2 result becomes null
                // here, so malformed JSON has no effect.
                wk.k_2 element = (wk.k_2) (parsed instanceof ug.j_2 ? null : parsed);
                if (element != null) {
                    String stringOrDefault = JsonHelpers.getStringOrDefault(element, "sessionStatus", "");
                    // A session status report is logged as "embed_session" with the status as code
                    // and ends handling of the message.
                    if (vg.l.G0(new String[]{"PAGE_LOGGED_IN", "PAGE_LOGGED_OUT", "PAGE_LOGIN_UNKNOWN"}).contains(stringOrDefault)) {
                        dm.b_2.n(eventRef, eventTimeRef, "embed_session", new Pair<>("code", stringOrDefault));
                    } else if (JsonHelpers.getStringOrDefault(element, "bridgeError", "").equals("PLAYER_API_UNAVAILABLE")) {
                        // A missing player API is logged and reported to the callback as a state
                        // carrying the connection error text.
                        dm.b_2.n(eventRef, eventTimeRef, "bridge_failed", new Pair<>("code", "PLAYER_API_UNAVAILABLE"));
                        webViewCallback.invoke(new PlaybackState2(0L, 0L, false, false, context.getString(R.string.youtube_connection), false, null, null, null, false, 1007));
                    } else if (JsonHelpers.getBoolean("ready", element) || webPlayerController.loaded) {
                        // Status updates are acted on only once a ready message has set loaded;
                        // before that only ready messages get through.
                        if (!JsonHelpers.getBoolean("ready", element)) {
                            // firstPlayRef.k lets "first_play" fire at most once for this bridge
                            // state.
                            if (!firstPlayLogged.k && JsonHelpers.getBoolean("playing", element)) {
                                firstPlayLogged.k = true;
                                dm.b_2.n(eventRef, eventTimeRef, "first_play");
                            }
                            long j = JsonHelpers.getLong(element, "errorCode", 0L);
                            // The error code is logged only when it changes and is nonzero: the
                            // sequence 150, 150, 0, 150 logs twice, because the 0 resets the
                            // stored value.
                            if (j != lastErrorCode.k) {
                                if (j != 0) {
                                    DiagnosticLog.logStatusCode("youtube", "iframe_error", (int) j);
                                }
                                lastErrorCode.k = j;
                            }
                            // Codes map to text as 0 to none, 100 to unavailable, 101 or 150 to
                            // embed denied, and any other nonzero code to the connection error.
                            String errorMessage = j == 0 ? null : j == 100 ? context.getString(R.string.youtube_unavailable) : (j == 101 || j == 150) ? context.getString(R.string.youtube_embed_denied) : context.getString(R.string.youtube_connection);
                            ArrayList rates = new ArrayList<>();
                            for (wk.k_2 rateElement : (Iterable<wk.k_2>) JsonHelpers.getArray("rates", element)) {
                                wk.b0_2 primitive = rateElement instanceof wk.b0_2 ? (wk.b0_2) rateElement : null;
                                Double rate = null;
                                // Only primitive elements whose content passes fk.t.W and parses
                                // as a double are kept; anything else is skipped.
                                if (primitive != null) {
                                    String content = primitive.a();
                                    try {
                                        if (fk.t.W(content)) {
                                            rate = Double.parseDouble(content);
                                        }
                                    } catch (NumberFormatException e) {
                                        rate = null;
                                    }
                                }
                                if (rate != null) {
                                    rates.add(rate);
                                }
                            }
                            webViewCallback.invoke(new PlaybackState2(JsonHelpers.getLong(element, "position", 0L), JsonHelpers.getLong(element, "duration", 0L), JsonHelpers.getBoolean("playing", element), JsonHelpers.getBoolean("buffering", element), errorMessage, JsonHelpers.getBoolean("playWhenReady", element), Double.valueOf(JsonHelpers.getDouble("rate", element)), rates, null, JsonHelpers.getBoolean("surfaceReady", element), 256));
                        } else {
                            dm.b_2.n(eventRef, eventTimeRef, "iframe_ready");
                            // A ready message adopts the WebView, marks the controller loaded and
                            // replays saved position in seconds (90500 ms becomes 90.5), playing
                            // flag and speed; the ?.() calls skip any function the page lacks.
                            webPlayerController.webView = webView2;
                            webPlayerController.loaded = true;
                            webView2.evaluateJavascript("window.restorePosition?.(" + (webPlayerController.positionMs / 1000.0d) + "," + webPlayerController.playing + ");window.setSpeed?.(" + webPlayerController.speed + ")", null);
                        }
                    }
                }
            }
        }
    }

    public void updateState(q0_2 newState) {
        // Retries a compare-and-set until it succeeds: from k0_2 or r0_2.b the new state always
        // wins, from s0.c_2 it wins only with a larger a, an s0.i0_2 is kept, and any other state
        // throws dj.f0_2.
        jh.i_2.f("newState", newState);
        lk.h0_2 stateFlow = (lk.h0_2) this.target;
        while (true) {
            Object current = stateFlow.g();
            q0_2 currentState = (q0_2) current;
            Object next = currentState;
            if (currentState instanceof k0_2 || jh.i_2.b(currentState, r0_2.b)) {
                next = newState;
            } else if (currentState instanceof s0.c_2) {
                // Example: current a = 3 and new a = 2 keeps the current state, yet the
                // compare-and-set below still runs.
                if (newState.a > currentState.a) {
                    next = newState;
                }
            } else if (!(currentState instanceof s0.i0_2)) {
                throw new dj.f0_2(0);
            }
            // Nulls on either side are replaced by mk.c_2.b before i is called.
            bg.c_2 nullMarker = mk.c_2.b;
            if (current == null) {
                current = nullMarker;
            }
            if (next == null) {
                next = nullMarker;
            }
            // A false result means the value changed after g() was read, so the loop reads it
            // again and decides anew.
            if (stateFlow.i(current, next)) {
                return;
            }
        }
    }

    @Override
    public void s0(em.e_2 call, p0_2 response) {
        CompletableFuture future = (em.i_2) this.target;
        // When response.a.o() is true the future completes with response.b; otherwise it completes
        // exceptionally with a dj.f0_2 built from the response.
        if (response.a.o()) {
            future.complete(response.b);
        } else {
            future.completeExceptionally(new dj.f0_2(response));
        }
    }

    public DispatchAdapter(int i, boolean z) {
        this.kind = i;
    }

    public DispatchAdapter(NetworkChangeNotifier networkChangeNotifier) {
        this.kind = 5;
        // A null notifier throws here, before target is set.
        Objects.requireNonNull(networkChangeNotifier);
        this.target = networkChangeNotifier;
    }

    public DispatchAdapter(int i) {
        this.kind = i;
        // Kind 7 gets the Stack appendNode uses, 21 the task setError completes, 28 a state holder
        // starting at r0_2.b for updateState, and every other value the calling thread's
        // Choreographer.
        switch (i) {
            case 7:
                this.target = new Stack();
                break;
            case 21:
                this.target = new m5.e_2();
                break;
            case 28:
                this.target = lk.e0.b(r0_2.b);
                break;
            default:
                // Choreographer.getInstance() throws IllegalStateException on a thread without a
                // Looper.
                Choreographer choreographer = Choreographer.getInstance();
                jh.i_2.e("getInstance(...)", choreographer);
                this.target = choreographer;
                break;
        }
    }

    public DispatchAdapter(String str, a4.b_2 factory) {
        this.kind = 1;
        // The factory is not kept directly but wrapped in a new a4.b_2 together with 3.
        this.target = new a4.b_2(3, factory);
    }

    public DispatchAdapter(qj.d_2 source) {
        this.kind = 14;
        this.target = new e6.e_2(1);
    }

    public DispatchAdapter(View view) {
        this.kind = 2;
        // From API level 30 the target is a c0_2 whose n also refers to the view; earlier levels
        // use an i5.g_2 around the view.
        if (Build.VERSION.SDK_INT >= 30) {
            androidx.core.view.c0_2 compat = new androidx.core.view.c0_2(1, view);
            compat.n = view;
            this.target = compat;
        } else {
            this.target = new i5.g_2(1, view);
        }
    }

    public DispatchAdapter(tg.g_2 introspectableData) {
        this.kind = 23;
        jh.i_2.f("introspectableData", introspectableData);
        // g() hands this object to j0_2.Z with each non-null value.
        this.target = introspectableData;
    }
}
