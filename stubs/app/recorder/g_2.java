// Stand-in for an obfuscated copy of Room's RoomOpenDelegateMarker.
package app.recorder;

public interface g_2 {
}
