// Stand-in for a readable-named copy of Glide's StateVerifier (default kind): the released flag, checked by throwIfRecycled.
package factory;

public class StateVerifier {
    private volatile boolean released;

    public boolean isReleased() {
        return released;
    }

    public void setReleased(boolean released) {
        this.released = released;
    }

    public void throwIfRecycled() {
        if (released) {
            throw new IllegalStateException("Already released");
        }
    }
}
