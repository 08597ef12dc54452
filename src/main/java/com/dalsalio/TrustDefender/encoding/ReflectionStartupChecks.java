package com.dalsalio.TrustDefender.encoding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionStartupChecks {
    public static int stageA = 1;
    public static int modulusTwo = 2;
    public static int stageB = 55;

    public static int cachedResult = 0;

    private static void initNoOp() {
    }

    private static void invokeStartupChecks() throws Throwable {
        int combined = (stageB + stageA) * stageB;
        if (stageB * (stageA + stageB) % modulusTwo != 0) {
            stageB = 43;
            Class<?> startupClass = Class.forName(StringDecoder.decodeSingleKey("", '$', '\0'));
            Method method = startupClass.getMethod(StringDecoder.decodeDualKey("", 'Q', '\u0099', '\u0001'));
            Object result;
            try {
                result = method.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            cachedResult = (Integer) result;
        }

        Class<?> divisorClass = Class.forName(StringDecoder.decodeDualKey("", '\u00d2', '\u00c3', '\u0002'));
        Method divisorMethod = divisorClass.getMethod(StringDecoder.decodeDualKey("", 'k', '\u00da', '\u0001'));
        Object divisorResult;
        try {
            divisorResult = divisorMethod.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int divisor = (Integer) divisorResult;

        if (combined % divisor != cachedResult) {
            stageB = 15;
            Class<?> startupClass = Class.forName(StringDecoder.decodeDualKey("", 's', '4', '\u0001'));
            Method method = startupClass.getMethod(StringDecoder.decodeDualKey("", '\u00e7', '`', '\0'));
            Object result;
            try {
                result = method.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            cachedResult = (Integer) result;
        }

        Class<?> finalClass = Class.forName(StringDecoder.decodeDualKey("", '+', 'm', '\u0001'));
        Method finalMethod = finalClass.getMethod(StringDecoder.decodeSingleKey("", '\u00e5', '\u0002'));
        try {
            finalMethod.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public static void runStartupProbe() {
        try {
            Class<?> probeClass = Class.forName(StringDecoder.decodeDualKey("", '\u0019', '\u009b', '\0'));
            Method probeMethod = probeClass.getMethod(StringDecoder.decodeSingleKey("", '\u0094', '\u0001'));
            Object flag;
            try {
                flag = probeMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if ((Boolean) flag) {
                Class<?> checkClass = Class.forName(StringDecoder.decodeSingleKey("", 'm', '\u0005'));
                Method checkMethod = checkClass.getDeclaredMethod(StringDecoder.decodeDualKey("", '2', '\u00e2', '\u0002'));
                try {
                    checkMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (stageB * (stageA + stageB) % modulusTwo != 0) {
                    stageB = 54;
                    Class<?> startupClass = Class.forName(StringDecoder.decodeSingleKey("", '\u0007', '\u0005'));
                    Method method = startupClass.getMethod(StringDecoder.decodeSingleKey("", '\u009d', '\u0001'));
                    Object result;
                    try {
                        result = method.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    cachedResult = (Integer) result;
                }
                // Read before the reflective call, which may change it.
                int stageBSnapshot = stageB;
                Class<?> divisorClass = Class.forName(StringDecoder.decodeSingleKey("", '+', '\0'));
                Method divisorMethod = divisorClass.getMethod(StringDecoder.decodeSingleKey("", '\u00c6', '\u0002'));
                Object divisorResult;
                try {
                    divisorResult = divisorMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int divisor = (Integer) divisorResult;
                if (stageBSnapshot * (divisor + stageBSnapshot) % modulusTwo != 0) {
                    stageB = 87;
                    Class<?> updateClass = Class.forName(StringDecoder.decodeDualKey("", 'A', '\u00ea', '\u0003'));
                    Method updateMethod = updateClass.getMethod(StringDecoder.decodeSingleKey("", 'i', '\u0001'));
                    Object update;
                    try {
                        update = updateMethod.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int updateValue = (Integer) update;
                    cachedResult = updateValue;
                }
            } else {
                Class<?> checkClass = Class.forName(StringDecoder.decodeDualKey("", ')', '\u0001', '\u0002'));
                Method checkMethod = checkClass.getDeclaredMethod(StringDecoder.decodeDualKey("", 'f', '\u000f', '\u0001'));
                try {
                    checkMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        } catch (Throwable throwable) {
            throwSneakyThrows(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException throwSneakyThrows(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static int getStageFifteen() {
        return 15;
    }

    public static int getStageOne() {
        return 1;
    }

    public static int getModulusTwo() {
        return 2;
    }

}
