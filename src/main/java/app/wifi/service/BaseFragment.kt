package app.wifi.service

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import di.ComponentOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Base of every screen: the system services and settings it uses, system back routed to
 * [onBackPressed], and flow collection bound to a lifecycle.
 */
abstract class BaseFragment : Fragment() {
    lateinit var wifiManager: WifiManager

    lateinit var connectivityManager: ConnectivityManager

    /**
     * Built on first access. requireContext throws if that access comes before attach.
     */
    val settings: SettingsStore by lazy { SettingsStore(requireContext()) }

    val hostActivity: AppCompatActivity?
        get() = activity as AppCompatActivity?

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

    /**
     * Final, so screens implement the two-argument form. Saved state is not passed on.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater, container)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application must be a ComponentOwner returning an AppComponent, or these casts throw
        // during attach.
        val component = (context.applicationContext as ComponentOwner).generatedComponent() as AppComponent
        wifiManager = component.wifiManagerProvider.get() as WifiManager
        connectivityManager = component.connectivityManagerProvider.get() as ConnectivityManager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view's lifecycle, so the callback is removed with each view and added again
        // for the next. Being enabled, it takes system back away from the activity's default
        // handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackPressed()
        })
    }

    /**
     * The plain back move: the previous screen of the navigation graph.
     */
    open fun onBackPressed() {
        // popBackStack returns false when there is nothing to pop. That result is ignored.
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * View models are built by the activity's factory, which knows how to make them.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /**
     * Hands each value of [flow] to [block] while [owner] is at least started.
     */
    @Suppress("UNCHECKED_CAST")
    fun collectFlow(owner: LifecycleOwner, flow: Flow<*>, block: Function2<*, *, *>) {
        // The collection is canceled along with the owner's lifecycle scope.
        owner.lifecycleScope.launch {
            lifecycleCollect(owner, flow as Flow<Any?>, block as suspend (Any?) -> Unit)
        }
    }
}
