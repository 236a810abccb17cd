// Stand-in for an obfuscated consumer interface (java.util.function.Consumer role).
package app.common;

public interface Acceptor {
    void accept(Object value);
}
