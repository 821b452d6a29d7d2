/*
 * Builds the objects that describe moves between screens. Static factories return one object per
 * action, each pairing a fixed action id constant with the arguments it was given. The Navigation
 * library reads getActionId and getArguments from these objects, so the Bundle keys written here
 * must match the names the destination reads, as messageId matches EditMessageFragmentArgs. The
 * nested constructors are private, so callers outside go through the factories, and the two
 * actions with a required object argument reject null there.
 */
package app.nav;

import android.os.Bundle;
import android.os.Parcelable;

import com.cydaro.imessageprank.R;
import com.cydaro.messageprank.data.model.Gallery;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;

/**
 * Navigation actions for the screens. Each action class keeps its arguments in a map and copies
 * them into a Bundle in getArguments().
 */
public class NavDirections {
    /**
     * This action carries only its id, and ActionOnlyNavDirections hands back an empty argument
     * Bundle.
     */
    public static androidx.navigation.NavDirections actionToNavSetting() {
        return new ActionOnlyNavDirections(R.id.action_to_nav_setting);
    }

    /**
     * The long is boxed into the map under friendId, which is the same key ActionToNavConversation
     * uses.
     */
    public static ActionToAddConversation actionToAddConversation(long l) {
        return new ActionToAddConversation(l);
    }

    // The other destinations' directions, for their callers.
    public static ActionToNavConversation actionToNavConversation(long friendId) {
        return new ActionToNavConversation(friendId);
    }

    public static ActionToNavEdit actionToNavEdit(long messageId) {
        return new ActionToNavEdit(messageId);
    }

    public static ActionToNavAudioCall actionToNavAudioCall(String friendName, String friendAvatarUrl) {
        return new ActionToNavAudioCall(friendName, friendAvatarUrl);
    }

    public static ActionToNavShareCapture actionToNavShareCapture(Gallery gallery) {
        return new ActionToNavShareCapture(gallery);
    }

    public static class ActionToAddConversation
    implements androidx.navigation.NavDirections {
        /**
         * Maps each argument name to its boxed value; the getters cast entries back to their
         * declared types, so any entry stored here must keep that type.
         */
        public final HashMap arguments = new HashMap();

        private ActionToAddConversation(long l) {
            this.arguments.put("friendId", l);
        }

        @Override
        public int getActionId() {
            return R.id.action_to_add_conversation;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("friendId")) {
                // Unboxes the stored Long for putLong; the destination has to read it back under
                // the same friendId key.
                bundle.putLong("friendId", (Long)this.arguments.get("friendId"));
            }
            return bundle;
        }

        public long getFriendId() {
            // Unboxes the Long, so a missing key throws NullPointerException here rather than
            // returning 0.
            return (Long)this.arguments.get("friendId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || ActionToAddConversation.class != object.getClass()) {
                return false;
            }
            ActionToAddConversation other = (ActionToAddConversation)object;
            // Presence is compared before the values are unboxed, so an object lacking the key
            // never equals one that has it.
            if (this.arguments.containsKey("friendId") != other.arguments.containsKey("friendId")) {
                return false;
            }
            return this.getFriendId() == other.getFriendId();
        }

        @Override
        public int hashCode() {
            // Folds the long into an int, then mixes in the action id. For friendId 5:
            // (5 + 31) * 31 = 1116, plus the action id.
            return ((int)(this.getFriendId() ^ this.getFriendId() >>> 32) + 31) * 31 + this.getActionId();
        }

        @Override
        public String toString() {
            // Prints, for example, ActionToAddConversation(actionId=<id>){friendId=5}.
            StringBuilder stringBuilder = new StringBuilder("ActionToAddConversation(actionId=").append(R.id.action_to_add_conversation).append("){friendId=");
            stringBuilder.append(this.getFriendId());
            stringBuilder.append("}");
            return stringBuilder.toString();
        }
    }

    public static class ActionToNavAudioCall
    implements androidx.navigation.NavDirections {
        public final HashMap arguments = new HashMap();

        private ActionToNavAudioCall(String friendName, String friendAvatarUrl) {
            // Only friendName is checked; friendAvatarUrl is stored even when null, so its key is
            // always present.
            if (friendName != null) {
                this.arguments.put("friendName", friendName);
                this.arguments.put("friendAvatarUrl", friendAvatarUrl);
                return;
            }
            throw new IllegalArgumentException("Argument \"friendName\" is marked as non-null but was passed a null value.");
        }

        @Override
        public int getActionId() {
            return R.id.action_to_nav_audio_call;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("friendName")) {
                bundle.putString("friendName", (String)this.arguments.get("friendName"));
            }
            // Because the avatar key exists even for a null URL, putString stores a null value
            // rather than leaving the key out.
            if (this.arguments.containsKey("friendAvatarUrl")) {
                bundle.putString("friendAvatarUrl", (String)this.arguments.get("friendAvatarUrl"));
            }
            return bundle;
        }

        public String getFriendName() {
            return (String)this.arguments.get("friendName");
        }

        public String getFriendAvatarUrl() {
            return (String)this.arguments.get("friendAvatarUrl");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || ActionToNavAudioCall.class != object.getClass()) {
                return false;
            }
            ActionToNavAudioCall other = (ActionToNavAudioCall)object;
            if (this.arguments.containsKey("friendName") != other.arguments.containsKey("friendName")) {
                return false;
            }
            // Null-tolerant comparison: two nulls match, a null and a non-null do not, and
            // otherwise String.equals decides.
            if (this.getFriendName() != null ? !this.getFriendName().equals(other.getFriendName()) : other.getFriendName() != null) {
                return false;
            }
            if (this.arguments.containsKey("friendAvatarUrl") != other.arguments.containsKey("friendAvatarUrl")) {
                return false;
            }
            if (this.getFriendAvatarUrl() != null ? !this.getFriendAvatarUrl().equals(other.getFriendAvatarUrl()) : other.getFriendAvatarUrl() != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // With name hash n and a null URL, the result is ((31 + n) * 31 + 0) * 31 + actionId;
            // a null URL adds 0, as a null name would.
            int n = this.getFriendName() != null ? this.getFriendName().hashCode() : 0;
            n = (31 + n) * 31;
            int n2 = this.getFriendAvatarUrl() != null ? this.getFriendAvatarUrl().hashCode() : 0;
            return (n + n2) * 31 + this.getActionId();
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder("ActionToNavAudioCall(actionId=").append(R.id.action_to_nav_audio_call).append("){friendName=");
            stringBuilder.append(this.getFriendName());
            stringBuilder.append(", friendAvatarUrl=");
            stringBuilder.append(this.getFriendAvatarUrl());
            stringBuilder.append("}");
            return stringBuilder.toString();
        }
    }

    public static class ActionToNavShareCapture
    implements androidx.navigation.NavDirections {
        public final HashMap arguments = new HashMap();

        private ActionToNavShareCapture(Gallery gallery) {
            // A null gallery is refused here, so getGallery returns non-null for objects built
            // through the factory.
            if (gallery != null) {
                this.arguments.put("gallery", gallery);
                return;
            }
            throw new IllegalArgumentException("Argument \"gallery\" is marked as non-null but was passed a null value.");
        }

        @Override
        public int getActionId() {
            return R.id.action_to_nav_share_capture;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("gallery")) {
                Gallery gallery = (Gallery)this.arguments.get("gallery");
                // The test is on the Gallery class, not on the value, so every call takes the same
                // branch. Parcelable is preferred, and a null value goes through putParcelable.
                if (Parcelable.class.isAssignableFrom(Gallery.class) || gallery == null) {
                    bundle.putParcelable("gallery", (Parcelable)Parcelable.class.cast(gallery));
                } else {
                    if (!Serializable.class.isAssignableFrom(Gallery.class)) {
                        // Reached only for a non-null gallery whose class implements neither
                        // Parcelable nor Serializable.
                        throw new UnsupportedOperationException(Gallery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    // Serializable is the fallback when Gallery is not Parcelable.
                    bundle.putSerializable("gallery", (Serializable)Serializable.class.cast(gallery));
                }
            }
            return bundle;
        }

        public Gallery getGallery() {
            return (Gallery)this.arguments.get("gallery");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || ActionToNavShareCapture.class != object.getClass()) {
                return false;
            }
            ActionToNavShareCapture other = (ActionToNavShareCapture)object;
            if (this.arguments.containsKey("gallery") != other.arguments.containsKey("gallery")) {
                return false;
            }
            // Delegates to Gallery.equals, so whether two actions are equal depends on how Gallery
            // defines equality.
            if (this.getGallery() != null ? !this.getGallery().equals(other.getGallery()) : other.getGallery() != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null gallery hashes as 0, giving 31 * 31 + actionId = 961 + actionId.
            int n = this.getGallery() != null ? this.getGallery().hashCode() : 0;
            int n2 = 31 + n;
            return n2 * 31 + this.getActionId();
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder("ActionToNavShareCapture(actionId=").append(R.id.action_to_nav_share_capture).append("){gallery=");
            // The gallery is appended through its own toString, or as null.
            stringBuilder.append(this.getGallery());
            stringBuilder.append("}");
            return stringBuilder.toString();
        }
    }

    public static class ActionToNavEdit
    implements androidx.navigation.NavDirections {
        public final HashMap arguments = new HashMap();

        private ActionToNavEdit(long l) {
            this.arguments.put("messageId", l);
        }

        @Override
        public int getActionId() {
            return R.id.action_to_nav_edit;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Written under messageId, the key EditMessageFragmentArgs.fromBundle requires before
            // it returns.
            if (this.arguments.containsKey("messageId")) {
                bundle.putLong("messageId", (Long)this.arguments.get("messageId"));
            }
            return bundle;
        }

        public long getMessageId() {
            // Unboxes the stored Long, and throws NullPointerException if the key has been
            // removed.
            return (Long)this.arguments.get("messageId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || ActionToNavEdit.class != object.getClass()) {
                return false;
            }
            ActionToNavEdit other = (ActionToNavEdit)object;
            // Presence is compared before the values, as in the other long-argument actions.
            if (this.arguments.containsKey("messageId") != other.arguments.containsKey("messageId")) {
                return false;
            }
            return this.getMessageId() == other.getMessageId();
        }

        @Override
        public int hashCode() {
            // Same folding as the other long-argument actions. Its action id is different, so equal
            // ids in different action types still hash differently.
            return ((int)(this.getMessageId() ^ this.getMessageId() >>> 32) + 31) * 31 + this.getActionId();
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder("ActionToNavEdit(actionId=").append(R.id.action_to_nav_edit).append("){messageId=");
            stringBuilder.append(this.getMessageId());
            stringBuilder.append("}");
            return stringBuilder.toString();
        }
    }

    public static class ActionToNavConversation
    implements androidx.navigation.NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * Uses the same friendId key and long handling as ActionToAddConversation; only the action
         * id differs.
         */
        private ActionToNavConversation(long l) {
            this.arguments.put("friendId", l);
        }

        @Override
        public int getActionId() {
            return R.id.action_to_nav_conversation;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("friendId")) {
                bundle.putLong("friendId", (Long)this.arguments.get("friendId"));
            }
            return bundle;
        }

        public long getFriendId() {
            return (Long)this.arguments.get("friendId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || ActionToNavConversation.class != object.getClass()) {
                return false;
            }
            ActionToNavConversation other = (ActionToNavConversation)object;
            if (this.arguments.containsKey("friendId") != other.arguments.containsKey("friendId")) {
                return false;
            }
            return this.getFriendId() == other.getFriendId();
        }

        @Override
        public int hashCode() {
            // For friendId -1 the halves are all ones and the XOR's low int is 0, so the hash is
            // 31 * 31 + actionId = 961 + actionId.
            return ((int)(this.getFriendId() ^ this.getFriendId() >>> 32) + 31) * 31 + this.getActionId();
        }

        @Override
        public String toString() {
            // The format matches the other actions: class name, action id, then each argument.
            StringBuilder stringBuilder = new StringBuilder("ActionToNavConversation(actionId=").append(R.id.action_to_nav_conversation).append("){friendId=");
            stringBuilder.append(this.getFriendId());
            stringBuilder.append("}");
            return stringBuilder.toString();
        }
    }

}
