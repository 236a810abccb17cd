// Stand-in for an obfuscated copy of okio's ByteString: its bytes, and m_2, the text it was made from (if any).
package ol;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class m {
    public final byte[] data;
    public String m_2;

    public m(byte[] data) {
        this.data = data;
    }

    public String utf8() {
        String result = m_2;
        if (result == null) {
            result = new String(data, StandardCharsets.UTF_8);
            m_2 = result;
        }
        return result;
    }

    public okio.ByteString toByteString() {
        return okio.ByteString.of(data);
    }

    public String hex() {
        return toByteString().hex();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof m && Arrays.equals(data, ((m) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return toByteString().toString();
    }
}
