// Stand-in for kotlin-reflect's ErrorReporter (reports problems found while resolving Java classes).
package reporting;

public interface ErrorReporter {
    void reportCannotInferVisibility(Object descriptor);
}
