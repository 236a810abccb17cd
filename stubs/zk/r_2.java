// Stand-in for an obfuscated copy of OkHttp's EventListener: a real okhttp3.EventListener whose events go to the short-named methods.
package zk;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Response;

public abstract class r_2 extends EventListener {
    /** callEnd */
    public void a(dl.i_2 call) {}

    /** callFailed */
    public void b(dl.i_2 call, IOException ioe) {}

    /** callStart */
    public void c(dl.i_2 call) {}

    /** connectEnd */
    public void d(dl.i_2 call, InetSocketAddress address, Proxy proxy) {}

    /** connectFailed */
    public void e(dl.i_2 call, InetSocketAddress address, Proxy proxy, IOException ioe) {}

    /** connectStart */
    public void f(dl.i_2 call, InetSocketAddress address, Proxy proxy) {}

    /** connectionAcquired */
    public void g(dl.i_2 call, dl.m connection) {}

    /** dnsEnd */
    public void h(dl.i_2 call, String domainName, List inetAddressList) {}

    /** dnsStart */
    public void i(dl.i_2 call, String domainName) {}

    /** requestBodyEnd */
    public void j(dl.i_2 call, long byteCount) {}

    /** requestBodyStart */
    public void k(dl.i_2 call) {}

    /** requestHeadersStart */
    public void l(dl.i_2 call) {}

    /** responseBodyEnd */
    public void m(dl.i_2 call, long byteCount) {}

    /** responseHeadersEnd */
    public void n(dl.i_2 call, j0_2 response) {}

    /** secureConnectEnd */
    public void o(dl.i_2 call) {}

    /** secureConnectStart */
    public void p(dl.i_2 call) {}

    @Override
    public void callEnd(Call call) {
        a(new dl.i_2(call));
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        b(new dl.i_2(call), ioe);
    }

    @Override
    public void callStart(Call call) {
        c(new dl.i_2(call));
    }

    /**
     * The Protocol that OkHttp passes to connectEnd is dropped here, so d never receives the
     * negotiated protocol, though OkHttp's EventListener is given it.
     */
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        d(new dl.i_2(call), inetSocketAddress, proxy);
    }

    /**
     * Likewise, the Protocol that OkHttp passes to connectFailed is dropped before e is called.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        e(new dl.i_2(call), inetSocketAddress, proxy, ioe);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        f(new dl.i_2(call), inetSocketAddress, proxy);
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        g(new dl.i_2(call), new dl.m(connection));
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        h(new dl.i_2(call), domainName, inetAddressList);
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        i(new dl.i_2(call), domainName);
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        j(new dl.i_2(call), byteCount);
    }

    @Override
    public void requestBodyStart(Call call) {
        k(new dl.i_2(call));
    }

    @Override
    public void requestHeadersStart(Call call) {
        l(new dl.i_2(call));
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        m(new dl.i_2(call), byteCount);
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        n(new dl.i_2(call), new j0_2(response));
    }

    /**
     * The Handshake that OkHttp passes to secureConnectEnd is dropped, so o gets only the wrapped
     * call.
     */
    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        o(new dl.i_2(call));
    }

    @Override
    public void secureConnectStart(Call call) {
        p(new dl.i_2(call));
    }
}
