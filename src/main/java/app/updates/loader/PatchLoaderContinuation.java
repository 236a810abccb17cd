/*
 * Keeps a patch file, a name, an a2.m_2 value, the last resumed value and a label for
 * RequestValidator.k. p stores the value, sets bit 31 of label and calls k with five nulls and
 * itself, declaring IOException and JSONException.
 */
package app.updates.loader;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;

public final class PatchLoaderContinuation extends zk.c_2 {
    public File patchFile;
    public String name;
    public a2.m_2 cacheRunner;
    public Object result;
    public int label;
    public final RequestValidator requestValidator;

    public PatchLoaderContinuation(RequestValidator requestValidator, zk.c_2 continuation) {
        super(continuation);
        this.requestValidator = requestValidator;
    }

    @Override
    public final Object p(Object obj) throws IOException, JSONException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.requestValidator.k(null, null, null, null, null, this);
    }
}
