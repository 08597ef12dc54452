package uiresources;

import com.fd.accessplusecs.aqua.R;

/** View ids used under this name; each field is the app resource constant it stands for. */
public final class ViewIds {
    public static final int agentName = R.id.agentName;

    private ViewIds() {
    }
}
