/*
 * Implements VersionedParcel on top of an Android Parcel, storing each field as a two-int header
 * (size, then id) followed by the field's data. When writing, n opens a field and first back-fills
 * the size of the previous field through writeDeferredSize. When reading, h walks the headers
 * until it reaches the wanted id. a creates a nested reader over the same Parcel and caches.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import collection.ArrayBackedMap;

import java.lang.reflect.Method;

public final class ParcelBackedParcel extends VersionedParcel {
    /**
     * Id of the header most recently read by h; -1 before any header has been read.
     */
    public int currentFieldId;
    public final int endPosition;
    public final Parcel parcel;
    public final String prefix;
    /**
     * Position of the next unread header; it moves forward by each header's size.
     */
    public int readPosition;
    public final int startPosition;
    /**
     * Maps a field id to the Parcel position of its header, which is where its size is
     * back-filled.
     */
    public final SparseIntArray positions = new SparseIntArray();
    /**
     * Id of the field most recently opened for writing; -1 means no field is open.
     */
    public int lastPosition = -1;

    public ParcelBackedParcel(Parcel parcel) {
        // Covers the Parcel from its current position to its data size, with an empty prefix and
        // new caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayBackedMap<String, Method>(), new ArrayBackedMap<String, Method>(), new ArrayBackedMap<String, Class>());
    }

    // Writes the size of the previously opened field into its header slot.
    public final void writeDeferredSize() {
        if (this.lastPosition < 0) {
            return;
        }
        Parcel parcel = this.parcel;
        // The size counts from the header start, so it includes the 8 header bytes: a field opened
        // at 100 with writing now at 140 gets 40. The data position is then restored so writing
        // continues where it stopped.
        int dataPosition = parcel.dataPosition();
        int fieldStart = this.positions.get(this.lastPosition);
        parcel.setDataPosition(fieldStart);
        parcel.writeInt(dataPosition - fieldStart);
        parcel.setDataPosition(dataPosition);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final ParcelBackedParcel a() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        // If no header has been walked yet, the child reads to this parcel's end; otherwise it
        // stops at the next header. The prefix grows by two spaces for each nesting level.
        int end = this.readPosition;
        if (end == this.startPosition) {
            end = this.endPosition;
        }
        return new ParcelBackedParcel(parcel, dataPosition, end, new StringBuilder().append(this.prefix).append("  ").toString(), this.a, this.b, this.c);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final boolean e() {
        return this.parcel.readInt() != 0;
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final byte[] f() {
        int length = this.parcel.readInt();
        // A negative length, which p writes for a null array, reads back as null.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final CharSequence g() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    // Walks the field headers until the requested field id is reached or passed.
    @Override // androidx.versionedparcelable.VersionedParcel
    public final boolean h(int fieldId) {
        while (this.readPosition < this.endPosition) {
            int current = this.currentFieldId;
            if (current == fieldId) {
                return true;
            }
            // Ids are compared as decimal strings, and the walk stops once the current id sorts
            // after the wanted one. With current 12 and wanted 3, '12' sorts before '3', so
            // walking continues.
            if (String.valueOf(current).compareTo(String.valueOf(fieldId)) > 0) {
                break;
            }
            // Reads the header at readPosition and moves readPosition past the whole field,
            // leaving the Parcel positioned at that field's data.
            this.parcel.setDataPosition(this.readPosition);
            int size = this.parcel.readInt();
            this.currentFieldId = this.parcel.readInt();
            this.readPosition += size;
        }
        // Also true when the loop ends exactly on the wanted id.
        return this.currentFieldId == fieldId;
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final int i() {
        return this.parcel.readInt();
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final <T extends Parcelable> T k() {
        return this.parcel.readParcelable(ParcelBackedParcel.class.getClassLoader());
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final String l() {
        return this.parcel.readString();
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void n(int fieldId) {
        // The previous field is closed here, so the last field's size stays 0 until
        // writeDeferredSize runs once more.
        writeDeferredSize();
        this.lastPosition = fieldId;
        this.positions.put(fieldId, this.parcel.dataPosition());
        // The 0 is a placeholder size that writeDeferredSize overwrites once the field's data is
        // written.
        r(0);
        r(fieldId);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void o(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void p(byte[] bytes) {
        Parcel parcel = this.parcel;
        if (bytes != null) {
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void q(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void r(int value) {
        this.parcel.writeInt(value);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void t(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void u(String str) {
        this.parcel.writeString(str);
    }

    public ParcelBackedParcel(Parcel parcel, int start, int end, String str, ArrayBackedMap<String, Method> readCache, ArrayBackedMap<String, Method> writeCache, ArrayBackedMap<String, Class> classCache) {
        super(readCache, writeCache, classCache);
        this.currentFieldId = -1;
        this.parcel = parcel;
        this.startPosition = start;
        this.endPosition = end;
        this.readPosition = start;
        this.prefix = str;
    }
}
