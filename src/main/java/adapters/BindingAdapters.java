package adapters;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydaro.imessageprank.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.message.MessageLayoutUtils;
import chat.model.MessageReaction;
import model.ChatMessage;

/**
 * What the message rows, the friend rows and the conversation screens show of a message or a
 * friend: the media or sticker, the reaction, the text, the voice clip's length, the date header
 * and the avatar. Each takes a null value as "nothing to show".
 */
public final class BindingAdapters {
    /**
     * Holds static adapters only, so it is never instantiated.
     */
    private BindingAdapters() {
    }

    /** The picture of a media or sticker message, from its media path (a content or asset URI). */
    public static void bindMedia(ImageView view, ChatMessage message) {
        load(view, message != null ? message.mediaPath : null, R.drawable.ic_default_media);
    }

    /** The reaction set on the message (ic_reaction_0 is the first after Empty); gone without one. */
    public static void bindReaction(ImageView view, ChatMessage message) {
        MessageReaction reaction = message != null ? message.reactionType : null;
        if (reaction == null || reaction == MessageReaction.Empty) {
            view.setVisibility(View.GONE);
            return;
        }
        // The drawables are numbered from 0 for the reaction after Empty, so a reaction with
        // ordinal 3 looks up ic_reaction_2. getIdentifier gives 0 when no drawable has that name.
        int icon = view.getResources().getIdentifier("ic_reaction_" + (reaction.ordinal() - 1), "drawable",
                view.getContext().getPackageName());
        view.setImageResource(icon);
        view.setVisibility(View.VISIBLE);
    }

    /** The text of a text message. */
    public static void bindMessageText(TextView view, ChatMessage message) {
        view.setText(message != null ? message.content : null);
    }

    /** The length of a voice clip, e.g. "00:05" for five seconds. */
    public static void bindVoiceLength(TextView view, ChatMessage message) {
        // voiceClipTimer is in seconds; under an hour formatElapsedTime gives minutes and seconds,
        // so 65 shows as "01:05".
        view.setText(message != null ? DateUtils.formatElapsedTime(message.voiceClipTimer) : null);
    }

    /** A date header: the day and time of the messages below it. */
    public static void bindDateHeader(TextView view, ChatMessage header) {
        view.setText(header != null
                ? MessageLayoutUtils.INSTANCE.formatTimestamp(view.getContext(), header.time, true) : null);
    }

    /** A friend's avatar from its path, or the default avatar. */
    public static void bindAvatar(RoundedImageView view, String path) {
        load(view, path, R.drawable.ic_default_avatar);
    }

    /** The image at the path, or the placeholder while it loads, when it fails or without a path. */
    private static void load(ImageView view, String path, int placeholder) {
        // An empty path counts as no path, so Glide is asked only for a real one.
        if (path == null || path.isEmpty()) {
            view.setImageResource(placeholder);
            return;
        }
        // The placeholder shows while loading and again if the load fails.
        Glide.with(view.getContext()).load(path).placeholder(placeholder).error(placeholder).into(view);
    }
}
