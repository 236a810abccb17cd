/*
 * A u8.a_2 that holds one qg.f_2 screen given at construction.
 */
package nav.actions;

public final class ScreenInputFilter extends u8.a_2 {
    public final qg.f_2 screen;

    public ScreenInputFilter(qg.f_2 screen) {
        jl.i_2.f("screen", screen);
        this.screen = screen;
    }
}
