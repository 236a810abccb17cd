// Stand-in for kotlinx-datetime's ParseResult: the parsed instant, or the parse error thrown.
package datetime;

public interface InstantParser {
    Instant toInstant();
}
