// Stand-in for an Option type (absent or present value) under a recovered name.
package option;

public abstract class Maybe {
}
