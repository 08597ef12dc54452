package com.evdedex.infra.utils;

import android.content.Context;

import java.io.File;

/**
 * Removes the files the SDK saved on the device, used when the consumer logs out.
 */
public final class k_2 {

    private k_2() {
    }

    /** Deletes every saved image of every account. */
    public static void b(Context context) {
        delete(ImageUtils.rootFolder(context));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
