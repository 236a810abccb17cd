/*
 * Combines nine small suspend blocks in one SuspendLambda; kind picks the block, and captured
 * holds its single input. invoke builds a fresh copy through create and runs invokeSuspend once
 * with Unit. None of the blocks suspends, so each one finishes within that call. Kinds 0–5
 * serialise or parse JSON, read a file or buffer, or close a resource. Kind 6 runs the updates
 * reaper and logs its failures. Kind 7 hides a reload screen. Higher kinds update a reload screen
 * view.
 */
package com.welrania.app.feature.learning;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.react.bridge.ReactMarker;

import app.io.ByteSource;
import app.io.DataBuffer;
import app.io.Resource;
import app.media.CacheEntry;
import app.reloadscreen.bindings.ReloadScreenManager;
import app.reloadscreen.bindings.ReloadScreenOptions;
import app.reloadscreen.bindings.ReloadScreenView;
import app.tasks.ActionRunnable;
import app.updates.ErrorCode;
import app.updates.LaunchProcedure;
import app.updates.Launcher;
import app.updates.Reaper;
import expo.modules.updates.db.UpdatesDatabase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;

import java.io.File;
import java.lang.ref.Reference;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class CleanupCoroutine extends SuspendLambda implements Function2 {
   /**
    * Selects the branch in invoke, create and invokeSuspend. Any value above 7 behaves as 8, and
    * create turns it into 8.
    */
   public final int kind;
   /**
    * Its runtime type must match kind, such as a List for kind 0 or a File for kind 3. A mismatch
    * throws ClassCastException in create or invokeSuspend.
    */
   public final Object captured;

   public CleanupCoroutine(int kind, Object captured, Continuation completion) {
      super(2, completion);
      this.kind = kind;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      int kind = this.kind;
      CoroutineScope scope = (CoroutineScope) value;
      Continuation continuation = (Continuation) completion;
      // Kinds 0–3 and 5 return what invokeSuspend produced: a string, a JSON element, or a byte
      // array (null for kind 5 when the source is empty). Kinds 4, 6, 7 and above run only for
      // their effect and return Unit.
      switch (kind) {
         case 0:
            return ((CleanupCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
         case 1:
            return ((CleanupCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
         case 2:
            return ((CleanupCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
         case 3:
            return ((CleanupCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
         case 4: {
            CleanupCoroutine coroutine = (CleanupCoroutine) create(scope, continuation);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }
         case 5:
            return ((CleanupCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
         case 6: {
            CleanupCoroutine coroutine = (CleanupCoroutine) create(scope, continuation);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }
         case 7: {
            CleanupCoroutine coroutine = (CleanupCoroutine) create(scope, continuation);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }
         default: {
            CleanupCoroutine coroutine = (CleanupCoroutine) create(scope, continuation);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The scope argument is ignored. The copy keeps the same kind and captured value and gets
      // the new completion.
      switch (this.kind) {
         case 0:
            return new CleanupCoroutine(0, (List) captured, completion);
         case 1:
            return new CleanupCoroutine(1, (String) captured, completion);
         case 2:
            return new CleanupCoroutine(2, (CacheEntry) captured, completion);
         case 3:
            return new CleanupCoroutine(3, (File) captured, completion);
         case 4:
            return new CleanupCoroutine(4, (Resource) captured, completion);
         case 5:
            return new CleanupCoroutine(5, (ByteSource) captured, completion);
         case 6:
            return new CleanupCoroutine(6, (LaunchProcedure) captured, completion);
         case 7:
            return new CleanupCoroutine(7, (ReloadScreenManager) captured, completion);
         default:
            return new CleanupCoroutine(8, (ReloadScreenView) captured, completion);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int kind = this.kind;
      byte[] bytes = null;
      Unit unit = Unit.INSTANCE;
      Object captured = this.captured;
      switch (kind) {
         case 0: {
            // Each block first rethrows a failed Result passed in, as the coroutine contract
            // requires. The Unit passed from invoke is not a failure, so this does not throw on
            // that path.
            ResultKt.throwOnFailure(result);
            return new JsonArray((List) captured).toString();
         }
         case 1: {
            ResultKt.throwOnFailure(result);
            return Json.Default.parseToJsonElement((String) captured);
         }
         case 2: {
            ResultKt.throwOnFailure(result);
            return FilesKt.readBytes(((CacheEntry) captured).file);
         }
         case 3: {
            ResultKt.throwOnFailure(result);
            File file = (File) captured;
            return FilesKt.readBytes(file);
         }
         case 4: {
            ResultKt.throwOnFailure(result);
            ((Resource) captured).close();
            return unit;
         }
         case 5: {
            ResultKt.throwOnFailure(result);
            ByteSource source = (ByteSource) captured;
            // Returns null once the source is exhausted. Otherwise it drains the whole current
            // buffer, so a buffer holding 512 bytes yields a 512-byte array.
            if (!source.isExhausted()) {
               DataBuffer buffer = source.getBuffer();
               bytes = buffer.readBytes(buffer.size);
            }
            return bytes;
         }
         case 6: {
            // The procedure supplies the configuration, database, directory, current launch and
            // selection policy that the reaper needs.
            LaunchProcedure procedure = (LaunchProcedure) captured;
            ResultKt.throwOnFailure(result);
            try {
               Reaper.reap(procedure.configuration, (UpdatesDatabase) procedure.databaseHolder.database, procedure.directory,
                     ((Launcher) procedure.launcherSupplier.invoke()).getCurrent(), procedure.selectionPolicy);
            } catch (CancellationException e) {
               // Cancellation is rethrown so the coroutine still cancels. Any other exception is
               // logged and swallowed, so a failed reap does not fail the caller.
               throw e;
            } catch (Exception e) {
               procedure.logger.error("Could not run Reaper.", e, ErrorCode.Unknown);
            }
            return unit;
         }
         case 7: {
            ResultKt.throwOnFailure(result);
            ReloadScreenManager manager = (ReloadScreenManager) captured;
            // Does nothing unless the screen is showing. isShowing is cleared even when viewRef is
            // null or its view has been collected.
            if (manager.isShowing) {
               Reference viewRef = manager.viewRef;
               if (viewRef != null) {
                  View view = (ReloadScreenView) viewRef.get();
                  if (view != null) {
                     ReloadScreenOptions options = manager.options;
                     // With fade on, the view fades to transparent over 300 ms, and an
                     // ActionRunnable built with code 20, the manager and the view runs when the
                     // fade ends. viewRef and the marker listener are left untouched on this path.
                     if (options != null && options.fade) {
                        view.animate().alpha(0.0F).setDuration(300L).withEndAction(new ActionRunnable(20, manager, view))
                              .start();
                     } else {
                        // Without fade, the view is detached at once if its parent is a ViewGroup.
                        // Then the reference and the React marker listener are dropped.
                        ViewParent parent = view.getParent();
                        ViewGroup group;
                        if (parent instanceof ViewGroup) {
                           group = (ViewGroup) parent;
                        } else {
                           group = null;
                        }
                        if (group != null) {
                           group.removeView(view);
                        }
                        manager.viewRef = null;
                        ReactMarker.removeListener(manager.markerListener);
                     }
                  }
               }
               manager.isShowing = false;
            }
            return unit;
         }
         default: {
            ResultKt.throwOnFailure(result);
            // Passes the captured view to the static ReloadScreenView.update.
            ReloadScreenView.update((ReloadScreenView) captured);
            return unit;
         }
      }
   }
}
