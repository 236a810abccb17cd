// Stand-in for React Native's request-close listener lambda of ReactModalHostManager (dispatcher, themed context, host view).
package holders;

public final class ModalCloseHolder {
    public final Object dispatcher;
    public final Object view;
    public final Object host;

    public ModalCloseHolder(Object dispatcher, Object view, Object host) {
        this.dispatcher = dispatcher;
        this.view = view;
        this.host = host;
    }
}
