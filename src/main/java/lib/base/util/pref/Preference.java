package lib.base.util.pref;

import android.content.SharedPreferences;

/**
 * One stored value, with a default while nothing is stored.
 */
public class Preference<T> {
    private final SharedPreferences prefs;
    private final String key;
    private final T defaultValue;

    public Preference(SharedPreferences prefs, String key, T defaultValue) {
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        Object value = prefs.getAll().get(key);
        return value == null ? defaultValue : (T) value;
    }

    /**
     * Booleans are stored as such, any other value as its text.
     */
    public void set(T value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
