/*
 * Coroutine body that resolves the cache file for the given name through CacheFiles.resolve and
 * returns that File. k builds a fresh copy with m and runs p at once. In text mode the text is
 * passed to el.k.H0. In base64 mode H0 is first called with an empty string, then the decoded
 * bytes are passed to el.k.G0.
 */
package com.welrania.app.feature.learning;

import android.util.Base64;

import com.facebook.react.bridge.ReactApplicationContext;

import java.io.File;

import kotlin.jvm.functions.Function2;

import storage.CacheFiles;

// Writes text, or a base64-decoded payload, into the cache file for the given name.
public final class WriteCacheFile extends zk.i_2 implements Function2 {
    public final boolean base64;

    public final ReactApplicationContext context;

    public final String name;

    public final String text;

    public WriteCacheFile(boolean base64, ReactApplicationContext reactApplicationContext, String name, String text, xk.c_2 completion) {
        super(2, completion);
        this.base64 = base64;
        this.context = reactApplicationContext;
        this.name = name;
        this.text = text;
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((WriteCacheFile) m((jo.y_2) scope, (xk.c_2) completion)).p(tk.y_2.a);
    }

    @Override
    public final xk.c_2 m(Object value, xk.c_2 completion) {
        return new WriteCacheFile(this.base64, this.context, this.name, this.text, completion);
    }

    @Override
    public final Object p(Object result) {
        yk.a_2 suspended = yk.a_2.COROUTINE_SUSPENDED;
        g.f_2.C(result);
        boolean isBase64 = this.base64;
        String content = this.text;
        String fileName = this.name;
        ReactApplicationContext reactApplicationContext = this.context;
        if (isBase64) {
            jl.i_2.f("context", reactApplicationContext);
            jl.i_2.f("name", fileName);
            File file = CacheFiles.resolve(reactApplicationContext, fileName);
            el.k.H0(file, "", go.a_2.a);
            // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException, after the
            // H0 call has already run.
            byte[] decode = Base64.decode(content, 0);
            jl.i_2.e("decode(...)", decode);
            el.k.G0(file, decode);
            // Both branches return the resolved File itself, so callers get the same kind of
            // result in either mode.
            return file;
        }
        jl.i_2.f("context", reactApplicationContext);
        jl.i_2.f("name", fileName);
        jl.i_2.f("text", content);
        File file2 = CacheFiles.resolve(reactApplicationContext, fileName);
        el.k.H0(file2, content, go.a_2.a);
        return file2;
    }
}
