// Stand-in for an obfuscated R8-merged AppCompat animator listener; kind 2 is the action-mode fade-out end (hide the bar view, dismiss its popup, drop the animation), its owner holding the delegate in a public field "secondary".
package j;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public final class TaggedAnimListener extends ViewPropertyAnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public TaggedAnimListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(View view) {
        if (kind != 2) {
            return;
        }
        ActivityDelegate delegate;
        try {
            delegate = (ActivityDelegate) owner.getClass().getField("secondary").get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        delegate.actionModeView.setVisibility(View.GONE);
        if (delegate.actionModePopup != null) {
            delegate.actionModePopup.dismiss();
        } else if (delegate.actionModeView.getParent() instanceof View) {
            ((View) delegate.actionModeView.getParent()).requestApplyInsets();
        }
        if (delegate.actionModeView instanceof ViewGroup) {
            ((ViewGroup) delegate.actionModeView).removeAllViews();
        }
        if (delegate.fadeAnimation != null) {
            delegate.fadeAnimation.d(null);
        }
        delegate.fadeAnimation = null;
        delegate.subDecor.requestApplyInsets();
    }
}
