// Stand-in for an obfuscated copy of kotlin-reflect's FunctionDescriptor.CopyBuilder (d setOwner, f setKind, w setVisibility, u setAdditionalAnnotations, o setReturnType, p setName, i setSubstitution, e setDispatchReceiverParameter, b setValueParameters, build).
package zh;

import java.util.List;

public interface s_2 {
    s_2 B();

    s_2 F();

    s_2 i(x_2 substitution);

    s_2 l();

    s_2 n();

    s_2 o(tj.w_2 type);

    s_2 p(cj.e_2 name);

    s_2 q();

    s_2 u(ai.j_2 annotations);

    s_2 w(mi.o_2 visibility);

    s_2 z();

    s_2 d(k_2 owner);

    s_2 e(ci.a0_2 receiver);

    s_2 f(int kind);

    s_2 h();

    s_2 b(List list);

    t build();
}
