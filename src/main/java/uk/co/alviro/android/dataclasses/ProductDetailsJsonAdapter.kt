/*
 * Converts ProductDetails to and from a JSON object with Moshi. fromJson walks the object's keys
 * and matches each against the options table by position. It passes each value to a nullable
 * adapter chosen for that property's type and keeps the result in a local until the object closes.
 * toJson writes all six properties in a fixed order through the same adapters. Every property is
 * nullable, so a missing key and an explicit null both give null, and no key is required.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetails>() {

    /**
     * 存储一个需要读取的key的option
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "apr",
        "customerServiceNo",
        "description",
        "fullName",
        "isOwnBrand",
        "logoName"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "apr")

    /**
     * Properties typed Any go through Moshi's adapter for Any, so the value read is whatever plain
     * JSON value appears there rather than one fixed type.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "customerServiceNo")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isOwnBrand")

    override fun fromJson(reader: JsonReader): ProductDetails {
        reader.beginObject()

        var apr: String? = null
        var customerServiceNo: Any? = null
        var description: String? = null
        var fullName: String? = null
        var isOwnBrand: Boolean? = null
        var logoName: Any? = null

        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options and leaves that name unread, so both
            // the name and its value are skipped to put the reader on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats, the later value overwrites the earlier one, so the last
                // occurrence wins.
                0 ->
                    apr = nullableStringAdapter.fromJson(reader)
                1 ->
                    customerServiceNo = nullableAnyAdapter.fromJson(reader)
                2 ->
                    description = nullableStringAdapter.fromJson(reader)
                3 ->
                    fullName = nullableStringAdapter.fromJson(reader)
                4 ->
                    isOwnBrand = nullableBooleanAdapter.fromJson(reader)
                5 ->
                    logoName = nullableAnyAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return ProductDetails(
            apr,
            customerServiceNo,
            description,
            fullName,
            isOwnBrand,
            logoName
        )
    }

    /**
     * Only the top-level object must be non-null; its null properties are still passed to the
     * nullable adapters below.
     */
    override fun toJson(writer: JsonWriter, value: ProductDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apr")
        nullableStringAdapter.toJson(writer, value.apr)
        writer.name("customerServiceNo")
        nullableAnyAdapter.toJson(writer, value.customerServiceNo)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("fullName")
        nullableStringAdapter.toJson(writer, value.fullName)
        writer.name("isOwnBrand")
        nullableBooleanAdapter.toJson(writer, value.isOwnBrand)
        writer.name("logoName")
        nullableAnyAdapter.toJson(writer, value.logoName)
        writer.endObject()
    }

    /**
     * 36 is the exact length of the text: 21 characters for "GeneratedJsonAdapter(", 14 for the
     * class name and 1 for the closing bracket.
     */
    override fun toString(): String = StringBuilder(36)
        .append("GeneratedJsonAdapter(").append("ProductDetails").append(')')
        .toString()

}
