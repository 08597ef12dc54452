/*
 * Builds the list of feature toggles from a JSON object keyed by feature name and writes it back
 * in the same shape. fromJson first reads the whole value into plain maps and then keeps each
 * entry that carries a boolean flag. A top level that is not an object leaves the list empty.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Reads the configuration as a map of feature names to objects holding an isEnabled flag.
 * Entries that cannot be read are skipped.
 */
class MobileFeatureConfigurationJsonAdapter : JsonAdapter<MobileFeatureConfiguration>() {

    override fun fromJson(reader: JsonReader): MobileFeatureConfiguration {

        val featureToggleList = ArrayList<FeatureToggle>()
        try {
            val data = reader.readJsonValue()
            for (raw in (data as Map<String, *>).entries) {
                try {
                    val list = raw.value
                    // An entry whose value is not an object, or whose flag is not a boolean,
                    // throws here, and only that entry is lost. A missing or null flag yields null
                    // and is skipped by let. For example, {"chat":{"isEnabled":true},"maps":{}}
                    // yields one toggle, chat enabled.
                    val isEnabled = (list as Map<String, Boolean>)[IS_ENABLED]
                    isEnabled?.let {
                        featureToggleList.add(
                            FeatureToggle(
                                raw.key,
                                isEnabled
                            )
                        )
                    }
                } catch (ignored: Exception) {
                }
            }
        } catch (ignored: Exception) {
        }
        return MobileFeatureConfiguration(featureToggleList)
    }

    override fun toJson(writer: JsonWriter, mobileFeatureConfiguration: MobileFeatureConfiguration?) {
        if (mobileFeatureConfiguration == null) {
            return
        }

        // A null configuration or an empty list writes nothing at all, not even an empty object.
        if (mobileFeatureConfiguration.featureToggleList.isNotEmpty()) {
            writer.beginObject()
            for (toggle in mobileFeatureConfiguration.featureToggleList) {
                writer.name(toggle.name)
                    .beginObject()
                    .name(IS_ENABLED)
                    .value(toggle.enabled)
                    .endObject()
            }
            writer.endObject()
        }
    }

    companion object {
        private const val IS_ENABLED = "isEnabled"
    }
}
