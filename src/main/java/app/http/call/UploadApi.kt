/*
 * Declares a Retrofit service whose methods take the full URL per call through @Url, plus a header
 * map. They return Retrofit's Response wrapper, so a non-2xx status is returned rather than
 * thrown.
 */
package app.http.call

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

internal interface UploadApi {
    @PUT
    suspend fun put(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: wk.k_2
    ): Response<wk.k_2>
    @HTTP(method = "DELETE", hasBody = true)
    suspend fun delete(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: wk.k_2
    ): Response<wk.k_2>
    @POST
    suspend fun post(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: wk.k_2
    ): Response<wk.k_2>
    /**
     * The GET method takes no body, unlike the other four methods.
     */
    @GET
    suspend fun get(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Response<wk.k_2>
    @PATCH
    suspend fun patch(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: wk.k_2
    ): Response<wk.k_2>
}
