// Stand-in for an obfuscated copy of react-native-screens' navigation event data: the event's key/value pairs for JS.
package tg;

import java.util.Map;

public final class m_2 {
    public final Map<String, Object> values;

    public m_2(Map<String, Object> values) {
        this.values = values;
    }
}
