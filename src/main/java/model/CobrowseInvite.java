package model;

/**
 * An agent's invitation to a voice or video call in a dialog, and how far it got.
 */
public class CobrowseInvite {

    public enum State {
        PENDING, ACCEPTED, ONGOING
    }

    public final String dialogId;
    public final String url;
    private final boolean videoCall;
    private final State state;

    public CobrowseInvite(String dialogId, String url, boolean videoCall, State state) {
        this.dialogId = dialogId;
        this.url = url;
        this.videoCall = videoCall;
        this.state = state;
    }

    public boolean isVideoCall() {
        return videoCall;
    }

    public boolean isPending() {
        return state == State.PENDING;
    }

    public boolean isAccepted() {
        return state == State.ACCEPTED;
    }

    public boolean isOngoing() {
        return state == State.ONGOING;
    }
}
