// Stand-in for Guava's Function: maps a future's result.
package future;

public interface ResultFunction extends com.google.common.base.Function {
}
