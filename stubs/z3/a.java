// Stand-in for an obfuscated copy of RecyclerView's AdapterHelper.UpdateOp (a = cmd: 1 add, 2 remove, 4 update, 8 move; b = positionStart; c = itemCount).
package z3;

public final class a {
    public int a;
    public int b;
    public int c;

    public a(int cmd, int positionStart, int itemCount) {
        this.a = cmd;
        this.b = positionStart;
        this.c = itemCount;
    }
}
