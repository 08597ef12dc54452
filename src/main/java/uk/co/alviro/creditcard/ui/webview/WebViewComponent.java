/*
 * Declares an empty final class typed as an ActivityComponent, adding no members.
 */
package uk.co.alviro.creditcard.ui.webview;

import uk.co.alviro.creditcard.core.ui.base.ActivityComponent;

public final class WebViewComponent implements ActivityComponent {

}
