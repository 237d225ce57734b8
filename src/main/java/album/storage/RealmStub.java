package album.storage;

import io.realm.RealmObject;

/**
 * Empty subclass of RealmObject with no fields of its own.
 */
public class RealmStub extends RealmObject {

  public RealmStub() {
  }
}
