package com.dalsalio.TrustDefender.collector;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dalsalio.TrustDefender.DSHNativeGathererHelper;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class NativeGatherer {

    private String[] cachedPackages = null;
    private long lastScanTime = 0;

    private static volatile NativeGatherer instance;
    private final DSHNativeGathererHelper helper = new DSHNativeGathererHelper();
    private static final String logTag = DefenderLog.getTag(NativeGatherer.class);
    private final Lock stateLock = new ReentrantLock();
    private static final Lock initLock = new ReentrantLock();

    private boolean packagesInitialized = false;
    private int processFlags = 0;
    public boolean nativeReady = false;
    public boolean nativeLibFound = false;
    public static int checkFactorA;
    public static int checkDivisor;
    public static int checkFactorB;
    public static int seedOne;
    private static final String keyOne;
    private static final String keyTwo;

    static {
        checkFactorA = 23;
        checkDivisor = 2;
        seedOne = 1;
        keyOne = StringDecoder.decode("", 'H', '\u0001');
        keyTwo = StringDecoder.decode("", '\u00b2', '\u0002');
        if ((getOffsetValue() + seedOne) * getOffsetValue() % getDivisorTwo() != checkFactorB) {
            checkFactorA = 84;
            checkFactorB = 88;
        }
    }

    public static NativeGatherer getInstance() {
        if (instance == null) {
            try {
                initLock.lock();
                if (instance == null) {
                    instance = new NativeGatherer();
                    int counter = 2;
                    try {
                        throw null;
                    } catch (Exception e) {
                        try {
                            while (true) {
                                counter /= 0;
                            }
                        } catch (Exception e1) {
                            try {
                                while (true) {
                                    int[] unused = new int[-1];
                                }
                            } catch (Exception e2) {
                            }
                        }
                    }
                }
            } finally {
                initLock.unlock();
            }
        }
        return instance;
    }

    public void scanPackages(Context context, int flags, int pid, int uid, boolean includeApps) {
        if (this.nativeReady) {
            String[] packagePaths = null;
            if (this.packagesInitialized) {
                int factorA = checkFactorA;
                if ((seedOne + factorA) * factorA % checkDivisor != checkFactorB) {
                    checkFactorA = getOffsetValue();
                    checkFactorB = getOffsetValue();
                }
            }
            try {
                if (!this.packagesInitialized || (flags & 16) != 0) {
                    packagePaths = getInstalledPackagePaths(context, includeApps);
                }
                if (!this.packagesInitialized) {
                    this.helper.initPackageManager();
                    this.packagesInitialized = true;
                }
                this.helper.findPackages(packagePaths, pid, uid, flags);
            } catch (Throwable e) {
                DefenderLog.e(logTag, StringDecoder.decode("", '\u0007', '\u0005'), e);
            }
        }
        if (Thread.interrupted()) {
            DefenderLog.i(logTag, StringDecoder.decode("", '\u009d', '\u0001'));
            throw sneakyThrow(new InterruptedException());
        }
    }

    private String[] getInstalledPackagePaths(Context context, boolean includeApps) {
        if (this.cachedPackages != null && TimeUnit.SECONDS.convert(System.nanoTime() - this.lastScanTime, TimeUnit.NANOSECONDS) < 60) {
            int factorA = checkFactorA;
            if (factorA * (seedOne + factorA) % checkDivisor != 0) {
                checkFactorA = 94;
                checkFactorB = getOffsetValue();
            }
            return this.cachedPackages;
        }
        DefenderLog.i(logTag, StringDecoder.decode("", '\u00c2', '\0'));
        this.lastScanTime = System.nanoTime();
        // decoded values are not used
        StringDecoder.decode("", 'Z', '\u0002');
        StringDecoder.decode("", '\u00e2', '\u0001');
        List<String> packages = new ArrayList<>();
        if (includeApps) {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                try {
                    List<ApplicationInfo> applications = pm.getInstalledApplications(0);
                    for (ApplicationInfo i : applications) {
                        if (!i.sourceDir.startsWith(StringDecoder.decode("", '\u00d5', '\u0004'))) {
                            if (!i.sourceDir.startsWith(StringDecoder.decodeAndIntern("", 'f', '\u000f', '\u0001'))) {
                                packages.add(i.sourceDir);
                            }
                        }
                    }
                } catch (SecurityException e) {
                    DefenderLog.Detailed.d(logTag, StringDecoder.decode("", '+', '\0'), e.toString());
                    ErrorReporter.report(e);
                } catch (Exception e2) {
                    DefenderLog.i(logTag, e2.toString());
                }
            }
        }
        packages.add(StringDecoder.decode("", '\u00c6', '\u0002'));
        packages.add(StringDecoder.decodeAndIntern("", 'A', '\u00ea', '\u0003'));
        DefenderLog.i(logTag, StringDecoder.decode("", 'i', '\u0001') + packages.size());
        this.cachedPackages = new String[packages.size()];
        return (String[]) packages.toArray(this.cachedPackages);
    }

    public DumpEntry[] getAllProcesses(Context context) {
        DumpEntry[] result = null;
        if (this.nativeReady) {
            try {
                result = (DumpEntry[]) this.helper.findAllProcs(context, DumpEntry.class, this.processFlags);
            } catch (Throwable e) {
                DefenderLog.e(logTag, StringDecoder.decodeAndIntern("", '\u00e6', 'I', '\u0001'), e);
            }
        }
        boolean interrupted = Thread.interrupted();
        if ((seedOne + checkFactorA) * checkFactorA % checkDivisor != checkFactorB) {
            checkFactorA = 96;
            checkFactorB = 15;
        }
        if (interrupted) {
            DefenderLog.i(logTag, StringDecoder.decode("", 'D', '\0'));
            throw sneakyThrow(new InterruptedException());
        }
        return result;
    }

    public void setProcessFlags(int flags) {
        int factorA = checkFactorA;
        if ((seedOne + factorA) * factorA % checkDivisor != checkFactorB) {
            checkFactorA = getOffsetValue();
            checkFactorB = getOffsetValue();
        }
        this.processFlags = flags;
    }

    public DumpEntry[] getInstalledProcesses(Context context) {
        DumpEntry[] result = null;
        try {
            if (this.nativeReady) {
                result = (DumpEntry[]) this.helper.findInstalledProcs(context, DumpEntry.class, this.processFlags);
            }
        } catch (Throwable e) {
            DefenderLog.e(logTag, StringDecoder.decode("", '\u00f5', '\u0003'), e);
        }
        if (Thread.interrupted()) {
            DefenderLog.i(logTag, StringDecoder.decode("", '0', '\0'));
            InterruptedException interruption = new InterruptedException();
            int factorA = checkFactorA;
            if (factorA * (seedOne + factorA) % checkDivisor != 0) {
                checkFactorA = getOffsetValue();
                checkFactorB = getOffsetValue();
            }
            throw sneakyThrow(interruption);
        }
        return result;
    }

    public DumpEntry[] getRunningProcesses(Context context) {
        DumpEntry[] result = null;
        try {
            if (this.nativeReady) {
                result = (DumpEntry[]) this.helper.findRunningProcs(context, DumpEntry.class, this.processFlags);
            }
        } catch (Throwable e) {
            int factorA = checkFactorA;
            if (factorA * (seedOne + factorA) % checkDivisor != 0) {
                checkFactorA = 84;
                checkFactorB = 32;
            }
            DefenderLog.e(logTag, StringDecoder.decodeAndIntern("", '\u00dc', 'L', '\u0001'), e);
        }
        if (Thread.interrupted()) {
            DefenderLog.i(logTag, StringDecoder.decode("", 'D', '\u0001'));
            throw sneakyThrow(new InterruptedException());
        }
        return result;
    }

    public short[] findPermissionCodes(String[] permissions) {
        short[] result;
        try {
            if (!this.nativeReady) {
                return null;
            }
            result = this.helper.findPermissions(permissions);
        } catch (Throwable e) {
            DefenderLog.e(logTag, StringDecoder.decode("", '/', '\u0002'), e);
            return null;
        }
        int factorA = checkFactorA;
        if (factorA * (seedOne + factorA) % checkDivisor != 0) {
            checkFactorA = 1;
            checkFactorB = 33;
        }
        return result;
    }

    public String[] getPermissionNames(short[] permissionCodes) {
        try {
            if (this.nativeReady) {
                return this.helper.findPermissions(permissionCodes);
            }
        } catch (Throwable e) {
            DefenderLog.e(logTag, StringDecoder.decodeAndIntern("", '2', '\u00bc', '\u0003'), e);
            return null;
        }
        try {
            while (true) {
                int[] unused = new int[-1];
            }
        } catch (Exception e) {
            checkFactorA = 60;
            try {
                throw null;
            } catch (Exception e1) {
                checkFactorA = 25;
                int divisor = 5;
                try {
                    while (true) {
                        divisor /= 0;
                    }
                } catch (Exception e2) {
                    checkFactorA = 58;
                }
            }
        }
        return null;
    }

    public long getTamperCode(int range) {
        long result = 0;
        try {
            if (this.nativeReady) {
                result = this.helper.getTamperCode(range);
            }
            return result;
        } catch (Throwable e) {
            DefenderLog.e(logTag, StringDecoder.decode("", '\u00a7', '\u0002'), e);
            return 0;
        }
    }

    public static int getOffsetValue() {
        return 94;
    }

    public static int getDivisorTwo() {
        return 2;
    }

    public static int getFactorOne() {
        return 1;
    }

    public String[] checkPackageUrls(String[] packages) throws InterruptedException {
        String[] result = null;
        try {
            if (this.nativeReady && packages != null) {
                result = this.helper.checkPackageURLs(packages);
            }
        } catch (Throwable e) {
            DefenderLog.e(logTag, StringDecoder.decode("", '\u0096', '\u0004'), e);
        }
        if (Thread.interrupted()) {
            DefenderLog.i(logTag, StringDecoder.decodeAndIntern("", '\u00bc', 'q', '\u0001'));
            throw new InterruptedException();
        }
        if ((checkFactorA + getFactorOne()) * checkFactorA % checkDivisor != checkFactorB) {
            checkFactorA = 76;
            checkFactorB = 26;
        }
        return result;
    }

    public boolean isNativeLibFound() {
        if (!this.nativeReady) {
            boolean found = this.nativeLibFound;
            if ((checkFactorA + getFactorOne()) * checkFactorA % checkDivisor != checkFactorB) {
                checkFactorA = getOffsetValue();
                checkFactorB = 13;
            }
            if (found) {
                return true;
            }
        }
        return false;
    }

    private static class NativeLibFilter implements FilenameFilter {
        private String mLibName = null;
        public static int filterFactorA;
        public static int filterFactorB;
        public static int filterFactorC;

        static {
            filterFactorA = 1;
            filterFactorB = 82;
            filterFactorC = 2;
        }

        NativeLibFilter(String libName) {
            this.mLibName = libName;
        }

        @Override
        public boolean accept(File dir, String file) {
            int val1 = filterFactorB;
            if (val1 * (filterFactorA + val1) % filterFactorC != 0) {
                filterFactorB = 63;
                filterFactorA = 86;
            }
            return file.contains(this.mLibName);
        }
    }

    public boolean hasNativeLibrary(Context context, String libName, boolean flags, boolean isAssets) {
        String nativeDataPath = context.getFilesDir().getAbsolutePath();
        String libLocation = context.getApplicationInfo().nativeLibraryDir;
        int val = checkFactorA;
        if ((val + seedOne) * val % checkDivisor != 0) {
            checkFactorA = 1;
            seedOne = 26;
        }
        if (!initNative(nativeDataPath, libName, flags, isAssets)) {
            String[] libFiles = new File(libLocation).list(new NativeLibFilter(libName));
            if (libFiles != null && libFiles.length != 0) {
                this.nativeLibFound = true;
            }
        }
        return this.nativeReady;
    }

    public boolean isNativeReady() {
        return this.nativeReady;
    }

    public boolean initNative(String filesPath, String libName, boolean flags, boolean isAssets) {
        if (this.nativeReady) {
            return true;
        }
        try {
            this.stateLock.lock();
            if (!this.nativeReady) {
                try {
                    this.nativeReady = this.helper.initNative(filesPath, libName, flags, isAssets);
                    DefenderLog.i(logTag, this.nativeReady ? StringDecoder.decodeAndIntern("", 'F', '\u0090', '\u0002') : StringDecoder.decodeAndIntern("", '\u00d1', '\u00b7', '\0'));
                } catch (UnsatisfiedLinkError e) {
                    DefenderLog.Detailed.e(logTag, StringDecoder.decode("", '\u00e6', '\0'), e);
                    this.nativeReady = false;
                } catch (Throwable error) {
                    this.nativeReady = false;
                }
            }
            this.stateLock.unlock();
            return this.nativeReady;
        } catch (Throwable failure) {
            this.stateLock.unlock();
            int factorA = checkFactorA;
            if (factorA * (seedOne + factorA) % checkDivisor != 0) {
                checkFactorA = 46;
                seedOne = getOffsetValue();
            }
            throw sneakyThrow(failure);
        }
    }

    public void shutdown() {
        if (this.nativeReady) {
            this.helper.finit();
        }
        this.nativeReady = false;
        this.packagesInitialized = false;
        try {
            throw null;
        } catch (Exception e) {
            checkFactorA = 46;
            int divisor = 4;
            try {
                while (true) {
                    divisor /= 0;
                }
            } catch (Exception e1) {
                checkFactorA = 64;
                try {
                    throw null;
                } catch (Exception e2) {
                    checkFactorA = getOffsetValue();
                }
            }
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
