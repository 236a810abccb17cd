// Stand-in for React Native's gradient colour stop: a colour and its position (0..1), each possibly missing before interpolation.
package app.gradient;

public final class ColorStop {
    public final Integer color;
    public final Float position;

    public ColorStop(Integer color, Float position) {
        this.color = color;
        this.position = position;
    }
}
