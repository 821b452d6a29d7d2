package app.viewmodel;

import com.cydaro.messageprank.mainactivity.MainActivity;
import com.cydaro.messageprank.ui.screen.addconversation.AddConversationFragment;
import com.cydaro.messageprank.util.ColorUtil;

import app.databinding.NewChatBaseBinding;
import app.outcome.UiState;

import c1.n_2;

import m2.p_2;

import we.g_2;

import java.util.Arrays;
import java.util.Map;

/**
 * One object serves three callback interfaces, and the variant argument is not stored, so every
 * method acts on the same fragment.
 */
public final class AddConversationCallbacks implements qa.a_2, e.a_2, n_2 {

  public final AddConversationFragment fragment;

  public AddConversationCallbacks(AddConversationFragment fragment, int variant) {
    this.fragment = fragment;
  }

  @Override
  public void b(Object permission) {
    AddConversationFragment fragment = this.fragment;
    // The result map is not inspected; storage permissions are checked again on the activity to
    // choose the picker or the snackbar.
    Map<String, Boolean> results = (Map<String, Boolean>) permission;
    int initialIndex = AddConversationFragment.initialIndex;
    g_2.e(fragment, "this$0");
    MainActivity activity = fragment.activity;
    String[] permissions = ColorUtil.getStoragePermissions();
    if (ColorUtil.hasPermissions(activity, Arrays.copyOf(permissions, permissions.length))) {
      fragment.pickAvatar();
    }
    else {
      // Reached when permissions are still missing after the request, so the user sees a snackbar
      // instead of the picker.
      MainActivity mainActivity = fragment.activity;
      g_2.c(mainActivity);
      mainActivity.showPermissionSnackbar();
    }
  }

  @Override
  public void g(boolean loading) {
    AddConversationFragment fragment = this.fragment;
    int initialIndex = AddConversationFragment.initialIndex;
    g_2.e(fragment, "this$0");
    NewChatBaseBinding binding = fragment.binding;
    g_2.c(binding);
    p_2.a(binding.attachButton).h();
  }

  @Override
  public void h(Object state) {
    UiState response = (UiState) state;
    AddConversationFragment fragment = this.fragment;
    int initialIndex = AddConversationFragment.initialIndex;
    g_2.e(fragment, "this$0");
    g_2.e(response, "response");
    // Only state 3, the one posted once a conversation is set, changes the layout.
    if(response.state == 3) {
      NewChatBaseBinding binding = fragment.binding;
      g_2.c(binding);
      p_2.a(binding.contentLayout).g();
    }
  }
}
