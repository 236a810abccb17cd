// Stand-in for an obfuscated copy of okio's RealBufferedSource: a buffered source over a real okio.Source.
package ol;

import okio.Okio;
import okio.Source;

public class w_2 extends l {
    public w_2(Source source) {
        super(Okio.buffer(source));
    }
}
