/*
 * Shows the home screen, a list of Friend entries, and opens the action popups and navigation
 * launched from that list and from the header controls. initViews wires the click listeners and
 * the RecyclerView, whose adapter reports taps and long-presses back through an anonymous
 * listener. Both popups share the isPopupShowing flag and the popup field, so only one menu is
 * open at a time. onCreate builds the view model and observes its state. onStart then starts a
 * background load unless the state status is already 2.
 */
package com.cydaro.messageprank.ui.screen.home

import app.dialog2.ActionClickListener
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.AppUtils
import base.BaseBindingFragment
import app.callback.CallbackDispatcher
import clock.ServerTime
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.util.ColorUtil.hasPermissions
import com.cydaro.messageprank.util.ColorUtil.storagePermissions
import app.conversation.DismissListener
import app.databinding.MainStatusBinding
import app.nav.NavDirections
import app.dispatch2.TypedCallback
import chat.friends.HomeAdapter
import homescreen.HomeClickListener
import app.dialogs.HomeViewModel
import homescreen.PopupItemClickListener
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import model.Friend
import app.widget.ListPopup
import app.popup.PopupItem
import app.popup.PopupMenuAdapter
import share.ShareType
import share.ShareHelper
import app.outcome.UiState

class HomeFragment : BaseBindingFragment<MainStatusBinding>() {

    /**
     * Assigned in onCreate and read with !! in onStart, so it relies on onCreate having run first,
     * which the fragment lifecycle ensures.
     */
    var viewModel: HomeViewModel? = null
    lateinit var adapter: HomeAdapter
    /**
     * The same list object is passed to HomeAdapter in initViews, so the adapter works from this
     * list.
     */
    val items = mutableListOf<Friend>()
    /**
     * Registered in a property initializer so registration happens before the fragment is created,
     * as the AndroidX result API requires. It is launched only from the photos branch of the main
     * popup when storage permissions are missing.
     */
    val requestLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), CallbackDispatcher(this))

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initViews() {
        // Setting the lifecycle owner lets LiveData expressions in the layout binding update while
        // this fragment is active.
        binding!!.lifecycleOwner = this
        binding!!.statusLayout.setOnClickListener(HomeClickListener(this, 0))
        binding!!.titleText.setOnClickListener(ActionClickListener(this))

        binding!!.listView.setHasFixedSize(false)
        binding!!.listView.layoutManager = LinearLayoutManager(requireContext())
        // Long-press opens the per-item edit or remove menu, and tap opens the conversation for
        // that id.
        adapter = HomeAdapter(items, object : HomeAdapter.ItemClickListener {
            override fun onItemLongClick(imageView: View, id: Int) {
                // The isPopupShowing flag blocks a second popup while one is open; it is set here
                // and cleared by the dismiss listener attached below.
                if (isPopupShowing) return
                isPopupShowing = true
                val context = requireContext()
                val menuItems = ArrayList<PopupItem>()
                menuItems.add(
                    PopupItem(
                        R.drawable.ic_note,
                        context.getString(R.string.home_popup_edit),
                        105
                    )
                )
                menuItems.add(
                    PopupItem(
                        R.drawable.ic_remove,
                        context.getString(R.string.home_popup_remove),
                        106
                    )
                )
                // The item id is handed to PopupItemClickListener, so the chosen action (105 edit,
                // 106 remove) is applied to the pressed row.
                popup = ListPopup(context, menuItems, PopupItemClickListener(this@HomeFragment, id))
                popup!!.popupWindow.setOnDismissListener(DismissListener(this@HomeFragment))
                // The popup is shown using the root view's bottom coordinate and the pressed image
                // as its anchor.
                popup!!.show(binding!!.root.bottom, imageView!!)
            }

            override fun onItemClick(id: Long) {
                // A tap while a popup is open is ignored so the conversation screen never
                // opens underneath a visible menu.
                if (isPopupShowing) return
                // Navigation runs first, and the keyboard is then hidden using the root view's
                // window token with no flags.
                binding!!.listView.findNavController()
                    .navigate(NavDirections.actionToNavConversation(id))
                val baseActivity = requireActivity()
                val service = baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE)
                val inputMethodManager = service as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(binding!!.root.windowToken, 0)
            }
        })
        binding!!.listView.adapter = adapter
        binding!!.thumbnailImage.setOnClickListener(HomeClickListener(this, 1))
    }

    /**
     * Builds the five-entry main menu anchored to the given view, and returns at once if any popup
     * is already showing.
     */
    fun showMainPopup(imageView: View) {
        if (isPopupShowing) return
        isPopupShowing = true
        val context: Context = requireContext()
        val menuItems = ArrayList<PopupItem>()
        menuItems.add(
            PopupItem(
                R.drawable.ic_popup_add,
                context.getString(R.string.home_main_new),
                102
            )
        )
        menuItems.add(
            PopupItem(
                R.drawable.ic_popup_setting,
                context.getString(R.string.home_main_setting),
                101
            )
        )
        menuItems.add(
            PopupItem(
                R.drawable.ic_popup_my_photo,
                context.getString(R.string.home_main_photo),
                103
            )
        )
        menuItems.add(
            PopupItem(
                R.drawable.ic_home_take_capture,
                context.getString(R.string.conversation_take_capture),
                104
            )
        )
        menuItems.add(
            PopupItem(
                R.drawable.ic_baseline_security_24,
                context.getString(R.string.policy),
                202
            )

        )
        // The id passed to onItemClick is the action id given to each PopupItem, not its index in
        // the list.
        popup =
            ListPopup(context, menuItems, object : PopupMenuAdapter.OnItemClickListener {
                // Action ids: 101 settings, 102 new, 103 photos, 104 capture,
                // 201 share link, 202 policy, 203 store page
                override fun onItemClick(actionId: Int) {
                    // The 202, 203 and 201 branches dismiss and return themselves. The other
                    // branches fall through to the dismiss after the when block.
                    when (actionId) {
                        202 -> {
                            mainActivity!!.showPrivacyDialog(false)
                            popup!!.dismiss()
                            return
                        }

                        203 -> {
                            AppUtils.openMarket(mainActivity!!, mainActivity!!.packageName)
                            popup!!.dismiss()
                            return
                        }

                        201 -> {
                            // The store URL carries the package name and ServerTime.now() divided
                            // by 1000 using integer division, so a value of 12345 becomes 12.
                            val shareString: String = String.format(
                                "https://play.google.com/store/apps/details?id=%s&time=%s",
                                mainActivity!!.packageName,
                                ServerTime.now() / 1000
                            )
                            val sender = ShareHelper.from(this@HomeFragment.mainActivity)
                            sender.share(ShareType.TEXT, shareString)
                            popup!!.dismiss()
                            return
                        }

                        // Each navigating branch first checks that the current destination is
                        // nav_home. A tap that arrives after the screen has already changed
                        // therefore does not navigate from the wrong graph node.
                        102 -> {
                            val navController =
                                mainActivity!!.navController!!
                            if (navController.currentDestination!!.id == R.id.nav_home) {
                                binding!!.root.findNavController()
                                    .navigate(NavDirections.actionToAddConversation(0L))
                            }
                        }

                        103 -> {
                            val navController =
                                mainActivity!!.navController!!
                            if (navController.currentDestination!!.id == R.id.nav_home) {
                                // The storage permission array is spread into the vararg check. If
                                // every permission is granted, the photos screen opens. Otherwise
                                // the permission request launcher is used.
                                if (hasPermissions(mainActivity, *storagePermissions())) {
                                    binding!!.root.findNavController()
                                        .navigate(ActionOnlyNavDirections(R.id.action_to_nav_myPhoto))
                                } else {
                                    // The second argument is the launch options, passed as null,
                                    // so the default options are used.
                                    requestLauncher.launch(storagePermissions(), null)
                                }
                            }
                        }

                        101 -> {
                            val navController =
                                mainActivity!!.navController!!
                            if (navController.currentDestination!!.id == R.id.nav_home) {
                                binding!!.root.findNavController()
                                    .navigate(NavDirections.actionToNavSetting())
                            }
                        }

                        else ->
                            if (actionId == 104) {
                                val navController =
                                    mainActivity!!.navController!!
                                if (navController.currentDestination!!.id == R.id.nav_home) {
                                    // Passing null to storeBitmapAndSave runs the capture path
                                    // without a supplied bitmap.
                                    mainActivity!!.storeBitmapAndSave(null)
                                }
                            } else {
                                popup!!.dismiss()
                            }
                    }
                    // Closes the popup for the branches that did not return early (101, 102, 103
                    // and the else branch).
                    popup!!.dismiss()
                }
            })
        popup!!.popupWindow.setOnDismissListener(DismissListener(this))
        popup!!.show(binding!!.root.bottom, imageView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider uses this fragment's viewModelStore, so the view model is scoped to the
        // fragment. The factory receives the activity's application.
        viewModel = ViewModelProvider(
            viewModelStore,
            HomeViewModel.Factory(mainActivity!!.application)
        ).get(HomeViewModel::class.java)
        // The observer is bound to the fragment's own lifecycle, not the view lifecycle, so it
        // stays registered from onCreate until the fragment is destroyed.
        viewModel!!.state.observe(this, TypedCallback(this))
    }

    override fun onStart() {
        super.onStart()
        val homeViewModel: HomeViewModel = this.viewModel!!
        val state = homeViewModel.state
        // The !! requires the state LiveData to already hold a value when onStart runs.
        val current = state.value!!
        // Status 2 is written before the load is subscribed. A second onStart, for example after
        // returning from the conversation screen, sees 2 and skips starting another load.
        if (current.status != 2) {
            homeViewModel.state.value = UiState(null, 2, null, null)
            // The subscription is kept in the view model's disposables so it is tied to the view
            // model. The callable runs on the IO scheduler, and its result or error is delivered
            // on the main thread.
            homeViewModel.disposables.add(
                Single.fromCallable(TypedCallback(homeViewModel.repository))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        TypedCallback(homeViewModel),
                        CallbackDispatcher(homeViewModel)
                    )
            )
        }
    }
}
