/*
 * Wraps a JSONObject as a JsonModel that ignores visitor updates and renders as an empty string.
 */
package json.model

import org.json.JSONException
import org.json.JSONObject
import visitor.ResponseVisitor

class JsonObjectWrapper @Throws(JSONException::class) constructor(val jsonObject : JSONObject) : JsonModel(jsonObject) {
  override fun onUpdate(visitor: ResponseVisitor) {
    // no-op
  }

  override fun toString(): String {
    return ""
  }
}
