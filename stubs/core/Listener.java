// Stand-in for the listener type a Play services ListenerHolder carries (Google Play services host); nothing calls it.
package core;

public interface Listener {
}
