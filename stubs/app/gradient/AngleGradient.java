// Stand-in for React Native's linear-gradient direction given as an angle in degrees.
package app.gradient;

public final class AngleGradient extends com.bumptech.glide.c_2 {
    public final double angle;

    public AngleGradient(double angle) {
        this.angle = angle;
    }
}
