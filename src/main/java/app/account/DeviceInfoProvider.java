/*
 * Device info contract; the Continuation-taking methods have the Java shape of Kotlin suspend
 * functions returning Unit.
 */
package app.account;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import uk.co.alviro.android.dataclasses.DeviceInfoPair;

public interface DeviceInfoProvider {

    Object uploadDeviceInfo(Continuation<? super Unit> continuation);
    List<DeviceInfoPair> getDeviceInfo();
    Object loadDeviceInfo(Continuation<? super Unit> continuation);

}
