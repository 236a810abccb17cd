// Stand-in for DefaultItemAnimator.ChangeInfo (the second build's name): holder is the old holder, newHolder the one that replaces it.
package itemanim;

public class ChangeInfo extends widget.ChangeInfo {
    public ChangeInfo(widget.ViewHolderBase holder, widget.ViewHolderBase newHolder, int fromX, int fromY, int toX, int toY) {
        super(holder, newHolder, fromX, fromY, toX, toY);
    }
}
