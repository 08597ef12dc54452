package resources;

import com.fd.accessplusecs.aqua.R;

/** Animations used under this name; each field is the app resource constant it stands for. */
public final class AnimIds {
    public static final int fade = R.anim.fade;

    private AnimIds() {
    }
}
