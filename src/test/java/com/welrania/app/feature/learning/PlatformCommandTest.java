/*
 * Checks what the platform command handler answers when AppStart feeds it bridge lines of the form
 * WelraNiaApp.command [epoch, name, bodyJson]. Each test runs its lines through an AppStart and
 * searches the printed text for each call's resolve or reject line. The [n] in those lines is the
 * call's position within that run. Some tests also check side effects outside the output: the
 * Downloads row and its bytes through the ContentResolver, or the cover file written to the cache.
 * The shared @After hook restores AppStart's output after each test.
 */
package com.welrania.app.feature.learning;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.welrania.app.core.playback.ImportedVideoCover;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.AppStart;
import server.LocalServer;

/**
 * WelraNiaApp.command goes through graph.commands to handlePlatformCommand: a preference is saved
 * and comes back in the snapshot, digests answer, an unknown name rejects, and a command of an
 * older epoch or of an offline run not running is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformCommandTest {
    @After
    public void restoreOutput() {
        // JUnit runs this even when an assertion fails, so the next test starts after
        // AppStart.restoreOutput has run.
        AppStart.restoreOutput();
    }

    /** A WelraNiaApp.command line: epoch, command name and its JSON. */
    private static String command(String epoch, String name, JSONObject body) {
        // Builds the same form the hand-written lines in commandsReachThePlatformHandler spell
        // out. JSONArray escapes the body's JSON so it sits inside the array as a string:
        // command("0", "x", {}) gives WelraNiaApp.command ["0","x","{}"].
        return "WelraNiaApp.command " + new JSONArray().put(epoch).put(name).put(body.toString());
    }

    @Test
    public void commandsReachThePlatformHandler() {
        // Five calls in one run, answered [1] to [5] in this order, which the assertions rely on.
        // Calls 1, 2, 3 and 5 use epoch "0" and are handled. Call 4 carries "7" instead and is
        // refused as stale.
        String printed = new AppStart().run(
                "WelraNiaApp.command [\"0\",\"preference\",\"{\\\"key\\\":\\\"haptics\\\",\\\"value\\\":\\\"false\\\"}\"]",
                "WelraNiaApp.command [\"0\",\"digests\",\"{\\\"texts\\\":[\\\"abc\\\"]}\"]",
                "WelraNiaApp.command [\"0\",\"noSuchCommand\",\"{}\"]",
                "WelraNiaApp.command [\"7\",\"digests\",\"{\\\"texts\\\":[\\\"abc\\\"]}\"]",
                "WelraNiaApp.command [\"0\",\"digests\",\"{\\\"texts\\\":[\\\"abc\\\"],\\\"offlineId\\\":\\\"t1\\\",\\\"offlineRunId\\\":\\\"r1\\\"}\"]");

        // The preference call's own answer is not checked. Instead the saved value must appear in
        // the session snapshot JSON, which is printed as an escaped string.
        assertTrue(printed, printed.contains("\\\"preferences\\\":{\\\"haptics\\\":\\\"false\\\"}"));
        // The digests call answers a JSON array with one hex digest per input text. The array is
        // itself printed as a JSON string, hence the escaped inner quotes.
        assertTrue(printed, printed.contains("[2] resolve \"[\\\"ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad\\\"]\""));
        // An unknown name is answered with a rejection whose message names the command, under the
        // same APP_RUNTIME_ERROR code as the other refusals.
        assertTrue(printed, printed.contains("[3] reject {\"code\":\"APP_RUNTIME_ERROR\",\"message\":\"Unknown platform command: noSuchCommand\""));
        // A command of an older epoch, and one for an offline run that is not running, are refused.
        assertTrue(printed, printed.contains("[4] reject {\"code\":\"APP_RUNTIME_ERROR\",\"message\":\"Stale epoch\""));
        // Apart from offlineId and offlineRunId, this body matches call 2, which resolved. So
        // those two fields alone make the handler refuse it.
        assertTrue(printed, printed.contains("[5] reject {\"code\":\"APP_RUNTIME_ERROR\",\"message\":\"Offline task stopped\""));
    }

    /** saveFile writes base64 content and DownloadSaver publishes it as a Downloads row, answering path, uri, name and mime. */
    @Test
    public void saveFileLandsInDownloads() throws Exception {
        AppStart start = new AppStart();
        // The body is base64 with a text/plain mime. The answer reports the relative Downloads
        // path, the content URI, the name and the mime.
        String printed = start.run(command("0", "saveFile",
                new JSONObject().put("filename", "notes.txt").put("content", "aGVsbG8=").put("encoding", "base64").put("mime", "text/plain")));

        // The test expects the first Downloads row in this fresh environment, so it depends on no
        // earlier row having been inserted.
        Uri row = Uri.parse("content://media/external/downloads/1");
        assertTrue(printed, printed.contains("[1] resolve \"{\\\"path\\\":\\\"Download/Quillora/notes.txt\\\",\\\"uri\\\":\\\"" + row
                + "\\\",\\\"name\\\":\\\"notes.txt\\\",\\\"mime\\\":\\\"text/plain\\\"}\""));
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Reads back two MediaStore columns. The row must sit under the folder the answer named,
        // and is_pending must be 0, meaning the row was published rather than left pending.
        try (Cursor cursor = resolver.query(row, new String[] {"relative_path", "is_pending"}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Download/Quillora/", cursor.getString(0));
            assertEquals(0, cursor.getInt(1));
        }
        // The bytes behind the URI must equal "hello", so the saver decodes the base64 content
        // before writing instead of storing the text as is.
        assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), resolver.openInputStream(row).readAllBytes());
    }

    /** feedback loads its sound through the sound-effect loader: a file plays, a missing one fails the load. */
    @Test
    public void feedbackSoundLoadsThroughTheLoader() throws Exception {
        AppStart start = new AppStart();
        File sound = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tick.ogg");
        // A one-byte file under the files dir is enough for the first feedback call to resolve.
        Files.write(sound.toPath(), new byte[] {1});

        // The first call passes a file URI and a volume. The second passes a plain path with
        // .missing appended, which names no file and carries no volume.
        String printed = start.run(
                command("0", "feedback", new JSONObject().put("uri", Uri.fromFile(sound).toString()).put("volume", 0.5)),
                command("0", "feedback", new JSONObject().put("uri", sound.getPath() + ".missing")));

        // A feedback that plays resolves with null, printed as the string "null".
        assertTrue(printed, printed.contains("[1] resolve \"null\""));
        // The missing file surfaces as error_playback in the rejection message rather than as an
        // exception out of run.
        assertTrue(printed, printed.contains("[2] reject {\"code\":\"APP_RUNTIME_ERROR\",\"message\":\"error_playback\""));
    }

    /** downloadImportedVideoCover fetches /api/files/{id} from the owner's server into the cover cache. */
    @Test
    public void coverDownloadFetchesTheServerFile() throws Exception {
        // The server is closed when the try block ends, after the cover has been checked.
        try (LocalServer server = LocalServer.start()) {
            AppStart start = new AppStart();
            Context context = RuntimeEnvironment.getApplication();
            // The returned object supplies accessToken, refreshToken, userId and pairId, all read
            // below.
            JSONObject tokens = server.signIn("cover@example.org");
            File upload = new File(context.getFilesDir(), "reader/cover.txt");
            upload.getParentFile().mkdirs();
            Files.write(upload.toPath(), "cover bytes".getBytes(StandardCharsets.UTF_8));
            // This is the user object acceptSession receives: the id and active pair id come from
            // the sign-in, with en as the learning language and zh as the native language.
            JSONObject user = new JSONObject().put("id", tokens.getString("userId")).put("email", "cover@example.org")
                    .put("activeLanguagePair", new JSONObject().put("id", tokens.getString("pairId")).put("learningLanguageCode", "en").put("nativeLanguageCode", "zh"));
            // acceptSession goes out under epoch "0", and the calls after it use "1", the epoch in
            // force once the session is accepted. In the first test, a mismatched epoch was
            // refused as stale.
            String printed = start.run(
                    command("0", "acceptSession", new JSONObject().put("result", new JSONObject()
                            .put("accessToken", tokens.getString("accessToken")).put("refreshToken", tokens.getString("refreshToken")).put("user", user))),
                    command("1", "readerFile", new JSONObject().put("action", "upload").put("path", upload.getPath()).put("title", "Cover")));
            // Pulls the uploaded file's id from the escaped files array in the upload answer. The
            // id is 36 characters of lowercase hex and dashes.
            Matcher uploaded = Pattern.compile("\\\\\"files\\\\\":\\[\\{\\\\\"id\\\\\":\\\\\"([0-9a-f-]{36})").matcher(printed);
            assertTrue(printed, uploaded.find());

            // A second run on the same AppStart keeps the accepted session, and its answers are
            // numbered from [1] again.
            printed = start.run(command("1", "downloadImportedVideoCover", new JSONObject().put("fileId", uploaded.group(1))));

            // ImportedVideoCover computes the expected cache file from the user id and file id, so
            // the answer must be that file's URI.
            File cover = ImportedVideoCover.INSTANCE.remoteFile(context, tokens.getString("userId"), uploaded.group(1));
            assertTrue(printed, printed.contains("[1] resolve \"\\\"" + Uri.fromFile(cover) + "\\\"\""));
            // The cached file holds exactly the bytes that were uploaded, so the download fetched
            // the stored file's content.
            assertEquals("cover bytes", new String(Files.readAllBytes(cover.toPath()), StandardCharsets.UTF_8));
        }
    }
}
