package base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.widget.ListPopup
import com.cydaro.messageprank.mainactivity.MainActivity

/**
 * Base of the app's screens: inflates the screen's layout into its data binding, then lets the
 * screen set up its views and listeners once the binding exists.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment() {
    /**
     * lateinit, so reading this before onCreateView throws.
     */
    lateinit var binding: B

    /** The host activity, from attach to detach. */
    @JvmField
    var mainActivity: MainActivity? = null

    /** The popup menu the screen shows, and whether one is open (one at a time). */
    var popup: ListPopup? = null
    @JvmField
    var isPopupShowing = false

    abstract fun getLayoutId(): Int

    open fun initViews() {}
    open fun setupListeners() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is not a MainActivity.
        mainActivity = context as MainActivity
    }

    override fun onDetach() {
        super.onDetach()
        mainActivity = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container; the fragment framework adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Views are set up before listeners, and both run only after the binding exists.
        initViews()
        setupListeners()
        return binding.root
    }
}
