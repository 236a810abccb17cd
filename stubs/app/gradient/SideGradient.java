// Stand-in for React Native's linear-gradient direction given as a keyword ("to top right"...), one of four corners.
package app.gradient;

public final class SideGradient extends com.bumptech.glide.c_2 {
    /** Corner order as the direction switch reads it. */
    public enum Side { TO_TOP_RIGHT, TO_BOTTOM_RIGHT, TO_TOP_LEFT, TO_BOTTOM_LEFT }

    public final Side side;

    public SideGradient(Side side) {
        this.side = side;
    }
}
