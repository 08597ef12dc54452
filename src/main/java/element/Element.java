package element;

/**
 * One element of a structured content message (text, image, map, button, a container of elements),
 * as action.ElementParser builds it.
 */
public interface Element {
    String getType();
}
