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
 * Shared base for conversation panels, holding the included input bindings and the isExpanded
 * variable.
 */
public abstract class MessagePanelBaseBinding extends ViewDataBinding {

    /**
     * The subclass sets this through setExpanded.
     * Read by subclass executeBindings; writes should go through setExpanded so a rebind is
     * scheduled.
     */
    @Bindable
    public boolean isExpanded;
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
    // The conversation screen's other names: the chat area, the blurred strip behind the top
    // bar, the top bar and the composer.
    public final RelativeLayout chatLayout;
    public final ImageView blurTop;
    public final ConversationBinding topLayout;
    public final VoiceMessageBaseBinding2 botLayout;

    /**
     * Each nested binding must be built before this constructor runs, since it is stored as a
     * final field.
     * inputPanel and inputBar are child bindings, and subclasses must register them as contained
     * bindings.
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
        this.chatLayout = emptyLayout;
        this.blurTop = avatarImage;
        this.topLayout = inputBar;
        this.botLayout = inputPanel;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind.
     */
    public abstract void setExpanded(boolean isExpanded);
}
