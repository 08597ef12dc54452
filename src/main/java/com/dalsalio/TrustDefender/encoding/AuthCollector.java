package com.dalsalio.TrustDefender.encoding;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import com.dalsalio.TrustDefender.TMXStrongAuth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PrivateKey;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Collectors for authentication payload data. Each collector is found through the
 * marker interface it returns, see {@link #buildMethodMap()}.
 */
public class AuthCollector {

    public static int counterA = 27;
    public static int one(){return 1;}
    public static int thirtyEight(){return 38;}
    public static int counterB = 1;

    public static int two(){return 2;}

    public static int counterC = 0;
    public static int divisor = 2;
    public static final String KEY_A = StringCodec.decode("", '\u0093', '\0');

    private static final String KEY_E = StringCodec.decode("", '\u00ec', '\5');

    private static final String KEY_F = StringCodec.decodeExtended("", '\u0084', '\u009b', '\3');

    private static final String KEY_G = StringCodec.decodeExtended("", '\u00a2', '[', '\0');

    private static final String KEY_H = StringCodec.decode("", 'u', '\1');

    public static final String KEY_B = StringCodec.decode("", '\u00f2', '\1');

    public static final String KEY_C = StringCodec.decode(" ", '6', '\1');

    public static final String KEY_D = StringCodec.decodeExtended("", '\u00f1', '\b', '\3');

    public static final String KEY_I = StringCodec.decodeExtended("", '\u00f1', '\u001a', '\2');


    public interface Marker1 {}
    public interface Marker2 {}
    public interface Marker3 {}
    public interface Marker4 {}
    public interface Marker5 {}
    public interface Marker6 {}
    public interface Marker7 {}
    public interface Marker8 {}
    public interface Marker9 {}
    public interface Marker10 {}

    /**
     * Copies the SDK level and the feature flags from the setup data into {@link Settings}.
     * @param cache the map that contains the setup data
     */
    private void applyConfig(Map<String, Object> cache) {
        if (cache != null) {

            if (cache.containsKey(StringCodec.decodeExtended("", '\2', 'W', '\2'))) {
                Settings.sdkInt = (Integer) cache.get(StringCodec.decodeExtended("", '@', '[', '\0'));
                // the division always throws, so the handler always runs
                try {
                    //noinspection MagicNumber
                    int markerA = 1;
                    //noinspection MagicNumber
                    int markerB = 0;
                    int markerC = markerA / markerB;
                } catch (Exception markerD) {
                    counterA = thirtyEight();
                }
            }
            if (cache.containsKey(StringCodec.decodeExtended("", '/', '<', '\0'))) {
                Settings.flagOne = (Boolean) cache.get(StringCodec.decode("", '\u00f7', '\0'));
            }
            if (cache.containsKey(StringCodec.decode("", '\u00cb', '\4'))) {
                Settings.flagTwo = (Boolean) cache.get(StringCodec.decode("", '\u001c', '\1'));
            }
            if (cache.containsKey(StringCodec.decode("", '\u00dc', '\1'))) {
                Settings.flagThree = (Boolean) cache.get(StringCodec.decode("", '\u001f', '\3'));
            }
        }
    }

    /**
     * Runs a static initialiser found by reflection, initialises the native client,
     * applies the setup data and adds a status entry.
     * @param applicationContext app context from user
     * @param cache map containing setup data
     * @param storageList list the status entry is added to
     * @return always null
     */
    public Marker9 collectNativeInfo(Context applicationContext, Map<String,Object> cache, List<String> storageList) {
        try {
            Class<?> clazz = Class.forName(ClassNames.decodeExtended("", '\u00dc', 'L', '\1'));

            Method initMethod = clazz.getMethod(ClassNames.decode("", 'D', '\1'));
            try {
                initMethod.invoke(null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }

            NativeDigest nativeClient = NativeDigest.getInstance();
            String stringAble = StringCodec.decode("", 'y', '\4');
            int currentA = counterA;
            if ((counterB + currentA) * currentA % divisor != counterC) {
                counterA = thirtyEight();
                counterC = 21;
            }

            nativeClient.init(applicationContext, stringAble);

            applyConfig(cache);
            storageList.add(StringCodec.decode("", '\5', '\0'));
            //noinspection ReturnOfNull
            return null;

        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Runs a strong authentication and adds its result to the list.
     * @param applicationContext app context from user
     * @param callback callback used to start the authentication
     * @param techMethods list the result is added to
     * @return always null
     */
    public Marker8 collectStrongAuthResult(Context applicationContext, String timeStamp, String lengthTwo,
                                           String methodOne, byte[] methodTwo, TMXStrongAuth.StrongAuthCallback callback,
                                           List<TMXStrongAuth.AuthParamResult> techMethods) {
        TMXStrongAuth.AuthParamResult result;
        try {
            result = StrongAuthProvider.authenticate(applicationContext, timeStamp, lengthTwo, methodOne, methodTwo, callback);
        } catch (Exception e) {
            throw e;
        }
        if ((counterA + one()) * counterA % divisor != counterC) {
            counterA = 54;
            counterC = 85;
        }

        try {
            techMethods.add(result);
            //noinspection ReturnOfNull
            return null;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Builds a status string from the fingerprint hardware, the enrolled fingerprints
     * and the device lock, and adds it to the list.
     * @param applicationContext app context from user
     * @param useOne whether the status starts with a prefix
     * @param techMethods list the status is added to
     * @return always null
     */
    public Marker6 collectFingerprintInfo(Context applicationContext, boolean useOne, List<String> techMethods) {
        String fingerprintStatus = useOne ? StringCodec.decodeExtended("", 'k', '\u008e', '\3') : "";

        if (Settings.sdkInt >= 23) {
            try {
                @SuppressWarnings("deprecation")
                Object fpService = applicationContext.getSystemService(StringCodec.decode("", '(', '\4'));

                if (fpService instanceof FingerprintManager) {
                    //noinspection TypeMayBeWeakened
                    FingerprintManager fpMan = (FingerprintManager) fpService;

                    if (fpMan.isHardwareDetected()) {
                        fingerprintStatus = fingerprintStatus.concat(StringCodec.decode("", '\4', '\1'));

                        if (fpMan.hasEnrolledFingerprints()) {
                            fingerprintStatus = fingerprintStatus.concat(StringCodec.decode("", '5', '\4'));
                        }
                    }
                }
                @SuppressWarnings("deprecation") Object kgService =
                        applicationContext.getSystemService(StringCodec.decodeExtended("", '}', '7', '\0'));

                if (kgService instanceof KeyguardManager) {

                    //noinspection TypeMayBeWeakened
                    KeyguardManager kgmgr = (KeyguardManager) kgService;
                    if (kgmgr.isDeviceSecure()) {
                        fingerprintStatus = fingerprintStatus.concat(StringCodec.decode("", 'R', '\2'));
                    }
                }
            } catch (SecurityException se) {
                DeviceSets.handleException(se);
                if ((counterA + one()) * counterA % divisor != counterC) {
                    counterA = thirtyEight();
                    counterC = thirtyEight();
                }
            }
        }
        techMethods.add(fingerprintStatus);
        //noinspection ReturnOfNull
        return null;
    }

    /**
     * Runs a strong authentication with the given method and key and adds its result to the list.
     * @param appContext app context from user
     * @param methodOne authentication method
     * @param callback callback used to start the authentication
     * @param methodSix private key used by the authentication
     * @param techMethods list the result is added to
     * @return always null
     */
    public Marker7 collectAuthRequest(Context appContext, TMXStrongAuth.AuthMethod methodOne, String methodTwo,
                                      String methodThree, String methodFour, byte[] methodFive, TMXStrongAuth.StrongAuthCallback callback,
                                      boolean isUserRequest, PrivateKey methodSix, long checkMethod, List<TMXStrongAuth.AuthParamResult> techMethods) {

        TMXStrongAuth.AuthParamResult reqStd = StrongAuthProvider.authenticateWithKey(appContext, methodOne, methodTwo, methodThree, methodFour, methodFive, callback, isUserRequest, methodSix, checkMethod);

        techMethods.add(reqStd);
        int currentA = counterA;
        if (currentA * (counterB + currentA) % divisor != 0) {
            counterA = thirtyEight();
            counterC = thirtyEight();
        }
        //noinspection ReturnOfNull
        return null;
    }

    /**
     * Adds the values collected by the native client to the map.
     * @param lengthThree app context from user
     * @param techMethods map the values are added to
     * @return always null
     */
    public Marker5 collectDigest(String lengthOne, String lengthTwo, Context lengthThree,
                                 Map<String, String> techMethods) {


        NativeDigest nd = NativeDigest.getInstance();
        int currentA = counterA;
        if (currentA * (counterB + currentA) % divisor != 0) {
            counterA = thirtyEight();
            counterC  = 63;
        }
        Map<String, String> stdMap = nd.collectValues(lengthOne, lengthTwo, lengthThree);

        if (stdMap != null) {
            techMethods.putAll(stdMap);
        }
        //noinspection ReturnOfNull
        return null;
    }

    /**
     * Adds one of two values to the list, depending on the native client's flag.
     * @param methodOne list the value is added to
     * @return always null
     */
    public Marker4 collectBoolFlag( List<String> methodOne) {
        String stdVal;
        NativeDigest sdkClient = NativeDigest.getInstance();
        if (sdkClient.available) {
            stdVal = StringCodec.decode("", 'A', '\1');
        } else {
            stdVal = StringCodec.decodeExtended("", '8', '/', '\2');
        }

        methodOne.add(stdVal);
        //noinspection ReturnOfNull
        return null;
    }

    /**
     * Builds a map of this collector and its methods, keyed by the marker each method returns.
     * @return map of the collector and its methods
     */
    public Map<String, Object> buildMethodMap() {
        Map<String, Object> map = new HashMap<>();
        map.put(StringCodec.decode("", '\u00cd', '\1'), this);
        for (Method method : this.getClass().getDeclaredMethods()) {
            if (method.getReturnType().isAssignableFrom(Marker10.class)) {
                map.put(StringCodec.decode("", '\u0010', '\4'), method);
            }
            else if (method.getReturnType().isAssignableFrom(Marker9.class)) {
                map.put(StringCodec.decode("", '\u00e1', '\3'), method);
            }
            else if (method.getReturnType().isAssignableFrom(Marker8.class)) {
                map.put(StringCodec.decode("", '\u0091', '\3'), method);
            }
            else if (method.getReturnType().isAssignableFrom(Marker7.class)) {
                map.put(StringCodec.decode("", '\u00d1', '\1'), method);
            }
            else if (method.getReturnType().isAssignableFrom(Marker6.class)) {
                map.put(StringCodec.decode("", '\u0084', '\1'), method);
            }
            else if (method.getReturnType().isAssignableFrom(Marker5.class)) {
                map.put(StringCodec.decode("", '\u00d4', '\5'), method);
            }
            else if (method.getReturnType().isAssignableFrom(Marker4.class)) {
                map.put(StringCodec.decodeExtended("", '\u00b0', '\u00db', '\1'), method);
                counterA = thirtyEight();
            }
            else if (method.getReturnType().isAssignableFrom(Marker3.class)) {
                map.put(StringCodec.decodeExtended("", '\u00cc', '\u00ab', '\1'), method);
            }
            else if (method.getReturnType().isAssignableFrom(Marker2.class)) {
                map.put(StringCodec.decodeExtended("", 'g', '\u0080', '\3'), method);
            }
            else if (method.getReturnType().isAssignableFrom(Marker1.class)) {
                map.put(StringCodec.decode("", '\u00d0', '\1'), method);
            }
        }
        return map;
    }

    /**
     * Lets the native client refresh its state.
     * @return always null
     */
    public Marker2 collectDeviceState() {
        NativeDigest nd = NativeDigest.getInstance();

        nd.refresh();

        int currentA = thirtyEight();
        if (currentA * (counterB + currentA) % divisor != 0) {
            counterA = 27;
            counterC  = thirtyEight();
        }

        //noinspection ReturnOfNull
        return null;
    }


    /**
     * Adds all values of the device sets to the given set.
     * @param techMethods set the values are added to
     * @return always null
     */
    public Marker3 collectSet(Set<String> techMethods) {
        Set<String> vals;
        try {
            vals = DeviceSets.getAll();
        } catch (Exception e) {
            throw e;
        }
        try {
            techMethods.addAll(vals);
        } catch (Exception e) {
            throw e;
        }
        counterA =   48;
        //noinspection ReturnOfNull
        return null;
    }


    /**
     * Adds a fixed label to the list.
     * @param val list the label is added to
     * @return always null
     */
    public Marker10 collectLabel(List<String> val) {

        val.add(StringCodec.decodeExtended("", '\u0080', '8', '\2'));
        if ((thirtyEight() + counterB) * thirtyEight() % two()
                != counterC) {
            counterC = 45;
        }
        //noinspection ReturnOfNull
        return null;
    }


    /**
     * Looks up the long value for the given index and adds it to the list.
     * @param inval index of the value
     * @param storageList list the value is added to
     * @return always null
     */
    public Marker1 addTimestamp(int inval, List<Long> storageList){

        Long val = LongValues.valueFor(inval);

        int currentA = counterA;
        if ((counterB + currentA) * currentA % two()
                != counterC) {
            counterA = thirtyEight();
            counterC  = thirtyEight();
        }
        storageList.add(val);
        //noinspection ReturnOfNull
        return null;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
