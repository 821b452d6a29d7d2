package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shared base for conversation panels, holding the included input bindings and the isExpanded
 * variable.
 */
public abstract class MessagePanelBaseBinding extends ViewDataBinding {

    /**
     * Read by subclass executeBindings; writes should go through setExpanded so a rebind is
     * scheduled.
     */
    public boolean isExpanded;

    /**
     * inputPanel and inputBar are child bindings, and subclasses must register them as contained
     * bindings.
     */
    protected MessagePanelBaseBinding(Object obj, View view, int localFieldCount, ImageView avatarImage, VoiceMessageBaseBinding2 inputPanel, RelativeLayout emptyLayout, ConstraintLayout contentLayout, RecyclerView messageList, ConversationBinding inputBar) {
        super(obj, view, localFieldCount);
        this.avatarImage = avatarImage;
        this.inputPanel = inputPanel;
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
        this.messageList = messageList;
        this.inputBar = inputBar;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind.
     */
    public abstract void setExpanded(boolean isExpanded);

    public final ImageView avatarImage;
    public final VoiceMessageBaseBinding2 inputPanel;
    public final RelativeLayout emptyLayout;
    public final ConstraintLayout contentLayout;
    public final RecyclerView messageList;
    public final ConversationBinding inputBar;

}
