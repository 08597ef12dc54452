package data;

import java.util.HashMap;
import java.util.Map;

import model.CobrowseInvite;

/**
 * The call invitations of each account's dialogs, latest per dialog.
 */
public final class InviteStore {

    public static final InviteStore instance = new InviteStore();

    private final Map<String, CobrowseInvite> invites = new HashMap<>();

    private InviteStore() {
    }

    public synchronized CobrowseInvite findInvite(String accountId, String dialogId) {
        return invites.get(accountId + "/" + dialogId);
    }
}
