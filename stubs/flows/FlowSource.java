// Stand-in for a source of items that an immutable list is copied from.
package flows;

public interface FlowSource extends Iterable<Object> {
}
