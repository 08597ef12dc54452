package com.evdedex.messaging.exception;

/**
 * A shared file could not be prepared or sent.
 */
public class FileSharingException extends Exception {

    public FileSharingException(String message) {
        super(message);
    }
}
