/*
 * Converts AttestationResult to and from JSON objects with Moshi. fromJson accepts keys in any
 * order, skips unknown ones and tracks in a bit mask which fields appeared, so that absent fields
 * can take the class's declared defaults through a constructor that is found by reflection and
 * then cached. toJson always writes both keys.
 */
package uk.co.alviro.creditcard.utils.jailbreak_detection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttestationResultJsonAdapter(moshi: Moshi) : JsonAdapter<AttestationResult>() {
    /**
     * Index order here matches the when branches in fromJson: 0 is result and 1 is verifyOnline.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "verifyOnline")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "result"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!, emptySet(),
        "verifyOnline"
    )

    /**
     * Filled on first use; concurrent first calls may each do the lookup, which only repeats the
     * work.
     */
    @Volatile
    private var constructorRef: Constructor<AttestationResult>? = null

    override fun toString(): String = StringBuilder(39).append("GeneratedJsonAdapter(").append("AttestationResult")
        .append(')').toString()

    override fun fromJson(reader: JsonReader): AttestationResult {
        reader.beginObject()
        var result: String? = null
        var verifyOnline: Boolean? = false
        // -1 sets every bit: while bit 0 is set, result has not been seen, and while bit 1 is set,
        // verifyOnline has not been seen.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                
                0 -> {
                    result = nullableStringAdapter.fromJson(reader)
// result was present --> clear its bit in the mask
                    mask = mask and 1.inv()
                }
                
                1 -> {
                    // An explicit JSON null throws here because the property is a non-null
                    // Boolean; a repeated key overwrites the earlier value.
                    verifyOnline = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "verifyOnline",
                        "verifyOnline", reader
                    )
// verifyOnline was present --> clear its bit in the mask
                    mask = mask and 2.inv()
                }
            }

        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, so this holds only when both keys were seen.
        if (mask == -4) {
            @Suppress("UNCHECKED_CAST")
            return AttestationResult(
                result = result,
                verifyOnline = verifyOnline!!,
            )
        }

        val localConstructor: Constructor<AttestationResult> =
            constructorRef
                ?: (AttestationResult::class.java.getDeclaredConstructor(
                    String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it })
        // The set bits tell the defaults constructor which parameters to replace: with only result
        // present, mask is -2, bit 1 stays set and verifyOnline becomes false; the trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(
            result,
            verifyOnline,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttestationResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        nullableStringAdapter.toJson(writer, value_.result)
        writer.name("verifyOnline")
        booleanAdapter.toJson(writer, value_.verifyOnline)
        writer.endObject()
    }
}
