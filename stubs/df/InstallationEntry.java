// Stand-in for Firebase Installations' PersistedInstallationEntry (host): the stored fid, registration status (1-based int) and tokens.
package df;

public final class InstallationEntry {
    // RegistrationStatus.ATTEMPT_MIGRATION, the builder's default.
    public static final int DEFAULT_STATE = 1;

    public final String fid;
    public final int status;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    public InstallationEntry(String fid, int status, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.fid = fid;
        this.status = status;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }
}
