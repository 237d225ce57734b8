// Stand-in for Realm (io.realm.RealmQuery): equalTo conditions (ANDed) on declared fields read by reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Filters stored objects by field equality, reading fields by reflection, and findAll returns
 * results that re-run the query on each read. Only a Long equalTo exists here, unlike Realm, which
 * offers other value types too.
 */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) { return add(fieldName, value); }

    private RealmQuery<E> add(String name, Object value) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                fields.add(f);
                values.add(value);
                return this;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    public RealmResults<E> findAll() {
        realm.check();
        return new RealmResults<>(realm, clazz, fields.toArray(new Field[0]), values.toArray());
    }

    /** The stored objects of exactly this class matching every field = value, in insertion order. */
    static <E> List<E> find(Class<E> clazz, Field[] fields, Object[] values) {
        List<E> out = new ArrayList<>();
        synchronized (Realm.class) {
            next:
            for (Object o : Realm.STORE) {
                if (o.getClass() != clazz) continue;
                for (int i = 0; i < fields.length; i++) {
                    Object v;
                    try {
                        v = fields[i].get(o);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                    if (!Objects.equals(v, values[i])) continue next;
                }
                out.add(clazz.cast(o));
            }
        }
        return out;
    }
}
