/*
 * Writes one UTF-8 text entry into an open zip stream and closes that entry afterwards.
 */
package app.diagnostics

import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

internal object DiagnosticsExporter {
    fun writeEntry(stream: ZipOutputStream, name: String, text: String) {
        stream.putNextEntry(ZipEntry(name))
        stream.write(text.toByteArray(Charsets.UTF_8))
        stream.closeEntry()
    }
}
