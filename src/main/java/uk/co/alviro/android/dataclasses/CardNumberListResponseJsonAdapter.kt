/*
 * Converts a CardNumberListResponse to and from a JSON object with a status string and a data
 * object. The list payload is handled by the CardNumbersDataList adapter from Moshi. fromJson
 * reads both keys in any order and ignores other keys, building the response only after the object
 * closes, and toJson writes status and then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardNumberListResponseJsonAdapter(
		moshi: Moshi
) : JsonAdapter<CardNumberListResponse>() {
	private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

	private val cardNumbersDataListAdapter: JsonAdapter<CardNumbersDataList> = moshi.adapter(CardNumbersDataList::class.java, emptySet(), "data")

	/**
	 * Capacity 44 is the 21-character prefix, the 22-character class name and the closing
	 * parenthesis.
	 */
	override fun toString(): String = StringBuilder(44).append("GeneratedJsonAdapter(").append("CardNumberListResponse").append(')').toString()

	override fun fromJson(reader: JsonReader): CardNumberListResponse {
		var status: String? = null
		var data: CardNumbersDataList? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
				// A JSON null for data fails here, while an absent data key fails only after
				// endObject.
				1 -> data = cardNumbersDataListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return CardNumberListResponse(status = status ?: throw Util.missingProperty("status", "status", reader), data = data ?: throw Util.missingProperty("data_", "data", reader))
	}

	override fun toJson(writer: JsonWriter, value_: CardNumberListResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Keys are written in a fixed order regardless of the order they were read in.
		writer.beginObject()
		writer.name("status")
		stringAdapter.toJson(writer, value_.status)
		writer.name("data")
		cardNumbersDataListAdapter.toJson(writer, value_.data)
		writer.endObject()
	}
}
