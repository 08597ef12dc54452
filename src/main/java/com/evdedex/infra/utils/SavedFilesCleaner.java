package com.evdedex.infra.utils;

import android.content.Context;

import java.io.File;

/**
 * Removes the files the SDK saved on the device, used when the consumer logs out.
 */
public final class SavedFilesCleaner {

    private SavedFilesCleaner() {
    }

    /** Deletes every saved image of every account. */
    public static void deleteAll(Context context) {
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
