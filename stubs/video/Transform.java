// Stand-in for Guava's Function as Media3 uses it: maps a state to a new state.
package video;

public interface Transform {
    Object apply(Object input);
}
