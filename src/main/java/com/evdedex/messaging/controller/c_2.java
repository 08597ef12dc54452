package com.evdedex.messaging.controller;

import messaging.MessagingController;

/**
 * The session controller under its short name: ends the messaging sessions of every brand.
 */
public class c_2 {

    private final MessagingController controller;

    public c_2(MessagingController controller) {
        this.controller = controller;
    }

    /** Ends every brand's session: the consumer ids and session tokens are dropped. */
    public void e() {
        controller.sessionStore.clear();
    }
}
