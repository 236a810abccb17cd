// Stand-in for Media3 session's playback-resumption task of MediaSessionStub: sets the resumed items, plays, and finishes the interaction when asked.
package x3;

public final class o1_2 implements Runnable {
    private final app.runtime.MultiHolder callback;
    private final y1_2 items;
    private final boolean finishInteraction;
    private final x1_2 controller;

    public o1_2(app.runtime.MultiHolder callback, y1_2 items, boolean finishInteraction, x1_2 controller) {
        this.callback = callback;
        this.items = items;
        this.finishInteraction = finishInteraction;
        this.controller = controller;
    }

    @Override
    public void run() {
        h2_2 session = ((s2_2) callback.secondary).g;
        p3_2.k(session.t, items);
        s1.c0_2.C(session.t);
        if (finishInteraction) {
            session.q(controller);
        }
    }
}
