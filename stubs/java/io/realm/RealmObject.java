// Stand-in for Realm (io.realm.RealmObject): the base class of stored model classes; no behaviour here.
package io.realm;

public abstract class RealmObject {
}
