// Stand-in for Guava's SettableFuture: a future completed from outside.
package future;

public final class SettableResult extends ResultFuture {
}
