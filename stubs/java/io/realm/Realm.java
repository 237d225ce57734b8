// Stand-in for Realm (io.realm.Realm): a process-wide in-memory object store shared by every instance.
// Realm.init empties it; executeTransactionAsync runs in a Handler post on the main looper: the transaction
// (rolled back if it throws, then onError), else commit, onSuccess, then listeners of changed live results.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import io.realm.annotations.PrimaryKey;
import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Realm implements Closeable {
    static final List<RealmObject> STORE = new ArrayList<>();
    private static final List<Realm> OPEN = new ArrayList<>();
    private static volatile Thread writer;
    final List<RealmResults<?>> watched = new ArrayList<>();
    volatile boolean closed;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess { void onSuccess(); }

        interface OnError { void onError(Throwable error); }
    }

    /**
     * Unlike real Realm, which keeps data on disk, this stub forgets every stored object and every
     * open instance, so their live results stop getting change calls.
     */
    public static void init(Context context) {
        synchronized (Realm.class) {
            STORE.clear();
            OPEN.clear();
        }
    }

    /**
     * Real Realm hands back a cached, reference-counted instance for each thread; here every call
     * makes a new instance, and each one must be closed on its own.
     */
    public static Realm getDefaultInstance() {
        Realm realm = new Realm();
        synchronized (Realm.class) {
            OPEN.add(realm);
        }
        return realm;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        check();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * The stored object is the plain instance itself, not a managed proxy, so later setter calls
     * change the store directly, even outside a transaction.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKey) {
        checkWrite();
        Field key = null;
        for (Class<?> c = clazz; c != null && key == null; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields()) if (f.isAnnotationPresent(PrimaryKey.class)) key = f;
        if (key == null) throw new IllegalStateException(clazz.getSimpleName() + " has no primary key defined");
        key.setAccessible(true);
        synchronized (Realm.class) {
            if (!RealmQuery.find(clazz, new Field[]{key}, new Object[]{primaryKey}).isEmpty())
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKey);
            try {
                E object = clazz.getDeclaredConstructor().newInstance();
                key.set(object, primaryKey);
                STORE.add(object);
                return object;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not create " + clazz.getName(), e);
            }
        }
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        check();
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        new Handler(Looper.getMainLooper()).post(() -> {
            Throwable failure = null;
            Realm worker = new Realm(); // like the real one's background instance: commits even if this one closes
            synchronized (Realm.class) {
                List<RealmObject> before = new ArrayList<>(STORE);
                writer = Thread.currentThread();
                try {
                    transaction.execute(worker);
                } catch (Throwable t) {
                    failure = t;
                    STORE.clear();
                    STORE.addAll(before);
                } finally {
                    writer = null;
                    worker.closed = true;
                }
            }
            if (failure != null) {
                if (!closed && onError != null) onError.onError(failure);
                return;
            }
            if (!closed && onSuccess != null) onSuccess.onSuccess();
            List<RealmResults<?>> live = new ArrayList<>();
            synchronized (Realm.class) {
                for (Realm realm : OPEN) live.addAll(realm.watched);
            }
            for (RealmResults<?> results : live) results.deliver();
        });
    }

    @Override
    public void close() {
        closed = true;
        synchronized (Realm.class) {
            watched.clear();
            OPEN.remove(this);
        }
    }

    public boolean isInTransaction() {
        return writer == Thread.currentThread();
    }

    void check() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    void checkWrite() {
        check();
        if (!isInTransaction())
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    }
}
