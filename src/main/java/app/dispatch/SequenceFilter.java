/*
 * Filter contract: accept tests a character range of a sequence against shared match state, and
 * getResult yields the outcome.
 */
package app.dispatch;

public interface SequenceFilter {
    boolean accept(CharSequence charSequence, int i, int i2, MatchState state);

    Object getResult();
}
