/*
 * One structured diagnostic record made of a time, a category, an event name and a field supplier.
 * format renders it as a single JSON object on its own line, and equals and hashCode cover all
 * four values.
 */
package app.diagnostics;

import app.api.JsonUtils;
import future.ConstantsMap;
import il.a_2;
import jl.i_2;
import kotlin.Pair;

public final class LogLine implements DiagnosticEntry {
    public final long at;
    public final String category;
    public final String event;
    public final a_2 fields;

    public LogLine(long at, String category, String event, a_2 fields) {
        i_2.f("event", event);
        this.at = at;
        this.category = category;
        this.event = event;
        this.fields = fields;
    }

    public final String format() {
        Pair[] pairArr = new Pair[4];
        pairArr[0] = new Pair("at", Long.valueOf(this.at));
        pairArr[1] = new Pair("category", this.category);
        pairArr[2] = new Pair("event", this.event);
        // The supplier is invoked at each format call, so the output shows the fields as they are
        // at that moment, not as they were at construction.
        pairArr[3] = new Pair("fields", this.fields.invoke());
        // The trailing newline keeps each record on its own line when several records are appended
        // together.
        return JsonUtils.jsonObjectOf(pairArr) + "\n";
    }

    public final boolean isResponseError() {
        // True only for the exact event name response_error_body.
        return i_2.b(this.event, "response_error_body");
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogLine)) {
            return false;
        }
        LogLine logLine = (LogLine) other;
        return this.at == logLine.at && i_2.b(this.category, logLine.category) && i_2.b(this.event, logLine.event) && i_2.b(this.fields, logLine.fields);
    }

    public final int hashCode() {
        return this.fields.hashCode() + ConstantsMap.combine(ConstantsMap.combine(Long.hashCode(this.at) * 31, 31, this.category), 31, this.event);
    }

    public final String toString() {
        return "Line(at=" + this.at + ", category=" + this.category + ", event=" + this.event + ", fields=" + this.fields + ")";
    }
}
