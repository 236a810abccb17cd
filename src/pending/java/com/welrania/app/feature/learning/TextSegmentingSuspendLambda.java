/*
 * Runs one of four small JSON jobs as a two-argument suspend lambda, picked by the case index.
 * Case 0 splits each of the payload's "texts" into words with a locale-aware BreakIterator, cases
 * 1 and 2 return the payload's JSON text, and the last case hashes the payload's "text" with
 * MessageDigest. j builds a fresh instance through o, which copies the payload and case index, and
 * then runs r on it. Every branch of r returns a String, and any throwable leaves unchanged
 * through rethrow.
 */
package com.welrania.app.feature.learning;

import java.security.MessageDigest;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Locale;

import app.http.call.JsonHelpers;
import kotlin.jvm.functions.Function2;
import app.tasks.IndexedLambda;

public final class TextSegmentingSuspendLambda extends ah.i_2 implements Function2 {
    public final /* synthetic */ int caseIndex;
    public final wk.k_2 payload;

    public /* synthetic */ TextSegmentingSuspendLambda(wk.k_2 jsonObject, yg.c_2 continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.payload = jsonObject;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object j(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                return ((TextSegmentingSuspendLambda) o((ik.x_2) obj, (yg.c_2) obj2)).r(ug.y_2.a);
            case 1:
                return ((TextSegmentingSuspendLambda) o((ik.x_2) obj, (yg.c_2) obj2)).r(ug.y_2.a);
            case 2:
                return ((TextSegmentingSuspendLambda) o((ik.x_2) obj, (yg.c_2) obj2)).r(ug.y_2.a);
            default:
                return ((TextSegmentingSuspendLambda) o((ik.x_2) obj, (yg.c_2) obj2)).r(ug.y_2.a);
        }
    }

    @Override
    public final yg.c_2 o(Object obj, yg.c_2 continuation) {
        switch (this.caseIndex) {
            case 0:
                return new TextSegmentingSuspendLambda(this.payload, continuation, 0);
            case 1:
                return new TextSegmentingSuspendLambda(this.payload, continuation, 1);
            case 2:
                return new TextSegmentingSuspendLambda(this.payload, continuation, 2);
            default:
                return new TextSegmentingSuspendLambda(this.payload, continuation, 3);
        }
    }

    @Override
    public final Object r(Object obj) {
        try {
            switch (this.caseIndex) {
                case 0:
                    zg.a coroutineSingletons = zg.a.COROUTINE_SUSPENDED;
                    zf.y_2.j0(obj);
                    Iterable array = JsonHelpers.getArray("texts", this.payload);
                    ArrayList arrayList = new ArrayList(vg.m.L0(array, 10));
                    for (wk.k_2 jsonObject : (Iterable<wk.k_2>) array) {
                        String text = wk.l.f(jsonObject).a();
                        // The iterator is rebuilt for every text from the payload's "language"
                        // tag, so all texts are split under the same locale.
                        BreakIterator wordInstance = BreakIterator.getWordInstance(Locale.forLanguageTag(JsonHelpers.getStringOrDefault(this.payload, "language", "")));
                        wordInstance.setText(text);
                        ArrayList arrayList2 = new ArrayList();
                        int iFirst = wordInstance.first();
                        int iNext = wordInstance.next();
                        // start and iFirst step over consecutive boundaries, and each span between
                        // them is checked; BreakIterator.DONE (-1) ends the text. For "Hi, you!"
                        // the boundaries 0,2,3,4,7,8 give "Hi", ",", " ", "you" and "!", and only
                        // "Hi" and "you" are kept.
                        while (true) {
                            int start = iFirst;
                            iFirst = iNext;
                            if (iFirst != -1) {
                                String segment = text.substring(start, iFirst);
                                int length = segment.length();
                                int index = 0;
                                while (true) {
                                    if (index >= length) {
                                        break;
                                    }
                                    // only segments holding a letter or digit count as words
                                    if (Character.isLetterOrDigit(segment.charAt(index))) {
                                        arrayList2.add(wk.l.c(segment));
                                        break;
                                    }
                                    index++;
                                }
                                iNext = wordInstance.next();
                            } else {
                                // An empty text has no second boundary and adds an empty word
                                // array, so the outer array still holds one entry per input text,
                                // in input order.
                                arrayList.add(new wk.e_2(arrayList2));
                                break;
                            }
                        }
                    }
                    return new wk.e_2(arrayList).toString();
                case 1:
                    zg.a coroutineSingletons2 = zg.a.COROUTINE_SUSPENDED;
                    zf.y_2.j0(obj);
                    return this.payload.toString();
                case 2:
                    zg.a coroutineSingletons3 = zg.a.COROUTINE_SUSPENDED;
                    zf.y_2.j0(obj);
                    return this.payload.toString();
                default:
                    zg.a coroutineSingletons4 = zg.a.COROUTINE_SUSPENDED;
                    zf.y_2.j0(obj);
                    // A missing "algorithm" falls back to SHA-256; an unknown name makes
                    // getInstance throw NoSuchAlgorithmException, which reaches the caller through
                    // rethrow.
                    MessageDigest messageDigest = MessageDigest.getInstance(JsonHelpers.getStringOrDefault(this.payload, "algorithm", "SHA-256"));
                    byte[] bytes = JsonHelpers.getStringOrDefault(this.payload, "text", "").getBytes(fk.a.a);
                    byte[] digest = messageDigest.digest(bytes);
                    // The digest bytes go to vg.i_2.o0 together with "" and IndexedLambda(13), and
                    // the resulting text is wrapped by wk.l.c before toString.
                    return wk.l.c(vg.i_2.o0(digest, "", new IndexedLambda(13), 30)).toString();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased and unchecked, so the original object is thrown
        // as is; the RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
