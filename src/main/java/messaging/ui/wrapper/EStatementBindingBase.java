package messaging.ui.wrapper;

import com.fd.accessplusecs.aqua.R;

/** Layouts used under this name; each field is the app resource constant it stands for. */
public final class EStatementBindingBase {
    public static final int structured_content_error_text = R.layout.sdk_structured_content_error_text;

    private EStatementBindingBase() {
    }
}
