/*
 * Converts ThreeTenBP values to and from JSON strings, parsing them back into the type given at
 * construction.
 */
package uk.co.alviro.creditcard.app.persistence

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalQuery

/**
 * JSON bi-directional marshaller for ThreeTenBP Temporal types using the given
 * DateTimeFormatter.
 */
class ThreeTenJsonAdapter<T>(type: Class<T>,
                             private val formatter: DateTimeFormatter) : JsonAdapter<T>()
    where T : TemporalAccessor
{
    // Reads the type's public static FROM query by reflection, for example LocalDateTime.FROM, so
    // a type without that field throws at construction.
    private val temporalType = type.getField("FROM").get(null) as TemporalQuery<T>

    override fun fromJson(reader: JsonReader): T {
        // Moshi's nextString rejects a JSON null token, and text the formatter can't parse throws.
        val str = reader.nextString()
        return formatter.parse(str, temporalType)
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        val str = formatter.format(value)
        writer.value(str)
    }
}
