// Stand-in for the handle type a library provider hands out on demand.
package factory;

public interface Handle {
}
