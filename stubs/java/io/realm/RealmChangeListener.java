// Stand-in for Realm (io.realm.RealmChangeListener): told on the main looper after a commit changed live results.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
