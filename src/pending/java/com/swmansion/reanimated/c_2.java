/*
 * Zero-argument il.a_2 whose invoke returns the result of a static NativeProxy method on the held
 * proxy, chosen by x. 0 calls e, 1 calls b, 2 calls d, and any other value calls a.
 */
package com.swmansion.reanimated;

public final class c_2 implements il.a_2 {
    public final int x;
    public final NativeProxy y;

    public c_2(NativeProxy proxy, int i) {
        this.x = i;
        this.y = proxy;
    }

    @Override
    public final Object invoke() {
        switch (this.x) {
            case 0:
                return NativeProxy.e(this.y);
            case 1:
                return NativeProxy.b(this.y);
            case 2:
                return NativeProxy.d(this.y);
            default:
                return NativeProxy.a(this.y);
        }
    }
}
