// Stand-in for expo-fetch's NativeResponse: p holds the listeners registered by requests (a predicate removes those of one request); its state (I/a0), its events (p(name), handed to eventSink) and its body pump (G).
package expo.modules.fetch;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public class NativeResponse {
    public final List<Object> p = new ArrayList<>();
    /** The body bytes received before JS started streaming (expo-fetch's ResponseSink). */
    public final ByteArrayOutputStream sink = new ByteArrayOutputStream();
    /** Where events go (the JS side of the shared object); null drops them. */
    public Function2<String, Object, ?> eventSink;
    private volatile wh.p_2 state = wh.p_2.INITIALIZED;

    /** state */
    public wh.p_2 I() {
        return state;
    }

    /** state = value */
    public void a0(wh.p_2 value) {
        state = value;
    }

    /** emit(name) */
    public void p(String name) {
        emit(name, null);
    }

    private void emit(String name, Object data) {
        Function2<String, Object, ?> target = eventSink;
        if (target != null) {
            target.invoke(name, data);
        }
    }

    /** pumpResponseBodyStream: streamed chunks go out as didReceiveResponseData, earlier ones into the sink; stops once the body was cancelled. */
    public static void G(NativeResponse response, pp.j_2 source) {
        while (!source.D()) {
            if (response.state == wh.p_2.BODY_STREAMING_CANCELED) {
                break;
            }
            pp.h_2 buffer = source.e();
            byte[] bytes = buffer.g0(buffer.y);
            if (response.state == wh.p_2.BODY_STREAMING_STARTED) {
                response.emit("didReceiveResponseData", bytes);
            } else {
                response.sink.write(bytes, 0, bytes.length);
            }
        }
    }
}
