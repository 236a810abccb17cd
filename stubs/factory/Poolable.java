// Stand-in for a readable-named copy of Glide's FactoryPools.Poolable: its verifier tracks whether it is released.
package factory;

public interface Poolable {
    StateVerifier getVerifier();
}
