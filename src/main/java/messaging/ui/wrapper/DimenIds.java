/*
 * Four fixed dimension id literals, plus two stroke-width aliases that forward R.dimen ids whose
 * resource names add an sdk_ prefix.
 */
package messaging.ui.wrapper;

public final class DimenIds {
    public static final int dimenIdA = 2131755008;
    public static final int dimenIdB = 2131755009;
    public static final int dimenIdC = 2131755010;
    public static final int dimenIdD = 2131755011;
    public static final int agent_bubble_stroke_width = com.fd.accessplusecs.aqua.R.dimen.sdk_agent_bubble_stroke_width;
    public static final int url_preview_stroke_width = com.fd.accessplusecs.aqua.R.dimen.sdk_url_preview_stroke_width;
}
