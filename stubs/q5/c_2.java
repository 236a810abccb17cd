// Stand-in for an obfuscated copy of Media3's MediaMetricsListener.PendingFormatUpdate: y = the format, C = the session id.
package q5;

public final class c_2 {
    public final int selectionReason;
    public final Object y;
    public final Object C;

    public c_2(int selectionReason, Object format, String sessionId) {
        this.selectionReason = selectionReason;
        this.y = format;
        this.C = sessionId;
    }
}
