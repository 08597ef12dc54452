package com.evdedex.monitoring.model

/**
 * Who the monitoring calls are about: the consumer id and the issuer that vouches for it (null for
 * an unauthenticated visitor). The SDK's Java callers name it EngagementIdentity.
 */
typealias LPMonitoringIdentity = monitoring.engagement.EngagementIdentity
