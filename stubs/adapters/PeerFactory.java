// Stand-in for an R8-merged Callable of androidx.webkit; kind 3 creates the JavaScriptReplyProxyImpl peer of a boundary reply proxy.
package adapters;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import app.webview.features.ReplyProxy;

public final class PeerFactory implements Callable<Object> {
    public final int kind;
    public final Object boundary;

    public PeerFactory(int kind, Object boundary) {
        this.kind = kind;
        this.boundary = boundary;
    }

    @Override
    public Object call() {
        if (kind == 3) {
            return new ReplyProxy((JsReplyProxyBoundaryInterface) boundary);
        }
        throw new IllegalStateException("kind " + kind);
    }
}
