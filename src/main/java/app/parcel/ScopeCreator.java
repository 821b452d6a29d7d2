/*
 * Rebuilds a Scope from its SafeParcel form. It reads the object header to learn where the object
 * ends, then loops over the fields by id: 1 is a version code, 2 is the scope string, and others
 * are skipped.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    int versionCode = 0;
    String scopeUri = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = parcel.readInt();
      // Casting to char keeps the low 16 bits of the header, which is the field id.
      char c = (char) readHeader;
      if (c == 1) {
        versionCode = SafeParcelReader.readInt(parcel, readHeader);
      } else if (c != 2) {
        SafeParcelReader.skipUnknownField(parcel, readHeader);
      } else {
        scopeUri = SafeParcelReader.createString(parcel, readHeader);
      }
    }
    // This throws if reading did not stop exactly at the end the header gave.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new Scope(scopeUri);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Scope[size];
  }
}
