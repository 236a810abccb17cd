// Stand-in for an obfuscated copy of Gson's ObjectConstructor (a is construct; the real interface).
package pi;

import com.google.gson.internal.ObjectConstructor;

public interface a_2 extends ObjectConstructor {
    Object a();

    @Override
    default Object construct() {
        return a();
    }
}
