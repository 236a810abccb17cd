/*
 * Immutable session value carrying access and refresh tokens, a user id, the active language pair
 * (pairId, learning and native codes), an epoch counter, the server, googleState and a membership
 * object. Scope strings are built from it as the normalized server, then :userId, then :pairId,
 * and many accessors return those scope strings or raw fields under other names. copy builds a
 * changed session from a bit mask that says which fields to keep, and Session(int) builds an empty
 * one, so callers never change an instance in place.
 */
package app.storage;

import future.ConstantsMap;
import jl.Intrinsics;
import d4.StringUtils;
import a0.SqlBuilder;

public final class Session {

    public final String access;

    public final String refresh;

    public final String userId;

    public final String pairId;

    public final String learning;
    public final String nativeLanguage;

    /**
     * SessionStore.checkLearningContext compares this with a snapshot's epoch; a different value
     * means the learning context has changed since the snapshot.
     */
    public final long epoch;

    public final String server;
    /**
     * SessionStore.saveSession checks this together with the access token when deciding whether to
     * keep or delete the saved credentials.
     */
    public final String googleState;
    public final xo.k membership;

    /*
     * Fields whose bit is set in mask are kept from session; the others take the given values,
     * while server and googleState fall back to their defaults.
     */
    public static Session copy(Session session, String access, String refresh, String userId, String pairId, String learning, String nativeLanguage, long epoch, xo.w_2 membership, int mask) {
        // Bit values map to fields: 1 access, 2 refresh, 4 userId, 8 pairId, 16 learning, 32
        // nativeLanguage, 64 epoch, 128 server, 256 googleState, 512 membership. Example: 451 =
        // 256+128+64+2+1 keeps access, refresh, epoch, server and googleState and takes userId,
        // pairId, learning, nativeLanguage and membership from the arguments.
        String newAccess = (mask & 1) != 0 ? session.access : access;
        String newRefresh = (mask & 2) != 0 ? session.refresh : refresh;
        String newUserId = (mask & 4) != 0 ? session.userId : userId;
        String newPairId = (mask & 8) != 0 ? session.pairId : pairId;
        String newLearning = (mask & 16) != 0 ? session.learning : learning;
        String newNativeLanguage = (mask & 32) != 0 ? session.nativeLanguage : nativeLanguage;
        long newEpoch = (mask & 64) != 0 ? session.epoch : epoch;
        // There is no server parameter, so any mask without 128, such as the 831 that
        // SessionStore.saveSession passes, resets server to defaultServer().
        String newServer = (mask & 128) != 0 ? session.server : defaultServer();
        String newGoogleState = (mask & 256) != 0 ? session.googleState : "";
        xo.k newMembership = (mask & 512) != 0 ? session.membership : membership;
        // A null session fails here with a NullPointerException even when the mask keeps no field
        // and nothing above has read it.
        session.getClass();
        Intrinsics.f("access", newAccess);
        Intrinsics.f("refresh", newRefresh);
        Intrinsics.f("userId", newUserId);
        Intrinsics.f("pairId", newPairId);
        Intrinsics.f("learning", newLearning);
        Intrinsics.f("native", newNativeLanguage);
        Intrinsics.f("server", newServer);
        Intrinsics.f("googleState", newGoogleState);
        Intrinsics.f("membership", newMembership);
        return new Session(newAccess, newRefresh, newUserId, newPairId, newLearning, newNativeLanguage, newEpoch, newServer, newGoogleState, newMembership);
    }

    public final String userScope() {
        // Example: for userId u7 this gives the normalized server, a colon and u7; pairScope then
        // appends another colon and the pairId, such as :p3.
        return SyncUrlKt.normalize(this.server) + ":" + this.userId;
    }

    public final boolean hasAccessToken() {
        // Negates go.l.i0 on the access token; hasAccess, getHasAccess, isLoggedIn and
        // isAuthenticated all return this same result.
        return !go.l.i0(this.access);
    }

    public final String pairScope() {
        return userScope() + ":" + this.pairId;
    }

    // The names the callers of the other build read: the storage scope of the language pair (the
    // scope records, the outbox and offline state are kept under, and the one JS gets as "scope"),
    // the account scope, token presence and the readable field names.
    public final String pairKey() {
        return pairScope();
    }

    public final String cacheKey() {
        return pairScope();
    }

    public final String getCacheKey() {
        return pairScope();
    }

    public final String scopeKey() {
        return pairScope();
    }

    public final String userKey() {
        return pairScope();
    }

    public final String getUserKey() {
        return pairScope();
    }

    public final String getScope() {
        return pairScope();
    }

    // The platform commands' names: the storage key of the pair, the session's epoch as its id and
    // the user id as the account id.
    public final String getStorageKey() {
        return pairScope();
    }

    public final long getSessionId() {
        // Because this is the epoch, the id changes only when SessionStore.saveSession bumps the
        // epoch, not when a session is saved without a bump.
        return this.epoch;
    }

    public final String getAccountId() {
        return this.userId;
    }

    public final String getAccountScope() {
        return userScope();
    }

    public final boolean hasAccess() {
        return hasAccessToken();
    }

    public final boolean getHasAccess() {
        return hasAccessToken();
    }

    public final boolean isLoggedIn() {
        return hasAccessToken();
    }

    public final boolean isAuthenticated() {
        return hasAccessToken();
    }

    public final String getAccessToken() {
        return this.access;
    }

    public final String getRefreshToken() {
        return this.refresh;
    }

    public final String getLearningLanguage() {
        return this.learning;
    }

    public final String getBaseUrl() {
        return this.server;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Session)) {
            return false;
        }
        Session session = (Session) other;
        // Compares all ten fields, epoch by == and the rest with Intrinsics.areEqual.
        return Intrinsics.areEqual(this.access, session.access) && Intrinsics.areEqual(this.refresh, session.refresh) && Intrinsics.areEqual(this.userId, session.userId) && Intrinsics.areEqual(this.pairId, session.pairId) && Intrinsics.areEqual(this.learning, session.learning) && Intrinsics.areEqual(this.nativeLanguage, session.nativeLanguage) && this.epoch == session.epoch && Intrinsics.areEqual(this.server, session.server) && Intrinsics.areEqual(this.googleState, session.googleState) && Intrinsics.areEqual(this.membership, session.membership);
    }

    public final int hashCode() {
        // Calls hashCode on each string directly, so a null field throws here; membership's hash
        // is added last without a multiply.
        return this.membership.hashCode() + ConstantsMap.addHash(ConstantsMap.addHash(StringUtils.addLongHash(this.epoch, ConstantsMap.addHash(ConstantsMap.addHash(ConstantsMap.addHash(ConstantsMap.addHash(ConstantsMap.addHash(this.access.hashCode() * 31, 31, this.refresh), 31, this.userId), 31, this.pairId), 31, this.learning), 31, this.nativeLanguage), 31), 31, this.server), 31, this.googleState);
    }

    public final String toString() {
        StringBuilder builder = StringUtils.builderOf("Session(access=", this.access, ", refresh=", this.refresh, ", userId=");
        SqlBuilder.appendPairs(builder, this.userId, ", pairId=", this.pairId, ", learning=");
        // nativeLanguage prints under the key native, the same key the saved credentials JSON
        // uses.
        SqlBuilder.appendPairs(builder, this.learning, ", native=", this.nativeLanguage, ", epoch=");
        builder.append(this.epoch);
        builder.append(", server=");
        builder.append(this.server);
        builder.append(", googleState=");
        builder.append(this.googleState);
        builder.append(", membership=");
        builder.append(this.membership);
        builder.append(")");
        return builder.toString();
    }

    public Session(String access, String refresh, String userId, String pairId, String learning, String nativeLanguage, long epoch, String server, String googleState, xo.k membership) {
        // Only server and membership go through Intrinsics.f; the other strings and googleState
        // are stored as given.
        Intrinsics.f("server", server);
        Intrinsics.f("membership", membership);
        this.access = access;
        this.refresh = refresh;
        this.userId = userId;
        this.pairId = pairId;
        this.learning = learning;
        this.nativeLanguage = nativeLanguage;
        this.epoch = epoch;
        this.server = server;
        this.googleState = googleState;
        this.membership = membership;
    }

    /**
     * The default server: the placeholder, or the local replacement server named by the
     * "welrania.server" system property (set by server.LocalServer on this machine).
     */
    public static String defaultServer() {
        return System.getProperty("welrania.server", "https://server.example/");
    }

    public Session(int mask) {
        // Only bit 128 of mask is read: 895 leaves it clear, so server is defaultServer(), while
        // 255 sets it and leaves server empty. Every other field is empty, epoch is 0 and
        // membership is xo.t_2.INSTANCE.
        this("", "", "", "", "", "", 0L, (mask & 128) != 0 ? "" : defaultServer(), "", xo.t_2.INSTANCE);
    }
}
