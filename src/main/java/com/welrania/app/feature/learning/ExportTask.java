package com.welrania.app.feature.learning;

import actions.PendingAction;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

/**
 * Kind 1 checks that a capture key still belongs to the aborted capture (its texture may then be
 * deleted). Kind 2 runs a render-thread step and hands its outcome (null or the exception) to a
 * callback on the main thread.
 */
public final class ExportTask implements PendingAction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ExportTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        if (kind == 1) {
            AnimationTarget target = (AnimationTarget) first;
            String key = (String) second;
            PageTurnCommand command = (PageTurnCommand) third;
            return Objects.equals(target.captureIds.get(key), command.requestId);
        }
        PendingAction step = (PendingAction) first;
        NativePaperView view = (NativePaperView) second;
        Function1 callback = (Function1) third;
        Exception error = null;
        try {
            step.invoke();
        } catch (Exception e) {
            error = e;
        }
        final Exception outcome = error;
        view.mainHandler.post(() -> callback.invoke(outcome));
        return kotlin.Unit.INSTANCE;
    }
}
