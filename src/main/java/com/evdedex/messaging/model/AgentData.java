package com.evdedex.messaging.model;

/**
 * The agent whose avatar the consumer tapped, as the host app is told.
 */
public class AgentData {
    public String mFirstName;
    public String mLastName;
    public String mAvatarURL;
    public String mEmployeeId;
    public String mNickName;
}
