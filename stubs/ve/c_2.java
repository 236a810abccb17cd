// Stand-in for an obfuscated copy of Firebase's ComponentFactory (h creates a component from its container).
package ve;

public interface c_2 {
    Object h(app.dispatch.m_2 container);
}
