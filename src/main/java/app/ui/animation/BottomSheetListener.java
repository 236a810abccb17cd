/*
 * Forwards slide and state callbacks to one owner, cast by kind: kind 0 drives an AnimationTarget,
 * kind 1 sets overlay alpha on slide, kind 2 cancels on state 5, and remaining kinds pass state
 * changes to a ya.e_2.
 */
package app.ui.animation;

import android.view.View;

import dialog.Canceller;
import v3.AlphaHolder;
import widget.AlphaView;

/**
 * Bottom sheet callback shared by several owners; {@code kind} selects how the owner reacts.
 */
public final class BottomSheetListener extends ya.a {
    public final int kind;
    public final Object owner;

    public BottomSheetListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void dimOnSlide(View view, float slideOffset) {
    }

    private final void onStateChangedCompat(View bottomSheet, int newState) {
    }

    private final void scaleOnSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public final void b(View bottomSheet, float slideOffset) {
        switch (this.kind) {
            case 0:
                AnimationTarget pagesAdapter = (AnimationTarget) this.owner;
                // Negative offsets such as -0.4 are stored as 0, and the value is stored even
                // while updatesPaused holds, though progress is applied only when it does not.
                pagesAdapter.slideOffset = Math.max(slideOffset, 0.0f);
                if (!pagesAdapter.updatesPaused) {
                    pagesAdapter.applyProgress(pagesAdapter.subject, AnimationTarget.currentValue(pagesAdapter), pagesAdapter.valueForOffset(pagesAdapter.slideOffset), pagesAdapter.config);
                    return;
                }
                return;
            case 1:
                // Offsets of 0 and above keep full alpha and negative ones fade linearly, so -0.5
                // gives 0.5 and, after the 0.3 factor, an overlay alpha of 0.15; -1 gives 0.
                float alpha = slideOffset >= 0.0f ? 1.0f : slideOffset + 1.0f;
                ((AlphaView) ((AlphaHolder) this.owner).overlay).setAlpha(alpha * 0.3f);
                return;
            default:
                return;
        }
    }

    @Override
    public final void c(View bottomSheet, int newState) {
        switch (this.kind) {
            case 0:
                AnimationTarget pagesAdapter = (AnimationTarget) this.owner;
                // Together the two tests accept only states 3, 4 and 6; state 5 passes the first
                // but fails the second, so it triggers no update.
                if ((newState == 3 || newState == 4 || newState == 5 || newState == 6) && (newState == 3 || newState == 4 || newState == 6)) {
                    pagesAdapter.applyProgress(pagesAdapter.subject, AnimationTarget.currentValue(pagesAdapter), pagesAdapter.valueForState(newState), pagesAdapter.config);
                    return;
                }
                return;
            case 1:
                break;
            case 2:
                // State 5 is the hidden state
                if (newState == 5) {
                    ((Canceller) this.owner).cancel();
                }
                break;
            default:
                ((ya.e_2) this.owner).d(newState);
                return;
        }
    }
}
