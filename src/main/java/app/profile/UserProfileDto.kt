/*
 * Holds optional profile fields and logs each construction at verbose level, passing the instance
 * through maskSensitive first.
 */
package app.profile

import logging.SchedulerLogger

/**
 * Data class representing users' profile
 */
data class UserProfileDto(
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val nickname: String?,
    val avatarUrl: String?,
) {
    init {
        SchedulerLogger.instance.verbose("UserProfile", "Built a ${SchedulerLogger.instance.maskSensitive(this)}")
    }

    companion object
}
