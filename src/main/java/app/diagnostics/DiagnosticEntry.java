package app.diagnostics;

/**
 * An item on the diagnostics queue: a LogLine to write or a Snapshot request.
 */
public interface DiagnosticEntry {
}
