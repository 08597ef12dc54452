package config;

import com.fd.accessplusecs.aqua.R;

/** String resources used under this name; each field is the app resource constant it stands for. */
public final class StringResources {
    public static final int csdsDomain = R.string.csdsDomain;
    public static final int qaCsdsDomain = R.string.qaCsdsDomain;

    private StringResources() {
    }
}
