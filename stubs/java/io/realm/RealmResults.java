// Stand-in for Realm (io.realm.RealmResults): an unmodifiable live view that re-runs its query on every read;
// change listeners hear of a commit (on the main looper) only when the matching objects differ from last time.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Field[] fields;
    private final Object[] values;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private List<E> seen;

    RealmResults(Realm realm, Class<E> clazz, Field[] fields, Object[] values) {
        this.realm = realm;
        this.clazz = clazz;
        this.fields = fields;
        this.values = values;
    }

    private List<E> current() { return RealmQuery.find(clazz, fields, values); }

    @Override public E get(int location) { return current().get(location); }

    @Override public int size() { return current().size(); }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        realm.check();
        if (listeners.isEmpty()) {
            seen = current();
            synchronized (Realm.class) {
                realm.watched.add(this);
            }
        }
        listeners.add(listener);
    }

    /** Removes the first matching object from the store; only inside a transaction. */
    public boolean deleteFirstFromRealm() {
        realm.checkWrite();
        synchronized (Realm.class) {
            List<E> now = current();
            if (now.isEmpty()) return false;
            Realm.STORE.removeIf(o -> o == now.get(0));
            return true;
        }
    }

    void deliver() {
        if (realm.closed || listeners.isEmpty()) return;
        List<E> now = current();
        if (now.equals(seen)) return;
        seen = now;
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) listener.onChange(this);
    }
}
