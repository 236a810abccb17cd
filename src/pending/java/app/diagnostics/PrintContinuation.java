/*
 * Resumption state for PdfExporter.exportPdf; p stores the resumed value, sets the sign bit of
 * label and calls exportPdf again, passing itself.
 */
package app.diagnostics;

import pdf.PdfExporter;
import zk.c_2;

import java.io.File;

public final class PrintContinuation extends c_2 {
    public File file;
    public Object result;
    public int label;

    public PrintContinuation(xk.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PdfExporter.exportPdf(null, null, null, this);
    }
}
