/*
 * Coroutine body whose kind picks a job on a JSON input. Kind 0 splits each string in "texts" into
 * words for the "language" tag and returns a JSON array of word arrays. Kinds 1 and 2 return the
 * input's JSON text. Any other kind hashes the "text" field with the algorithm named in
 * "algorithm". k builds a fresh copy through m, carrying kind and json over, and runs p, which
 * returns its String result directly.
 */
package com.welrania.app.feature.learning;

import java.security.MessageDigest;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.functions.Function2;

import app.api.JsonUtils;
import app.callbacks.ConvertFunction;

// Runs one JSON task off the main thread: word segmentation, passing the JSON through, or hashing a text.
public final class ReaderTextProcessor extends zk.i_2 implements Function2 {
    public final int kind;

    public final xo.k json;

    public ReaderTextProcessor(xo.k json, xk.c_2 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.json = json;
    }

    @Override
    public final Object k(Object scope, Object completion) {
        switch (this.kind) {
            case 0:
                return ((ReaderTextProcessor) m((jo.y_2) scope, (xk.c_2) completion)).p(tk.y_2.a);
            case 1:
                return ((ReaderTextProcessor) m((jo.y_2) scope, (xk.c_2) completion)).p(tk.y_2.a);
            case 2:
                return ((ReaderTextProcessor) m((jo.y_2) scope, (xk.c_2) completion)).p(tk.y_2.a);
            default:
                return ((ReaderTextProcessor) m((jo.y_2) scope, (xk.c_2) completion)).p(tk.y_2.a);
        }
    }

    @Override
    public final xk.c_2 m(Object value, xk.c_2 completion) {
        switch (this.kind) {
            case 0:
                return new ReaderTextProcessor(this.json, completion, 0);
            case 1:
                return new ReaderTextProcessor(this.json, completion, 1);
            case 2:
                return new ReaderTextProcessor(this.json, completion, 2);
            default:
                // Kinds above 2 become 3, which still takes p's default hashing branch.
                return new ReaderTextProcessor(this.json, completion, 3);
        }
    }

    @Override
    public final Object p(Object result) {
        try {
            int kind = this.kind;
            xo.k jsonElement = this.json;
            switch (kind) {
                case 0:
                    yk.a_2 suspended = yk.a_2.COROUTINE_SUSPENDED;
                    g.f_2.C(result);
                    // The result holds one inner array per input string, in the same order.
                    Iterable texts = JsonUtils.getJsonArray("texts", jsonElement);
                    ArrayList segmented = new ArrayList(uk.m_2.O(texts, 10));
                    for (xo.k element : (Iterable<xo.k>) texts) {
                        String text = xo.l.h(element).a();
                        // A new word iterator is built for each string, reading the language tag
                        // again each time.
                        BreakIterator wordIterator = BreakIterator.getWordInstance(Locale.forLanguageTag(JsonUtils.getJsonString(jsonElement, "language", "")));
                        wordIterator.setText(text);
                        ArrayList words = new ArrayList();
                        int start = wordIterator.first();
                        int end = wordIterator.next();
                        // -1 is BreakIterator.DONE. Each start-to-end pair is one boundary
                        // segment, which may be a word, a space or punctuation.
                        while (end != -1) {
                            String token = text.substring(start, end);
                            jl.i_2.e("substring(...)", token);
                            // Example: "Hi, you" gives segments "Hi", ",", " " and "you". Only
                            // "Hi" and "you" contain a letter or digit, so the inner array is
                            // ["Hi","you"].
                            for (int index = 0; index < token.length(); index++) {
                                char c = token.charAt(index);
                                if (Character.isLetterOrDigit(c)) { // Tokens made only of symbols, like '...', are skipped.
                                    // The break adds each token once, at its first letter or
                                    // digit.
                                    words.add(xo.l.c(token));
                                    break;
                                }
                            }
                            start = end;
                            end = wordIterator.next();
                        }
                        segmented.add(new xo.e_2(words));
                    }
                    return new xo.e_2(segmented).toString();
                case 1:
                    g.f_2.C(result);
                    return jsonElement.toString();
                case 2:
                    g.f_2.C(result);
                    return jsonElement.toString();
                default:
                    g.f_2.C(result);
                    // SHA-256 is used when "algorithm" is absent. An unknown algorithm name throws
                    // NoSuchAlgorithmException, which leaves p through rethrow.
                    MessageDigest digestInstance = MessageDigest.getInstance(JsonUtils.getJsonString(jsonElement, "algorithm", "SHA-256"));
                    byte[] bytes = JsonUtils.getJsonString(jsonElement, "text", "").getBytes(go.a_2.a);
                    jl.i_2.e("getBytes(...)", bytes);
                    byte[] digest = digestInstance.digest(bytes);
                    jl.i_2.e("digest(...)", digest);
                    return xo.l.c(uk.i_2.n0(digest, "", new ConvertFunction(6), 30)).toString();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
