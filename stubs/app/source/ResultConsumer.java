// Stand-in for a library consumer of payloads.
package app.source;

import app.payload.Payload;

public interface ResultConsumer {
    void consume(Payload payload);
}
