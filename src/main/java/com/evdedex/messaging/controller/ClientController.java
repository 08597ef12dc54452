package com.evdedex.messaging.controller;

/**
 * The messaging controller's accounts controller.
 */
public class ClientController extends AccountsController {

    public ClientController(ClientProperties clientProperties) {
        super(clientProperties);
    }
}
