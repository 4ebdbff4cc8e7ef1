// Stand-in for MMKV: a key-value store per id, kept in memory and in one file under the root dir.
package com.tencent.mmkv;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each id is one file, {rootDir}/{id}. Every write rewrites that file (through a temporary file
 * and a rename) under a file lock, after taking in what another process may have written since;
 * every read first reloads the file when another writer changed it (each save stamps the file
 * with a new generation number). So values survive a restart of the
 * app, in the same process or another, as long as the same root dir is given to
 * {@link #initialize(String)}. An instance stays bound to the file it was made for.
 *
 * Values keep their type: reading a key as another type than it was written gives the default.
 * Parcelables are stored as the bytes of their Parcel and read back through the class's CREATOR.
 */
public class MMKV {

    private static final int FORMAT = 1;
    private static final byte BOOL = 1;
    private static final byte INT = 2;
    private static final byte DOUBLE = 3;
    private static final byte STRING = 4;
    private static final byte BYTES = 5;

    private static final Map<String, MMKV> instances = new HashMap<>();
    private static String rootDir;

    private final File file;
    private final File lockFile;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final java.util.Random random = new java.util.Random();
    /** Generation of the file content in values: each save writes a new one; 0: no file. */
    private long loadedGeneration = -1;

    private MMKV(File file) {
        this.file = file;
        this.lockFile = new File(file.getPath() + ".lock");
    }

    /** Sets the folder the stores live in (made if missing) and returns it. */
    public static synchronized String initialize(String rootDir) {
        File dir = new File(rootDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot make " + dir);
        }
        MMKV.rootDir = rootDir;
        return rootDir;
    }

    /** @throws IllegalStateException before {@link #initialize(String)} */
    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("call MMKV.initialize() first");
        }
        File file = new File(rootDir, mmapID);
        String key = file.getAbsolutePath();
        MMKV kv = instances.get(key);
        if (kv == null) {
            kv = new MMKV(file);
            instances.put(key, kv);
        }
        return kv;
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        return put(key, value);
    }

    /** A null value removes the key. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object value = get(key);
        return value instanceof Double ? (Double) value : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    /** @return the stored value, or null when absent or when it cannot be read as tClass */
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        Object value = get(key);
        if (!(value instanceof byte[])) {
            return null;
        }
        byte[] bytes = (byte[]) value;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<?> creator =
                    (Parcelable.Creator<?>) tClass.getField("CREATOR").get(null);
            return tClass.cast(creator.createFromParcel(parcel));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public void remove(String key) {
        put(key, null);
    }

    public void clearAll() {
        synchronized (this) {
            try (FileLock ignored = lock()) {
                values.clear();
                save();
            } catch (IOException e) {
                throw new IllegalStateException("cannot write " + file, e);
            }
        }
    }

    private synchronized Object get(String key) {
        try {
            reloadIfChanged();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
        return values.get(key);
    }

    private synchronized boolean put(String key, Object value) {
        try (FileLock ignored = lock()) {
            reloadIfChanged();
            if (value == null) {
                values.remove(key);
            } else {
                values.put(key, value);
            }
            save();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private FileLock lock() throws IOException {
        FileChannel channel = new RandomAccessFile(lockFile, "rw").getChannel();
        try {
            return new ChannelClosingLock(channel, channel.lock());
        } catch (IOException | RuntimeException e) {
            channel.close();
            throw e;
        }
    }

    private void reloadIfChanged() throws IOException {
        if (!file.isFile()) {
            if (loadedGeneration != 0) {
                values.clear();
                loadedGeneration = 0;
            }
            return;
        }
        byte[] content = Files.readAllBytes(file.toPath());
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(content))) {
            if (in.readInt() != FORMAT) {
                throw new IOException("unknown format in " + file);
            }
            long generation = in.readLong();
            if (generation == loadedGeneration) {
                return;
            }
            values.clear();
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                values.put(key, readValue(in));
            }
            loadedGeneration = generation;
        }
    }

    private void save() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            long generation;
            do {
                generation = random.nextLong();
            } while (generation == 0 || generation == -1 || generation == loadedGeneration);
            loadedGeneration = generation;
            out.writeInt(FORMAT);
            out.writeLong(generation);
            out.writeInt(values.size());
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                out.writeUTF(entry.getKey());
                writeValue(out, entry.getValue());
            }
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(bytes.toByteArray());
            out.getFD().sync();
        }
        Files.move(tmp.toPath(), file.toPath(),
                StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    private static void writeValue(DataOutputStream out, Object value) throws IOException {
        if (value instanceof Boolean) {
            out.writeByte(BOOL);
            out.writeBoolean((Boolean) value);
        } else if (value instanceof Integer) {
            out.writeByte(INT);
            out.writeInt((Integer) value);
        } else if (value instanceof Double) {
            out.writeByte(DOUBLE);
            out.writeDouble((Double) value);
        } else if (value instanceof String) {
            byte[] utf8 = ((String) value).getBytes(java.nio.charset.StandardCharsets.UTF_8);
            out.writeByte(STRING);
            out.writeInt(utf8.length);
            out.write(utf8);
        } else {
            byte[] data = (byte[]) value;
            out.writeByte(BYTES);
            out.writeInt(data.length);
            out.write(data);
        }
    }

    private static Object readValue(DataInputStream in) throws IOException {
        byte type = in.readByte();
        switch (type) {
            case BOOL:
                return in.readBoolean();
            case INT:
                return in.readInt();
            case DOUBLE:
                return in.readDouble();
            case STRING:
            case BYTES: {
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                return type == STRING
                        ? new String(data, java.nio.charset.StandardCharsets.UTF_8) : data;
            }
            default:
                throw new IOException("unknown value type " + type);
        }
    }

    /** A lock that also closes its channel when released. */
    private static final class ChannelClosingLock extends FileLock {
        private final FileLock lock;

        ChannelClosingLock(FileChannel channel, FileLock lock) {
            super(channel, lock.position(), lock.size(), lock.isShared());
            this.lock = lock;
        }

        @Override
        public boolean isValid() {
            return lock.isValid();
        }

        @Override
        public void release() throws IOException {
            try {
                lock.release();
            } finally {
                channel().close();
            }
        }
    }
}
