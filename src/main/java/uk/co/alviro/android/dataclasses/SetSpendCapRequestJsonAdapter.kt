/*
 * Converts SetSpendCapRequest to and from a JSON object whose three keys are all required and
 * non-null. fromJson collects each value into a nullable local as its key appears and skips
 * unknown names. After endObject it throws for any key that never appeared. toJson writes the
 * three properties back in declaration order, and the two Int properties share one adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetSpendCapRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SetSpendCapRequest>() {
    /**
     * Indices 0, 1 and 2 from selectName select capAmount, typeOfCap and typeofAlert, so the key
     * spellings, including the lower-case typeofAlert, must match the JSON exactly.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("capAmount",
            "typeOfCap", "typeofAlert")
    /**
     * Also reads and writes typeofAlert.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "capAmount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "typeOfCap")

    /**
     * 40 is the exact length: 21 for the prefix, 18 for SetSpendCapRequest and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SetSpendCapRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SetSpendCapRequest {
        // Locals start as null, so null after the loop means the key never appeared.
        var capAmount: Int? = null
        var typeOfCap: String? = null
        var typeofAlert: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    capAmount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("capAmount", "capAmount", reader)
                }
                1 -> {
                    typeOfCap = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("typeOfCap", "typeOfCap", reader)
                }
                2 -> {
                    typeofAlert = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("typeofAlert", "typeofAlert", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several keys are missing the error names
        // capAmount first. For {"capAmount":5,"typeOfCap":"x"} it throws for typeofAlert.
        return SetSpendCapRequest(
                capAmount ?: throw Util.missingProperty("capAmount", "capAmount", reader),
                typeOfCap ?: throw Util.missingProperty("typeOfCap", "typeOfCap", reader),
                typeofAlert ?: throw Util.missingProperty("typeofAlert", "typeofAlert", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SetSpendCapRequest?) {
	if (value_ == null) {
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}
        writer.beginObject()
        writer.name("capAmount")
        intAdapter.toJson(writer, value_.capAmount)
        writer.name("typeOfCap")
        stringAdapter.toJson(writer, value_.typeOfCap)
        writer.name("typeofAlert")
        intAdapter.toJson(writer, value_.typeofAlert)
        writer.endObject()
    }
}
