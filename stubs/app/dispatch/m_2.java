// Stand-in for an obfuscated copy of Firebase's ComponentContainer (what a component factory builds from): a is get(Class), c get(Qualified), i getProvider, q setOf.
package app.dispatch;

import java.util.Set;

public interface m_2 {
    Object a(Class type);

    Object c(ve.p_2 qualified);

    Object i(Class type);

    Set q(ve.p_2 qualified);
}
