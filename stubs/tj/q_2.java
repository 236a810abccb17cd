// Stand-in for an obfuscated copy of kotlin-reflect's FlexibleType: l the lower bound, m_2 the upper bound; constructor and arguments are the lower bound's.
package tj;

import java.util.List;

public class q_2 extends x0_2 {
    public final a0_2 l;
    public final a0_2 m_2;

    public q_2(a0_2 lowerBound, a0_2 upperBound) {
        this.l = lowerBound;
        this.m_2 = upperBound;
    }

    @Override
    public TypeConstructor o() {
        return l.o();
    }

    @Override
    public List<o0_2> k() {
        return l.k();
    }
}
