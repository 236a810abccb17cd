// Stand-in for React Native's ProcessedColorStop (a gradient stop with its color and resolved offset fraction).
package gradient;

public final class DataSource {
    public Integer stopType;
    public final Float fraction;

    public DataSource(Integer color, Float position) {
        this.stopType = color;
        this.fraction = position;
    }
}
