package handlers;

/**
 * Opens the uri of a clicked structured content link.
 */
public interface LinkHandler {
    void onLinkClicked(String uri);
}
