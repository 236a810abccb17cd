// Stand-in for a media browser service's client callbacks holder as its disconnect step reads it: target = the client's Messenger.
package app.delegate;

public class Delegate {
    public final Object target;

    public Delegate(Object target) {
        this.target = target;
    }
}
