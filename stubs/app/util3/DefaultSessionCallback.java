// Stand-in for MediaSessionCompat's default callback, set when a session is created (handles nothing until the app sets its own).
package app.util3;

public class DefaultSessionCallback extends PlaybackState2 {
}
