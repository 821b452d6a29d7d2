/*
 * Holds the navigation arguments of the conversation screen: one required friendId long, read from
 * a Bundle by fromBundle and stored in a map under its argument name.
 */
package app.conversation;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ConversationFragmentArgs implements NavArgs {

    public final HashMap values = new HashMap();

    public ConversationFragmentArgs() {

    }

    public static ConversationFragmentArgs fromBundle(Bundle bundle) {
        ConversationFragmentArgs args = new ConversationFragmentArgs();
        bundle.setClassLoader(ConversationFragmentArgs.class.getClassLoader());

        // A missing key fails here instead of quietly yielding the 0 that getLong returns for an
        // absent key.
        if (!bundle.containsKey("friendId")) {
            throw new IllegalArgumentException("Required argument \"friendId\" is missing and does not have an android:defaultValue");
        }

        args.values.put("friendId", Long.valueOf(bundle.getLong("friendId")));

        return args;
    }

    public long getFriendId() {
        // Requires friendId to be present, as fromBundle guarantees; on an instance from the
        // no-argument constructor the map lookup is null and unboxing throws NullPointerException.
        return ((Long) this.values.get("friendId")).longValue();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || ConversationFragmentArgs.class != o.getClass()) {
            return false;
        }

        ConversationFragmentArgs other = (ConversationFragmentArgs) o;

        return this.values.containsKey("friendId") == other.values.containsKey("friendId") && getFriendId() == other.getFriendId();
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves, then adds 31; for
        // example id 5 gives 31 + 5 = 36.
        return 31 + ((int) (getFriendId() ^ (getFriendId() >>> 32)));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ConversationFragmentArgs{friendId=");
        builder.append(getFriendId());
        builder.append("}");

        return builder.toString();
    }
}
