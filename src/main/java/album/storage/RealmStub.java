package album.storage;

import e.a.x;

/**
 * Empty subclass of x with no fields of its own.
 */
public class RealmStub extends x {

  public RealmStub() {
  }
}
