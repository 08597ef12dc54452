/*
 * Maps a JSON object to an element type by its "type" string, and checks whether a JSON object is
 * a vertical or horizontal container with no elements. Both functions are stateless. A parse
 * failure is logged under a shared tag and returned as null or false rather than thrown.
 */
package action

import element.Element
import element.basic.ButtonElement
import element.basic.ImageElement
import element.basic.MapElement
import element.basic.TextElement
import element.layout.CarouselElement
import element.layout.ContainerElement
import element.layout.QuickRepliesElement
import logging.Logger
import org.json.JSONException
import org.json.JSONObject

public class ElementParser {
    companion object {
        private val TAG = "ElementParser"

        /**
         * Both "vertical" and "horizontal" map to ContainerElement, so that class reads the
         * orientation from the JSON. A null object makes the safe call yield null, which falls to
         * the else branch; unknown types also return null.
         */
        public fun parseElement(jsonObject: JSONObject?) : Element? {
            try {
                when (jsonObject?.getString("type")) {
                    "vertical" -> return ContainerElement(jsonObject)
                    "horizontal" -> return ContainerElement(jsonObject)
                    "text" -> return TextElement(jsonObject)
                    "map" -> return MapElement(jsonObject)
                    "image" -> return ImageElement(jsonObject)
                    "button" -> return ButtonElement(jsonObject)
                    "quickReplies" -> return QuickRepliesElement(jsonObject)
                    "carousel" -> return CarouselElement(jsonObject)
                    else -> return null
                }
            } catch (e: JSONException) {
                // Any JSONException thrown inside the try, such as one for a missing "type" key,
                // is logged here and becomes null.
                Logger.error(
                    TAG,
                    "parse: Error parsing json. Either missing mandatory element or incorrect json. jsonObject: $e"
                )
                return null
            }
        }

        public fun isValidContainer(jsonObject: JSONObject?): Boolean {
            try {
                if (jsonObject != null) {
                    val type = jsonObject.getString("type")
                    val isContainerOfTypeVerticalOrHorizontal =
                        ("vertical" == type || "horizontal" == type)
                    // True only for a vertical or horizontal type whose "elements" array is empty.
                    // A missing "elements" key throws, is logged and ends as false.
                    return isContainerOfTypeVerticalOrHorizontal && jsonObject.getJSONArray("elements").length() == 0
                }
            } catch (e: JSONException) {
                Logger.error(
                    TAG,
                    "parse: Error parsing json. Either missing mandatory element or incorrect json. jsonObject: $e"
                )
            }
            return false
        }

    }
}
