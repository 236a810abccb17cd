// Stand-in for DefaultItemAnimator.MoveInfo: a holder and where it moves from and to.
package widget;

public class MoveInfo {
    public final ViewHolderBase holder;
    public final int fromX;
    public final int fromY;
    public final int toX;
    public final int toY;

    public MoveInfo(ViewHolderBase holder, int fromX, int fromY, int toX, int toY) {
        this.holder = holder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
