package com.evdedex.messaging.controller;

import messaging.MessagingController;

/**
 * The session controller: ends the messaging sessions of every brand.
 */
public class SessionController {

    private final MessagingController controller;

    public SessionController(MessagingController controller) {
        this.controller = controller;
    }

    /** Ends every brand's session: the consumer ids and session tokens are dropped. */
    public void endSessions() {
        controller.sessionStore.clear();
    }
}
