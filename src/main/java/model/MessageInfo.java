package model;

/**
 * What identifies a message a row shows: its event id and its dialog.
 */
public interface MessageInfo {
    String getEventId();

    String getDialogId();
}
