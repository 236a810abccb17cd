/*
 * One SuspendLambda class carries nine unrelated coroutine bodies, chosen by kind 0 to 8, each
 * keeping its captured values in first, second and third. invoke always goes through create to get
 * a fresh instance bound to the new continuation and then runs invokeSuspend. Kind 5 hands back
 * that body's result, and every other kind returns Unit. The bodies save a session and emit an
 * event, check or request microphone permission, verify a downloaded APK, show a bitmap, finish
 * progress reporting, open a content URI, write a cache entry, and hand image-cropper results to a
 * view.
 */
package com.welrania.app.feature.learning;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import a.MathUtil;
import a0.ContextCompat;
import app.dispatch.ActionDispatcher;
import app.callbacks.ValueFormatter;
import app.api.JsonFields;
import app.offline.ProgressListener;
import app.diagnostics.DiagnosticLog;
import p9.ProgressNotifier;
import app.media.FileDescriptorPaths;
import app.media.MpvPlayer;
import app.storage.Session;
import y9.PermissionActivity;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.facebook.react.bridge.Promise;
import com.welrania.app.app.MainActivity;

import gk.CompleteDownloadContinuation;

import g.ResultKt;
import jl.IntRef;
import jl.Intrinsics;
import jl.ObjectRef;
import jo.CoroutineScope;
import jo.CoroutineScopeKt;
import tk.Failure;
import kotlin.Unit;
import uk.ArraysKt;
import uk.CollectionsKt;
import w0.CacheEditor;
import w4.CloseableKt;
import xk.Continuation;
import xo.JsonElement;
import zk.SuspendLambda;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.MessageDigest;
import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class LearningTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Every switch treats any value outside 0 to 7 as the kind 8 body, and create rebuilds such
     * instances with kind 8.
     */
    public final int kind;
    /**
     * Not final because create fills it in after construction. The four-argument constructor and
     * the kind 6 constructor leave it null until then.
     */
    public Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor, used by create for kinds 0, 2, 3 and 4, where all three values are
     * known up front.
     */
    public LearningTaskCoroutine(Object first, Object second, Object third, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Used for kinds 5, 7 and 8, whose first value only becomes known in create.
     */
    public LearningTaskCoroutine(Object second, Object third, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 1 rearranges its arguments: the action goes into third, the module into first and the
     * promise into second.
     */
    public LearningTaskCoroutine(String action, AppModule appModule, Promise promise, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.third = action;
        this.first = appModule;
        this.second = promise;
    }

    /**
     * Kind 6 keeps the key in third and the value in second. first later receives the CacheEditor.
     */
    public LearningTaskCoroutine(String key, String value, Continuation continuation) {
        super(2, continuation);
        this.kind = 6;
        this.third = key;
        this.second = value;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // Every branch builds a fresh instance through create. Only the kind 6 branch casts the
        // receiver to CacheEditor instead of CoroutineScope.
        switch (this.kind) {
            case 0: {
                LearningTaskCoroutine coroutine = (LearningTaskCoroutine) create((CoroutineScope) receiver, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                LearningTaskCoroutine coroutine = (LearningTaskCoroutine) create((CoroutineScope) receiver, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                LearningTaskCoroutine coroutine = (LearningTaskCoroutine) create((CoroutineScope) receiver, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                LearningTaskCoroutine coroutine = (LearningTaskCoroutine) create((CoroutineScope) receiver, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                LearningTaskCoroutine coroutine = (LearningTaskCoroutine) create((CoroutineScope) receiver, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 5:
                // Kind 5 is the one body whose result is passed back: the descriptor opened from
                // the URI.
                return ((LearningTaskCoroutine) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 6: {
                LearningTaskCoroutine coroutine = (LearningTaskCoroutine) create((CacheEditor) receiver, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                LearningTaskCoroutine coroutine = (LearningTaskCoroutine) create((CoroutineScope) receiver, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                LearningTaskCoroutine coroutine = (LearningTaskCoroutine) create((CoroutineScope) receiver, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Builds a fresh instance that carries the same captured values. For kinds 5 to 8 the receiver
     * becomes first.
     */
    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new LearningTaskCoroutine((AppModule) this.first, (Session) this.second, (String) this.third, continuation, 0);
            case 1:
                // Arguments follow the kind 1 constructor's parameter order, which puts them back
                // into the same fields.
                return new LearningTaskCoroutine((String) this.third, (AppModule) this.first, (Promise) this.second, continuation);
            case 2:
                return new LearningTaskCoroutine((File) this.first, (JsonElement) this.second, (AppUpdateModule) this.third, continuation, 2);
            case 3:
                return new LearningTaskCoroutine((Bitmap) this.first, (CompleteDownloadContinuation) this.second, (ImageView) this.third, continuation, 3);
            case 4:
                return new LearningTaskCoroutine((ObjectRef) this.first, (ProgressListener) this.second, (IntRef) this.third, continuation, 4);
            case 5: {
                LearningTaskCoroutine coroutine = new LearningTaskCoroutine((MpvPlayer) this.second, (Uri) this.third, continuation, 5);
                coroutine.first = receiver;
                return coroutine;
            }
            case 6: {
                LearningTaskCoroutine coroutine = new LearningTaskCoroutine((String) this.third, (String) this.second, continuation);
                coroutine.first = receiver;
                return coroutine;
            }
            case 7: {
                LearningTaskCoroutine coroutine = new LearningTaskCoroutine((v6.b_2) this.second, (v6.a_2) this.third, continuation, 7);
                coroutine.first = receiver;
                return coroutine;
            }
            default: {
                LearningTaskCoroutine coroutine = new LearningTaskCoroutine((v6.d_2) this.second, (v6.c_2) this.third, continuation, 8);
                coroutine.first = receiver;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    AppModule appModule = (AppModule) this.first;
                    // save is called with false, and the apiStream event is emitted only if save
                    // returns without throwing.
                    appModule.graph.getSessions().save((Session) this.second, false);
                    appModule.emit("apiStream", (String) this.third);
                    return unit;
                }
                case 1: {
                    String action = (String) this.third;
                    Promise promise = (Promise) this.second;
                    AppModule appModule = (AppModule) this.first;
                    ResultKt.throwOnFailure(result);
                    try {
                        // Only "check" and "request" are accepted. Any other action throws here
                        // and ends in the catch below, which logs the error and rejects the
                        // promise with PERMISSION_FAILED.
                        if (!ArraysKt.w0(new String[]{"check", "request"}).contains(action)) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        // granted is computed for both actions. "check" always resolves with it,
                        // and "request" resolves with it directly when the permission is already
                        // held.
                        boolean granted = ContextCompat.checkSelfPermission(appModule.context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
                        if (!"check".equals(action) && !granted) {
                            Activity currentActivity = appModule.context.getCurrentActivity();
                            // With no current activity the request cannot be shown, so it fails
                            // through the catch.
                            if (currentActivity == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            // If the current activity is not a PermissionActivity, the
                            // ClassCastException is also caught below and rejects the promise.
                            PermissionActivity permissionActivity = (PermissionActivity) currentActivity;
                            // The promise is queued before the size test. A second call that
                            // arrives while the first request is pending sees size 2, so it is
                            // only queued and no second request starts.
                            appModule.permissionWaiters.add(promise);
                            // Only the first waiting promise starts a permission request.
                            if (appModule.permissionWaiters.size() <= 1) {
                                String[] permissions = {"android.permission.RECORD_AUDIO"};
                                ActionDispatcher callback = new ActionDispatcher(3, appModule);
                                ((MainActivity) permissionActivity).requestPermissionsWithCallback(permissions, 7301, callback);
                            }
                        } else {
                            promise.resolve(granted);
                        }
                    } catch (Exception e) {
                        DiagnosticLog.logErrorWithDefaults("bridge", "microphone_permission", e, null, 24);
                        // Removing the promise keeps a failed call from staying queued. Nothing
                        // changes if the failure came before the add.
                        appModule.permissionWaiters.remove(promise);
                        promise.reject("PERMISSION_FAILED", e.getMessage(), e);
                    }
                    return unit;
                }
                case 2: {
                    JsonElement jsonElement = (JsonElement) this.second;
                    AppUpdateModule appUpdateModule = (AppUpdateModule) this.third;
                    ResultKt.throwOnFailure(result);
                    // The APK is streamed through SHA-256 in 65536-byte chunks, so the whole file
                    // is never held in memory.
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                    File file = (File) this.first;
                    FileInputStream fileInputStream = new FileInputStream(file);
                    try {
                        byte[] buffer = new byte[65536];
                        while (true) {
                            int bytesRead = fileInputStream.read(buffer);
                            if (bytesRead < 0) {
                                break;
                            }
                            messageDigest.update(buffer, 0, bytesRead);
                        }
                    } catch (Throwable th) {
                        // On a read failure the stream is closed while the original error is kept,
                        // and that error is rethrown.
                        try {
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(fileInputStream, th);
                        }
                    }
                    // The normal path closes the stream here, once read returns a negative count
                    // at end of file.
                    fileInputStream.close();
                    // A cheap size check runs before the digest is compared with the sha256 field.
                    // Any mismatch in either falls through to the checksum error at the end.
                    if (file.length() == JsonFields.asLong(jsonElement, "bytes", 0L)) {
                        byte[] digest = messageDigest.digest();
                        if (Intrinsics.areEqual(ArraysKt.n0(digest, "", new ValueFormatter(8), 30), JsonFields.asString(jsonElement, "sha256", ""))) {
                            PackageInfo packageArchiveInfo = appUpdateModule.context.getPackageManager()
                                    .getPackageArchiveInfo(file.getAbsolutePath(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES);
                            // The archive must parse, carry this app's package name and have the
                            // versionCode stated in the JSON.
                            if (packageArchiveInfo != null
                                    && Intrinsics.areEqual(packageArchiveInfo.packageName, appUpdateModule.context.getPackageName())
                                    && appUpdateModule.version(packageArchiveInfo) == JsonFields.asLong(jsonElement, "versionCode", 0L)) {
                                long archiveVersion = appUpdateModule.version(packageArchiveInfo);
                                // The archive version must be strictly greater than the installed
                                // one. For example, archive 12 against installed 12 is rejected.
                                if (archiveVersion > appUpdateModule.version(appUpdateModule.installed())) {
                                    Set archiveCertificates = appUpdateModule.certificates(packageArchiveInfo);
                                    // The certificate sets must be equal. This is the only path
                                    // that returns normally; every other path throws.
                                    if (Intrinsics.areEqual(archiveCertificates, appUpdateModule.certificates(appUpdateModule.installed()))) {
                                        return unit;
                                    }
                                }
                            }
                            // Reached when identity, version or certificates fail, which is kept
                            // apart from a size or digest mismatch.
                            throw new IllegalStateException("APK identity or version verification failed");
                        }
                    }
                    throw new IllegalStateException("APK checksum failed; download again");
                }
                case 3: {
                    ResultKt.throwOnFailure(result);
                    Bitmap bitmap = (Bitmap) this.first;
                    // With no bitmap the image view is left untouched and the download
                    // continuation is completed instead.
                    if (bitmap != null) {
                        ((ImageView) this.third).setImageBitmap(bitmap);
                    } else {
                        CompleteDownloadContinuation.complete((CompleteDownloadContinuation) this.second);
                    }
                    return unit;
                }
                case 4: {
                    ResultKt.throwOnFailure(result);
                    ObjectRef notifierRef = (ObjectRef) this.first;
                    // If the notifier ref is still null, neither the removal nor the final
                    // notification happens.
                    ProgressNotifier progressNotifier = (ProgressNotifier) notifierRef.element;
                    if (progressNotifier != null) {
                        ProgressListener progressListener = (ProgressListener) this.second;
                        // The listener is removed before the last progress value is sent.
                        progressNotifier.listeners.remove(progressListener);
                    }
                    int progress = ((IntRef) this.third).element;
                    // Zero progress sends nothing. A value such as 57 is passed once more to
                    // notifyProgress.
                    if (progress != 0) {
                        ProgressNotifier progressNotifier2 = (ProgressNotifier) notifierRef.element;
                        if (progressNotifier2 != null) {
                            progressNotifier2.notifyProgress(progress);
                        }
                    }
                    return unit;
                }
                case 5: {
                    Uri uri = (Uri) this.third;
                    MpvPlayer mpvPlayer = (MpvPlayer) this.second;
                    ResultKt.throwOnFailure(result);
                    try {
                        // The URI is opened read-only, and the descriptor becomes the value
                        // returned through invoke.
                        return mpvPlayer.context.getContentResolver().openFileDescriptor(uri, "r");
                    } catch (FileNotFoundException notFound) {
                        // For authorities listed in DOCUMENT_AUTHORITIES, a not-found is reported
                        // as missing at once, without querying the provider.
                        if (CollectionsKt.contains(FileDescriptorPaths.DOCUMENT_AUTHORITIES, uri.getAuthority())) {
                            throw new IllegalStateException("imported_video_missing", notFound);
                        }
                        // Tells an unreadable but existing document apart from a missing one.
                        Object readable;
                        try {
                            // A row from the query means the provider still lists the document. A
                            // null cursor, an empty cursor or a failed query all count as not
                            // listed.
                            Cursor cursor = mpvPlayer.context.getContentResolver().query(uri, null, null, null, null);
                            if (cursor == null) {
                                readable = null;
                            } else {
                                try {
                                    readable = Boolean.valueOf(cursor.moveToFirst());
                                } catch (Throwable th) {
                                    CloseableKt.closeFinally(cursor, th);
                                    throw th;
                                }
                                cursor.close();
                            }
                        } catch (Throwable th) {
                            // A failing query is kept as a Failure value, so it counts as missing
                            // instead of escaping.
                            readable = ResultKt.createFailure(th);
                        }
                        // Only readable equal to TRUE gives imported_video_unreadable. null, FALSE
                        // or a Failure give imported_video_missing, and the original
                        // FileNotFoundException is kept as the cause.
                        throw new IllegalStateException(Intrinsics.areEqual(readable instanceof Failure ? null : readable, Boolean.TRUE) ? "imported_video_unreadable" : "imported_video_missing", notFound);
                    } catch (SecurityException denied) {
                        // A permission denial is also reported as missing, not as unreadable.
                        throw new IllegalStateException("imported_video_missing", denied);
                    }
                }
                case 6: {
                    CacheEditor cacheEditor = (CacheEditor) this.first;
                    ResultKt.throwOnFailure(result);
                    // The key is converted with MathUtil.toCacheKey before the write, while the
                    // value is stored as given.
                    cacheEditor.set(MathUtil.toCacheKey((String) this.third), (String) this.second);
                    return unit;
                }
                case 7: {
                    v6.a_2 loadResult = (v6.a_2) this.third;
                    ResultKt.throwOnFailure(result);
                    // Starts true and is cleared only in the else branch, so a view that was found
                    // keeps the bitmap even when it has no result listener.
                    boolean delivered = true;
                    CropImageView cropImageView;
                    // The result is delivered only while the scope is active and a view is
                    // available. delivered records whether a view took it; otherwise the bitmap is
                    // recycled below.
                    if (CoroutineScopeKt.isActive((CoroutineScope) this.first)
                            && (cropImageView = (CropImageView) ((v6.b_2) this.second).y.get()) != null) {
                        cropImageView.o0 = null;
                        cropImageView.h();
                        v6.t_2 cropResultListener = cropImageView.e0;
                        if (cropResultListener != null) {
                            Uri uri2 = loadResult.b;
                            Exception exc = loadResult.c;
                            // These getters are called, but their return values are not used. Only
                            // the URI, the error and the load result's last field go to the
                            // listener.
                            cropImageView.getCropPoints();
                            cropImageView.getCropRect();
                            cropImageView.getWholeImageRect();
                            cropImageView.getRotatedDegrees();
                            ((CropImageActivity) cropResultListener).w(uri2, exc, loadResult.d);
                        }
                    } else {
                        delivered = false;
                    }
                    // The bitmap is released when no view took it over.
                    if (!delivered) {
                        Bitmap bitmap = loadResult.a;
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                    }
                    return unit;
                }
                default: {
                    v6.c_2 decodedImage = (v6.c_2) this.third;
                    ResultKt.throwOnFailure(result);
                    // As with kind 7, a view that was found keeps the bitmap even if the decode
                    // failed or no setup listener is set.
                    boolean applied = true;
                    CropImageView cropImageView;
                    // The decoded image is applied only while the scope is active and a view is
                    // available. applied records whether a view took it; otherwise the bitmap is
                    // recycled below.
                    if (CoroutineScopeKt.isActive((CoroutineScope) this.first)
                            && (cropImageView = (CropImageView) ((v6.d_2) this.second).E.get()) != null) {
                        cropImageView.n0 = null;
                        cropImageView.h();
                        Exception error = decodedImage.g;
                        // Only an error-free result updates the view's image and rotation state.
                        // On error the view keeps whatever it showed before.
                        if (error == null) {
                            // The decoded rotation is stored on the view and passed in the same
                            // call that installs the bitmap.
                            int degreesRotated = cropImageView.J = decodedImage.d;
                            cropImageView.L = decodedImage.e;
                            cropImageView.M = decodedImage.f;
                            cropImageView.f(decodedImage.b, 0, decodedImage.a, decodedImage.c, degreesRotated);
                        }
                        v6.x_2 cropSetupListener = cropImageView.d0;
                        if (cropSetupListener != null) {
                            CropImageActivity activity = (CropImageActivity) cropSetupListener;
                            if (error == null) {
                                // On success the activity reapplies its crop rectangle when it has
                                // one.
                                Rect rect = activity.Z.w0;
                                if (rect != null) {
                                    CropImageView activityView = activity.a0_3;
                                    if (activityView != null) {
                                        activityView.setCropRect(rect);
                                    }
                                }
                                int rotation = activity.Z.x0;
                                // A rotation of 0 or below is skipped. For example, 90 is applied
                                // through setRotatedDegrees(90).
                                if (rotation > 0) {
                                    CropImageView activityView2 = activity.a0_3;
                                    if (activityView2 != null) {
                                        activityView2.setRotatedDegrees(rotation);
                                    }
                                }
                                if (activity.Z.G0) {
                                    activity.t();
                                }
                            } else {
                                // On error the activity receives a null URI together with the
                                // error.
                                activity.w(null, error, 1);
                            }
                        }
                    } else {
                        applied = false;
                    }
                    // The bitmap is released when no view took it over.
                    if (!applied) {
                        Bitmap bitmap = decodedImage.b;
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions, such as an IOException from the file read or a missing digest
            // algorithm, leave unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
