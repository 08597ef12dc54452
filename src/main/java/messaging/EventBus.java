package messaging;

import android.os.Bundle;

import com.evdedex.infra.utils.EStatementBindingBase;
import com.evdedex.messaging.model.AgentData;

import app.profile.UserInfoUpdate;
import profile.ApiClientFactory;

/**
 * The messaging events the controller hands to the host app, as in-process broadcasts: the
 * consumer's profile updates, the conversation's profile, the agent's typing and a tap on the
 * agent's avatar.
 */
public class EventBus {

    private boolean agentTyping;

    /** The consumer's details changed; a null update is sent without details. */
    public void postUserUpdate(UserInfoUpdate update) {
        Bundle extras = new Bundle();
        if (update != null) {
            extras.putString("first_name", update.firstName);
            extras.putString("last_name", update.lastName);
            extras.putString("nickname", update.nickname);
            extras.putString("avatar_url", update.avatarUrl);
            extras.putString("email", update.email);
            extras.putString("phone_number", update.phoneNumber);
        }
        EStatementBindingBase.sendBroadcast("user_update", extras);
    }

    /** The profile a conversation is loaded with. */
    public void post(ApiClientFactory profile) {
        Bundle extras = new Bundle();
        extras.putString("brand_id", profile.brandId);
        extras.putString("first_name", profile.firstName);
        extras.putString("last_name", profile.lastName);
        extras.putString("phone", profile.phone);
        extras.putString("email", profile.email);
        extras.putString("country", profile.country);
        EStatementBindingBase.sendBroadcast("conversation_profile", extras);
    }

    /** The agent started or stopped typing; only a change is sent. */
    public synchronized void setAgentTyping(boolean typing) {
        if (agentTyping == typing) {
            return;
        }
        agentTyping = typing;
        Bundle extras = new Bundle();
        extras.putBoolean("is_typing", typing);
        EStatementBindingBase.sendBroadcast("agent_typing_changed", extras);
    }

    /** The consumer tapped the agent's avatar. */
    public void onAgentAvatarTapped(AgentData agent) {
        Bundle extras = new Bundle();
        extras.putString("first_name", agent.mFirstName);
        extras.putString("last_name", agent.mLastName);
        extras.putString("nickname", agent.mNickName);
        extras.putString("avatar_url", agent.mAvatarURL);
        extras.putString("employee_id", agent.mEmployeeId);
        EStatementBindingBase.sendBroadcast("agent_avatar_tapped", extras);
    }
}
