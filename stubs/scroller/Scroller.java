// Stand-in for a library scroller handle: abort stops the scroll where it is (wraps a real OverScroller).
package scroller;

import android.widget.OverScroller;

public class Scroller {
    public final OverScroller scroller;

    public Scroller(OverScroller scroller) {
        this.scroller = scroller;
    }

    public void abort() {
        scroller.abortAnimation();
    }
}
