/*
 * Assigns collaborators straight into a NewDayDeepLinkActivity's fields, one static setter per
 * field: remote config, app state and the deeplink target mapper.
 */
package app.ui.deeplink;

import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity;
import uk.co.alviro.creditcard.model.AppState;

import app.garderio.BrandRemoteConfig;

public final class DeepLinkInjector {
    /**
     * The argument named router is stored as the activity's remoteConfig.
     */
    public static void setRouter(NewDayDeepLinkActivity activity, BrandRemoteConfig router) {
        activity.remoteConfig = router;
    }

    public static void setAppState(NewDayDeepLinkActivity activity, AppState appState) {
        activity.appstate = appState;
    }

    public static void setDeeplinkMapper(NewDayDeepLinkActivity activity, DeeplinkTargetMapper deeplinkMapper) {
        activity.bipDeeplinkTargetResolver = deeplinkMapper;
    }
}
