/*
 * Implements many unrelated callback interfaces in one class, and every instance method casts the
 * single target field to the type it needs, then forwards to it or reads from it. A constructor
 * fixes target once, either from a given object or, for an int kind, by building a fresh object.
 * An instance therefore works only for the methods that expect that object's type, and any other
 * method fails with a ClassCastException. The static selectProvider is the one member that does
 * not touch target.
 */
package app.webview.features;

import app.measurement.AppMeasurementContext;
import app.measurement.AppMeasurementManager;
import app.measurement.DiagnosticLogger;
import app.measurement.DispatchAdapter;
import app.measurement.ExpiringCache;
import app.measurement.OrientedBitmap;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.view.Choreographer;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import compat.ViewCompat;

import menus.ActionMenuView;
import menus.Toolbar;

import audio.CodecAudioRenderer;

import callbacks.BundleCallback;

import checks.NullChecks;

import com.google.android.gms.internal.measurement.g7_2;
import com.google.android.gms.internal.measurement.zh_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import cronet.ProviderEntry;

import loaders.HttpRequest;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.net.impl.d0;
import org.chromium.net.impl.h0_2;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;

import recycler.BoundsCallback;
import recycler.ListLayout;

import sequences.SequenceHelpers;

import ui.MenuEntry;

import widget.MenuItemClickListener;
import widget.ViewAction;

import app.util3.CrossProcessLock;

/**
 * Shared adapter; what each callback does depends on the type of the wrapped target.
 */
public final class CompatAdapter implements WebMessageListenerBoundaryInterface, BoundsCallback, LoaderFactory, tasks.FailureListener, tasks.SuccessListener, tasks.CancelListener, app.activityresult.ResultDispatcher, mapping.Mapper, http.CallBridge, cache.KeyUpdater, BundleCallback, accessibility.ViewCommand, ViewAction, formats.FormatProvider, remote.RemoteCall, sqlite.SqlQuery, h0_2, menus.MenuCallback {
    /**
     * Set only by the constructors. Each method reads it through its own cast, so its runtime type
     * decides which methods may be called.
     */
    public Object target;

    public CompatAdapter() {
    }

    public CompatAdapter(cronet.ProviderContext providerContext) {
        new ArrayList<>();
        this.target = providerContext;
    }

    public CompatAdapter(Object object) {
        this.target = object;
    }

    // The kind selects which target object is created.
    public CompatAdapter(int kind) {
        // Kind 9 gives a latch that onSuccess, onFailure or onCanceled counts down once, and kind
        // 13 gives the four-byte buffer that update reuses. Any kind not listed, for example 0,
        // falls to default and builds an ExpiringCache on the default clock.
        switch (kind) {
            case 9:
                this.target = new CountDownLatch(1);
                return;
            case 13:
                this.target = ByteBuffer.allocate(4);
                return;
            case 15:
                this.target = new state.StateStore(22);
                return;
            case 19:
                this.target = new CopyOnWriteArrayList<>();
                return;
            case 23: {
                Choreographer instance = Choreographer.getInstance();
                NullChecks.requireValueNotNull("getInstance(...)", instance);
                this.target = instance;
                return;
            }
            case 29:
                this.target = new AtomicInteger(0);
                return;
            default: {
                NullChecks.requireParameterNotNull("timeUnit", TimeUnit.MINUTES);
                ExpiringCache cache = new ExpiringCache(clocks.ClockSource.DEFAULT);
                this.target = cache;
                return;
            }
        }
    }

    /**
     * Sorts the caller's list in place with the comparator, then returns the first entry in that
     * order whose provider reports enabled. An empty list and a list with no enabled provider each
     * throw, with different messages.
     */
    public static ProviderEntry selectProvider(ArrayList list) {
        if (list.isEmpty()) {
            throw new RuntimeException("Unable to find any Cronet provider. Have you included all necessary jars?");
        }
        Collections.sort(list, new sorting.SwitchComparator(2));
        Iterator iterator = list.iterator();
        ProviderEntry entry;
        do {
            if (!iterator.hasNext()) {
                // Leaving the loop with null means every entry was disabled, and the check below
                // turns that into the second exception.
                entry = null;
                break;
            }
            entry = (ProviderEntry) iterator.next();
        } while (!entry.provider.isEnabled());
        if (entry == null) {
            throw new RuntimeException("All available Cronet providers are disabled. A provider should be enabled before it can be used.");
        }
        return entry;
    }

    @Override
    public final void onMenuModeChange(menus.MenuModel menuModel) {
        // Forwards only when the menu view has a callback set; otherwise the mode change is
        // ignored.
        menus.MenuCallback menuCallback = ((ActionMenuView) this.target).V;
        if (menuCallback != null) {
            menuCallback.onMenuModeChange(menuModel);
        }
    }

    @Override
    public final void a() throws IOException {
        d0 request = (d0) this.target;
        if (request.k == null) {
            // Throws NullPointerException here when m is null, before any connection is made.
            request.m.getClass();
            URLConnection url = request.i;
            // setDoOutput has to come before connect, because URLConnection rejects it once
            // connected.
            url.setDoOutput(true);
            url.connect();
            OutputStream outputStream = url.getOutputStream();
            request.l = outputStream;
            request.k = Channels.newChannel(outputStream);
        }
        request.a.set(0);
        request.u(new DispatchAdapter(24, request), "readFromProvider");
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        try {
            client.BaseClient baseClient = (service.ServiceClient) obj;
            tasks.TaskSource taskSource = (tasks.TaskSource) obj2;
            g7_2 proxy = (service.ServiceProxy) baseClient.getService();
            client.ParcelableRequest request = (client.ParcelableRequest) this.target;
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(proxy.g);
            int i = parcel.ParcelSupport.MARKER;
            if (request == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                request.writeToParcel(obtain, 0);
            }
            try {
                proxy.f.transact(1, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
            taskSource.task.setResult(null);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * onFailure, onSuccess and onCanceled each count the target latch down, so a waiter is
     * released whichever way the task ends.
     */
    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final values.ValueKind getFormat() {
        return values.ValueKind.MAP;
    }

    /**
     * A null element maps to null; any other element is converted using the target name table.
     */
    @Override
    public final Object apply(Object obj) {
        schema.Element element = (schema.Element) obj;
        if (element != null) {
            return converters.ElementConverter.convert(element, (naming.NameTable) this.target);
        }
        return null;
    }

    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Dismisses the view only when the behavior's w() returns true: it slides the view by its full
     * width, makes it invisible and notifies the listener if one is set. The direction comes from
     * d and the layout direction: d 0 in right-to-left layout, or d 1 in left-to-right layout,
     * moves it left. For example, a 300-pixel view with d 0 in left-to-right layout moves by +300.
     */
    @Override
    public final boolean perform(View view) {
        boolean z;
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        boolean z2 = false;
        if (swipeDismissBehavior.w()) {
            // Layout direction 1 is right-to-left.
            if (view.getLayoutDirection() == 1) {
                z = true;
            } else {
                z = false;
            }
            int i = swipeDismissBehavior.d;
            if ((i == 0 && z) || (i == 1 && !z)) {
                z2 = true;
            }
            int width = view.getWidth();
            if (z2) {
                width = -width;
            }
            WeakHashMap weakHashMap = ViewCompat.a;
            view.offsetLeftAndRight(width);
            view.setAlpha(0.0f);
            if (swipeDismissBehavior.listener != null) {
                swipeDismissBehavior.listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public final HttpRequest build(LoaderRegistry loaderRegistry) {
        Class cls = Uri.class;
        return new loaders.ResourceLoader((Resources) this.target, loaderRegistry.getLoader(cls, InputStream.class));
    }

    @Override
    public final void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Integer num = (Integer) obj;
        if (num == null) {
            return;
        }
        messageDigest.update(bArr);
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // The target buffer is shared across calls, so it is locked while in use. Its position is
        // reset to 0 first because after one putInt it sits past the int, and a second putInt into
        // a four-byte buffer would overflow.
        synchronized (byteBuffer) {
            ((Buffer) byteBuffer).position(0);
            messageDigest.update(byteBuffer.putInt(num.intValue()).array());
        }
    }

    @Override
    public final String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public final int getChildStart(View getDecoratedLeft) {
        recycler.ItemLayoutParams layoutParams = (recycler.ItemLayoutParams) getDecoratedLeft.getLayoutParams();
        return getDecoratedLeft.getLeft() - ((recycler.ItemLayoutParams) getDecoratedLeft.getLayoutParams()).decorInsets.left - ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
    }

    @Override
    public final String getSql() {
        return ((query.BoundQuery) this.target).sql;
    }

    @Override
    public final Type responseType() {
        return (Type) this.target;
    }

    @Override
    public final void onBundle(Bundle bundle) {
        ((promises.PendingPromise) this.target).resolve(bundle);
    }

    @Override
    public final int getParentStart() {
        return ((ListLayout) this.target).getPaddingLeft();
    }

    @Override
    public final int getParentEnd() {
        ListLayout listLayout = (ListLayout) this.target;
        return listLayout.width - listLayout.getPaddingRight();
    }

    @Override
    public final void bindTo(sqlite.SqlProgram program) {
        query.BoundQuery boundQuery = (query.BoundQuery) this.target;
        int length = boundQuery.bindingTypes.length;
        for (int i = 1; i < length; i++) {
            int bindingType = boundQuery.bindingTypes[i];
            if (bindingType != 1) {
                if (bindingType != 2) {
                    if (bindingType != 3) {
                        if (bindingType != 4) {
                            if (bindingType == 5) {
                                program.bindNull(i);
                            }
                        } else {
                            byte[] bArr = boundQuery.blobBindings[i];
                            NullChecks.requireNotNull(bArr);
                            program.bindBlob(i, bArr);
                        }
                    } else {
                        String str = boundQuery.stringBindings[i];
                        NullChecks.requireNotNull(str);
                        program.bindString(i, str);
                    }
                } else {
                    program.bindDouble(i, boundQuery.doubleBindings[i]);
                }
            } else {
                program.bindLong(i, boundQuery.longBindings[i]);
            }
        }
    }

    @Override
    public final void dispatch(Serializable serializable, Object obj) {
        outcome.OutcomeRequest request = (outcome.OutcomeRequest) serializable;
        outcome.Outcome result = (outcome.Outcome) obj;
        NullChecks.requireParameterNotNull("result", result);
        flows.FlowSession.deliverResult((flows.FlowSession) this.target, result, request.requestKey);
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean z, InvocationHandler invocationHandler2) {
        WebMessageBoundaryInterface webMessage = (WebMessageBoundaryInterface) boundary.BoundaryCasts.castTo(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = webMessage.getPorts();
        messaging.MessagePort[] messagePorts = new messaging.MessagePort[ports.length];
        for (int i = 0; i < ports.length; i++) {
            WebMessagePortBoundaryInterface webMessagePortBoundaryInterface = (WebMessagePortBoundaryInterface) boundary.BoundaryCasts.castTo(WebMessagePortBoundaryInterface.class, ports[i]);
            messaging.MessagePort port = new messaging.MessagePort(1);
            port.boundary = webMessagePortBoundaryInterface;
            messagePorts[i] = port;
        }
        zh_2 payload = null;
        if (FeatureRegistry.MESSAGE_PAYLOAD.isEnabledInFlags()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) boundary.BoundaryCasts.castTo(WebMessagePayloadBoundaryInterface.class, webMessage.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type != 0) {
                if (type == 1) {
                    byte[] asArrayBuffer = webMessagePayloadBoundaryInterface.getAsArrayBuffer();
                    payload = new zh_2(asArrayBuffer);
                }
            } else {
                zh_2 stringPayload = new zh_2(15, webMessagePayloadBoundaryInterface.getAsString());
                payload = stringPayload;
            }
        } else {
            zh_2 dataPayload = new zh_2(15, webMessage.getData());
            payload = dataPayload;
        }
        if (payload != null) {
            JsReplyProxyBoundaryInterface webMessageListenerBoundaryInterface = (JsReplyProxyBoundaryInterface) boundary.BoundaryCasts.castTo(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            // The factory gives getOrCreatePeer a way to build the ReplyProxy for this boundary
            // object.
            ReplyProxy replyProxy = (ReplyProxy) webMessageListenerBoundaryInterface.getOrCreatePeer(new adapters.PeerFactory(3, webMessageListenerBoundaryInterface));
            ((webkit.MessageListener) this.target).onMessage(webView, payload, uri, z, replyProxy);
        }
    }

    @Override
    public final Object adapt(http.HttpCall call) {
        http.CallFuture future = new http.CallFuture(call);
        call.addCallback(new DispatchAdapter(16, future));
        return future;
    }

    @Override
    public final View getChildAt(int i) {
        return ((ListLayout) this.target).getChild(i);
    }

    @Override
    public final boolean onMenuItemSelected(menus.MenuModel menuModel, MenuItem menuItem) {
        widget.ActionMenuListener listener = ((ActionMenuView) this.target).d0;
        if (listener != null) {
            Toolbar toolbar = (Toolbar) ((adapters.ToolbarMenuListener) listener).toolbar;
            Iterator it = ((CopyOnWriteArrayList) toolbar.j0.C).iterator();
            boolean z;
            while (true) {
                if (!it.hasNext()) {
                    MenuItemClickListener clickListener = toolbar.l0;
                    z = clickListener != null ? clickListener.onMenuItemClick(menuItem) : false;
                    break;
                }
                if (((MenuEntry) it.next()).provider.onItemSelected()) {
                    z = true;
                    break;
                }
            }
            if (z) {
                return true;
            }
            return false;
        }
        return false;
    }

    public void invalidateHost() {
        ((ui.PlayerHost) this.target).controller.invalidate();
    }

    public final void onAudioSinkError(Exception exception) {
        // Logs the error, then posts an event task with code 8 to the dispatcher's handler. With
        // no handler, the error is only logged.
        CodecAudioRenderer renderer = (CodecAudioRenderer) this.target;
        logging.Logger.error("MediaCodecAudioRenderer", "Audio sink error", exception);
        final CrossProcessLock eventDispatcher = renderer.eventDispatcher;
        Handler handler = (Handler) eventDispatcher.delegate;
        if (handler != null) {
            handler.post(new audio.RendererEventTask(eventDispatcher, exception, 8));
        }
    }

    public final descriptors.ClassInfo findClassDescriptor(javaclass.JavaClassRef javaClass) {
        // Works recursively. A top-level class is resolved through the first package fragment for
        // its class id's package, giving null when there is no id or no fragment. A nested class
        // first resolves its outer class the same way, then looks up its name in that descriptor's
        // inner scope, and only a ClassInfo result is returned.
        NullChecks.requireParameterNotNull("javaClass", javaClass);
        ids.ClassIdentifier classId = javaClass.getClassId();
        if (classId != null) {
            // Only reads the enum values; the result is unused.
            kinds.ClassCategory[] categories = kinds.ClassCategory.$VALUES;
        }
        Class declaringClass = javaClass.type.getDeclaringClass();
        javaclass.JavaClassRef outerClass = declaringClass != null ? new javaclass.JavaClassRef(declaringClass) : null;
        if (outerClass == null) {
            if (classId == null) {
                return null;
            }
            packages.JavaPackage javaPackage = (packages.JavaPackage) collections.ListHelpers.firstOrNull(SequenceHelpers.toList(((providers.PackageProvider) this.target).getFragments(classId.getPackageName())));
            if (javaPackage != null) {
                packages.ClassResolver resolver = javaPackage.context.resolver;
                resolver.getClass();
                return resolver.resolveClass(javaClass.getName(), javaClass);
            }
            return null;
        }
        descriptors.ClassInfo outerDescriptor = findClassDescriptor(outerClass);
        scopes.ClassScope innerScope = outerDescriptor != null ? outerDescriptor.getInnerScope() : null;
        descriptors.ClassifierInfo classifier = innerScope != null ? innerScope.findClassifier(javaClass.getName(), lookup.LookupSource.FROM_JAVA_LOADER) : null;
        if (classifier instanceof descriptors.ClassInfo) {
            return (descriptors.ClassInfo) classifier;
        }
        return null;
    }

    public final void logMessage(int i, String str, List list, boolean z, boolean z2) {
        // Chooses the log channel from level i, then logs with the list items as arguments, up to
        // three of them.
        base.ComponentHolder holder = (AppMeasurementManager) this.target;
        DiagnosticLogger logger = ((AppMeasurementContext) holder.component).logger;
        AppMeasurementContext.checkInitialized(logger);
        // Level 1 gives debug and 4 gives verbose, and any level other than 1, 2, 4 or 5 gives
        // info. Levels 2 and 5 choose within the error or warn family: z picks the service
        // channel, otherwise a false z2 picks the internal one, otherwise the plain one. For
        // example, i 5 with z false and z2 true gives warn.
        OrientedBitmap channel = i != 1 ? i != 2 ? i != 4 ? i != 5 ? logger.info : z ? logger.serviceWarn : !z2 ? logger.internalWarn : logger.warn : logger.verbose : z ? logger.serviceError : !z2 ? logger.internalError : logger.error : logger.debug;
        int size = list.size();
        // One, two or three items go to the matching call, and logTwo takes the items before the
        // message. An empty list, or one with more than three items, logs the message alone and
        // drops the items.
        if (size == 1) {
            channel.logOne(str, list.get(0));
        } else if (size != 2) {
            if (size != 3) {
                channel.log(str);
            } else {
                channel.logThree(str, list.get(0), list.get(1), list.get(2));
            }
        } else {
            channel.logTwo(list.get(0), list.get(1), str);
        }
    }

    @Override
    public final int getChildEnd(View view) {
        recycler.ItemLayoutParams layoutParams = (recycler.ItemLayoutParams) view.getLayoutParams();
        return view.getRight() + ((recycler.ItemLayoutParams) view.getLayoutParams()).decorInsets.right + ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The return type only lets callers write throw sneakyThrow(th),
        // so the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
