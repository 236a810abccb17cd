/*
 * Packs about twenty unrelated helper roles into one object, chosen by the constructor: a download
 * queue, an atomic file writer with a ".bak" copy, locked token lookups, React view property
 * dispatch, protobuf annotation loading, HTTP and WebSocket response handling, media codec setup,
 * pooled bitmap allocation, JVM method signature registration and string-to-id assignment. Each
 * constructor fixes kind and fills primary and secondary with the objects its role needs. Each
 * method casts those two slots to the types its own role expects, so a method only works on a
 * holder built by the matching constructor; on any other holder the casts or dereferences fail at
 * runtime. Only the two slots hold shared state, and failAll, enqueue and clear are the only
 * methods that reassign them.
 */
package app.tagged;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Trace;
import android.util.SparseIntArray;
import android.view.Choreographer;
import android.view.Surface;
import android.view.View;

import app.availability.ApiAvailability;
import app.availability.ConnectionState;
import app.bitmaps.ImagePool;
import app.codec.CacheUtil;
import app.codec.CodecAdapter;
import app.codec.CodecCallbackHandler;
import app.codec.CodecHelper;
import app.codec.CodecInfo;
import app.codec.HandlerThreadSupplier;
import app.collections.CollectionUtils;
import app.collections.CollectionsKt;
import app.collections.EmptyLists;
import app.constants.Emitter;
import app.constants.PageRef;
import app.declarations.DeclarationKind;
import app.descriptors.AnnotationDescriptor;
import app.dispatch.CacheRunner;
import app.dispatch.TaskRunnable;
import app.drm.DownloadRequest;
import app.drm.DownloadState;
import app.drm.DownloadTask;
import app.errors.ResolvableException;
import app.errors.StatusException;
import app.extensions.ExtensionImpl;
import app.extensions.ExtensionState;
import app.ui.PlaybackFlow;
import app.ui.PlaybackFlows;
import app.ui.TrackFlags;
import app.ui.TypeDispatcher;
import app.http.HeaderList;
import app.http.Lifecycle;
import app.http.RequestUrl;
import app.http.ResponseCallback;
import app.http.connection.ClientCall;
import app.http.connection.Exchange;
import app.http.connection.SocketStreams;
import app.http.internal.Util;
import app.http.websocket.SocketExtensions;
import app.http.websocket.SocketSession;
import app.image.CloseableBitmap;
import app.index.IndexEntry;
import app.kinds.CallableKinds;
import app.lang.Intrinsics;
import app.loader.AnnotationLoader;
import app.loader.CacheEntry;
import app.loader.ConstantLoader;
import app.logging.Logger;
import app.media.AtomicFileOutput;
import app.media.FileLog;
import app.media.MediaUtil;
import app.metadata.ProtoAnnotation;
import app.metadata.ProtoAnnotationValue;
import app.metadata.ProtoConstructor;
import app.metadata.ProtoEnumEntry;
import app.metadata.ProtoFunction;
import app.metadata.ProtoProperty;
import app.metadata.ProtoType;
import app.metadata.ProtoTypeParameter;
import app.metadata.ProtoValueParameter;
import app.module.RequestBody;
import app.names.NameResolver;
import app.parse.EntryParser;
import app.plugins.TypeExtension;
import app.plugins.TypeExtensions;
import app.protobuf.ProtoMessage;
import app.protocol.ExtensionProtocol;
import app.ranges.IntSpan;
import app.ranges.Progression;
import app.refs.ClassRef;
import app.registry.SignatureRegistry;
import app.rest.CacheItem;
import app.rest.CallCallback;
import app.rest.HttpCall;
import app.rest.ParsedResponse;
import app.signature.JvmType;
import app.signature.MethodSignature;
import app.signature.MethodSignatureBuilder;
import app.storage.ModuleStorage;
import app.strings.Numbers;
import app.strings.Prefixes;
import app.strings.StringChecks;
import app.tasks.CacheOperationLambda;
import app.tasks.CompleteDownloadContinuation;
import app.tasks.PendingTask;
import app.tasks.TaskContinuation;
import app.text.TextUtil;
import app.transform.DescriptorTransform;
import app.util.DataSource;
import app.util.ProtoExtensions;
import app.util.StringUtils;
import app.work.KeyboardRunnable;
import app.work.TokenStore;
import app.workspec.CoreKey;

import com.facebook.imageutils.BitmapUtil;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.b1_2;
import com.facebook.react.uimanager.c1_2;
import com.facebook.react.uimanager.o1_2;
import com.facebook.react.uimanager.z0_2;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.ed_2;
import com.google.android.gms.internal.measurement.ee_2;
import com.google.android.gms.internal.measurement.hi_2;
import com.google.android.gms.internal.measurement.ji_2;
import com.google.android.gms.internal.measurement.vi_2;
import com.google.android.gms.internal.measurement.wi_2;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import future.ListenableCallable;

/**
 * Holder whose behaviour depends on {@code kind}; unrelated roles share the two object slots.
 */
public final class TaggedHolder implements z0_2, TaskContinuation, ListenableCallable, CacheUtil, ResponseCallback, CacheOperationLambda, AnnotationLoader, ConstantLoader {
    /**
     * Set once by each constructor. Only onHandshakeResponse, onFailure and toString branch on it:
     * 12 selects the HTTP callback path in the first two, 7 selects the delegate rendering in
     * toString, and every other value falls to the default branch.
     */
    public final int kind;
    /**
     * Role-dependent payload, such as the base File, a TokenStore, a ViewManager, an
     * ExtensionProtocol or the HashSet of queued downloads. Public and mutable; callers must store
     * the type the role's methods cast to.
     */
    public Object primary;
    /**
     * Companion to primary for the same role, such as the ".bak" File, the lock object for
     * TokenStore reads, the active DownloadTask or the TypeDispatcher used to build annotation
     * values.
     */
    public Object secondary;

    /**
     * Stores both slots exactly as given, with no checks, so the caller is responsible for
     * matching kind to the slot types.
     */
    public TaggedHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Static, so it touches neither slot. An empty list maps to the shared Emitter.EMPTY instead
     * of a new Emitter; a null list throws NullPointerException at isEmpty.
     */
    public static Emitter wrap(List list) {
        if (list.isEmpty()) {
            return Emitter.EMPTY;
        }
        return new Emitter(list);
    }

    /**
     * Download-queue role: primary is the HashSet of queued tasks and secondary the one whose
     * request is in flight. The active marker is cleared first and the set is copied and then
     * emptied before any task is failed. A task enqueued from inside a fail callback therefore
     * lands in the empty set, becomes the new active task and is not failed by this pass.
     */
    public void failAll(Exception exc, boolean primaryReason) {
        this.secondary = null;
        HashSet hashSet = (HashSet) this.primary;
        PlaybackFlows snapshot = PlaybackFlows.copyOf(hashSet);
        hashSet.clear();
        PlaybackFlow listIterator = snapshot.listIterator(0);
        while (listIterator.hasNext()) {
            DownloadTask download = (DownloadTask) listIterator.next();
            download.getClass();
            // Every task in one pass receives the same code: 1 when primaryReason is true, 3
            // otherwise.
            int reason = 1;
            if (!primaryReason) {
                reason = 3;
            }
            download.fail(exc, reason);
        }
    }

    /**
     * Duplicate adds are absorbed by the HashSet. If a task is already active the method returns
     * after adding, so only the first task of a burst starts a request. In the shown code only
     * failAll and clear reset the active slot, so later tasks wait in the set until then.
     */
    public void enqueue(DownloadTask download) {
        ((HashSet) this.primary).add(download);
        if (((DownloadTask) this.secondary) != null) {
            return;
        }
        this.secondary = download;
        // The task's source builds the request, and the task keeps it as currentRequest before the
        // message is posted, so the handler sees a task whose request is already set.
        DownloadRequest state = download.source.createRequest();
        download.currentRequest = state;
        Handler handler = download.handler;
        String deviceDescription = MediaUtil.deviceDescription;
        // The getClass calls act as null checks: a null request or handler throws
        // NullPointerException here, after the task is already marked active but before any
        // message is sent.
        state.getClass();
        handler.getClass();
        // Message code 1 carries a DownloadState whose id comes from a process-wide atomic
        // counter, so ids never repeat within the process, together with the current
        // elapsedRealtime timestamp.
        handler.obtainMessage(1, new DownloadState(IndexEntry.nextId.getAndIncrement(), true, SystemClock.elapsedRealtime(), state)).sendToTarget();
    }

    /**
     * TokenStore role: every lookup locks on secondary, the private Object created by the
     * TokenStore constructor, so getInfo, getWorkSpecs, getInfoOrNull and hasInfo never overlap
     * one another on the same holder. A null key is rejected before the lock is taken.
     */
    public KeyboardRunnable getInfo(CoreKey coreKey) {
        KeyboardRunnable info;
        Intrinsics.checkNotNullParameter("id", coreKey);
        synchronized (this.secondary) {
            info = ((TokenStore) this.primary).get(coreKey);
        }
        return info;
    }

    /**
     * Same lock as getInfo; a null workSpecId throws before locking.
     */
    public List getWorkSpecs(String workSpecId) {
        List specs;
        Intrinsics.checkNotNullParameter("workSpecId", workSpecId);
        synchronized (this.secondary) {
            specs = ((TokenStore) this.primary).getAll(workSpecId);
        }
        return specs;
    }

    /**
     * Atomic-file role: primary is the base file and secondary its ".bak" sibling. When the base
     * exists and a backup already exists, the backup is kept and the base is deleted. Otherwise
     * the base is renamed to the backup, and a failed rename is only logged. The base is then
     * opened for writing, so a reader can fall back to the backup while the write is in progress.
     */
    public AtomicFileOutput openForWrite() throws IOException {
        File file = (File) this.secondary;
        File baseFile = (File) this.primary;
        if (baseFile.exists()) {
            if (file.exists()) {
                baseFile.delete();
            } else if (!baseFile.renameTo(file)) {
                FileLog.warn("AtomicFile", "Couldn't rename file " + baseFile + " to backup file " + file);
            }
        }
        try {
            return new AtomicFileOutput(baseFile);
        } catch (FileNotFoundException e) {
            File parentFile = baseFile.getParentFile();
            // A file with no parent path, or a directory that cannot be created, ends in an
            // IOException whose message is "Couldn't create " plus the path, with the original
            // FileNotFoundException as its cause.
            if (parentFile == null || !parentFile.mkdirs()) {
                throw new IOException(TextUtil.prefixed(baseFile, "Couldn't create "), e);
            }
            try {
                return new AtomicFileOutput(baseFile);
            } catch (FileNotFoundException retryException) {
                throw new IOException(TextUtil.prefixed(baseFile, "Couldn't create "), retryException);
            }
        }
    }

    /**
     * Same lock as getInfo. Unlike getInfo, it has no null check of its own, so a null key reaches
     * getOrNull on the store.
     */
    public KeyboardRunnable getInfoOrNull(CoreKey coreKey) {
        KeyboardRunnable info;
        synchronized (this.secondary) {
            info = ((TokenStore) this.primary).getOrNull(coreKey);
        }
        return info;
    }

    /**
     * When the holder was built with a null runnableExecutor, the constructor stored a null
     * handler, so the transaction is silently dropped. Otherwise it is wrapped with this holder in
     * a TaskRunnable tagged 27 and posted to the handler's thread.
     */
    public void post(p1.i2_2 transaction) {
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new TaskRunnable(27, this, transaction));
        }
    }

    /**
     * React prop role: primary is the ViewManager and secondary the property cache computed for
     * its class at construction. A propName with no entry in the cache is ignored without error.
     */
    @Override
    public void H0(View view, String propName, Object value) {
        Intrinsics.checkNotNullParameter("view", view);
        Intrinsics.checkNotNullParameter("propName", propName);
        b1_2 propertyCache = (b1_2) this.secondary;
        ViewManager viewManager = (ViewManager) this.primary;
        propertyCache.getClass();
        o1_2 setter = (o1_2) propertyCache.a.get(propName);
        if (setter != null) {
            String setterName = setter.a;
            Integer index = setter.d;
            try {
                Object[] objArr;
                // With no index, the argument array has two slots: the view and the converted
                // value. With an index, it has three: the view, the index and the converted value.
                // The value is converted using the view's Context before the reflective call on
                // the manager.
                if (index == null) {
                    objArr = (Object[]) o1_2.e.get();
                    objArr[0] = view;
                    objArr[1] = setter.a(value, view.getContext());
                } else {
                    objArr = (Object[]) o1_2.f.get();
                    objArr[0] = view;
                    objArr[1] = index;
                    objArr[2] = setter.a(value, view.getContext());
                }
                setter.c.invoke(viewManager, objArr);
                // After a successful call the array is nulled, so it keeps no reference to the
                // view or the value.
                Arrays.fill(objArr, null);
                return;
            } catch (Throwable error) {
                Logger.error(ViewManager.class, "Error while updating prop " + setterName, error);
                throw new JSApplicationIllegalArgumentException(StringUtils.builderOf("Error while updating property '", setterName,
                        "' of a view managed by: ").append(viewManager.getName()).toString(), error);
            }
        }
    }

    /**
     * Rejects null for any of the three arguments and otherwise returns with no further effect.
     */
    @Override
    public void M(View view, String commandName, ReadableArray args) {
        Intrinsics.checkNotNullParameter("view", view);
        Intrinsics.checkNotNullParameter("commandName", commandName);
        Intrinsics.checkNotNullParameter("args", args);
    }

    /**
     * A task without an exception, including a successful one, is returned unchanged. Otherwise
     * the exception is matched against a three-slot candidate table, and the slot it matches
     * decides whether client.c(request.u()) is returned in place of the task.
     */
    @Override
    public Object recoverFromError(CompleteDownloadContinuation task) {
        Exception exception = task.getException();
        if (exception != null) {
            // Re-issues the request for matching error types and status codes; other failures pass through.
            int index = 0;
            ee_2 request;
            ed_2 client;
            // ResolvableException: the search stops at slot 0, the loop breaks and the final
            // return makes the call. StatusException: the first search stops at slot 1, and a
            // status.x of 29514 makes the call at once.
            while (true) {
                Object[] candidates = {ResolvableException.class, StatusException.class, StatusException.class};
                for (; index < 3; index++) {
                    Object candidate = candidates[index];
                    if (candidate instanceof Class ? ((Class) candidate).isInstance(exception) : candidate.equals(exception)) {
                        break;
                    }
                }
                request = (ee_2) this.secondary;
                client = (ed_2) this.primary;
                if (index == 0) {
                    break;
                }
                // For any other StatusException, index becomes 2 and the search resumes, matching
                // slot 2. There, status.x 17 with a connection errorCode of 26 makes the call, and
                // status.x 17 otherwise returns the task. Any other x sets index 3, so the next
                // pass skips the search and returns the task. Unmatched exceptions also leave
                // index at 3.
                if (index != 1) {
                    if (index != 2) {
                        return task;
                    }
                    Status status = ((StatusException) exception).status;
                    if (status.x != 17) {
                        index = 3;
                        continue;
                    }
                    ConnectionState connectionState = status.D;
                    if (connectionState != null && connectionState.errorCode == 26) {
                        return client.c(request.u());
                    }
                    return task;
                }
                if (((StatusException) exception).status.x == 29514) {
                    return client.c(request.u());
                }
                index = 2;
            }
            return client.c(request.u());
        }
        return task;
    }

    /**
     * Header-builder role built by the String constructor: appends "name: value" to the line list
     * in secondary and returns this for chaining. For example, append2("size", 3) adds "size: 3".
     * A null value is rejected, while a null name becomes "null".
     */
    public TaggedHolder append2(String str, Object obj) {
        Intrinsics.checkNotNullParameter("value", obj);
        ((ArrayList) this.secondary).add(str + ": " + obj.toString());
        return this;
    }

    /**
     * Trace-propagation role: primary is the trace to install and secondary the wrapped callable.
     * ji_2.b installs primary and returns the previous value, which is put back after the delegate
     * returns and also in the finally block on failure. On failure, hi_2.a receives the error
     * before it is rethrown unchanged.
     */
    @Override
    public ListenableFuture call() {
        wi_2 trace = (wi_2) this.primary;
        vi_2 traceState = ji_2.c();
        wi_2 previous = ji_2.b(traceState, trace);
        ListenableCallable delegate = (ListenableCallable) this.secondary;
        ListenableFuture future;
        try {
            future = delegate.call();
        } catch (Throwable error) {
            try {
                hi_2.a(error);
                throw error;
            } finally {
                ji_2.b(traceState, previous);
            }
        }
        ji_2.b(traceState, previous);
        // A delegate that returns a null future causes NullPointerException here, after the
        // previous trace has already been restored.
        Intrinsics.checkNotNullExpressionValue("wrapInTrace(...)", future);
        return future;
    }

    /**
     * Annotation-loader role, built by the module/storage/protocol constructor: reads the
     * typeAnnotation extension list, treats an absent list as empty and turns each entry into a
     * descriptor through resolveClassId. The initial capacity is the list's size, or 10 when no
     * size is known.
     */
    @Override
    public ArrayList loadTypeAnnotations(ProtoType proto, NameResolver nameResolver) {
        Intrinsics.checkNotNullParameter("proto", proto);
        Intrinsics.checkNotNullParameter("nameResolver", nameResolver);
        Iterable iterable = (List) proto.getExtension(((ExtensionProtocol) this.primary).typeAnnotation);
        if (iterable == null) {
            iterable = EmptyLists.EMPTY;
        }
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(resolveClassId((ProtoAnnotation) it.next(), nameResolver));
        }
        return arrayList;
    }

    /**
     * Same pattern as loadTypeAnnotations, but reads classAnnotation from the container's class
     * proto and resolves names through the container's own resolver instead of a passed one.
     */
    @Override
    public ArrayList loadClassAnnotations(CacheEntry container) {
        Intrinsics.checkNotNullParameter("container", container);
        Iterable iterable = (List) container.classProto.getExtension(((ExtensionProtocol) this.primary).classAnnotation);
        if (iterable == null) {
            iterable = EmptyLists.EMPTY;
        }
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(resolveClassId((ProtoAnnotation) it.next(), (NameResolver) container.nameResolver));
        }
        return arrayList;
    }

    /**
     * callableKind must be nonzero. Names resolve through dataSource's resolver, so dataSource
     * must not be null even though it is not checked up front.
     */
    @Override
    public List loadValueParameterAnnotations(DataSource dataSource, ProtoMessage callableProto, int callableKind, int parameterIndex, ProtoValueParameter proto) {
        Intrinsics.checkNotNullParameter("callableProto", callableProto);
        StringUtils.checkNotZero(callableKind, "kind");
        Intrinsics.checkNotNullParameter("proto", proto);
        Iterable iterable = (List) proto.getExtension(((ExtensionProtocol) this.primary).parameterAnnotation);
        if (iterable == null) {
            iterable = EmptyLists.EMPTY;
        }
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(resolveClassId((ProtoAnnotation) it.next(), (NameResolver) dataSource.nameResolver));
        }
        return arrayList;
    }

    /**
     * After the null check it returns null for every input; no default value is ever loaded here.
     */
    @Override
    public Object loadAnnotationDefaultValue(DataSource dataSource, ProtoProperty proto, PageRef expectedType) {
        Intrinsics.checkNotNullParameter("proto", proto);
        return null;
    }

    /**
     * Validates the proto type and the callable kind but always iterates EmptyLists.EMPTY, so once
     * the checks pass the result is an empty list. A message that is neither a function nor a
     * property throws IllegalStateException.
     */
    @Override
    public List loadReceiverAnnotations(DataSource dataSource, ProtoMessage callableProto, int callableKind) {
        ExtensionProtocol protocol = (ExtensionProtocol) this.primary;
        Intrinsics.checkNotNullParameter("proto", callableProto);
        StringUtils.checkNotZero(callableKind, "kind");
        if (callableProto instanceof ProtoFunction) {
            protocol.getClass();
        } else {
            if (!(callableProto instanceof ProtoProperty)) {
                throw new IllegalStateException(("Unknown message: " + callableProto).toString());
            }
            // For properties, the ordinal from CallableKinds must be 1, 2 or 3. Otherwise the
            // message names the raw kind: 1 FUNCTION, 2 PROPERTY, 3 PROPERTY_GETTER, 4
            // PROPERTY_SETTER, and any other value "null".
            int ordinal = CallableKinds.ordinalOf(callableKind);
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                throw new IllegalStateException("Unsupported callable kind with property proto for receiver annotations: "
                        .concat(callableKind != 1
                        ? callableKind != 2 ? callableKind != 3 ? callableKind != 4 ? "null" : "PROPERTY_SETTER" : "PROPERTY_GETTER" : "PROPERTY"
                        : "FUNCTION").toString());
            }
            protocol.getClass();
        }
        Iterable iterable = EmptyLists.EMPTY;
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(resolveClassId((ProtoAnnotation) it.next(), (NameResolver) dataSource.nameResolver));
        }
        return arrayList;
    }

    /**
     * Drops both references. Afterwards, methods that dereference a slot throw
     * NullPointerException, except post, which treats the null handler as nothing to do.
     */
    public void clear() {
        this.primary = null;
        this.secondary = null;
    }

    /**
     * Unlike the non-optional variant, a null proto yields the shared empty list instead of an
     * exception, and a null result from the delegate is replaced the same way.
     */
    @Override
    public List loadOptionalParameterAnnotations(DataSource dataSource, ProtoMessage callableProto, int callableKind, int parameterIndex, ProtoValueParameter proto) {
        Intrinsics.checkNotNullParameter("callableProto", callableProto);
        StringUtils.checkNotZero(callableKind, "kind");
        List list = null;
        if (proto != null) {
            list = loadValueParameterAnnotations(dataSource, callableProto, callableKind, parameterIndex, proto);
        }
        return list == null ? EmptyLists.EMPTY : list;
    }

    /**
     * Reads enumEntryAnnotation and resolves names through the container's resolver. Only the
     * container is null-checked; a null proto throws at getExtension.
     */
    @Override
    public List loadEnumEntryAnnotations(DataSource container, ProtoEnumEntry proto) {
        Intrinsics.checkNotNullParameter("container", container);
        Iterable iterable = (List) proto.getExtension(((ExtensionProtocol) this.primary).enumEntryAnnotation);
        if (iterable == null) {
            iterable = EmptyLists.EMPTY;
        }
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(resolveClassId((ProtoAnnotation) it.next(), (NameResolver) container.nameResolver));
        }
        return arrayList;
    }

    /**
     * After the protocol null check it always iterates EmptyLists.EMPTY, so the result is an empty
     * list for every property.
     */
    @Override
    public List loadBackingFieldAnnotations(DataSource dataSource, ProtoProperty proto) {
        Intrinsics.checkNotNullParameter("proto", proto);
        ((ExtensionProtocol) this.primary).getClass();
        Iterable iterable = EmptyLists.EMPTY;
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(resolveClassId((ProtoAnnotation) it.next(), (NameResolver) dataSource.nameResolver));
        }
        return arrayList;
    }

    /**
     * The extension is chosen by message type: constructorAnnotation, functionAnnotation, or, for
     * properties, propertyAnnotation, getterAnnotation or setterAnnotation for kind ordinals 1, 2
     * or 3. Any other ordinal, or any other message type, throws IllegalStateException before any
     * extension is read.
     */
    @Override
    public List loadCallableAnnotations(DataSource dataSource, ProtoMessage callableProto, int callableKind) {
        ExtensionProtocol protocol = (ExtensionProtocol) this.primary;
        Intrinsics.checkNotNullParameter("proto", callableProto);
        StringUtils.checkNotZero(callableKind, "kind");
        Iterable iterable;
        if (callableProto instanceof ProtoConstructor) {
            iterable = (List) ((ProtoConstructor) callableProto).getExtension(protocol.constructorAnnotation);
        } else if (callableProto instanceof ProtoFunction) {
            iterable = (List) ((ProtoFunction) callableProto).getExtension(protocol.functionAnnotation);
        } else if (callableProto instanceof ProtoProperty) {
            int ordinal = CallableKinds.ordinalOf(callableKind);
            if (ordinal == 1) {
                iterable = (List) ((ProtoProperty) callableProto).getExtension(protocol.propertyAnnotation);
            } else if (ordinal == 2) {
                iterable = (List) ((ProtoProperty) callableProto).getExtension(protocol.getterAnnotation);
            } else if (ordinal == 3) {
                iterable = (List) ((ProtoProperty) callableProto).getExtension(protocol.setterAnnotation);
            } else {
                throw new IllegalStateException("Unsupported callable kind with property proto");
            }
        } else {
            throw new IllegalStateException(("Unknown message: " + callableProto).toString());
        }
        if (iterable == null) {
            iterable = EmptyLists.EMPTY;
        }
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(resolveClassId((ProtoAnnotation) it.next(), (NameResolver) dataSource.nameResolver));
        }
        return arrayList;
    }

    /**
     * Reads the compileTimeValue extension and returns null when it is absent. Otherwise the value
     * is converted by the TypeDispatcher in secondary, using the expected type and the data
     * source's name resolver.
     */
    @Override
    public Object loadPropertyConstant(DataSource dataSource, ProtoProperty proto, PageRef expectedType) {
        Intrinsics.checkNotNullParameter("proto", proto);
        ProtoAnnotationValue value = (ProtoAnnotationValue) ProtoExtensions.getExtensionOrNull(proto, ((ExtensionProtocol) this.primary).compileTimeValue);
        if (value == null) {
            return null;
        }
        return ((TypeDispatcher) this.secondary).toAnnotationValue(tn.Types.wrap(expectedType.real), new xm.ValueProto(value.proto), new zm.NameTable((NameResolver) dataSource.nameResolver));
    }

    /**
     * Ignores the task argument: on any completion it removes the PendingTask held in primary from
     * the map reached through the dispatcher's secondary slot, whether the task succeeded or
     * failed.
     */
    @Override
    public void onComplete(CompleteDownloadContinuation task) {
        ((Map) ((TypeDispatcher) this.secondary).secondary).remove((PendingTask) this.primary);
    }

    /**
     * Same pattern as loadTypeAnnotations, reading typeParameterAnnotation and resolving through
     * the passed resolver.
     */
    @Override
    public ArrayList loadTypeParameterAnnotations(ProtoTypeParameter proto, NameResolver nameResolver) {
        Intrinsics.checkNotNullParameter("proto", proto);
        Intrinsics.checkNotNullParameter("nameResolver", nameResolver);
        Iterable iterable = (List) proto.getExtension(((ExtensionProtocol) this.primary).typeParameterAnnotation);
        if (iterable == null) {
            iterable = EmptyLists.EMPTY;
        }
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(resolveClassId((ProtoAnnotation) it.next(), nameResolver));
        }
        return arrayList;
    }

    /**
     * Reads the store's entries map directly under the same lock as the other lookups; a null key
     * is not rejected here.
     */
    public boolean hasInfo(CoreKey coreKey) {
        boolean containsKey;
        synchronized (this.secondary) {
            containsKey = ((TokenStore) this.primary).entries.containsKey(coreKey);
        }
        return containsKey;
    }

    @Override
    public void onHandshakeResponse(ClientCall call, Lifecycle response) {
        // Kind 12 adapts a raw call to the typed CallCallback in primary for the HttpCall in
        // secondary. Every other kind treats primary as the WebSocket session completing its
        // upgrade handshake.
        switch (this.kind) {
            case 12:
                {
                    CallCallback callback = (CallCallback) this.primary;
                    HttpCall httpCall = (HttpCall) this.secondary;
                    ParsedResponse parsed;
                    try {
                        parsed = httpCall.parseResponse(response);
                    } catch (Throwable error) {
                        CacheItem.throwIfFatal(error);
                        try {
                            callback.onFailure(httpCall, error);
                            return;
                        } catch (Throwable callbackError) {
                            CacheItem.throwIfFatal(callbackError);
                            callbackError.printStackTrace();
                            return;
                        }
                    }
                    try {
                        callback.onResponse(httpCall, parsed);
                    } catch (Throwable error) {
                        CacheItem.throwIfFatal(error);
                        error.printStackTrace();
                    }
                    return;
                }
            default:
                {
                    Exchange exchange = response.exchange;
                    SocketStreams streams;
                    // If response validation or stream creation fails, the session fails, the
                    // response is closed and the exchange is completed with -1 and the given
                    // flags. Nothing further runs, so no extension parsing or listener callback
                    // happens.
                    try {
                        ((SocketSession) this.primary).checkResponse(response, exchange);
                        streams = exchange.newStreams();
                    } catch (IOException e) {
                        ((SocketSession) this.primary).fail(e, response);
                        Util.closeQuietly(response);
                        if (exchange != null) {
                            exchange.complete(-1L, true, true, null);
                        }
                        return;
                    }
                    HeaderList headers = response.headers;
                    int size = headers.size();
                    boolean perMessageDeflate = false;
                    boolean clientNoContextTakeover = false;
                    boolean serverNoContextTakeover = false;
                    boolean unexpectedValues = false;
                    Integer clientMaxWindowBits = null;
                    Integer serverMaxWindowBits = null;
                    // Parses the permessage-deflate parameters of every Sec-WebSocket-Extensions header.
                    for (int i = 0; i < size; i++) {
                        if (StringChecks.equalsIgnoreCase(headers.name(i), "Sec-WebSocket-Extensions")) {
                            String header = headers.value(i);
                            int pos = 0;
                            // Each comma-separated extension is split at its first semicolon into
                            // a token and parameters. Any token other than permessage-deflate, or
                            // a second permessage-deflate, sets unexpectedValues.
                            while (pos < header.length()) {
                                int extensionEnd = Util.delimiterOffsetDefault(header, ',', pos, 0, 4);
                                int extensionTokenEnd = Util.delimiterOffset(header, ';', pos, extensionEnd);
                                String extensionToken = Util.trimSubstring(pos, extensionTokenEnd, header);
                                pos = extensionTokenEnd + 1;
                                if (extensionToken.equalsIgnoreCase("permessage-deflate")) {
                                    if (perMessageDeflate) {
                                        unexpectedValues = true;
                                    }
                                    // Values in double quotes of length two or more lose their
                                    // quotes, so client_max_window_bits="10" parses as 10. A
                                    // *_max_window_bits with a missing or non-integer value falls
                                    // through to unexpectedValues, as does any unknown parameter
                                    // name. A *_no_context_takeover that has a value, or that
                                    // appears twice, still sets its flag but also sets
                                    // unexpectedValues.
                                    while (pos < extensionEnd) {
                                        int parameterEnd = Util.delimiterOffset(header, ';', pos, extensionEnd);
                                        int equalsIndex = Util.delimiterOffset(header, '=', pos, parameterEnd);
                                        String parameterName = Util.trimSubstring(pos, equalsIndex, header);
                                        String parameterValue;
                                        if (equalsIndex < parameterEnd) {
                                            equalsIndex++;
                                            parameterValue = Util.trimSubstring(equalsIndex, parameterEnd, header);
                                            if (parameterValue.length() >= 2 && Prefixes.startsWith("\"", parameterValue) && StringChecks.endsWith(parameterValue, "\"", false)) {
                                                parameterValue = parameterValue.substring(1, parameterValue.length() - 1);
                                                Intrinsics.checkNotNullExpressionValue("substring(...)", parameterValue);
                                            }
                                        } else {
                                            parameterValue = null;
                                        }
                                        pos = parameterEnd + 1;
                                        if (parameterName.equalsIgnoreCase("client_max_window_bits")) {
                                            if (clientMaxWindowBits != null) {
                                                unexpectedValues = true;
                                            }
                                            if (parameterValue != null) {
                                                clientMaxWindowBits = Numbers.toIntOrNull(parameterValue);
                                            } else {
                                                clientMaxWindowBits = null;
                                            }
                                            if (clientMaxWindowBits != null) {
                                                continue;
                                            }
                                        } else {
                                            if (parameterName.equalsIgnoreCase("client_no_context_takeover")) {
                                                if (clientNoContextTakeover) {
                                                    unexpectedValues = true;
                                                }
                                                if (parameterValue != null) {
                                                    unexpectedValues = true;
                                                }
                                                clientNoContextTakeover = true;
                                                continue;
                                            }
                                            if (!parameterName.equalsIgnoreCase("server_max_window_bits")) {
                                                if (parameterName.equalsIgnoreCase("server_no_context_takeover")) {
                                                    if (serverNoContextTakeover) {
                                                        unexpectedValues = true;
                                                    }
                                                    if (parameterValue != null) {
                                                        unexpectedValues = true;
                                                    }
                                                    serverNoContextTakeover = true;
                                                    continue;
                                                }
                                            } else {
                                                if (serverMaxWindowBits != null) {
                                                    unexpectedValues = true;
                                                }
                                                if (parameterValue != null) {
                                                    serverMaxWindowBits = Numbers.toIntOrNull(parameterValue);
                                                } else {
                                                    serverMaxWindowBits = null;
                                                }
                                                if (serverMaxWindowBits != null) {
                                                    continue;
                                                }
                                            }
                                        }
                                        unexpectedValues = true;
                                    }
                                    perMessageDeflate = true;
                                    continue;
                                }
                                unexpectedValues = true;
                            }
                        }
                    }
                    // The parsed result is stored on the session before validation, so it is
                    // recorded even when the handshake is then rejected.
                    SocketExtensions extensions = new SocketExtensions(perMessageDeflate, clientMaxWindowBits, clientNoContextTakeover, serverMaxWindowBits, serverNoContextTakeover, unexpectedValues);
                    ((SocketSession) this.primary).extensions = extensions;
                    // The check is passed only when nothing unexpected was seen, no
                    // client_max_window_bits was given, and server_max_window_bits is absent or
                    // within 8..15. For example, "permessage-deflate; server_max_window_bits=12"
                    // passes, while a server value of 16, or any client_max_window_bits, reaches
                    // the close with code 1010.
                    validation: {
                        if (!unexpectedValues && clientMaxWindowBits == null) {
                            if (serverMaxWindowBits == null) {
                                break validation;
                            }
                            Progression range = new IntSpan(8, 15, 1);
                            int bits = serverMaxWindowBits;
                            if (8 <= bits && bits <= range.last) {
                                break validation;
                            }
                        }
                        SocketSession session = (SocketSession) this.primary;
                        // Queued outgoing messages are cleared under the session's monitor before
                        // the close is requested.
                        synchronized (session) {
                            session.messageQueue.clear();
                            session.close(1010, "unexpected Sec-WebSocket-Extensions in response header");
                        }
                    }
                    try {
                        // The socket name is the user agent, " WebSocket " and the display form of
                        // the request URL held by the CacheRunner in secondary. Streams are
                        // installed and onOpen runs before readLoop, so the listener sees the open
                        // session before any frame is read. Any Exception fails the session with
                        // no response.
                        String socketName = Util.userAgent + " WebSocket " + ((RequestUrl) ((CacheRunner) this.secondary).primary).toDisplayString();
                        ((SocketSession) this.primary).initStreams(socketName, streams);
                        SocketSession session = (SocketSession) this.primary;
                        session.listener.onOpen(session, response);
                        ((SocketSession) this.primary).readLoop();
                    } catch (Exception e) {
                        ((SocketSession) this.primary).fail(e, null);
                    }
                    return;
                }
        }
    }

    /**
     * Like loadBackingFieldAnnotations, it always yields an empty list after the protocol null
     * check.
     */
    @Override
    public List loadDelegateFieldAnnotations(DataSource dataSource, ProtoProperty proto) {
        Intrinsics.checkNotNullParameter("proto", proto);
        ((ExtensionProtocol) this.primary).getClass();
        Iterable iterable = EmptyLists.EMPTY;
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(resolveClassId((ProtoAnnotation) it.next(), (NameResolver) dataSource.nameResolver));
        }
        return arrayList;
    }

    @Override
    public CodecAdapter createAdapter(CacheRunner configuration) throws IOException {
        // configuration.primary is the CodecInfo naming the codec and configuration.secondary its
        // MediaFormat. The callback handler gets its thread from the supplier in secondary and the
        // adapter gets its thread from the one in primary, so the two suppliers must not be
        // swapped.
        String name = ((CodecInfo) configuration.primary).name;
        CodecAdapter adapter = null;
        MediaCodec mediaCodec = null;
        try {
            Trace.beginSection("createCodec:" + name);
            mediaCodec = MediaCodec.createByCodecName(name);
            CodecCallbackHandler callbackHandler = new CodecCallbackHandler(mediaCodec, (HandlerThread) ((HandlerThreadSupplier) this.secondary).get());
            adapter = new CodecAdapter(mediaCodec, (HandlerThread) ((HandlerThreadSupplier) this.primary).get(), callbackHandler, (CodecHelper) configuration.codecHelper);
            Trace.endSection();
            Surface surface = (Surface) configuration.surface;
            // Flag value 8 is passed only when there is no output surface, the codec reports
            // detached-surface support and the device runs API 35 or later; otherwise the flags
            // are 0.
            int flags = surface == null && ((CodecInfo) configuration.primary).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35 ? 8 : 0;
            CodecAdapter.configure(adapter, (MediaFormat) configuration.secondary, surface, (MediaCrypto) configuration.mediaCrypto, flags);
            return adapter;
        } catch (Exception e) {
            if (adapter != null) {
                adapter.release();
            } else if (mediaCodec != null) {
                mediaCodec.release();
            }
            throw e;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                {
                    ListenableCallable delegate = (ListenableCallable) this.secondary;
                    int length = delegate.toString().length();
                    // For kind 7 the result is "propagating=[" plus the delegate plus "]". The
                    // builder capacity adds 14 for those 13 prefix characters and the closing
                    // bracket.
                    return new StringBuilder(length + 14).append("propagating=[").append(delegate).append(']').toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Bitmap-pool role: the pool in primary is asked for a bitmap of the computed byte size and
     * must return one that can hold bytes-per-pixel × width × height. For example, 100×50 with
     * ARGB_8888 needs 4 × 5000 = 20000 bytes. A smaller bitmap throws "Check failed."; otherwise
     * it is reconfigured in place and wrapped together with the pool.
     */
    public CloseableBitmap createBitmap(int width, int height, Bitmap.Config bitmapConfig) {
        Intrinsics.checkNotNullParameter("bitmapConfig", bitmapConfig);
        int sizeInByteForBitmap = BitmapUtil.getSizeInByteForBitmap(width, height, bitmapConfig);
        Bitmap bitmap = (Bitmap) ((ImagePool) this.primary).get(sizeInByteForBitmap);
        if (bitmap.getAllocationByteCount() >= BitmapUtil.getPixelSizeForBitmapConfig(bitmapConfig) * (width * height)) {
            bitmap.reconfigure(width, height, bitmapConfig);
            CloseableBitmap reference = CloseableBitmap.create(bitmap, (ImagePool) this.primary, (EntryParser) ((ClassRef) this.secondary).value);
            Intrinsics.checkNotNullExpressionValue("create(...)", reference);
            return reference;
        }
        throw new IllegalStateException("Check failed.");
    }

    public void logMessage() {
        // Hands the stored string to e_2.f. Concatenating an empty string leaves the value equal,
        // and it throws if primary is null.
        com.bumptech.glide.e_2.f(((String) this.primary).concat(""));
    }

    /**
     * Signature-registry role: the builder receives this holder and is filled in by the callback.
     * The key is className, a dot, methodName, the joined parameter descriptors in parentheses and
     * the return descriptor. For example, "java/lang/String" with "length", no parameters and
     * return "I" gives "java/lang/String.length()I".
     */
    public void addMethodSignature(String methodName, String label, Function1 function) {
        Map map = ((SignatureRegistry) this.secondary).signatures;
        MethodSignatureBuilder builder = new MethodSignatureBuilder(this, methodName, label);
        function.invoke(builder);
        String className = (String) this.primary;
        ArrayList parameters = builder.parameters;
        ArrayList parameterDescriptors = new ArrayList(CollectionUtils.collectionSizeOrDefault(parameters, 10));
        Iterator it = parameters.iterator();
        while (it.hasNext()) {
            parameterDescriptors.add((String) ((Pair) it.next()).getFirst());
        }
        String descriptor = (String) builder.returnInfo.getFirst();
        Intrinsics.checkNotNullParameter("ret", descriptor);
        String jvmDescriptor = new StringBuilder().append(methodName).append('(')
                .append(CollectionsKt.joinToString(parameterDescriptors, "", null, null, DescriptorTransform.INSTANCE, 30))
                .append(')').append(descriptor.length() > 1 ? StringUtils.surround(';', "L", descriptor) : descriptor).toString();
        Intrinsics.checkNotNullParameter("internalName", className);
        Intrinsics.checkNotNullParameter("jvmDescriptor", jvmDescriptor);
        String key = className + "." + jvmDescriptor;
        JvmType returnType = (JvmType) builder.returnInfo.getSecond();
        ArrayList parameterTypes = new ArrayList(CollectionUtils.collectionSizeOrDefault(parameters, 10));
        Iterator it2 = parameters.iterator();
        while (it2.hasNext()) {
            parameterTypes.add((JvmType) ((Pair) it2.next()).getSecond());
        }
        // A second registration with the same key overwrites the first entry in the registry's
        // map.
        map.put(key, new MethodSignature(returnType, parameterTypes, builder.qualifiers));
    }

    @Override
    public void onFailure(ClientCall call, IOException exception) {
        // Kind 12 forwards the failure to the CallCallback and prints anything it throws, except
        // what throwIfFatal rethrows. Every other kind fails the WebSocket session with no
        // response.
        switch (this.kind) {
            case 12:
                try {
                    ((CallCallback) this.primary).onFailure((HttpCall) this.secondary, exception);
                    return;
                } catch (Throwable error) {
                    CacheItem.throwIfFatal(error);
                    error.printStackTrace();
                    return;
                }
            default:
                ((SocketSession) this.primary).fail(exception, null);
                return;
        }
    }

    /**
     * Id-assignment role: an unlocked read answers keys that are already known. A miss rechecks
     * under the map's monitor before taking the next counter value, so two threads racing on one
     * key both get the id assigned first. Ids start at 0 in assignment order: "a" then "b" get 0
     * and 1, and asking for "a" again returns 0.
     */
    public int getOrAssignId(String key) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.primary;
        Intrinsics.checkNotNullParameter("<this>", concurrentHashMap);
        Integer num = (Integer) concurrentHashMap.get(key);
        if (num != null) {
            return num.intValue();
        }
        synchronized (concurrentHashMap) {
            Integer existing = (Integer) concurrentHashMap.get(key);
            if (existing != null) {
                num = existing;
            } else {
                AtomicInteger atomicInteger = (AtomicInteger) this.secondary;
                num = Integer.valueOf(atomicInteger.getAndIncrement());
                concurrentHashMap.putIfAbsent(key, num);
            }
        }
        return num.intValue();
    }

    /**
     * Shared by every annotation loader: the proto and resolver are wrapped and passed to the
     * TypeDispatcher in secondary, and the real result is wrapped in an AnnotationDescriptor.
     */
    public AnnotationDescriptor resolveClassId(ProtoAnnotation proto, NameResolver nameResolver) {
        Intrinsics.checkNotNullParameter("proto", proto);
        Intrinsics.checkNotNullParameter("nameResolver", nameResolver);
        return new AnnotationDescriptor(((TypeDispatcher) this.secondary).createAnnotation(new xm.AnnotationProto(proto.proto), new zm.NameTable(nameResolver)).real);
    }

    /**
     * The boolean is never read; it only selects this overload, which takes the slot values in
     * reverse order compared with the three-argument constructor.
     */
    public TaggedHolder(int kind, Object secondary, Object primary, boolean swapped) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Leaves both slots null; the boolean only selects the overload.
     */
    public TaggedHolder(int kind, boolean marker) {
        this.kind = kind;
    }

    /**
     * Kind 2, holding only the ClassRef; secondary stays null.
     */
    public TaggedHolder(ClassRef loader) {
        this.kind = 2;
        this.primary = loader;
    }

    /**
     * Kind 21 annotation loader: the protocol supplies the extension keys and the TypeDispatcher,
     * built from the module and storage, turns protos into annotation values.
     */
    public TaggedHolder(RequestBody module, ModuleStorage storage, ExtensionProtocol protocol) {
        this.kind = 21;
        Intrinsics.checkNotNullParameter("module", module);
        Intrinsics.checkNotNullParameter("protocol", protocol);
        this.primary = protocol;
        this.secondary = new TypeDispatcher(new zl.ModuleDecl(module.real), new j8.Dispatcher(storage.real));
    }

    /**
     * Kind 29: primary keeps the tag and secondary starts as the empty line list that append2
     * fills.
     */
    public TaggedHolder(String tag) {
        this.kind = 29;
        this.primary = tag;
        this.secondary = new ArrayList();
    }

    /**
     * Kind 0 bitmap pool: createBitmap reads the EntryParser from the ClassRef's value when
     * wrapping each bitmap.
     */
    public TaggedHolder(ImagePool pool, ClassRef loader) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter("closeableReferenceFactory", loader);
        this.primary = pool;
        this.secondary = loader;
    }

    /**
     * Kind 22 atomic file: the backup path is the base path plus ".bak", so "/data/a.txt" pairs
     * with "/data/a.txt.bak".
     */
    public TaggedHolder(File path) {
        this.kind = 22;
        this.primary = path;
        this.secondary = new File(path.getPath() + ".bak");
    }

    public TaggedHolder(Context context) {
        this.kind = 3;
        // Stores the application context obtained from the argument, not the argument itself.
        this.primary = context.getApplicationContext();
    }

    /**
     * Kind 14: the fresh Object in secondary is the lock shared by all TokenStore lookups on this
     * holder.
     */
    public TaggedHolder(TokenStore boundStorage) {
        this.kind = 14;
        this.primary = boundStorage;
        this.secondary = new Object();
    }

    /**
     * Kind 18: a null runnableExecutor nulls the handler so that post does nothing. With an
     * executor present, a null handler throws NullPointerException here.
     */
    public TaggedHolder(Handler handler, app.session.SessionHolder runnableExecutor) {
        this.kind = 18;
        if (runnableExecutor != null) {
            handler.getClass();
        } else {
            handler = null;
        }
        this.primary = handler;
        this.secondary = runnableExecutor;
    }

    /**
     * Kind 5: the property cache is computed once, for the manager's runtime class, when the
     * holder is constructed.
     */
    public TaggedHolder(ViewManager viewManager) {
        this.kind = 5;
        this.primary = viewManager;
        HashMap cache = c1_2.a;
        this.secondary = c1_2.c(viewManager.getClass());
    }

    /**
     * Kind 4 gives the download set, 11 two Rects, 17 a SparseIntArray with ApiAvailability, 24
     * the id map with a counter at 0, and 27 a 512-byte buffer wrapped by a DataOutputStream, so
     * writes through secondary accumulate in primary. Any other kind captures the Choreographer
     * and the Looper of the calling thread; Looper.myLooper returns null on a thread without one.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.primary = new HashSet();
                return;
            case 11:
                this.primary = new Rect();
                this.secondary = new Rect();
                return;
            case 17:
                {
                    ApiAvailability availability = ApiAvailability.INSTANCE;
                    this.primary = new SparseIntArray();
                    this.secondary = availability;
                    return;
                }
            case 24:
                this.primary = new ConcurrentHashMap();
                this.secondary = new AtomicInteger(0);
                return;
            case 27:
                {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
                    this.primary = stream;
                    this.secondary = new DataOutputStream(stream);
                    return;
                }
            default:
                this.primary = Choreographer.getInstance();
                this.secondary = Looper.myLooper();
                return;
        }
    }

    /**
     * Kind 23: the flags are copied into a PlaybackFlows, while the int array is stored as the
     * same reference.
     */
    public TaggedHolder(TrackFlags flags, int[] values) {
        this.kind = 23;
        this.primary = PlaybackFlows.copyOf(flags);
        this.secondary = values;
    }

    /**
     * Kind 25: addMethodSignature uses the class name in primary as the key prefix and the
     * registry in secondary as the target map.
     */
    public TaggedHolder(SignatureRegistry worker, String className) {
        this.kind = 25;
        Intrinsics.checkNotNullParameter("className", className);
        this.secondary = worker;
        this.primary = className;
    }

    /**
     * The kind argument is ignored and the field is always 16. The name is checked but not stored.
     * primary starts as an empty list of capacity 1, and secondary holds one new ExtensionState
     * for each TypeExtension returned by TypeExtensions.all().
     */
    public TaggedHolder(int kind, String name, DeclarationKind declarationKind) {
        this.kind = 16;
        Intrinsics.checkNotNullParameter("name", name);
        this.primary = new ArrayList(1);
        TypeExtension.INSTANCE.getClass();
        Iterable iterable = TypeExtensions.all();
        ArrayList list = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (TypeExtension extension : (Iterable<TypeExtension>) iterable) {
            ((ExtensionImpl) extension).getClass();
            list.add(new ExtensionState());
        }
        this.secondary = list;
    }
}
