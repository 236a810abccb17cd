/*
 * Persists the current Session in the "session" SharedPreferences as AES-GCM-encrypted JSON and
 * exposes it through sessionState. The constructor restores the saved credentials and falls back
 * to an empty Session when nothing is saved, when decryption or Base64 decoding fails, or when the
 * saved server no longer matches defaultServer(). Session writes go through the synchronized
 * saveSession, which can bump the epoch so that callers holding an older snapshot are stopped by
 * checkLearningContext with a CancellationException. A separate remembered login is kept under
 * keys suffixed with one fixed normalized server string and encrypted with the same key.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.concurrent.CancellationException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.Pair;

import app.api.JsonUtils;
import app.tasks.ProviderSupplier;
import go.Charsets;
import jl.Intrinsics;

public final class SessionStore {

    /**
     * Holds the "credentials" entry, the "api" entry read on restore, and the two saved-login
     * keys.
     */
    public final SharedPreferences prefs;

    /**
     * Built from ProviderSupplier(5); encrypt and decrypt both cast its value to SecretKey, so
     * both use the same key.
     */
    public final tk.m_2 keyHolder;

    /**
     * Every read in this class goes through sessionState.P(), and saveSession's R(null, updated)
     * is the only write shown.
     */
    public final mo.k0_2 sessionState;

    public SessionStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("session", 0);
        ProviderSupplier keySource = new ProviderSupplier(5);
        this.keyHolder = new tk.m_2(keySource);
        String stored = this.prefs.getString("credentials", null);
        Session session;
        if (stored == null) {
            Log.i("AppSession", "Restore: no saved session");
            // Logged-out session on defaultServer(); each failed restore below falls back to this
            // same value.
            session = new Session(895);
        } else {
            try {
                xo.k saved = decrypt(stored);
                // When the saved JSON has no server field, the "api" preference is used instead,
                // with the default string given here.
                String api = this.prefs.getString("api", "http://127.0.0.1:3000/");
                Intrinsics.checkNotNull(api);
                String server = JsonUtils.getJsonString(saved, "server", api);
                // Both sides go through SyncUrlKt.normalize, so the saved tokens are kept only
                // when the servers normalize equal; any other server discards them and starts
                // logged out.
                if (Intrinsics.areEqual(SyncUrlKt.normalize(server), SyncUrlKt.normalize(Session.defaultServer()))) {
                    // Logs three booleans, never the token or id strings themselves.
                    Log.i("AppSession", "Restore: access=" + (go.l.i0(JsonUtils.getJsonString(saved, "access", "")) ^ true) + ", refresh=" + (!go.l.i0(JsonUtils.getJsonString(saved, "refresh", ""))) + ", profile=" + (go.l.i0(JsonUtils.getJsonString(saved, "userId", "")) ^ true));
                    // server is rebuilt from defaultServer() rather than taken from the stored
                    // value; missing fields default to empty strings and epoch 0.
                    session = new Session(JsonUtils.getJsonString(saved, "access", ""), JsonUtils.getJsonString(saved, "refresh", ""), JsonUtils.getJsonString(saved, "userId", ""), JsonUtils.getJsonString(saved, "pairId", ""), JsonUtils.getJsonString(saved, "learning", ""), JsonUtils.getJsonString(saved, "native", ""), JsonUtils.getJsonLong(saved, "epoch", 0L), Session.defaultServer(), JsonUtils.getJsonString(saved, "googleState", ""), JsonUtils.getJsonObject("membership", saved));
                } else {
                    Log.w("AppSession", "Restore: server changed");
                    session = new Session(895);
                }
            } catch (GeneralSecurityException e) {
                Log.w("AppSession", "Restore: ".concat(e.getClass().getSimpleName()));
                session = new Session(895);
            } catch (IllegalArgumentException e2) {
                Log.w("AppSession", "Restore: ".concat(e2.getClass().getSimpleName()));
                session = new Session(895);
            }
        }
        // sessionState starts from whichever session was chosen above.
        this.sessionState = mo.h0_2.b(session);
    }

    public static xo.w_2 membershipOf(xo.k profile) {
        // Copies only "premium" and "subscription" from the profile into a new object;
        // updateMembership compares that object with the stored membership to skip unchanged
        // writes.
        return JsonUtils.jsonObjectOf(new Pair("premium", JsonUtils.getJsonBoolean("premium", profile)), new Pair("subscription", JsonUtils.getJsonObject("subscription", profile)));
    }

    public static void updateFromCurrentSession(SessionStore sessionStore, xo.k profile) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Locks the same monitor as the synchronized methods, so no other write can replace the
        // session read from sessionState before updateFromProfile uses it.
        synchronized (sessionStore) {
            sessionStore.updateFromProfile((Session) sessionStore.sessionState.P(), profile);
        }
    }

    public final void checkLearningContext(Session snapshot) {
        Intrinsics.f("snapshot", snapshot);
        // Example: a snapshot with epoch 3 fails after clear() or updateFromProfile has saved with
        // a bump to 4; saves without a bump, such as updateMembership, leave older snapshots
        // valid.
        if (((Session) this.sessionState.P()).epoch != snapshot.epoch) {
            throw new CancellationException("Learning context changed");
        }
    }

    public final void clear() throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The Throwable only records the caller's stack trace in the log; nothing is thrown.
        Log.i("AppSession", "Session cleared", new Throwable("Session clear origin"));
        // Session(255) leaves server empty, but saveSession's copy resets it to defaultServer()
        // and bumps the epoch, so snapshots taken before the clear become stale.
        saveSession(new Session(255), true);
    }

    public final xo.k decrypt(String encoded) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Flag 2 is Base64.NO_WRAP, matching encrypt; malformed input throws
        // IllegalArgumentException, which both callers catch.
        byte[] data = Base64.decode(encoded, 2);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        Object value = this.keyHolder.getValue();
        Intrinsics.e("getValue(...)", value);
        SecretKey secretKey = (SecretKey) value;
        Intrinsics.checkNotNull(data);
        // The first 12 bytes are the GCM IV, the rest is the ciphertext.
        cipher.init(2, secretKey, new GCMParameterSpec(128, uk.i_2.a0(data, 0, 12)));
        xo.c_2 json = JsonUtils.prettyJson;
        byte[] plain = cipher.doFinal(uk.i_2.a0(data, 12, data.length));
        Intrinsics.e("doFinal(...)", plain);
        // The decrypted bytes become a string with Charsets.a and are parsed through
        // JsonUtils.prettyJson.
        return json.b(new String(plain, Charsets.a));
    }

    public final String encrypt(xo.w_2 obj) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        Object value = this.keyHolder.getValue();
        Intrinsics.e("getValue(...)", value);
        // Mode 1 is Cipher.ENCRYPT_MODE; no IV is passed, so the cipher supplies its own, which is
        // read back right after init.
        cipher.init(1, (SecretKey) value);
        byte[] iv = cipher.getIV();
        Intrinsics.e("getIV(...)", iv);
        String text = obj.toString();
        Charset charset = Charsets.a;
        byte[] bytes = text.getBytes(charset);
        Intrinsics.e("getBytes(...)", bytes);
        byte[] encrypted = cipher.doFinal(bytes);
        Intrinsics.e("doFinal(...)", encrypted);
        int length = iv.length;
        int length2 = encrypted.length;
        // Layout is IV then ciphertext. For an IV of length 12 and a ciphertext of length 116,
        // combined is 128 bytes with the ciphertext starting at index 12, where decrypt splits it.
        byte[] combined = Arrays.copyOf(iv, length + length2);
        System.arraycopy(encrypted, 0, combined, length, length2);
        Intrinsics.checkNotNull(combined);
        // Same NO_WRAP flag as decrypt, so the stored string has no line breaks.
        String encoded = Base64.encodeToString(combined, 2);
        Intrinsics.e("encodeToString(...)", encoded);
        return encoded;
    }

    public final void removeSavedLogin() {
        // Both saved-login keys use the same fixed normalized server string rather than the
        // session's server, so the store keeps one remembered login whatever server is active;
        // commit writes synchronously.
        this.prefs.edit().remove("saved-login:" + SyncUrlKt.normalize("https://server.example/")).remove("login-email:" + SyncUrlKt.normalize("https://server.example/")).commit();
    }

    public final SavedLogin loadSavedLogin() {
        String emailKey = "login-email:" + SyncUrlKt.normalize("https://server.example/");
        SharedPreferences sharedPreferences = this.prefs;
        // The plain email is read first so it can be returned when the encrypted entry is missing
        // or unreadable.
        String email = sharedPreferences.getString(emailKey, "");
        if (email == null) {
            email = "";
        }
        String saved = sharedPreferences.getString("saved-login:" + SyncUrlKt.normalize("https://server.example/"), null);
        if (saved == null) {
            return new SavedLogin(email);
        }
        try {
            xo.k login = decrypt(saved);
            // A decryptable entry supplies both email and password, each defaulting to the empty
            // string when absent.
            return new SavedLogin(JsonUtils.getJsonString(login, "email", ""), JsonUtils.getJsonString(login, "password", ""));
        } catch (GeneralSecurityException e) {
            // Decryption or Base64 failure falls back to the plain email with an empty password
            // and leaves the entry stored.
            return new SavedLogin(email);
        } catch (IllegalArgumentException e2) {
            return new SavedLogin(email);
        }
    }

    public final void saveLogin(String email, String password) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The email passes through go.l.E0 and toString before storing; the password is stored as
        // given.
        String encrypted = encrypt(JsonUtils.jsonObjectOf(new Pair("email", go.l.E0(email).toString()), new Pair("password", password)));
        // Removing the plain login-email key in the same edit leaves the encrypted entry as the
        // only stored login.
        this.prefs.edit().putString("saved-login:" + SyncUrlKt.normalize("https://server.example/"), encrypted).remove("login-email:" + SyncUrlKt.normalize("https://server.example/")).commit();
    }

    public final boolean isSameSession(Session other) {
        Session current = (Session) this.sessionState.P();
        // Compares only userId, server and refresh, so a session that differs only in its access
        // token, epoch, pair or membership still counts as the same.
        return Intrinsics.areEqual(current.userId, other.userId) && Intrinsics.areEqual(current.server, other.server) && Intrinsics.areEqual(current.refresh, other.refresh);
    }

    public final synchronized void updateMembership(Session session, xo.k profile) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Intrinsics.f("profile", profile);
        // Throws CancellationException before any write when session's epoch is no longer current.
        checkLearningContext(session);
        xo.w_2 membership = membershipOf(profile);
        if (!Intrinsics.areEqual(((Session) this.sessionState.P()).membership, membership)) {
            Session current = (Session) this.sessionState.P();
            // Mask 511 keeps every field except membership; saving without a bump leaves the
            // epoch, and so any open snapshots, unchanged.
            saveSession(Session.copy(current, null, null, null, null, null, null, 0L, membership, 511), false);
        }
    }

    public final synchronized void updateFromProfile(Session credentials, xo.k profile) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Intrinsics.f("profile", profile);
        Intrinsics.f("credentials", credentials);
        String id = JsonUtils.getRequiredString("id", profile);
        String email = JsonUtils.getJsonString(profile, "email", "");
        // When the profile's email, after go.l.E0, does not match the saved login's email under
        // go.t_2.R, it is saved with an empty password, replacing any remembered password.
        if (!go.l.i0(email) && !go.t_2.R(loadSavedLogin().email, go.l.E0(email).toString())) {
            saveLogin(email, "");
        }
        xo.k pair = JsonUtils.getJsonObject("activeLanguagePair", profile);
        // Mask 451 keeps access, refresh, server and googleState from credentials and takes
        // userId, pair id, both language codes and membership from the profile; the 0L epoch is
        // ignored, and saveSession then sets the epoch to the stored epoch plus one.
        saveSession(Session.copy(credentials, null, null, id, JsonUtils.getJsonString(pair, "id", ""), JsonUtils.getJsonString(pair, "learningLanguageCode", ""), JsonUtils.getJsonString(pair, "nativeLanguageCode", ""), 0L, membershipOf(profile), 451), true);
    }

    public final synchronized void saveSession(Session session, boolean bumpEpoch) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Session current = (Session) this.sessionState.P();
        // Mask 831 keeps every field of session except epoch and server: the epoch comes from the
        // stored session rather than the argument, and server resets to defaultServer(). Example:
        // stored epoch 4 gives 5 when bumpEpoch is true and 4 otherwise.
        Session updated = Session.copy(session, null, null, null, null, null, null, bumpEpoch ? current.epoch + 1 : current.epoch, null, 831);
        if (!updated.hasAccessToken() && go.l.i0(updated.googleState)) {
            // Reached when go.l.i0 holds for both the access token and googleState; deleting the
            // entry makes the next construction start from the empty session, while the in-memory
            // state is still updated below.
            this.prefs.edit().remove("credentials").commit();
        } else {
            // Keys match what the constructor reads back, with nativeLanguage under native and
            // server normalized on write; commit finishes before sessionState changes.
            this.prefs.edit().putString("credentials", encrypt(JsonUtils.jsonObjectOf(new Pair("access", updated.access), new Pair("refresh", updated.refresh), new Pair("userId", updated.userId), new Pair("pairId", updated.pairId), new Pair("learning", updated.learning), new Pair("native", updated.nativeLanguage), new Pair("googleState", updated.googleState), new Pair("epoch", Long.valueOf(updated.epoch)), new Pair("server", SyncUrlKt.normalize(updated.server)), new Pair("membership", updated.membership)))).commit();
        }
        mo.k0_2 stateHolder = this.sessionState;
        stateHolder.getClass();
        // sessionState changes only after prefs are written, so an exception from encrypt leaves
        // both the stored and the in-memory session unchanged.
        stateHolder.R(null, updated);
    }

    // The names the callers of the other build use for the same state, guard and writes.
    @SuppressWarnings("unchecked")
    public final kotlinx.coroutines.flow.StateFlow<Session> getState() {
        // The cast through Object is unchecked, so the Session element type is not verified at
        // runtime.
        return (kotlinx.coroutines.flow.StateFlow<Session>) (Object) this.sessionState;
    }

    public final kotlinx.coroutines.flow.StateFlow<Session> getSession() {
        return getState();
    }

    public final kotlinx.coroutines.flow.StateFlow<Session> getCurrent() {
        return getState();
    }

    public final Session currentSession() {
        // Returns the value at the moment of the call; a concurrent save can replace it right
        // afterwards.
        return (Session) this.sessionState.P();
    }

    public final void requireUnchanged(Session snapshot) {
        // This and the six aliases below only forward to checkLearningContext, so each throws the
        // same CancellationException on a stale epoch.
        checkLearningContext(snapshot);
    }

    public final void require(Session snapshot) {
        checkLearningContext(snapshot);
    }

    public final void requireActive(Session snapshot) {
        checkLearningContext(snapshot);
    }

    public final void ensureCurrent(Session snapshot) {
        checkLearningContext(snapshot);
    }

    public final void ensureActive(Session snapshot) {
        checkLearningContext(snapshot);
    }

    public final void validate(Session snapshot) {
        checkLearningContext(snapshot);
    }

    public final void register(Session snapshot) {
        checkLearningContext(snapshot);
    }

    public final void save(Session session, boolean bumpEpoch) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        saveSession(session, bumpEpoch);
    }

    public final void save(Session credentials, kotlinx.serialization.json.JsonElement profile) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Wraps the element with xo.k.wrap and saves through updateFromProfile, so the epoch is
        // bumped.
        updateFromProfile(credentials, xo.k.wrap(profile));
    }

    public final void setProfile(kotlinx.serialization.json.JsonElement profile) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Uses the stored session, read under the store's lock, as the credentials.
        updateFromCurrentSession(this, xo.k.wrap(profile));
    }

    public final void updateProfile(Session owner, kotlinx.serialization.json.JsonElement profile) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Changes only membership, without an epoch bump, and only while owner's epoch is still
        // current.
        updateMembership(owner, xo.k.wrap(profile));
    }

    public final void rememberLogin(String email, String password) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        saveLogin(email, password);
    }

    public final SavedLogin savedLogin() {
        return loadSavedLogin();
    }

    public final void forget() {
        removeSavedLogin();
    }
}
