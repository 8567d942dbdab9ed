// Stand-in for SnappyDB 0.5.2, whose native LevelDB library loads on no JVM: a key-value store
// kept in one file of Java-serialized values, read on every call and rewritten on every change,
// so any DB opened on the same path (now or after a restart) sees the same data.
package com.snappydb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;

public class DB {
    private static final Object LOCK = new Object();

    private final File file;

    DB(File file) throws SnappydbException {
        this.file = file;
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new SnappydbException("cannot create directory " + dir);
        }
    }

    public void put(String key, Object value) throws SnappydbException {
        if (key == null || value == null) {
            throw new SnappydbException("key and value must not be null");
        }
        // Unlike SnappyDB, which serializes values with Kryo, this stub stores only values that
        // implement Serializable and refuses the rest.
        if (!(value instanceof Serializable)) {
            throw new SnappydbException("cannot store " + value.getClass().getName());
        }
        synchronized (LOCK) {
            HashMap<String, Serializable> map = read();
            map.put(key, (Serializable) value);
            write(map);
        }
    }

    public <T> T getObject(String key, Class<T> type) throws SnappydbException {
        Object value;
        synchronized (LOCK) {
            value = read().get(key);
        }
        if (value == null) {
            throw new SnappydbException("key not found: " + key);
        }
        if (!type.isInstance(value)) {
            throw new SnappydbException("value of " + key + " is a " + value.getClass().getName()
                    + ", not a " + type.getName());
        }
        return type.cast(value);
    }

    public void del(String key) throws SnappydbException {
        synchronized (LOCK) {
            HashMap<String, Serializable> map = read();
            if (map.remove(key) != null) {
                write(map);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private HashMap<String, Serializable> read() throws SnappydbException {
        if (!file.exists()) {
            return new HashMap<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (HashMap<String, Serializable>) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            throw new SnappydbException("cannot read " + file, e);
        }
    }

    // Written beside the store, then moved over it, so a failed write leaves the old data.
    private void write(HashMap<String, Serializable> map) throws SnappydbException {
        File tmp = new File(file.getPath() + ".tmp");
        file.getAbsoluteFile().getParentFile().mkdirs();
        try {
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
                out.writeObject(map);
            }
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            tmp.delete();
            throw new SnappydbException("cannot write " + file, e);
        }
    }
}
