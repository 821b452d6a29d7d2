package app.conversation;

import java.util.ArrayList;

import model.ChatMessage;
import chat.model.MessageType;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import app.outcome.UiState;

public final class MessagesErrorCallback implements Consumer {

    public final int mode;

    public final ConversationViewModel viewModel;

    public MessagesErrorCallback(ConversationViewModel conversationViewModel, int i) {

        this.mode = i;
        this.viewModel = conversationViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        ConversationViewModel conversationViewModel = this.viewModel;
        // Mode 0 reports a failed config load as status 6; any other mode replaces the messages
        // with a single header, so a failed message load still shows something.
        switch (i) {
            case 0:
                Throwable th = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conversationViewModel, "this$0");
                conversationViewModel.loadState.setValue(new UiState(null, 6, null, null));
                return;

            default:
                Throwable th2 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conversationViewModel, "this$0");
                // All optional fields left at their defaults; only the type is set, to Header.
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.messageType = MessageType.Header;
                ArrayList arrayList = new ArrayList();
                arrayList.add(chatMessage);
                MutableLiveData<UiState> messagesState = conversationViewModel.messages;
                conversationViewModel.markMessagesSeen(arrayList);
                messagesState.setValue(new UiState(arrayList, 3, null, null));
                return;

        }
    }
}
