package resources;

import com.fd.accessplusecs.aqua.BR;

/** Data-binding field ids used under this name; each field is the app resource constant it stands for. */
public final class BindingFields {
    public static final int anyFieldId = BR._all;
    public static final int viewModel = BR.viewModel;

    private BindingFields() {
    }
}
