// Stand-in for React Native's ScrollEventType under an invented name, in its declaration order.
package app.scroll;

public enum ScrollEventType {
    BEGIN_DRAG,
    END_DRAG,
    SCROLL,
    MOMENTUM_BEGIN,
    MOMENTUM_END
}
