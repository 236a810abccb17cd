// Stand-in for ViewDragHelper's shrunk member names as other classes call them: calls the real package-level setDragState.
package androidx.customview.widget;

public final class ViewDragHelperFields {
    private ViewDragHelperFields() {
    }

    public static void setDragState(ViewDragHelper helper, int state) {
        helper.setDragState(state);
    }
}
