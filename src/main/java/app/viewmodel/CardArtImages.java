package app.viewmodel;

import com.fd.accessplusecs.aqua.R;

/** Images and colours used under this name; each field is the resource constant it stands for. */
public final class CardArtImages {
    public static final int LOADING_IMAGE = R.drawable.card_placeholder;
    public static final int statusBar = android.R.color.transparent;

    private CardArtImages() {
    }
}
