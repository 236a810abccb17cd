package com.welrania.app.feature.learning

import kotlinx.serialization.json.JsonElement

// The platform commands "wordSegments" and "digest" (handlePlatformCommand runs them on
// Dispatchers.Default): ReaderTextProcessor's word-segmenting and hashing kinds, which never
// suspend, run on the caller's thread and answer JSON text.

/** {texts, language}: one array of words per text, in input order. */
fun wordSegments(command: JsonElement): String =
    ReaderTextProcessor(xo.k.wrap(command), null, 0).p(tk.y_2.a) as String

/** {text, algorithm = "SHA-256"}: the hex digest of the text's UTF-8 bytes, as a JSON string. */
fun digest(command: JsonElement): String =
    ReaderTextProcessor(xo.k.wrap(command), null, 3).p(tk.y_2.a) as String
