package com.welrania.app.feature.learning;

import actions.PendingAction;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

/**
 * Kind 1 checks that a capture key still belongs to the aborted capture (its texture may then be
 * deleted). Kind 2 runs a render-thread step and hands its outcome (null or the exception) to a
 * callback on the main thread. Kind 4 ends a settle once its final frame is on screen: the
 * controller is free for the next settle and the reply says whether the turn was committed.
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
        if (kind == 4) {
            AnimationTarget target = (AnimationTarget) first;
            PendingResult reply = (PendingResult) second;
            if (target.pendingReply == reply) {
                target.pendingReply = null;
            }
            try {
                reply.succeed(new JSONObject().put("committed", target.targetProgress == 1.0f));
            } catch (JSONException e) {
                reply.fail("Native final frame failed");
            }
            return kotlin.Unit.INSTANCE;
        }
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
