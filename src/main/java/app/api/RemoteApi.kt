/*
 * Declares Retrofit suspend calls, one per HTTP verb, that each take a full request URL and a
 * header map and return the raw Response with a JSON body, so callers read status codes and error
 * bodies themselves instead of getting exceptions for non-2xx replies.
 */
package app.api

import kotlinx.serialization.json.JsonElement
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

internal interface RemoteApi {
    @GET
    suspend fun get(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Response<JsonElement>

    @POST
    suspend fun post(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: JsonElement?
    ): Response<JsonElement>

    @PUT
    suspend fun put(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: JsonElement?
    ): Response<JsonElement>

    @PATCH
    suspend fun patch(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: JsonElement?
    ): Response<JsonElement>

    @HTTP(method = "DELETE", hasBody = true)
    suspend fun delete(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: JsonElement?
    ): Response<JsonElement>
}
