package app.storage;

import a0.SqlBuilder;

public abstract class ApiPaths {
    /**
     * Yields "/api/" + RetryPolicyKt.decodedValue + "/", fixed when the class loads.
     */
    public static final String apiPrefix = SqlBuilder.concat("/api/", RetryPolicyKt.decodedValue, "/");
}
