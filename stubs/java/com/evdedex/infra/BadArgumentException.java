// Stand-in (stubs/): the chat SDK's error for arguments it refuses; the SDK itself is outside code.
package com.evdedex.infra;

public class BadArgumentException extends Exception {
    public BadArgumentException(String message) {
        super(message);
    }
}
