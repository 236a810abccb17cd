// Stand-in for DefaultItemAnimator.MoveInfo (the second build's name): a holder and where it moves from and to.
package itemanim;

public class MoveInfo extends widget.MoveInfo {
    public MoveInfo(widget.ViewHolderBase holder, int fromX, int fromY, int toX, int toY) {
        super(holder, fromX, fromY, toX, toY);
    }
}
