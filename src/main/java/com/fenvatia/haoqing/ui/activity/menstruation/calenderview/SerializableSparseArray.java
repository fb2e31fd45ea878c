/*
 * Makes an Android SparseArray usable with Java serialization. The entries are written as an array
 * of key and value pairs and read back into the same structure. Stored values must themselves be
 * serializable.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.calenderview;

import android.util.SparseArray;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializableSparseArray<E> extends SparseArray<E> implements Serializable {

    public SerializableSparseArray() {
        super();
    }

    public SerializableSparseArray(int capacity) {
        super(capacity);
    }

    private static final long serialVersionUID = 824056059663678000L;

    /**
     * Each entry becomes a two-element Object[] of boxed key and value, kept at the entry's index.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        final int N = this.size();
        Object[] objs = new Object[N];
        for (int i = N - 1; i >= 0; i--) {
            objs[i] = new Object[]{this.keyAt(i), this.valueAt(i)};
        }
        out.writeObject(objs);
    }

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        // Pairs are appended from last to first, so the keys arrive in descending order.
        // SparseArray.append falls back to an ordinary insert when a key is not larger than the
        // last one, so the array still ends up sorted.
        Object[] objs = (Object[]) in.readObject();
        final int N = objs.length;
        for (int i = N - 1; i >= 0; i--) {
            Object[] obj = (Object[]) objs[i];
            this.append((Integer) obj[0], (E) obj[1]);
        }

    }

}
