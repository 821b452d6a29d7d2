/*
 * Immutable value key that combines a name, a mode, an option and two zzjq values, with equals and
 * hashCode over all five so it can key hash-based maps and sets. The constructor checks its
 * arguments before it assigns any field.
 */
package ads.bridge;

import android.text.TextUtils;

import ads.hashing.HashUtil;

import com.google.android.gms.internal.ads.zzjq;

import java.util.Objects;

public final class CacheKey {
	public final zzjq compatibleFormat;
	public final int mode;
	public final int option;
	public final String name;
	public final zzjq format;

	public CacheKey(String name, zzjq format, zzjq compatibleFormat, int mode, int option) {
		// valid is false only when mode and option are both non-zero: mode 0 with option 5 gives
		// true, and mode 2 with option 5 gives false. The flag is then passed to c0_2.a.
		boolean valid;
		if(mode != 0) {
			if(option == 0) {
				valid = true;
			} else {
				valid = false;
			}
		} else {
			valid = true;
		}

		com.google.android.gms.internal.ads.c0_2.a(valid);
		// TextUtils.isEmpty is true for both null and "", so either name throws
		// IllegalArgumentException.
		if(TextUtils.isEmpty(name)) {
			throw new IllegalArgumentException();
		} else {
			this.name = name;
			Objects.requireNonNull(format);
			this.format = format;
			this.compatibleFormat = compatibleFormat;
			this.mode = mode;
			this.option = option;
		}
	}

	@Override
	public final boolean equals(Object other) {
		boolean equal = true;
		if(this != other) {
			if(other != null) {
				Class otherClass = other.getClass();
				if(CacheKey.class == otherClass) {
					CacheKey key = (CacheKey)other;
					if(this.mode != key.mode || this.option != key.option || !this.name.equals(key.name) || !this.format.equals(key.format) || !this.compatibleFormat.equals(key.compatibleFormat)) {
						equal = false;
					}

					return equal;
				}
			}

			equal = false;
		}

		return equal;
	}

	@Override
	public final int hashCode() {
		// The seed 527 is 17*31. With mode 0 and option 0 this gives 16337*31 = 506447 before that
		// value, the name and 31 go to HashUtil.combine.
		int hash = ((this.mode + 527) * 31 + this.option) * 31;
		int nameHash = HashUtil.combine(this.name, hash, 31);
		int formatHash = (this.format.hashCode() + nameHash) * 31;
		return this.compatibleFormat.hashCode() + formatHash;
	}
}
