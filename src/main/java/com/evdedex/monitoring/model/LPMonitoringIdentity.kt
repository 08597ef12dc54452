package com.evdedex.monitoring.model

/**
 * Who the monitoring calls are about: the consumer id and the issuer that vouches for it (null for
 * an unauthenticated visitor).
 */
data class LPMonitoringIdentity(val consumerId: String?, val issuer: String?)
