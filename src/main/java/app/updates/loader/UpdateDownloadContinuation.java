/*
 * Keeps, for RequestValidator.h, an asset, the manifest JSON, a cache runner, a key, a file and a
 * temp file, the delegate wrapper, the existing and new update, a lifecycle function with its
 * delegate and state, and a dirty flag. p stores the value, sets bit 31 of label and calls h with
 * seven nulls, false, three nulls and itself.
 */
package app.updates.loader;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateDownloadContinuation extends zk.c_2 {
    public xj.a_2 asset;
    public JSONObject manifest;
    public a2.m_2 cacheRunner;
    public String key;
    public File file;
    public File tempFile;
    public FunctionDelegateWrapper delegateWrapper;
    public xj.d_2 existingUpdate;
    public xj.d_2 update;
    public Function2 lifecycle;
    public ap.u0_2 lifecycleDelegate;
    public ap.x0_2 lifecycleState;
    public boolean isDirty;
    public Object result;
    public int label;
    public final RequestValidator requestValidator;

    public UpdateDownloadContinuation(RequestValidator requestValidator, zk.c_2 continuation) {
        super(continuation);
        this.requestValidator = requestValidator;
    }

    @Override
    public final Object p(Object obj) throws IOException, JSONException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.requestValidator.h(null, null, null, null, null, null, null, false, null, null, null, this);
    }
}
