/*
 * Works on a page-turn command, its animation target and a pending result, doing one of two things
 * depending on which constructor set kind. Kind 0 answers whether a capture is still current. Kind
 * 1 either deactivates the target and resolves the result, or resolves it as cancelled when the
 * turn no longer matches the page.
 */
package com.welrania.app.feature.learning;

import android.view.View;

import org.json.JSONObject;

public final class ReadyCheckAction implements il.a_2 {
    public final int kind;
    public final PageTurnCommand command;
    public final AnimationTarget controller;
    public final PendingResult result;

    /**
     * This argument order sets kind 1; the other constructor, which takes result first, sets kind
     * 0.
     */
    public ReadyCheckAction(PageTurnCommand command, AnimationTarget controller, PendingResult result) {
        this.kind = 1;
        this.command = command;
        this.controller = controller;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    {
                        PendingResult callback = this.result;
                        AnimationTarget owner = this.controller;
                        PageTurnCommand turn = this.command;
                        boolean v;
                        // True only if the callback has finished, and owner's captureId and
                        // captureSeq still equal the command's owner and generation, and
                        // captureIds maps turn.key to exactly turn.requestId, and owner is not
                        // active; for example, a map entry of 7 against requestId 8 gives false.
                        if (callback.finished && owner.captureId == turn.owner
                                && owner.captureSeq == turn.generation) {
                            Integer captured = (Integer) owner.captureIds.get(turn.key);
                            int requestId = turn.requestId;
                            if (captured != null && captured.intValue() == requestId && !owner.active) {
                                v = true;
                            } else {
                                v = false;
                            }
                        } else {
                            v = false;
                        }
                        return v;
                    }
                default:
                    {
                        PageTurnCommand turn = this.command;
                        AnimationTarget owner = this.controller;
                        PendingResult callback = this.result;
                        // A turn whose turnId no longer equals pageIndex resolves with ready false
                        // and cancelled true, leaving owner untouched.
                        if (turn.turnId != owner.pageIndex) {
                            JSONObject json = new JSONObject().put("ready", false).put("cancelled", true);
                            callback.succeed(json);
                        } else {
                            owner.active = false;
                            owner.inputEnabled = false;
                            View pageView = owner.pageView;
                            if (pageView != null) {
                                // lastActive is read here and by the cleanup below before it is
                                // cleared; clearing it earlier would set the alpha to 0.004 and
                                // skip the PoolCleanupAction.
                                pageView.setAlpha(owner.lastActive ? 0.0f : 0.004f);
                            }
                            if (owner.lastActive) {
                                NativePaperView paperView = owner.pageView;
                                if (paperView != null) {
                                    paperView.postRender(new PoolCleanupAction(paperView, false, 0));
                                }
                                owner.lastActive = false;
                            }
                            PendingResult.succeedEmpty(callback);
                        }
                        return tk.y_2.a;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ReadyCheckAction(PendingResult result, AnimationTarget controller, PageTurnCommand command) {
        this.kind = 0;
        this.result = result;
        this.controller = controller;
        this.command = command;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
