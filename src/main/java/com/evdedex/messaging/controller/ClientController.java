package com.evdedex.messaging.controller;

/**
 * The messaging controller's accounts controller under its short name.
 */
public class ClientController extends AccountsController {

    public ClientController(ClientProperties clientProperties) {
        super(clientProperties);
    }
}
