// Stand-in for DefaultItemAnimator.ChangeInfo: holder is the old holder, newHolder the one that replaces it.
package widget;

public class ChangeInfo {
    public ViewHolderBase holder;
    public ViewHolderBase newHolder;
    public final int fromX;
    public final int fromY;
    public final int toX;
    public final int toY;

    public ChangeInfo(ViewHolderBase holder, ViewHolderBase newHolder, int fromX, int fromY, int toX, int toY) {
        this.holder = holder;
        this.newHolder = newHolder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
