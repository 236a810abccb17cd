/*
 * Packs one of three deferred jobs into a no-argument call: the constructor stores three untyped
 * slots and a case index, and invoke() casts the slots to whatever that case expects, throwing
 * ClassCastException on a mismatch. Case 0 emits a "speechPlaying" event through an AppModule.
 * Case 1 passes the filtered lines of a LineFile to j_2.R for its path, and any other index passes
 * a string to j_2.K for that path; both report to a Function1 callback.
 */
package com.welrania.app.feature.learning;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;

import filter.LineFilter;
import app.http.call.JsonHelpers;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import storage.LineFile;
import vg.k_2;
import fh.j_2;

public final /* synthetic */ class ActionRunnable implements ih.a {
    public final /* synthetic */ int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;

    public /* synthetic */ ActionRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.caseIndex = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                AppModule appModule = (AppModule) this.first;
                wk.k_2 jsonObject = (wk.k_2) this.third;
                String requestId = JsonHelpers.getStringOrDefault(jsonObject, "requestId", "");
                // The epoch comes from the second slot and must already be a String; requestId is
                // read from the JSON in the third slot and falls back to "" when absent.
                appModule.emit("speechPlaying", JsonHelpers.objectOf(new Pair[]{new Pair("epoch", (String) this.second), new Pair("requestId", requestId)}).toString());
                return ug.y_2.a;
            case 1:
                LineFile lineFile = (LineFile) this.first;
                final LineFilter lineFilter = (LineFilter) this.second;
                final Function1 function1 = (Function1) this.third;
                try {
                    ArrayList lines = lineFile.readLines();
                    final ArrayList arrayList = new ArrayList();
                    for (Object line : lines) {
                        // Only lines for which lineFilter.d returns true are kept, in their
                        // original order.
                        if ((Boolean) lineFilter.d(line)) {
                            arrayList.add(line);
                        }
                    }
                    File file = new File(lineFile.path);
                    String joined = k_2.j1(arrayList, "\n", null, null, null, 62);
                    Charset charsetDefaultCharset = Charset.defaultCharset();
                    j_2.R(file, joined, charsetDefaultCharset);
                    // Null signals success; a throwable from reading, filtering or j_2.R lands in
                    // the catch instead, wrapped in an Exception.
                    function1.invoke(null);
                } catch (Throwable th) {
                    function1.invoke(new Exception(th));
                }
                return ug.y_2.a;
            default:
                LineFile lineFile2 = (LineFile) this.first;
                String str = (String) this.second;
                Function1 function12 = (Function1) this.third;
                try {
                    // A newline is put in front only when the file already has content, e.g.
                    // length 0 passes "abc" unchanged while length 12 passes "\nabc".
                    if (lineFile2.length() != 0L) {
                        str = "\n" + str;
                    }
                    File file2 = new File(lineFile2.path);
                    Charset charsetDefaultCharset2 = Charset.defaultCharset();
                    j_2.K(file2, str, charsetDefaultCharset2);
                    function12.invoke(null);
                } catch (Error e) {
                    function12.invoke(e);
                } catch (IOException e2) {
                    function12.invoke(new Error(e2));
                }
                return ug.y_2.a;
        }
    }
}
