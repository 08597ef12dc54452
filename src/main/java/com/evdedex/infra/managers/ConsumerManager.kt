package com.evdedex.infra.managers

import android.content.Context
import authparams.AuthParams
import callbacks.ConsumerListener
import callbacks.ConsumerSubscription
import authrequest.AuthRequest
import consumerstore.ConsumerStore
import logging.SchedulerLogger
import models.Consumer
import autherrors.AuthError

/**
 * Provides functionality for managing consumer authentication/login data.
 */

open class ConsumerManager(private val appContext: Context, private val brandId: String) {

    /**
     * Enum representing consumer authentication states.
     */
    enum class AuthState {
        NOT_AUTHENTICATED, AUTH_IN_PROGRESS, AUTHENTICATED, AUTH_FAILED
    }

    private val consumerStore = ConsumerStore.getInstance(appContext)
    private var authState: AuthState = AuthState.NOT_AUTHENTICATED
    private var currentConsumer: Consumer? = null
    private val authCallbacks: MutableSet<ConsumerListener> = HashSet()
    private val subscriptions: MutableSet<ConsumerSubscription> = HashSet()
    private var authRequest: AuthRequest? = null

    init {
        if (brandId.isNotEmpty()) {
            currentConsumer = consumerStore.loadConsumer(brandId)
        }
    }

    private val authCallback = object : ConsumerListener {
        override fun onLoginSuccess(consumer: Consumer) {
            synchronized(this) {
                // This is a plain login when there is no current consumer, its id is null or
                // empty, or it equals the new one. A null current consumer makes "?.equals !=
                // false" true. Any other differing consumer is a swap.
                if (this@ConsumerManager.currentConsumer?.consumerId.isNullOrEmpty() || this@ConsumerManager.currentConsumer?.equals(consumer) != false) {
                    handleLoginSuccess(consumer)
                } else {
                    handleConsumerSwap(consumer)
                }
            }
        }

        override fun onError(error: AuthError) {
            handleAuthFailure(error)
        }

        // Left empty on purpose. This callback never reports swaps itself.
        override fun onConsumerSwap(oldConsumer: Consumer, newConsumer: Consumer) {
            // Consumer swaps are detected in onLoginSuccess.
        }
    }

    /**
     * Clears the consumer in memory and in the store, notifies subscriptions, then notifies
     * pending listeners. The listener set is emptied, so each listener gets one outcome.
     */
    private fun handleAuthFailure(error: AuthError) {
        SchedulerLogger.instance.warning(TAG, "Auth failed. Reason: $error")
        synchronized(this) {
            // The previous state and consumer are captured first, so subscribers receive the
            // before and after pair.
            val existingAuthStatus = authState
            val existingConsumer = currentConsumer

            authState = AuthState.AUTH_FAILED

            currentConsumer = null
            consumerStore.updateConsumer(brandId, currentConsumer)
            for (subscription in subscriptions) {
                subscription.onAuthStateChanged(existingAuthStatus, authState, existingConsumer, currentConsumer)
            }

            for (listener in authCallbacks) {
                listener.onError(error)
            }
            authCallbacks.clear()
        }
    }

    private fun handleLoginSuccess(consumer: Consumer) {
        SchedulerLogger.instance.info(TAG, "Successfully logged in ${SchedulerLogger.instance.maskSensitive(consumer)}")

        synchronized(this) {
            val existingAuthStatus = authState
            val existingConsumer = this.currentConsumer

            authState = AuthState.AUTHENTICATED

            this.currentConsumer = consumer
            consumerStore.updateConsumer(brandId, consumer)
            for (subscription in subscriptions) {
                subscription.onAuthStateChanged(existingAuthStatus, authState, existingConsumer, consumer)
            }

            for (listener in authCallbacks) {
                listener.onLoginSuccess(consumer)
            }
            authCallbacks.clear()
        }
    }

    private fun handleConsumerSwap(consumer: Consumer) {
        SchedulerLogger.instance.info(
            TAG,
            "Encountered unexpected consumerId; performing consumer swap from ${SchedulerLogger.instance.maskSensitive(
                this@ConsumerManager.currentConsumer)} to " +
                "${SchedulerLogger.instance.maskSensitive(consumer)}."
        )
        synchronized(this) {
            val existingConsumer = this.currentConsumer

            // Subscribers get AUTHENTICATED as both old and new state, so only the consumer change
            // is reported to them.
            authState = AuthState.AUTHENTICATED
            this.currentConsumer = consumer
            consumerStore.updateConsumer(brandId, consumer)
            for (subscription in subscriptions) {
                subscription.onAuthStateChanged(authState, authState, existingConsumer, consumer)
            }

            for (listener in authCallbacks) {
                // Only reached after onLoginSuccess saw a current consumer with a non-empty id.
                listener.onConsumerSwap(existingConsumer!!, consumer)
            }
            authCallbacks.clear()
        }
    }

    /**
     * Wipes the store first, then resets in-memory state and drops all subscriptions through
     * clearSession.
     */
    fun logOut() {
        synchronized(this) {
            consumerStore.clear()
            clearSession()
        }
    }

    /**
     * Gets current authenticated consumer.
     * @return Consumer object with latest auth data, null if not authenticated.
     */
    open val consumer: Consumer?
        get() =
        synchronized(this) {
            currentConsumer
        }

    /**
     * Checks if there is a logged in consumer.
     *
     * @return true if there is a consumer, false otherwise.
     */
    open val isLoggedIn: Boolean
        get() =
        synchronized(this) {
            currentConsumer != null
        }

    /**
     * Checks entire authentication state. isLoggedIn and state == AUTHENTICATED.
     *
     * @return true if user is authenticated, false otherwise.
     */
    val isAuthenticated: Boolean
        get() =
        synchronized(this) {
            authState == AuthState.AUTHENTICATED && currentConsumer != null
        }

    /**
     * Starts authentication flow based on authentication parameters.
     * @param authParams: authentication parameters to be used.
     * @param authId: auth id passed to the auth request.
     * @param authToken: auth token passed to the auth request.
     * @param encodedCerts: certificates passed to the auth request.
     * @param authSecret: auth secret passed to the auth request.
     * @param listener: Auth callback listener.
     */
    fun authenticate(
        authParams: AuthParams?,
        authId: String?,
        authToken: String?,
        encodedCerts: List<String>?,
        authSecret: String?,
        listener: ConsumerListener?,
    ) {
        synchronized(this) {
            // A new call cancels any in-flight request. Listeners from earlier calls stay in
            // authCallbacks and receive this request's outcome.
            if (authRequest != null) {
                authRequest?.cancel()
                authRequest = null
            }

            val oldStatus = authState
            authState = AuthState.AUTH_IN_PROGRESS

            if (listener != null) {
                authCallbacks.add(listener)
            }

            authRequest = AuthRequest(appContext, brandId, authId, authParams, authToken, encodedCerts, authSecret, authCallback)
            authRequest?.start()
            for (subscription in subscriptions) {
                // The consumer is unchanged here, so it is passed as both old and new.
                subscription.onAuthStateChanged(oldStatus, authState, currentConsumer, currentConsumer)
            }
        }
    }

    /**
     * Sets the auth state to NOT_AUTHENTICATED.
     */
    fun setNotAuthenticated() {
        // Changes only the state. No subscriber is notified and the consumer is kept, so
        // isAuthenticated also still needs a non-null consumer.
        synchronized(this) {
            authState = AuthState.NOT_AUTHENTICATED
        }
    }

    /**
     * Sets the auth state to AUTHENTICATED.
     */
    fun setAuthenticated() {
        synchronized(this) {
            authState = AuthState.AUTHENTICATED
        }
    }

    /**
     * Unlike an auth failure, this leaves the consumer store untouched, so a new instance reloads
     * the stored consumer in init. Subscriptions are notified one last time and then removed, so
     * they must be added again.
     */
    fun clearSession() {
        synchronized(this) {
            authRequest?.cancel()
            authRequest = null

            val existingAuthStatus = authState
            val existingConsumer = currentConsumer

            authState = AuthState.NOT_AUTHENTICATED
            currentConsumer = null

            for (subscription in subscriptions) {
                subscription.onAuthStateChanged(existingAuthStatus, authState, existingConsumer, currentConsumer)
            }

            authCallbacks.clear()
            subscriptions.clear()
        }
    }

    /**
     * Forgets the consumer, in memory and in the store, as before a new sign-up; subscriptions stay.
     */
    fun clearConsumer() {
        synchronized(this) {
            consumerStore.clear()
            currentConsumer = null
            authState = AuthState.NOT_AUTHENTICATED
        }
    }

    /**
     * Cancels an authentication still in flight, as when the app moves to the background; the
     * consumer and the state are kept, and the next connection authenticates again.
     */
    fun cancelAuthentication() {
        synchronized(this) {
            authRequest?.cancel()
            authRequest = null
        }
    }

    fun addSubscription(subscription: ConsumerSubscription) {
        synchronized(this) {
            // Subscriptions are kept in a HashSet, so adding an equal subscription twice keeps one
            // entry.
            subscriptions.add(subscription)
        }
    }

    companion object {
        private const val TAG = "ConsumerManager"
    }
}
