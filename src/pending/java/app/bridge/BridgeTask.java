/*
 * Packs seven small coroutine bodies into one suspend lambda, selected by caseId. They unregister
 * a listener and dispatch a pending event, subscribe a session and emit a stream message, and
 * check or request the microphone permission for a bridge promise. They also verify a downloaded
 * APK, write a text file, store a string preference, and show a bitmap or unbind a reload binding.
 * Callers build an instance with the captured values, create copies it for each run, and
 * invokeSuspend executes the branch for caseId. Only case 4 returns a value, the written File; the
 * others finish with Unit.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.app.NotificationManagerCompat;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.welrania.app.app.MainActivity;
import com.welrania.app.feature.learning.AppModule;
import com.welrania.app.feature.learning.AppUpdateModule;

import app.diagnostics.DiagnosticLog;
import app.events.ListenerRegistry;
import app.files.ResourceFiles;
import app.http.call.JsonHelpers;
import app.reloadscreen.bindings.ReloadBinding;
import app.retry.RetryCallback;
import app.storage.Session;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonObject;

public final class BridgeTask extends SuspendLambda implements Function2 {
    /**
     * Selects the branch in invoke, create and invokeSuspend. Values 0 to 5 each have their own
     * case; any other value, such as the 6 that create passes, runs the bitmap branch.
     */
    public final int caseId;
    /**
     * The two-string constructor leaves this unset, and create fills it with the
     * MutablePreferences receiver, which is why the field is not final.
     */
    public Object subject;
    public final Object arg1;
    public final Object arg2;

    /**
     * The arity 2 passed to SuspendLambda matches the two-argument invoke. What subject, arg1 and
     * arg2 hold depends on caseId, as the casts in create show.
     */
    public BridgeTask(Object obj, Object obj2, Object obj3, Continuation continuation, int i) {
        super(2, continuation);
        this.caseId = i;
        this.subject = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    /**
     * Used for case 5 only: arg1 is the preference key name and arg2 is the value to store.
     */
    public BridgeTask(String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.caseId = 5;
        this.arg1 = str;
        this.arg2 = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch builds a fresh instance through create and runs it once. Except in case 4,
        // the result of invokeSuspend is dropped and Unit is returned.
        switch (this.caseId) {
            case 0:
                BridgeTask bridgeTask = (BridgeTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                bridgeTask.invokeSuspend(unit);
                return unit;
            case 1:
                BridgeTask bridgeTask2 = (BridgeTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                bridgeTask2.invokeSuspend(unit2);
                return unit2;
            case 2:
                BridgeTask bridgeTask3 = (BridgeTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                bridgeTask3.invokeSuspend(unit3);
                return unit3;
            case 3:
                BridgeTask bridgeTask4 = (BridgeTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                bridgeTask4.invokeSuspend(unit4);
                return unit4;
            case 4:
                // Returns the invokeSuspend result directly, which is the File written by that
                // branch.
                return ((BridgeTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                // The first argument is cast to MutablePreferences rather than CoroutineScope, and
                // create stores it as subject.
                BridgeTask bridgeTask5 = (BridgeTask) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                bridgeTask5.invokeSuspend(unit5);
                return unit5;
            default:
                BridgeTask bridgeTask6 = (BridgeTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                bridgeTask6.invokeSuspend(unit6);
                return unit6;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured values into a new instance with the same case number. The obj
        // argument is used only in case 5.
        switch (this.caseId) {
            case 0:
                return new BridgeTask((Ref.ObjectRef) this.subject, (ModuleEventListener) this.arg1, (Ref.IntRef) this.arg2, continuation, 0);
            case 1:
                return new BridgeTask((AppModule) this.subject, (Session) this.arg1, (String) this.arg2, continuation, 1);
            case 2:
                return new BridgeTask((String) this.subject, (AppModule) this.arg1, (Promise) this.arg2, continuation, 2);
            case 3:
                return new BridgeTask((File) this.subject, (JsonObject) this.arg1, (AppUpdateModule) this.arg2, continuation, 3);
            case 4:
                return new BridgeTask((ReactApplicationContext) this.subject, (String) this.arg1, (String) this.arg2, continuation, 4);
            case 5:
                BridgeTask bridgeTask = new BridgeTask((String) this.arg1, (String) this.arg2, continuation);
                bridgeTask.subject = obj;
                return bridgeTask;
            default:
                // The default branch always builds a case 6 instance, so a copy of any unmatched
                // case runs the bitmap body.
                return new BridgeTask((Bitmap) this.subject, (ReloadBinding) this.arg1, (ImageView) this.arg2, continuation, 6);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseId) {
            case 0:
                // Rethrows when the resume value carries a failure, so the branch body runs only
                // on a normal start; every other branch begins with the same call.
                ResultKt.throwOnFailure(obj);
                Ref.ObjectRef registryRef = (Ref.ObjectRef) this.subject;
                // The registry is read through a shared holder and may be null, so each use checks
                // it again.
                ListenerRegistry listenerRegistry = (ListenerRegistry) registryRef.element;
                if (listenerRegistry != null) {
                    listenerRegistry.listeners.remove((ModuleEventListener) this.arg1);
                }
                // A nonzero value in the target holder is dispatched after the listener has been
                // removed from the list; zero skips dispatch.
                int i = ((Ref.IntRef) this.arg2).element;
                if (i != 0) {
                    ListenerRegistry listenerRegistry2 = (ListenerRegistry) registryRef.element;
                    if (listenerRegistry2 != null) {
                        listenerRegistry2.dispatch(i);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                AppModule appModule = (AppModule) this.subject;
                // The session is subscribed before the apiStream event is emitted with arg2 as its
                // payload.
                appModule.graph.subscriptions.subscribe((Session) this.arg1);
                appModule.emit("apiStream", (String) this.arg2);
                return Unit.INSTANCE;
            case 2:
                String str = (String) this.subject;
                Promise promise = (Promise) this.arg2;
                AppModule appModule2 = (AppModule) this.arg1;
                ResultKt.throwOnFailure(obj);
                try {
                    // Only the modes "check" and "request" are accepted. Any other mode throws
                    // here, and the catch below turns that into a rejection.
                    if (!Arrays.asList(new String[]{"check", "request"}).contains(str)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    Context context = appModule2.context;
                    // Same result as ContextCompat.checkSelfPermission for the microphone permission
                    int permissionState = Build.VERSION.SDK_INT < 33
                            && TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.RECORD_AUDIO")
                            ? (NotificationManagerCompat.from(context).areNotificationsEnabled() ? 0 : -1)
                            : context.checkPermission("android.permission.RECORD_AUDIO", Process.myPid(), Process.myUid());
                    // The permission counts as granted only when the check returns 0; any other
                    // result counts as not granted.
                    boolean z = permissionState == 0;
                    // A check, or a request when the permission is already granted, resolves at
                    // once with the grant state. For example, "request" with the permission
                    // granted resolves true without prompting.
                    if (str.equals("check") || z) {
                        promise.resolve(Boolean.valueOf(z));
                    } else {
                        // A request needs a current activity. A null activity, or one that is not
                        // a MainActivity, throws and ends in a rejection.
                        Activity currentActivity = appModule2.context.getCurrentActivity();
                        if (currentActivity == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        MainActivity mainActivity = (MainActivity) currentActivity;
                        // The promise is queued before the size check, so a size of 1 means no
                        // request was already in flight.
                        appModule2.permissionWaiters.add(promise);
                        // Only the first waiter starts a request; the rest are answered by its callback
                        if (appModule2.permissionWaiters.size() <= 1) {
                            String[] strArr = {"android.permission.RECORD_AUDIO"};
                            RetryCallback retryCallback = new RetryCallback(4, appModule2);
                            // The callback is stored on the activity before requestPermissions is
                            // called with request code 7301.
                            mainActivity.pendingPermissionCallback = retryCallback;
                            mainActivity.requestPermissions(strArr, 7301);
                        }
                    }
                } catch (Exception e) {
                    // The failure is logged, the promise is removed from the waiter list if it was
                    // added, and it is rejected with code PERMISSION_FAILED and the exception
                    // message.
                    DiagnosticLog.logError("bridge", "microphone_permission", e, null, null);
                    appModule2.permissionWaiters.remove(promise);
                    promise.reject("PERMISSION_FAILED", e.getMessage(), e);
                }
                return Unit.INSTANCE;
            case 3:
                JsonObject jsonObject = (JsonObject) this.arg1;
                AppUpdateModule appUpdateModule = (AppUpdateModule) this.arg2;
                ResultKt.throwOnFailure(obj);
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                    File file = (File) this.subject;
                    FileInputStream fileInputStream = new FileInputStream(file);
                    try {
                        // Streams the file through the digest in 64 KiB chunks, so the whole APK
                        // is never held in memory; read returns a negative count at end of file.
                        byte[] bArr = new byte[65536];
                        while (true) {
                            int i2 = fileInputStream.read(bArr);
                            if (i2 < 0) {
                                break;
                            }
                            messageDigest.update(bArr, 0, i2);
                        }
                    } catch (Throwable th) {
                        // Close the stream without hiding the original failure
                        try {
                            fileInputStream.close();
                        } catch (Throwable closeError) {
                            th.addSuppressed(closeError);
                        }
                        throw th;
                    }
                    // The stream is closed here on success; the catch above closes it on failure.
                    fileInputStream.close();
                    // The file length must equal the JSON bytes field, which defaults to 0 when
                    // missing, before the digest is finished. A mismatch falls through to the
                    // checksum failure.
                    if (file.length() == JsonHelpers.getLong(jsonObject, "bytes", 0L)) {
                        byte[] bArrDigest = messageDigest.digest();
                        StringBuilder hex = new StringBuilder();
                        for (byte b : bArrDigest) {
                            // Each byte becomes two lowercase hex digits. For a Byte, %x formats
                            // negative values as unsigned, so -1 gives "ff" and 10 gives "0a".
                            hex.append(String.format("%02x", b));
                        }
                        // Compares the hex digest with the JSON sha256 field as exact strings, so
                        // an uppercase hash in the JSON would not match.
                        if (Objects.equals(hex.toString(), JsonHelpers.getStringOrDefault(jsonObject, "sha256", ""))) {
                            // Reads the archive's package info with signing certificates on API 28
                            // and later, and with the older signatures flag below that.
                            PackageInfo packageArchiveInfo = appUpdateModule.context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), Build.VERSION.SDK_INT >= 28 ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES);
                            // The archive must name this app's own package and report exactly the
                            // versionCode given in the JSON.
                            if (packageArchiveInfo != null && Objects.equals(packageArchiveInfo.packageName, appUpdateModule.context.getPackageName()) && appUpdateModule.version(packageArchiveInfo) == JsonHelpers.getLong(jsonObject, "versionCode", 0L)) {
                                long l = appUpdateModule.version(packageArchiveInfo);
                                PackageInfo installedInfo = appUpdateModule.installed();
                                // The archive version must be strictly newer than the installed
                                // one. For example, installed 41 against archive 42 passes, while
                                // 42 against 42 fails.
                                if (l > appUpdateModule.version(installedInfo)) {
                                    Set set = appUpdateModule.certificates(packageArchiveInfo);
                                    PackageInfo installedInfo2 = appUpdateModule.installed();
                                    // The two certificate sets must be equal, not merely
                                    // overlapping. This is the only path in this case that returns
                                    // normally.
                                    if (Objects.equals(set, appUpdateModule.certificates(installedInfo2))) {
                                        return Unit.INSTANCE;
                                    }
                                }
                            }
                            // Reached for any package, version or certificate mismatch after the
                            // checksum has passed.
                            throw new IllegalStateException("APK identity or version verification failed");
                        }
                    }
                    // Reached when either the size or the digest does not match.
                    throw new IllegalStateException("APK checksum failed; download again");
                } catch (Throwable undeclared) {
                    // Every throwable is rethrown unchanged, including I/O errors and the
                    // IllegalStateExceptions above. The throw keyword is needed only for Java's
                    // flow rules, since sneakyThrow never returns normally.
                    throw sneakyThrow(undeclared);
                }
            case 4:
                ResultKt.throwOnFailure(obj);
                ReactApplicationContext reactApplicationContext2 = (ReactApplicationContext) this.subject;
                String str2 = (String) this.arg1;
                // The target file is resolved from the context and the name in arg1, then
                // overwritten with arg2 as UTF-8 text.
                File fileFileFor = ResourceFiles.fileFor(reactApplicationContext2, str2);
                FilesKt.writeText(fileFileFor, (String) this.arg2, Charsets.UTF_8);
                return fileFileFor;
            case 5:
                MutablePreferences preferences = (MutablePreferences) this.subject;
                ResultKt.throwOnFailure(obj);
                // Stores arg2 under a string key named arg1, replacing any earlier value for that
                // name.
                preferences.set(new Preferences.Key((String) this.arg1), (String) this.arg2);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                Bitmap bitmap = (Bitmap) this.subject;
                // A loaded bitmap is shown in the image view; a null bitmap unbinds the reload
                // binding instead.
                if (bitmap != null) {
                    ((ImageView) this.arg2).setImageBitmap(bitmap);
                } else {
                    ReloadBinding.unbind((ReloadBinding) this.arg1);
                }
                return Unit.INSTANCE;
        }
    }

    // Rethrows checked exceptions unchanged, as the Kotlin code does
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
