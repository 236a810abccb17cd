// Stand-in for an obfuscated copy of kotlin-reflect's TypeUtils: L is replaceArgumentsWithStarProjections.
package app.tasks;

import java.util.ArrayList;
import java.util.List;

public final class j0_2 {
    private j0_2() {}

    /**
     * Unlike kotlin-reflect, flexible types' bounds are not handled separately.
     */
    public static tj.x0_2 L(tj.a0_2 type) {
        List<zh.p0_2> parameters = type.o().a();
        if (parameters.isEmpty()) {
            return type;
        }
        List<tj.o0_2> stars = new ArrayList<>(parameters.size());
        for (zh.p0_2 parameter : parameters) {
            stars.add(new tj.f0_2(parameter));
        }
        return tj.c_2.r(type, stars, null, 2);
    }
}
