// Stand-in for an obfuscated kotlin-reflect type-parameter owner (K1 lists its type parameters).
package zh;

import java.util.List;

public interface b_2 {
    List K1();
}
