package com.evdedex.messaging.controller;

/**
 * The messaging controller's accounts controller under its short name.
 */
public class a_2 extends AccountsController {

    public a_2(ClientProperties clientProperties) {
        super(clientProperties);
    }
}
