// Stand-in for an obfuscated copy of AndroidX DataStore (t = updateData, getData = data).
package s0;

import kotlin.jvm.functions.Function2;

public interface f_2 {
    Object t(Function2 transform, ah.i_2 continuation);

    lk.g_2 getData();
}
