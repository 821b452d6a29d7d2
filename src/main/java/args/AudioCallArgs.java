/*
 * Reads the audio-call screen's navigation arguments from a Bundle. fromBundle requires friendName
 * and throws IllegalArgumentException when it is missing or null. friendAvatarUrl may be absent
 * and then reads as null.
 */
package args;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * The audio-call screen's arguments: the friend's name and the URI of the picture behind the call
 * (null for none).
 */
public class AudioCallArgs implements NavArgs {
    private final String friendName;
    private final String friendAvatarUrl;

    private AudioCallArgs(String friendName, String friendAvatarUrl) {
        this.friendName = friendName;
        this.friendAvatarUrl = friendAvatarUrl;
    }

    @NonNull
    public static AudioCallArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(AudioCallArgs.class.getClassLoader());
        String name = bundle.getString("friendName");
        if (name == null) {
            throw new IllegalArgumentException("Argument \"friendName\" is marked as non-null but was passed a null value.");
        }
        return new AudioCallArgs(name, bundle.getString("friendAvatarUrl"));
    }

    @NonNull
    public String name() {
        return friendName;
    }

    /**
     * The avatar URL is handed back as the call's background; it is null when the bundle had none.
     */
    @Nullable
    public String backgroundUri() {
        return friendAvatarUrl;
    }
}
