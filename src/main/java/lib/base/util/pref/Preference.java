package lib.base.util.pref;

import org.androidannotations.api.sharedpreferences.AbstractPrefField;

/**
 * One stored value, with a default while nothing is stored.
 */
public class Preference<T> {
    private final AbstractPrefField<T> field;

    public Preference(AbstractPrefField<T> field) {
        this.field = field;
    }

    public T get() {
        return field.get();
    }

    public void set(T value) {
        field.put(value);
    }
}
