// Stand-in for an obfuscated copy of OkHttp's Protocol enum, each constant naming the real okhttp3.Protocol.
package zk;

import okhttp3.Protocol;

public enum f0_2 {
    HTTP_1_0(Protocol.HTTP_1_0),
    HTTP_1_1(Protocol.HTTP_1_1),
    HTTP_2(Protocol.HTTP_2),
    H2_PRIOR_KNOWLEDGE(Protocol.H2_PRIOR_KNOWLEDGE),
    QUIC(Protocol.QUIC);

    public final Protocol real;

    f0_2(Protocol real) {
        this.real = real;
    }
}
