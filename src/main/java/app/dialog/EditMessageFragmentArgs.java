/*
 * Rebuilds the arguments of a destination from a Bundle holding one required long, messageId,
 * which is the key ActionToNavEdit writes. The value is kept in a map, and equals, hashCode and
 * toString work from that map.
 */
package app.dialog;

import android.os.Bundle;

import java.util.HashMap;

public class EditMessageFragmentArgs
implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap();

    public static EditMessageFragmentArgs fromBundle(Bundle bundle) {
        EditMessageFragmentArgs editMessageFragmentArgs = new EditMessageFragmentArgs();
        // Sets the class loader before the first read, so that any app-defined values in the
        // Bundle can be unmarshalled.
        bundle.setClassLoader(EditMessageFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("messageId")) {
            long l = bundle.getLong("messageId");
            editMessageFragmentArgs.arguments.put("messageId", l);
            return editMessageFragmentArgs;
        }
        // messageId has no default value, so an empty Bundle or one without the key ends here.
        throw new IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue");
    }

    public long getMessageId() {
        return (Long)this.arguments.get("messageId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || EditMessageFragmentArgs.class != object.getClass()) {
            return false;
        }
        EditMessageFragmentArgs other = (EditMessageFragmentArgs)object;
        if (this.arguments.containsKey("messageId") != other.arguments.containsKey("messageId")) {
            return false;
        }
        return this.getMessageId() == other.getMessageId();
    }

    @Override
    public int hashCode() {
        // For messageId 4294967297 (2^32 + 1), the two halves XOR to 2^32, whose low int is 0, so
        // the hash is 31.
        return 31 + (int)(this.getMessageId() ^ this.getMessageId() >>> 32);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("EditMessageFragmentArgs{messageId=");
        stringBuilder.append(this.getMessageId());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
