// Stand-in for a name R8 reused: kotlin-reflect's ReflectKotlinClassFinder (x the class loader; o finds a class by id) merged with its KotlinClass result (x the binary class found), and expo-updates' UpdatesLogReader (C drops the persistent log entries older than a date, then calls the completion with the failure or null; A tells whether a log entry string is no older than a timestamp).
package fc;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class i_2 {
    public final Object x;

    public i_2(Object x) {
        this.x = x;
        this.file = null;
    }

    /** findKotlinClassOrContent: the Kotlin class of classId in the loader, or null. */
    public i_2 o(cn.b_2 classId, zm.f_2 metadataVersion) {
        String relativeName = go.t_2.U(classId.b.a.a, '.', '$');
        String className = classId.a.a.c() ? relativeName : classId.a.a.a + "." + relativeName;
        Class<?> found = bj.a_2.G((ClassLoader) x, className);
        em.c_2 binaryClass = found == null ? null : com.bumptech.glide.c_2.f(found);
        return binaryClass == null ? null : new i_2(binaryClass);
    }

    private final File file;

    public i_2(File filesDir) {
        this.file = new File(filesDir, ri.f_2.PERSISTENT_LOG);
        this.x = null;
    }

    /** purgeLogEntries(olderThan, completion) */
    public void C(Date olderThan, Function1 completion) {
        Throwable failure = null;
        synchronized (ri.f_2.class) {
            try {
                if (file.exists()) {
                    List<String> kept = new ArrayList<>();
                    for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                        // Lines that are no log entry are dropped with the old ones.
                        JSONObject entry = line.startsWith("{") ? new JSONObject(line) : null;
                        if (entry != null && entry.optLong("timestamp", 0L) >= olderThan.getTime()) {
                            kept.add(line);
                        }
                    }
                    Files.write(file.toPath(), kept, StandardCharsets.UTF_8);
                }
            } catch (Exception e) {
                failure = e;
            }
        }
        completion.invoke(failure);
    }

    /** isEntryStringLaterThanTimestamp(entryString, timestamp): false where the string is no log entry. */
    public static Boolean A(long timestamp, String entryString) {
        try {
            JSONObject entry = new JSONObject(entryString);
            return entry.getLong("timestamp") >= timestamp;
        } catch (Exception e) {
            return false;
        }
    }
}
