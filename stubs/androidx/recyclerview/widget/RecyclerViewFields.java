// Stand-in for RecyclerView's shrunk member names (O posts the animation runner): calls the real package-level method.
package androidx.recyclerview.widget;

public final class RecyclerViewFields {
    private RecyclerViewFields() {}

    public static void postAnimationRunner(RecyclerView recyclerView) {
        recyclerView.postAnimationRunner();
    }
}
