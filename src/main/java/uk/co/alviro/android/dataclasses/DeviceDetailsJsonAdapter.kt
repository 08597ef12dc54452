/*
 * Reads and writes DeviceDetails as a JSON object of eleven fields through Moshi. One String
 * adapter is shared by the nine text fields and one Int adapter by the two screen sizes. fromJson
 * stores each field in a nullable local as its key arrives, in any order, and only after endObject
 * checks that every field was set, so a missing key and a key holding a JSON null fail separately.
 * toJson writes all eleven keys in one fixed order. Two properties travel under other JSON names,
 * appVersionName as appBuildVersion and appVersionCode as appReleaseVersion, and both methods must
 * keep that mapping.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceDetails>() {
    /**
     * The position of each name is the index that selectName returns, so reordering or inserting
     * names here must be matched by the branch numbers in fromJson; for example, index 9 is
     * screenWidth.
     */
    private val options = JsonReader.Options.of(
        "deviceId",
        "hardwareId",
        "osVariant",
        "osVersion",
        "appBuildVersion",
        "appReleaseVersion",
        "deviceModel",
        "display",
        "brand",
        "screenWidth",
        "screenHeight"
    )

    /**
     * One adapter serves all nine String properties, so any change to it affects each of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")
    /**
     * Shared by screenWidth and screenHeight, the only numeric fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "screenWidth")

    override fun toString() = "GeneratedJsonAdapter(DeviceDetails)"

    override fun fromJson(reader: JsonReader): DeviceDetails {
        reader.beginObject()

        // Every local starts null, meaning its key has not been seen yet; the checks at the end
        // rely on this.
        var screenWidth: Int? = null

        var screenHeight: Int? = null

        var deviceId: String? = null
        var hardwareId: String? = null
        var osVariant: String? = null
        var osVersion: String? = null
        var appVersionName: String? = null
        var appVersionCode: String? = null

        var deviceModel: String? = null
        var display: String? = null
        var brand: String? = null

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one in the object wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes nested objects or arrays, so an unknown entry such
                    // as "extra":{"a":1} leaves the reader at the next name.
                    reader.skipValue()
                }

                0 -> deviceId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deviceId",
                        "deviceId",
                        reader
                    )

                1 -> hardwareId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hardwareId",
                        "hardwareId",
                        reader
                    )

                2 -> osVariant =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "osVariant",
                        "osVariant",
                        reader
                    )

                3 -> osVersion =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "osVersion",
                        "osVersion",
                        reader
                    )

                // The JSON key here is appBuildVersion; the error names both the property and that
                // key, so a failure can be traced in either form.
                4 -> appVersionName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appVersionName",
                        "appBuildVersion",
                        reader
                    )

                5 -> appVersionCode =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appVersionCode",
                        "appReleaseVersion",
                        reader
                    )

                6 -> deviceModel =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deviceModel",
                        "deviceModel",
                        reader
                    )

                7 -> display =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "display",
                        "display",
                        reader
                    )

                8 -> brand =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "brand",
                        "brand",
                        reader
                    )

                // A JSON null for a screen size throws here rather than falling back to a default
                // value.
                9 -> screenWidth =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "screenWidth",
                        "screenWidth",
                        reader
                    )

                10 -> screenHeight =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "screenHeight",
                        "screenHeight",
                        reader
                    )
            }
        }

        // Closing the object first means every key has been read before any missing field is
        // reported.
        reader.endObject()
        // The checks run in argument order, so when several keys are absent the error names the
        // first of them, deviceId before hardwareId and so on.
        return DeviceDetails(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            hardwareId = hardwareId
                ?: throw Util.missingProperty("hardwareId", "hardwareId", reader),
            osVariant = osVariant ?: throw Util.missingProperty("osVariant", "osVariant", reader),
            osVersion = osVersion ?: throw Util.missingProperty("osVersion", "osVersion", reader),
            appVersionName = appVersionName
                ?: throw Util.missingProperty("appVersionName", "appBuildVersion", reader),
            appVersionCode = appVersionCode
                ?: throw Util.missingProperty("appVersionCode", "appReleaseVersion", reader),
            deviceModel = deviceModel
                ?: throw Util.missingProperty("deviceModel", "deviceModel", reader),
            display = display ?: throw Util.missingProperty("display", "display", reader),
            brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
            screenWidth = screenWidth
                ?: throw Util.missingProperty("screenWidth", "screenWidth", reader),
            screenHeight = screenHeight
                ?: throw Util.missingProperty("screenHeight", "screenHeight", reader),
        )
    }

    override fun toJson(writer: JsonWriter, details: DeviceDetails?) {
        if (details == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, details.deviceId)
        writer.name("hardwareId")
        stringAdapter.toJson(writer, details.hardwareId)
        writer.name("osVariant")
        stringAdapter.toJson(writer, details.osVariant)
        writer.name("osVersion")
        stringAdapter.toJson(writer, details.osVersion)
        // These are the JSON names that fromJson matches at indexes 4 and 5, so output that is
        // read back yields the same properties.
        writer.name("appBuildVersion")
        stringAdapter.toJson(writer, details.appVersionName)
        writer.name("appReleaseVersion")
        stringAdapter.toJson(writer, details.appVersionCode)
        writer.name("deviceModel")
        stringAdapter.toJson(writer, details.deviceModel)
        writer.name("display")
        stringAdapter.toJson(writer, details.display)
        writer.name("brand")
        stringAdapter.toJson(writer, details.brand)
        writer.name("screenWidth")
        // Numbers go through intAdapter, so a width such as 1080 comes out as a JSON number, not a
        // string.
        intAdapter.toJson(writer, details.screenWidth)
        writer.name("screenHeight")
        intAdapter.toJson(writer, details.screenHeight)
        writer.endObject()
    }
}
