package com.welrania.app.feature.learning

import app.http.call.ApiException
import api.jsonObject
import api.jsonObjectOf
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.welrania.app.app.WelraNiaApplication
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonNull

/**
 * Rejects [promise] with a code for [error]; a billing failure of the current session epoch is
 * also emitted to JavaScript as a billing restriction event.
 */
fun rejectWithError(
    context: ReactApplicationContext, promise: Promise, error: Exception, epoch: String?, kind: String
) {
    // An ApiException keeps its own code. Cancellation and IO failures get fixed codes. Anything
    // else falls back to kind.
    val code = when (error) {
        is ApiException -> error.code
        is CancellationException -> "REQUEST_CANCELLED"
        is IOException -> "NETWORK_FAILED"
        else -> kind
    }
    val userInfo = Arguments.createMap().apply {
        // Only an ApiException fills userInfo; every other error rejects with an empty map.
        if (error is ApiException) {
            val body = error.details
            putInt("status", error.status)
            putString("detailsJson", body.toString())
            putString("paramsJson", error.params.toString())
            putString("requestId", error.requestId)
            val currentSession = (context.applicationContext as WelraNiaApplication).component.boot
                .`open`.peek()
            // A failure from an older epoch, or with a null epoch, still rejects but emits no
            // event. The event also needs a billing object in the details and an active React
            // instance.
            if (currentSession.epoch.toString() == epoch &&
                error.code.startsWith("BILLING_") &&
                jsonObject("billing", body) != JsonNull &&
                context.hasActiveReactInstance()
            ) {
                context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                    .emit(
                        "billingRestriction",
                        jsonObjectOf("epoch" to epoch, "billing" to jsonObject("billing", body)).toString()
                    )
            }
        }
    }
    // Rejection always happens, after any billing event has been emitted.
    promise.reject(code, error.message, error, userInfo)
}
