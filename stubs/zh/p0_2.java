// Stand-in for an obfuscated copy of kotlin-reflect's TypeParameterDescriptor.
package zh;

import java.util.List;

public interface p0_2 extends h {
    int getIndex();

    List<tj.w_2> getUpperBounds();
}
