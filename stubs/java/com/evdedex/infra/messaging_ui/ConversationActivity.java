// Stand-in (stubs/): the chat SDK's own conversation screen, which the app's old generation only recognises
// when it pauses. The SDK itself is outside code.
package com.evdedex.infra.messaging_ui;

import androidx.fragment.app.FragmentActivity;

public class ConversationActivity extends FragmentActivity {
}
