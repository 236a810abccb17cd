// Stand-in for DefaultItemAnimator's remove-animation listener (the second build's name).
package itemanim;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class RemovalListener extends widget.RemoveAnimationListener {
    public RemovalListener(DefaultAnimator animator, ItemViewHolder holder, ViewPropertyAnimator viewAnimator, View view) {
        super(animator, holder, viewAnimator, view);
    }
}
