/*
 * Single-step suspend lambdas that turn captured input into a value. Kind 0 clears an
 * AppUpdateModule and returns a map whose state is idle, kind 1 returns a Bitmap as is, kind 2
 * reads a File's bytes, and any other kind returns a byte array as is. d builds a fresh instance
 * bound to the completion and runs it at once. No branch of invokeSuspend returns the suspended
 * marker, so each body finishes in one call.
 */
package com.welrania.app.feature.learning;

import android.graphics.Bitmap;

import java.io.File;

import contexts.SuspendContinuation;
import filedata.FileData;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import lambdas.SuspendBlock;
import maps.PairMaps;
import results.Outcomes;
import suspension.SuspendState;
import units.NoValue;

public final class ValueCoroutine extends SuspendBlock implements Function1 {
    public final int kind;
    public final Object input;

    public ValueCoroutine(int kind, Object input, SuspendContinuation continuation) {
        super(1, continuation);
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final Object d(Object completion) {
        return switch (this.kind) {
            case 0 -> new ValueCoroutine(0, (AppUpdateModule) this.input, (SuspendContinuation) completion).invokeSuspend(NoValue.INSTANCE);
            case 1 -> new ValueCoroutine(1, (Bitmap) this.input, (SuspendContinuation) completion).invokeSuspend(NoValue.INSTANCE);
            case 2 -> new ValueCoroutine(2, (File) this.input, (SuspendContinuation) completion).invokeSuspend(NoValue.INSTANCE);
            // Every kind above 2 is rebuilt as 3, which invokeSuspend also treats as the
            // byte-array branch.
            default -> new ValueCoroutine(3, (byte[]) this.input, (SuspendContinuation) completion).invokeSuspend(NoValue.INSTANCE);
        };
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Object input = this.input;
        return switch (kind) {
            case 0 -> {
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                // A failure delivered as the resume result is rethrown before any work, so a
                // failed resumption does not clear the module.
                Outcomes.throwIfFailure(result);
                ((AppUpdateModule) input).clear();
                yield PairMaps.of(new Pair("state", "idle"));
            }
            case 1 -> {
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                Outcomes.throwIfFailure(result);
                yield (Bitmap) input;
            }
            case 2 -> {
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                Outcomes.throwIfFailure(result);
                yield FileData.readBytes((File) input);
            }
            default -> {
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                Outcomes.throwIfFailure(result);
                yield (byte[]) input;
            }
        };
    }
}
