package viewmodel;

import com.fd.accessplusecs.aqua.R;

/** Layouts used under this name; each field is the app resource constant it stands for. */
public final class LayoutRes {
    public static final int chatLoading = R.layout.chat_loading;

    private LayoutRes() {
    }
}
