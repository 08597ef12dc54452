/*
 * Holds optional name, nickname, phone and avatar fields, logs every instance built, and converts
 * to a UserProfileDto. The nested builder collects fields through chainable setters and then calls
 * build.
 */
package app.profile2

import logging.SchedulerLogger
import app.profile.UserProfileDto

/**
 * Class representing all aspects of the "profile"
 */
data class ConsumerProfile(
  val firstName: String?,
  val lastName: String?,
  val nickname: String?,
  val phoneNumber: String?,
  val avatarUrl: String?
) {

  init {
    // Runs on each construction, including copy() and builder output, so every instance is logged
    // once.
    SchedulerLogger.logInfo("ConsumerProfile", "Built a ${SchedulerLogger.maskSensitive(this)}", null)
  }

  fun toProfileDto() = UserProfileDto(firstName, lastName, phoneNumber, nickname, avatarUrl)

  class ConsumerProfileBuilder() {

    var firstName: String? = null
    var lastName: String? = null
    var nickname: String? = null
    var phoneNumber: String? = null
    var avatarUrl: String? = null

    // Each setter returns the builder itself through apply, so calls can be chained before build.
    fun setFirstName(firstName: String?) = apply { this.firstName = firstName }
    fun setLastName(lastName: String?) = apply { this.lastName = lastName }
    fun setNickname(nickname: String?) = apply { this.nickname = nickname }

    fun build() = ConsumerProfile(firstName, lastName, nickname, phoneNumber, avatarUrl)
  }
}
