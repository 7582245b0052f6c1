/*
 * Holds one decoded application information table entry, a control code and a URL, as a media3
 * metadata entry that can be sent through a Parcel.
 */
package ait;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import androidx.media3.common.Metadata;

/** An application information table (AIT) entry. */
public final class AitEntry implements Metadata.Entry {
  /** The control code for this URL entry. */
  public final int controlCode;
  /** The URL. */
  public final String url;
  public AitEntry(int controlCode, String url) {
    this.controlCode = controlCode;
    this.url = url;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    return "Ait(" + "controlCode=" + controlCode + ",url=" + url + ")";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes the URL before the control code, and createFromParcel reads them in that same order;
    // changing one order without the other would misread both fields.
    dest.writeString(url);
    dest.writeInt(controlCode);
  }

  public static final Parcelable.Creator<AitEntry> CREATOR = new Parcelable.Creator<AitEntry>() {
    public AitEntry createFromParcel(Parcel in) {
      // A parcel holding a null URL string makes requireNonNull throw NullPointerException here
      // instead of building an entry with no URL.
      String url = Objects.requireNonNull(in.readString());
      int controlCode = in.readInt();

      return new AitEntry(controlCode, url);
    }

    @Override
    public AitEntry[] newArray(int size) {
      return new AitEntry[size];
    }
  };
}
