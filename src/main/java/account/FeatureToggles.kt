/*
 * Captures the feature-toggle list from a MobileFeatureConfiguration once, at construction, in a
 * private field.
 */
package account

import uk.co.alviro.android.dataclasses.FeatureToggle
import uk.co.alviro.android.dataclasses.MobileFeatureConfiguration

class FeatureToggles(mobileFeatureConfiguration: MobileFeatureConfiguration) {

  private val featureToggles: List<FeatureToggle>

  init {
    featureToggles = mobileFeatureConfiguration.featureToggleList
  }
}
