/*
 * Reads and writes key-value data in private SharedPreferences files. The helpers that take a file
 * name use the application context stored by init, while the Context overloads use the given
 * context or the default preferences file. putPreferences and getPreferences keep whole objects as
 * Java-serialised Base64 text and must be given the same file and key. When a key is absent, the
 * getters return null or the given default.
 */
package cn.betatown.mobile.beitonelibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** Static access to the app's SharedPreferences files; init(Context) once at start. */
public class SharedPreferencesUtil {

    /**
     * Set only by init; until init runs, every helper that goes through file(...) fails with a
     * NullPointerException.
     */
    private static Context appContext;

    public static void init(Context context) {
        // The application context is stored instead of the one passed in, so an activity given
        // here is not held in a static field.
        appContext = context.getApplicationContext();
    }

    private static SharedPreferences file(String name) {
        return appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String file, String key) {
        return file(file).getString(key, null);
    }

    public static void putString(String file, String key, String value) {
        file(file).edit().putString(key, value).apply();
    }

    /** Reads the app's default preferences file. */
    public static String getString(Context context, String key, String def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, def);
    }

    /** Writes the app's default preferences file (read back by getString(Context, key, def)). */
    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String file, String key, boolean def) {
        return file(file).getBoolean(key, def);
    }

    public static void putBoolean(String file, String key, boolean value) {
        file(file).edit().putBoolean(key, value).apply();
    }

    /** Stores a Serializable object, Java-serialised and Base64-encoded. */
    public static void putPreferences(Context context, String file, String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            context.getSharedPreferences(file, Context.MODE_PRIVATE).edit()
                    .putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            // A serialisation failure, such as an object that is not Serializable, surfaces as
            // IllegalArgumentException, and nothing is written.
            throw new IllegalArgumentException(e);
        }
    }

    public static Object getPreferences(Context context, String file, String key) {
        String value = context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
        // An absent key gives null, as does a value that fails to decode or deserialise below.
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static void clearDataSharedPreferences(String file) {
        file(file).edit().clear().apply();
    }
}
