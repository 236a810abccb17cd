// Stand-in for an R8-merged library holder of up to four captured values (Cronet's async request callback: first = the user callback, fourth = the request).
package app.storage;

public final class DelegatingAdapter {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DelegatingAdapter(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
