package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the chat panel; inputPanel and inputBar are nested bindings, not plain views.
 */
public abstract class MessagePanelBaseBinding extends ViewDataBinding {

    /**
     * The subclass sets this through setExpanded.
     */
    @Bindable
    public boolean mExpanded;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final VoiceMessageBaseBinding2 inputPanel;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final ConversationBinding inputBar;

    /**
     * Each nested binding must be built before this constructor runs, since it is stored as a
     * final field.
     */
    public MessagePanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage                             , VoiceMessageBaseBinding2 inputPanel                             , RelativeLayout emptyLayout                             , ConstraintLayout contentLayout                             , RecyclerView messageList                             , ConversationBinding inputBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.inputPanel = inputPanel;
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
        this.messageList = messageList;
        this.inputBar = inputBar;
    }
    public abstract void setExpanded(boolean Expanded);
}
