/*
 * Deferred actions chosen by kind, each reading its inputs from four untyped slots whose meaning
 * changes per branch. Kind 0 captures a page region of an AnimationTarget's web view with
 * PixelCopy, and 1 removes a capture key and completes a pending result. Kind 2 deletes a GL
 * texture stored under a key and posts a follow-up task, and 3 compresses a bitmap into a file.
 * Any other kind moves a WorkManager work spec to the foreground and sends SystemForegroundService
 * a notify intent. Callers must put each argument in the slot its branch casts from.
 */
package com.welrania.app.feature.learning;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.view.PixelCopy;
import android.view.Window;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.internal.measurement.zh_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import actions.PendingAction;
import checks.NullChecks;
import app.animation.DispatchRunnable;
import foreground.ForegroundDispatcher;
import imagefiles.FileAccessException;
import streams.Closeables;
import support.ForegroundDetails;
import support.WorkLogger;
import units.NoValue;
import workdata.WorkId;
import workdata.WorkRecord;
import workruntime.ForegroundProcessor;
import workruntime.WorkerRunner;
import workspecs.WorkIds;
import workutil.ForegroundUpdater;
import workutil.WakeLockFactory;

public final class WorkDispatchTask implements PendingAction {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;
    public final Object other;

    /**
     * Fixed to kind 1: controller goes in target, key in arg, command in extra, result in other.
     */
    public WorkDispatchTask(AnimationTarget nativePaperController, String captureKey, PageTurnCommand pageTurnCommand, PendingResult pendingResult) {
        this.kind = 1;
        this.target = nativePaperController;
        this.arg = captureKey;
        this.extra = pageTurnCommand;
        this.other = pendingResult;
    }

    /**
     * Parameter order differs from field order: arg, other, target, extra, then kind.
     */
    public WorkDispatchTask(Object arg, Object other, Object target, Object extra, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.other = other;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object arg = this.arg;
        Object target = this.target;
        Object extra = this.extra;
        Object other = this.other;
        switch (kind) {
            case 2:
                // Kind 2 deletes the texture only while activeCheck returns true, but posts the
                // next task either way.
                ExportTask activeCheck = (ExportTask) arg;
                String textureKey = (String) target;
                NativePaperView nativePaperView = (NativePaperView) other;
                WorkDispatchTask nextTask = (WorkDispatchTask) extra;
                if (((Boolean) activeCheck.invoke()).booleanValue()) {
                    // remove drops the key from the map before deletion, so this map cannot hand
                    // out the same id again; a key with no stored texture is ignored.
                    Integer textureId = (Integer) nativePaperView.textureIds.remove(textureKey);
                    if (textureId != null) {
                        GLES20.glDeleteTextures(1, new int[]{textureId.intValue()}, 0);
                    }
                }
                nativePaperView.mainHandler.post(new DispatchRunnable(15, nextTask));
                return NoValue.INSTANCE;
            case 1:
                AnimationTarget nativePaperController = (AnimationTarget) target;
                String captureKey = (String) arg;
                PageTurnCommand pageTurnCommand = (PageTurnCommand) extra;
                PendingResult pendingResult = (PendingResult) other;
                // The two-argument remove drops the key only if it still maps to this command's
                // requestId, so a newer capture stored under the same key survives.
                nativePaperController.captureIds.remove(captureKey, Integer.valueOf(pageTurnCommand.requestId));
                PendingResult.succeedEmpty(pendingResult);
                return NoValue.INSTANCE;
            default:
                // Default kind: the work spec must exist and not be finished, otherwise the call
                // throws before anything is moved.
                ForegroundUpdater updater = (ForegroundUpdater) arg;
                UUID uuid = (UUID) other;
                ForegroundDetails foregroundDetails = (ForegroundDetails) target;
                Context context = (Context) extra;
                WorkRecord workRecord = updater.workSpecDao.getWorkSpec(uuid.toString());
                if (workRecord == null || workRecord.state.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                ForegroundProcessor processor = updater.processor;
                Object lock = processor.lock;
                // Under the processor lock, an enqueued runner moves into the foreground map. The
                // first such move creates and acquires a wake lock, which later moves reuse while
                // it is set.
                synchronized (lock) {
                    String workSpecId = uuid.toString();
                    WorkLogger.get().info(ForegroundProcessor.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                    // remove makes the move happen once. A spec that is not enqueued is skipped
                    // here but still gets the notify intent below.
                    WorkerRunner runner = (WorkerRunner) processor.enqueuedWorkers.remove(workSpecId);
                    if (runner != null) {
                        if (processor.foregroundLock == null) {
                            processor.foregroundLock = WakeLockFactory.create(processor.appContext, "ProcessorForegroundLck");
                            processor.foregroundLock.acquire();
                        }
                        processor.foregroundWorkers.put(workSpecId, runner);
                        Intent startIntent = ForegroundDispatcher.createStartIntent(processor.appContext, WorkIds.of(runner.workSpec), foregroundDetails);
                        Context appContext = processor.appContext;
                        appContext.startForegroundService(startIntent);
                    }
                }
                // The notify intent carries the notification id, service type and notification,
                // plus the work spec id and generation taken from the stored record.
                WorkId generationalId = WorkIds.of(workRecord);
                String tag = ForegroundDispatcher.TAG;
                Intent intent = new Intent(context, (Class<?>) SystemForegroundService.class);
                intent.setAction("ACTION_NOTIFY");
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundDetails.notificationId);
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundDetails.foregroundServiceType);
                intent.putExtra("KEY_NOTIFICATION", foregroundDetails.notification);
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId);
                intent.putExtra("KEY_GENERATION", generationalId.generation);
                context.startService(intent);
                return null;
            case 3:
                // Kind 3 compresses at the quality in the options' y. On a throw the stream is
                // closed through closeFinally and the error is rethrown; otherwise it is closed
                // normally.
                Bitmap bitmap = (Bitmap) other;
                Bitmap.CompressFormat compressFormat = (Bitmap.CompressFormat) target;
                zh_2 compressOptions = (zh_2) extra;
                File file = (File) arg;
                try {
                    FileOutputStream outputStream = new FileOutputStream(file);
                    boolean compressed;
                    try {
                        compressed = bitmap.compress(compressFormat, compressOptions.y, outputStream);
                    } catch (Throwable th) {
                        Closeables.closeFinally(outputStream, th);
                        throw th;
                    }
                    outputStream.close();
                    // Returns whether compress reported success, boxed to a Boolean.
                    return compressed;
                } catch (FileNotFoundException e) {
                    // A file that cannot be opened is wrapped together with the file; other IO
                    // errors pass through unchanged.
                    throw new FileAccessException(file, e);
                } catch (IOException e) {
                    throw rethrowUnchecked(e);
                }
            case 0:
                // Kind 0: when the ready check returns false, the result completes with {"ready":
                // false} and nothing is captured.
                AnimationTarget captureController = (AnimationTarget) target;
                ReadyCheckAction readyCheckAction = (ReadyCheckAction) arg;
                PendingResult captureResult = (PendingResult) other;
                PageTurnCommand captureCommand = (PageTurnCommand) extra;
                if (!((Boolean) readyCheckAction.invoke()).booleanValue()) {
                    JSONObject readyPayload;
                    try {
                        readyPayload = new JSONObject().put("ready", false);
                    } catch (JSONException e) {
                        throw rethrowUnchecked(e);
                    }
                    NullChecks.checkResult("put(...)", readyPayload);
                    captureResult.succeed(readyPayload);
                } else {
                    int[] location = new int[2];
                    captureController.webView.getLocationInWindow(location);
                    // computeClipRect gives x, y, width and height relative to the web view, and
                    // adding the view's window location yields window coordinates. For example,
                    // the view at (0, 120) and clip (0, 40, 1080, 1800) give the rect (0, 160,
                    // 1080, 1960).
                    int[] clipRect = captureController.computeClipRect(captureCommand);
                    int clipX = clipRect[0];
                    int clipY = clipRect[1];
                    int clipWidth = clipRect[2];
                    int clipHeight = clipRect[3];
                    int left = location[0] + clipX;
                    int top = location[1] + clipY;
                    Bitmap pageBitmap;
                    try {
                        pageBitmap = Bitmap.createBitmap(clipWidth, clipHeight, Bitmap.Config.ARGB_8888);
                    } catch (OutOfMemoryError e) {
                        captureController.failAll("Not enough memory for native page bitmap");
                        return NoValue.INSTANCE;
                    }
                    NullChecks.checkNotNull(pageBitmap);
                    try {
                        Window window = captureController.activity.getWindow();
                        Rect rect = new Rect(left, top, clipWidth + left, clipHeight + top);
                        PixelCopy.OnPixelCopyFinishedListener pixelCopyListener = new PixelCopyListener(readyCheckAction, pageBitmap, captureController, captureCommand, captureResult);
                        // The listener gets the ready check, bitmap, controller, command and
                        // result, and runs on the controller's handler.
                        PixelCopy.request(window, rect, pageBitmap, pixelCopyListener, captureController.handler);
                    } catch (Exception e) {
                        // A rejected request never reaches the listener, so the bitmap is recycled
                        // here. A null exception message falls back to a fixed text.
                        pageBitmap.recycle();
                        String message = e.getMessage();
                        if (message == null) {
                            message = "Invalid native capture region";
                        }
                        captureController.failAll(message);
                    }
                }
                return NoValue.INSTANCE;
        }
    }

    // Lets a checked exception leave invoke() unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
