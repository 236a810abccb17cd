// Stand-in for the loading overlay's holder: its view and the ReactMarker listener that hides it.
package app.overlay;

import android.view.View;

import com.facebook.react.bridge.ReactMarker;

public class ListenerHolder {
    public View view;
    public ReactMarker.MarkerListener listener;
}
