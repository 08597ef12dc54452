package httpbody

/**
 * A JSON request body (an org.json object or array).
 */
class JsonBody(private val json: Any) {
    val contentType: String = "application/json; charset=utf-8"

    override fun toString(): String = json.toString()
}
