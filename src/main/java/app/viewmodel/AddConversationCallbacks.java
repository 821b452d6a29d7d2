/*
 * Routes a permission result, an ad finishing and a UI state change back to one
 * AddConversationFragment, reading its mainActivity and binding at call time.
 */
package app.viewmodel;

import com.cydaro.messageprank.mainactivity.MainActivity;
import com.cydaro.messageprank.ui.screen.addconversation.AddConversationFragment;
import com.cydaro.messageprank.util.ColorUtil;

import app.outcome.UiState;

import androidx.lifecycle.Observer;

import androidx.navigation.Navigation;

import java.util.Map;

public final class AddConversationCallbacks implements ads.AdCallback, androidx.activity.result.ActivityResultCallback<Map<String, Boolean>>, Observer {

  public final AddConversationFragment fragment;

  public AddConversationCallbacks(AddConversationFragment fragment, int variant) {
    this.fragment = fragment;
  }

  @Override
  public void onActivityResult(Map<String, Boolean> permission) {
    AddConversationFragment fragment = this.fragment;
    MainActivity activity = fragment.mainActivity;
    String[] permissions = ColorUtil.storagePermissions();
    // The outcome comes from a fresh permission check on the activity: granted opens the avatar
    // picker, otherwise the activity shows a snackbar.
    if (ColorUtil.hasPermissions(activity, permissions)) {
      fragment.pickAvatar();
    }
    else {
      fragment.mainActivity.showPermissionSnackbar();
    }
  }

  @Override
  public void onAdFinished(boolean shown) {
    // Navigates up whether or not the ad was shown; a view from the fragment's binding is used to
    // find the NavController.
    Navigation.findNavController(fragment.binding.attachButton).navigateUp();
  }

  @Override
  public void onChanged(Object state) {
    UiState response = (UiState) state;
    // Only status 3 pops the back stack; any other status is ignored.
    if(response.status == 3) {
      Navigation.findNavController(fragment.binding.getRoot()).popBackStack();
    }
  }
}
