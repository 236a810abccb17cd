// Stand-in for an obfuscated copy of androidx.webkit's WebMessagePortImpl over its boundary interface (kind 1: built from the boundary).
package messaging;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public class MessagePort {
    public final int kind;
    public WebMessagePortBoundaryInterface boundary;

    public MessagePort(int kind) {
        this.kind = kind;
    }

    public void close() {
        boundary.close();
    }
}
