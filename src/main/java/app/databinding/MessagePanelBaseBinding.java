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
 * Base for the chat panel; botLayout and topLayout are nested bindings, not plain views.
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
    public final ImageView blurTop;
    @NonNull
    public final ComposerBaseBinding botLayout;
    @NonNull
    public final RelativeLayout chatLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final ConversationBinding topLayout;

    /**
     * Each nested binding must be built before this constructor runs, since it is stored as a
     * final field.
     * botLayout and topLayout are child bindings, and subclasses must register them as contained
     * bindings.
     */
    public MessagePanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView blurTop                             , ComposerBaseBinding botLayout                             , RelativeLayout chatLayout                             , ConstraintLayout contentLayout                             , RecyclerView messageList                             , ConversationBinding topLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurTop = blurTop;
        this.botLayout = botLayout;
        this.chatLayout = chatLayout;
        this.contentLayout = contentLayout;
        this.messageList = messageList;
        this.topLayout = topLayout;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind.
     */
    public abstract void setExpanded(boolean isExpanded);
}
