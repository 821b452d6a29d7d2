/*
 * Shows a full-screen media picker: albums appear in a popup list, and the chosen album's media
 * appear in a grid. onCreate wires the album loader to the activity's LoaderManager and restores
 * the last chosen album row. onCreateDialog inflates the layout and sets up the grid, and onStart
 * starts the album loader, id 1, whose cursor feeds the popup adapter. Choosing an album goes
 * through showAlbum, which restarts the item loader, id 2, for that album and the only-images
 * flag; its cursor feeds the grid adapter. Both showAlbum and configureGridLayout use binding, so
 * they must not run before onCreateDialog.
 */
package mediapicker.dialog

import androidx.fragment.app.DialogFragment
import androidx.loader.app.LoaderManager
import app.mediapicker.AlbumCursorAdapter
import app.mediapicker.MediaItemAdapter
import android.app.Dialog
import android.content.res.Configuration
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.RecyclerBaseBinding
import app.dispatch2.TypedCallback
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.ui.dialog.mediapicker.medialoader.entity.Album
import com.cydaro.messageprank.ui.dialog.mediapicker.medialoader.entity.Item
import java.lang.ref.WeakReference
import loaders.AlbumLoaderCallbacks
import loaders.ItemLoaderCallbacks
import viewutil.ViewUtils

class MediaPickerDialogFragment : DialogFragment(), View.OnClickListener, AlbumLoaderCallbacks.Listener,
    ItemLoaderCallbacks.Listener, AdapterView.OnItemClickListener {
    interface ItemSelectionListener {
        fun onItemSelected(item: Item?)
    }

    /**
     * Read from the "data" argument in onCreate and passed to the item loader, so it must be set
     * before any album is shown.
     */
    private var showOnlyImages = false

    /**
     * Declared for callers to set; nothing in this class calls it.
     */
    var itemSelectionListener: ItemSelectionListener? = null
    private lateinit var binding: RecyclerBaseBinding

    private lateinit var albumAdapter: AlbumCursorAdapter
    private lateinit var albumPopup: ListPopupWindow

    private lateinit var gridLayoutManager: GridLayoutManager
    private val albumLoader = AlbumLoaderCallbacks()

    private lateinit var mediaAdapter: MediaItemAdapter
    /**
     * Only a starting value; configureGridLayout replaces it before the grid is built.
     */
    private var spanCount = 2
    private val itemLoader = ItemLoaderCallbacks()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Getting parameters
        requireArguments().apply {
            // requireArguments throws if the fragment was created without arguments.
            showOnlyImages = getBoolean("data")
        }

        albumAdapter = AlbumCursorAdapter(requireContext(), null, false)
        albumLoader.apply {
            val activity = requireActivity()
            // The LoaderManager belongs to the activity, so loaders can outlive this fragment
            // unless they are destroyed in onDestroyView and onDestroy.
            activityRef = WeakReference(activity)
            loaderManager = LoaderManager.getInstance(activity)
            listener = this@MediaPickerDialogFragment
            savedInstanceState?.let {
                // Restores the row saved under the same key in onSaveInstanceState.
                currentSelection = it.getInt("state_current_selection")
            }
        }

        albumPopup = ListPopupWindow(requireContext())

        mediaAdapter = MediaItemAdapter()
        mediaAdapter.listener = TypedCallback(
            this
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(requireContext())
        val layoutId = R.layout.dialog_media_picker
        binding = DataBindingUtil.inflate(inflater, layoutId, null, false, null)

        binding.backButton.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)

        binding.recycleView.run {
            setHasFixedSize(true)
            adapter = mediaAdapter
        }

        // Must come after binding is inflated, because it sets the layout manager on
        // binding.recycleView.
        configureGridLayout()

        val dialog = Dialog(requireActivity(), R.style.FullDialog)
        dialog.setOnKeyListener(DialogKeyListener(this))

        dialog.setContentView(binding.root)

        return dialog
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.myButtonBack -> dismiss()
            R.id.myTextViewAlbum -> {
                albumPopup.apply {
                    anchorView = view
                    setAdapter(albumAdapter)
                    width = resources.getDimension(R.dimen.item_album_width).toInt()
                    setOnItemClickListener(this@MediaPickerDialogFragment)
                }.show()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configureGridLayout()
        // The adapter is rebound so the new column count takes effect.
        mediaAdapter.notifyDataSetChanged()
    }

    private fun configureGridLayout() {
        // The column count depends on the current screen width and the item width dimension, so it
        // is computed again on configuration changes.
        spanCount = ViewUtils.calculateSpanCount(requireContext(), resources.getDimension(R.dimen.item_media_width).toInt())
        gridLayoutManager = GridLayoutManager(requireContext(), spanCount)
        binding.recycleView.layoutManager = gridLayoutManager
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Dismiss popup
        albumPopup.dismiss()

        // Set current selection
        albumLoader.currentSelection = position

        // Set selected album
        val cursor: Cursor = albumAdapter.cursor
        // The popup row position is used directly as the cursor position, because albumAdapter is
        // backed by this same cursor.
        cursor.moveToPosition(position)
        showAlbum(Album.fromCursor(cursor))
    }

    override fun onDestroy() {
        super.onDestroy()

        // Album loader has id 1, item loader has id 2
        albumLoader.apply {
            loaderManager?.destroyLoader(1)
            listener = null
        }

        itemLoader.apply {
            loaderManager?.destroyLoader(2)
            listener = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        albumLoader.apply {
            loaderManager?.destroyLoader(1)
            listener = null
        }
    }

    override fun onStart() {
        super.onStart()

        albumLoader.apply {
            // loaderManager is set in onCreate, which runs before onStart; initLoader reuses an
            // existing loader with id 1 instead of creating a new one.
            loaderManager!!.initLoader(1, null, this)
        }
    }

    override fun onAlbumsLoaded(cursor: Cursor) {
        albumAdapter.swapCursor(cursor)

        // The follow-up is posted to the main looper, so it runs after this loader callback has
        // returned.
        Handler(Looper.getMainLooper()).post(AlbumLoadedRunnable(this, cursor))
    }

    override fun onAlbumsReset() {
        albumAdapter.swapCursor(null)
    }

    override fun onItemsLoaded(cursor: Cursor) {
        mediaAdapter.swapCursor(null)
        mediaAdapter.swapCursor(cursor)
    }

    override fun onItemsReset() {
        mediaAdapter.swapCursor(null)
    }

    fun showAlbum(album: Album) {
        // Switch title
        binding.titleText.text = if (album.isAll) {
            requireContext().getString(R.string.album_name_all)
        } else {
            album.displayName
        }

        // The "all" album with zero items only sets binding.visible and starts no item loader;
        // count is a Long, hence 0L.
        if (album.isAll && album.count == 0L) {
            binding.visible = true
        } else {
            binding.visible = false
            itemLoader.apply {
                // Destroying the old loader first is needed because initLoader keeps an existing
                // loader with id 2 and ignores the new args, so a newly chosen album would not
                // load.
                loaderManager?.destroyLoader(2)
                listener = null
                val activity = requireActivity()
                activityRef = WeakReference(activity)
                loaderManager = LoaderManager.getInstance(activity)
                listener = this@MediaPickerDialogFragment
                val args = Bundle()
                args.putParcelable("args_album", album)
                args.putBoolean("args_only_image", showOnlyImages)
                loaderManager!!.initLoader(2, args, this)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the key that onCreate reads back.
        outState.putInt("state_current_selection", albumLoader.currentSelection)
    }

    /** The album chosen in the albums' popup (its row). */
    val selectedAlbumPosition: Int get() = albumLoader.currentSelection
}
