// Stand-in for androidx.transition's TransitionSet: child transitions played together, seekable to a play time.
package transition;

import java.util.ArrayList;

public class TransitionGroup extends TransitionNode {
    public final ArrayList<TransitionNode> children = new ArrayList<>();
    public long totalDuration;

    public TransitionNode getChildAt(int index) {
        return children.get(index);
    }

    @Override
    public void setPlayTime(long playTime, long lastPlayTime) {
        super.setPlayTime(playTime, lastPlayTime);
        for (TransitionNode child : children) {
            child.setPlayTime(playTime, lastPlayTime);
        }
    }
}
