/*
 * Implements VersionedParcel on top of an Android Parcel by framing every field with a header of
 * two ints, a size and the field id. When writing, setOutputField records where each header starts
 * and writes a zero size; the next setOutputField or closeField goes back and patches in the real
 * size through writeDeferredSize. When reading, readField hops from header to header using those
 * sizes until it meets the wanted id, leaving the Parcel at that field's value. Values go straight
 * to the matching Parcel calls, and sub-parcels share the reflection caches.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import androidx.collection.ArrayMap;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import java.lang.reflect.Method;

public final class ParcelBackedParcel extends VersionedParcel {
    /**
     * Id of the header most recently read; -1 until readField reads one.
     */
    public int currentFieldId;
    public final int endPosition;
    public final Parcel parcel;
    public final String prefix;
    /**
     * Offset of the next header to read; each header's size moves it forward.
     */
    public int readPosition;
    public final int startPosition;
    /**
     * Maps each written field id to the offset of its header; a repeated id overwrites the earlier
     * offset.
     */
    public final SparseIntArray positions = new SparseIntArray();
    /**
     * Id of the field whose size is still unwritten, or -1 when none is open.
     */
    public int lastPosition = -1;

    public ParcelBackedParcel(Parcel parcel) {
        // Reads cover the range from the current position to the end of the data, with fresh
        // caches and an empty prefix.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    // Writes the size of the previously opened field into its header slot.
    public final void writeDeferredSize() {
        if (this.lastPosition < 0) {
            return;
        }
        Parcel parcel = this.parcel;
        // The size counts from the header's first byte, so it includes the eight header bytes; for
        // a header at 40 followed by one int, a call at 52 writes 12 at offset 40.
        int dataPosition = parcel.dataPosition();
        int fieldStart = this.positions.get(this.lastPosition);
        parcel.setDataPosition(fieldStart);
        parcel.writeInt(dataPosition - fieldStart);
        // Restoring the position lets writing continue after the finished field.
        parcel.setDataPosition(dataPosition);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final ParcelBackedParcel createSubParcel() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int end = this.readPosition;
        // A sub-parcel starts at the current data position and ends at the next header offset, or
        // at the parent's end if no header has been read yet.
        if (end == this.startPosition) {
            end = this.endPosition;
        }
        // The prefix gains two spaces per nesting level, and the caches are shared with the
        // parent.
        return new ParcelBackedParcel(parcel, dataPosition, end, new StringBuilder().append(this.prefix).append("  ").toString(), this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final boolean readBoolean() {
        // Any nonzero int reads as true; writeBoolean stores 1 or 0.
        return this.parcel.readInt() != 0;
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final byte[] readByteArray() {
        int length = this.parcel.readInt();
        // The -1 written for a null array reads back as null.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    // Walks the field headers until the requested field id is reached or passed.
    @Override // androidx.versionedparcelable.VersionedParcel
    public final boolean readField(int fieldId) {
        while (this.readPosition < this.endPosition) {
            int current = this.currentFieldId;
            if (current == fieldId) {
                return true;
            }
            // Ids are compared as decimal strings; once the current id sorts after the wanted one
            // the scan stops and the method reports whether it was found.
            if (String.valueOf(current).compareTo(String.valueOf(fieldId)) > 0) {
                break;
            }
            // Each step jumps to the next header, reads its size and id, then moves readPosition
            // past the whole field, leaving the Parcel just after the header at the field's value.
            // With the example above, readPosition 40 reads size 12 and moves to 52.
            this.parcel.setDataPosition(this.readPosition);
            int size = this.parcel.readInt();
            this.currentFieldId = this.parcel.readInt();
            this.readPosition += size;
        }
        return this.currentFieldId == fieldId;
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final <T extends Parcelable> T readParcelable() {
        return this.parcel.readParcelable(ParcelBackedParcel.class.getClassLoader());
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final String readString() {
        return this.parcel.readString();
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void setOutputField(int fieldId) {
        // The previous field is finished before a new one opens, so each header gets its size
        // exactly once.
        writeDeferredSize();
        this.lastPosition = fieldId;
        this.positions.put(fieldId, this.parcel.dataPosition());
        // The zero is a placeholder for the size, filled in later by writeDeferredSize.
        writeInt(0);
        writeInt(fieldId);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void writeByteArray(byte[] bytes) {
        Parcel parcel = this.parcel;
        if (bytes != null) {
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void writeString(String str) {
        this.parcel.writeString(str);
    }

    public ParcelBackedParcel(Parcel parcel, int start, int end, String str, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> classCache) {
        super(readCache, writeCache, classCache);
        // No header has been read yet, so readField begins by reading the first one at start.
        this.currentFieldId = -1;
        this.parcel = parcel;
        this.startPosition = start;
        this.endPosition = end;
        this.readPosition = start;
        this.prefix = str;
    }

    // The field header of the last opened field is completed when the parcel's fields are closed.
    @Override // androidx.versionedparcelable.VersionedParcel
    protected final void closeField() {
        // Without this the last field's header would keep its placeholder size of zero.
        writeDeferredSize();
    }

    // The members below complete the VersionedParcel contract with the Parcel's own calls.
    @Override // androidx.versionedparcelable.VersionedParcel
    protected final void writeByteArray(byte[] bytes, int offset, int len) {
        if (bytes != null) {
            // Only len bytes from offset are written, with len as the outer length.
            this.parcel.writeInt(len);
            this.parcel.writeByteArray(bytes, offset, len);
        } else {
            this.parcel.writeInt(-1);
        }
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    protected final void writeLong(long value) {
        this.parcel.writeLong(value);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    protected final void writeFloat(float value) {
        this.parcel.writeFloat(value);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    protected final void writeDouble(double value) {
        this.parcel.writeDouble(value);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    protected final void writeStrongBinder(IBinder binder) {
        this.parcel.writeStrongBinder(binder);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    protected final void writeStrongInterface(IInterface anInterface) {
        this.parcel.writeStrongInterface(anInterface);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    protected final void writeBundle(Bundle bundle) {
        this.parcel.writeBundle(bundle);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    protected final long readLong() {
        return this.parcel.readLong();
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    protected final float readFloat() {
        return this.parcel.readFloat();
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    protected final double readDouble() {
        return this.parcel.readDouble();
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    protected final IBinder readStrongBinder() {
        return this.parcel.readStrongBinder();
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    protected final Bundle readBundle() {
        return this.parcel.readBundle(getClass().getClassLoader());
    }
}
