// Stand-in for Chromium's NetworkChangeNotifierAutoDetect registration policy (kind 7 = always register; Cronet host).
package app.network;

public final class NetworkTask {
    public final int kind;
    public final boolean flag;

    public NetworkTask(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
