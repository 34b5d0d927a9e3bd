package com.lanrinex.makunatlib;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Saves and loads one serializable object per file in the app's private files directory.
 */
public class ObjectStorage {

    public static boolean save(Context context, Object object, String fileName) {
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
            out.writeObject(object);
            return true;
        } catch (Exception e) {
            Log.e("ObjectStorage", "save " + fileName, e);
            return false;
        }
    }

    /**
     * Returns null when the file is missing or cannot be read.
     */
    public static Object load(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            Log.e("ObjectStorage", "load " + fileName, e);
            return null;
        }
    }
}
