/*
 * Fills a chat list row from a conversation and an unread count. Each setter stores its value,
 * sets its own dirty bit (conversation 0x1, count 0x2) and requests a rebind; invalidateAll sets
 * 0x4, which both masks 0x5 and 0x6 include. executeBindings clears the bits under the lock and
 * sets the divider from the count. When a conversation is present, it also fills the last-message
 * preview, name, time label and avatar. The time label is a clock time, "yesterday", a weekday
 * name or a full date, chosen by comparing the timestamp with the current calendar week.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaro.imessageprank.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.message.MessageLayoutUtils;
import model.Friend;
import model.ChatMessage;
import adapters.BindingAdapters;
import clock.ServerTime;

public class ChatListItemBinding extends ChatListItemBaseBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;

    static  {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the name container is found by id; slots 0 to 5 are found by their binding tags.
        sViewsWithIds.put(R.id.myLayoutName, 6);
    }

    public ChatListItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, from the root row at 0 to the name container at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "this-escape"})
    private ChatListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            );
        // These views were located by tag, so each tag is cleared once its reference is held.
        this.divider.setTag(null);
        this.itemLayout.setTag(null);
        this.lastMessageText.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.avatarImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial bits with 0x4, which both masks in executeBindings match.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 4 takes a Friend and id 17 an Integer; a value of any other type fails the cast
            // with ClassCastException.
            if (4 == variableId) {
                setConversation((Friend) variable);
            }
            else if (17 == variableId) {
                setUnreadCount((java.lang.Integer) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setConversation(@Nullable Friend Conversation) {
        this.mConversation = Conversation;
        synchronized(this) {
            // Bit 0x1 drives the text, time and avatar updates through mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setUnreadCount(@Nullable Integer UnreadCount) {
        this.mUnreadCount = UnreadCount;
        synchronized(this) {
            // Bit 0x2 drives only the divider, through mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Friend conversation = mConversation;
        java.lang.Integer unreadCount = mUnreadCount;
        java.lang.String conversationAvatar = null;
        int dividerVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                if (conversation != null) {
                    conversationAvatar = conversation.avatar;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // a missing count counts as zero
                boolean noUnread = false;

                // Example: an unread count of 3 gives noUnread false, so the divider turns
                // INVISIBLE but keeps its space; a count of null or 0 makes it VISIBLE.
                noUnread = ((unreadCount == null ? 0 : unreadCount.intValue()) == 0);
            if((dirtyFlags & 0x6L) != 0) {
                if(noUnread) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                dividerVisibility = ((noUnread) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }
        // A null conversation skips every update below, so the row keeps the text, time and avatar
        // it had before.
        if ((dirtyFlags & 0x5L) != 0 && conversation != null) {
            Context context = this.lastMessageText.getContext();
            ChatMessage lastMessage = conversation.lastMessage;
            String lastMessageString;
            if (lastMessage == null) {
                // With no last message, the placeholder string is formatted with the
                // conversation's display name.
                lastMessageString = context.getString(R.string.empty_last_message, MessageLayoutUtils.getDisplayName(context, conversation));
            } else {
                // Branches on the enum's ordinal, so reordering that enum's constants changes
                // which preview is shown.
                switch (lastMessage.messageType.ordinal()) {
                    case 1:
                        // Ordinal 1 shows the message's own content as the preview.
                        lastMessageString = lastMessage.content;
                        break;
                    case 2:
                        // Ordinal 2 uses the video string when the duration is positive and the
                        // photo string otherwise; each is formatted with a count of 1.
                        lastMessageString = lastMessage.duration > 0L
                                ? context.getString(R.string.last_message_video, Integer.valueOf(1))
                                : context.getString(R.string.last_message_photo, Integer.valueOf(1));
                        break;
                    case 3:
                        lastMessageString = context.getString(R.string.last_message_sticker, Integer.valueOf(1));
                        break;
                    case 4:
                        lastMessageString = context.getString(R.string.last_message_voice, Integer.valueOf(1));
                        break;
                    default:
                        // Ordinal 0 and any ordinal above 4 fall back to the same placeholder as a
                        // missing message.
                        lastMessageString = context.getString(R.string.empty_last_message, MessageLayoutUtils.getDisplayName(context, conversation));
                        break;
                }
            }
            this.lastMessageText.setText(lastMessageString);

            Context nameContext = this.nameText.getContext();
            this.nameText.setText(MessageLayoutUtils.getDisplayName(nameContext, conversation));

            Context timeContext = this.timeText.getContext();
            // A non-positive timestamp is shown and compared as the current server time.
            long time = conversation.getTimestamp() > 0L ? conversation.getTimestamp() : ServerTime.now();
            // The array is indexed below by Calendar.DAY_OF_WEEK minus 1, and Calendar numbers
            // Sunday 1 through Saturday 7, so the array needs seven entries starting from Sunday.
            String[] dayOfWeeks = timeContext.getResources().getStringArray(R.array.day_of_week);
            // calendar holds the current device time and messageCalendar the message time, both in
            // the default time zone and locale.
            Calendar calendar = Calendar.getInstance();
            Calendar messageCalendar = Calendar.getInstance();
            messageCalendar.setTime(new Date(time));
            String timeString;
            // True when the message falls in the current week of the current year, or in any later
            // week or year; anything older shows its full date.
            if (calendar.get(Calendar.YEAR) <= messageCalendar.get(Calendar.YEAR)
                    && (calendar.get(Calendar.YEAR) != messageCalendar.get(Calendar.YEAR)
                    || calendar.get(Calendar.WEEK_OF_YEAR) <= messageCalendar.get(Calendar.WEEK_OF_YEAR))) {
                // same week: "yesterday", the day's name or only the time
                int deltaDayOfWeek = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7
                        - (messageCalendar.get(Calendar.DAY_OF_WEEK) - messageCalendar.getFirstDayOfWeek() + 7) % 7;
                // Days count from the locale's first day of the week. Example: in a week from
                // Sunday, today is Thursday (5) and the message was sent Tuesday (3). The delta
                // is 2, so the entry at index 2 of day_of_week is shown. A delta of 1 shows
                // "yesterday", and 0 or less shows the time.
                if (deltaDayOfWeek > 0) {
                    if (deltaDayOfWeek == 1) {
                        timeString = timeContext.getString(R.string.yesterday);
                    } else {
                        // Example: a message sent on a Monday (DAY_OF_WEEK 2) uses index 1 of the
                        // array.
                        timeString = dayOfWeeks[messageCalendar.get(Calendar.DAY_OF_WEEK) - 1];
                    }
                } else {
                    // HH gives a 24-hour clock, for example 21:05, and Locale.US fixes the digit
                    // forms whatever the device locale.
                    timeString = new SimpleDateFormat("HH:mm", Locale.US).format(Long.valueOf(time));
                }
            } else {
                // Older messages show the month, the day and the four-digit year.
                timeString = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Long.valueOf(time));
            }
            this.timeText.setText(timeString);
            // This block runs only with the 0x5 bits set and a non-null conversation, so
            // conversationAvatar always equals conversation.avatar here, including when that is
            // null.
            BindingAdapters.bindAvatar(this.avatarImage, conversationAvatar);
        }
    }
    // bits of the bindings that still need a rebind; all set until the first one
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
