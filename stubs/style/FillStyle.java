// Stand-in for React Native's BorderStyle enum (a drawable's border style).
package style;

public enum FillStyle {
    SOLID
}
