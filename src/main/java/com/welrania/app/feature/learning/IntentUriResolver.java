/*
 * Gathers the document URIs an intent carries and turns each one into a JSON entry, returning them
 * all as one JSON array. The URIs come from every clip data item, or from the data URI when there
 * is no clip data. Each URI's display name is looked up through the importer's content resolver,
 * and the lowercase extension decides whether the entry holds subtitle text, only a name, a video
 * reference, or nothing. The coroutine runtime calls create for each invocation, which copies the
 * three captured values into a fresh instance before the body runs.
 */
package com.welrania.app.feature.learning;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.api.JsonUtils;
import app.media.FileDescriptorPaths;
import go.Strings;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonArray;

/**
 * Turns the documents an intent points at (clip data or data URI) into JSON entries
 * describing their name and, depending on the type, subtitle text or a persisted reference.
 */
public final class IntentUriResolver extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super JsonArray>, Object> {
    /**
     * Captured inputs that create copies into each new instance, so every run reads the same
     * intent, importer and subtitle-only flag.
     */
    public final Intent $intent;
    public final DocumentImporter this$0;
    public final boolean $subtitleOnly;

    public IntentUriResolver(Intent intent, DocumentImporter documentImporter, boolean subtitleOnly, Continuation continuation) {
        super(2, continuation);
        this.$intent = intent;
        this.this$0 = documentImporter;
        this.$subtitleOnly = subtitleOnly;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super JsonArray> continuation) {
        return ((IntentUriResolver) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object receiver, Continuation<?> continuation) {
        return new IntentUriResolver(this.$intent, this.this$0, this.$subtitleOnly, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object entry;
        // Rethrows right away if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(result);
        List uris = new ArrayList();
        // Clip data takes precedence: when it is present, the intent's data URI is not read at
        // all.
        ClipData clipData = this.$intent.getClipData();
        if (clipData != null) {
            int itemCount = clipData.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else {
            Uri data = this.$intent.getData();
            if (data != null) {
                uris.add(data);
            }
        }
        List<? extends Uri> uriList = CollectionsKt.toList(uris);
        ArrayList entries = new ArrayList();
        for (Uri currentUri : uriList) {
            DocumentImporter documentImporter = this.this$0;
            boolean subtitleOnly = this.$subtitleOnly;
            ContentResolver contentResolver = documentImporter.reactContext.getContentResolver();
            // Only the display-name column is requested; a null cursor or an empty result leaves
            // displayName null, and that URI then produces no entry.
            Cursor cursor = contentResolver.query(currentUri, new String[]{"_display_name"}, null, null, null);
            String displayName = null;
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        displayName = cursor.getString(0);
                    }
                } catch (Throwable th) {
                    // Close the cursor without hiding the original failure.
                    CloseableKt.closeFinally(cursor, th);
                    throw th;
                }
                // Reached only when reading succeeded; the failure path closes the cursor itself
                // before rethrowing.
                cursor.close();
            }
            String originalLocation = null;
            if (displayName != null) {
                // Lowercasing with the root locale keeps the extension lookup independent of the
                // device's language settings.
                String extension = Strings.substringAfterLast('.', displayName, "").toLowerCase(Locale.ROOT);
                // The subtitle check runs before the subtitle-only check, so subtitle files are
                // returned whatever the flag says.
                if (DocumentImporter.SUBTITLE_EXTENSIONS.contains(extension)) {
                    entry = JsonUtils.jsonObjectOf(new Pair("name", displayName), new Pair("subtitle", documentImporter.readTextFile(currentUri)));
                } else {
                    // In subtitle-only mode every file that is not a subtitle is dropped.
                    if (subtitleOnly) {
                        entry = null;
                    } else if (!DocumentImporter.VIDEO_EXTENSIONS.contains(extension)) {
                        entry = JsonUtils.jsonObjectOf(new Pair("name", displayName));
                    } else {
                        try {
                            // Providers that offer no persistable grant throw SecurityException,
                            // which is ignored so the entry is still produced.
                            contentResolver.takePersistableUriPermission(currentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } catch (SecurityException unused) {
                        }
                        // A storage path is only looked up for the downloads and media document
                        // providers; URIs from any other provider keep originalLocation null.
                        if (Intrinsics.areEqual(currentUri.getAuthority(), "com.android.providers.downloads.documents") || Intrinsics.areEqual(currentUri.getAuthority(), "com.android.providers.media.documents")) {
                            Object resolvedPath;
                            try {
                                ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(currentUri, "r");
                                if (descriptor != null) {
                                    Object path;
                                    try {
                                        path = FileDescriptorPaths.resolveStoragePath(currentUri, descriptor.getFd());
                                    } catch (Throwable th) {
                                        CloseableKt.closeFinally(descriptor, th);
                                        throw th;
                                    }
                                    descriptor.close();
                                    resolvedPath = path;
                                } else {
                                    resolvedPath = null;
                                }
                            } catch (Throwable failure) {
                                // Any failure while opening the descriptor or resolving the path
                                // is kept as a Result failure, which the next line turns into
                                // null, so it never aborts the import.
                                resolvedPath = ResultKt.createFailure(failure);
                            }
                            String storagePath = (String) (resolvedPath instanceof Result.Failure ? null : resolvedPath);
                            // Only report a shared-storage path that still names the same file.
                            if (storagePath != null && storagePath.startsWith("/storage/") && Intrinsics.areEqual(Strings.substringAfterLast('/', storagePath, storagePath), displayName)) {
                                originalLocation = storagePath;
                            }
                        }
                        // Both reference and key hold the same URI string, and originalLocation is
                        // null unless the path check above passed.
                        entry = JsonUtils.jsonObjectOf(new Pair("name", displayName), new Pair<>("reference", currentUri.toString()), new Pair<>("key", currentUri.toString()), new Pair<>("originalLocation", originalLocation));
                    }
                }
            } else {
                entry = null;
            }
            if (entry != null) {
                entries.add(entry);
            }
        }
        // Entries keep the order of the URIs they came from, and skipped URIs leave no gaps.
        return new JsonArray(entries);
    }
}
