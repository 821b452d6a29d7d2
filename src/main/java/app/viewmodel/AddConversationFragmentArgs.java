/*
 * Holds one long argument, friendId, in a map. fromBundle reads it from a Bundle, and equality,
 * hashing and the string form are all built from that single value.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Args Class for {@link AddConversationFragment}
 */
public class AddConversationFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public AddConversationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static AddConversationFragmentArgs fromBundle(Bundle bundle) {
    AddConversationFragmentArgs __result = new AddConversationFragmentArgs();
    bundle.setClassLoader(AddConversationFragmentArgs.class.getClassLoader());
    // friendId is required: a bundle without it fails with IllegalArgumentException instead of
    // producing args that lack the key.
    if (bundle.containsKey("friendId")) {
      long friendId;
      friendId = bundle.getLong("friendId");
      __result.arguments.put("friendId", friendId);
    }
    else {
      throw new IllegalArgumentException("Required argument \"friendId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getFriendId() {
    // The stored Long is unboxed, so an instance made with the no-argument constructor, whose map
    // is empty, throws NullPointerException here.
    return (long) arguments.get("friendId");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || AddConversationFragmentArgs.class != object.getClass()) {
      return false;
    }
    AddConversationFragmentArgs that = (AddConversationFragmentArgs) object;
    if (arguments.containsKey("friendId") != that.arguments.containsKey("friendId")) {
      return false;
    }
    if (getFriendId() != that.getFriendId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits: friendId 5 gives 5 ^ 0 = 5, so the result is 31 * 1 + 5 =
    // 36.
    result = 31 * result + (int) (getFriendId() ^ (getFriendId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "AddConversationFragmentArgs{"
        + "friendId=" + getFriendId()
        + "}";
  }
}
