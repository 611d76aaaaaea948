/*
 * Supplies system services to an injection graph by id: 0 gives the WifiManager and 1 the
 * ConnectivityManager, both looked up on the application context taken from the component's
 * context module.
 */
package app.wifi.service

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import di.DeviceUtils
import javax.inject.Provider

class SystemServiceProvider(private val component: AppComponent, private val id: Int) : Provider<Any> {
    override fun get(): Any {
        return when (id) {
            0 -> {
                val context: Context? = DeviceUtils.unwrap(component.contextModule.applicationContext)
                // A null result here ends in a NullPointerException rather than a null service.
                if (context == null) {
                    throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                }
                context.getSystemService("wifi") as WifiManager
            }

            1 -> {
                val application: Application? = DeviceUtils.unwrap(component.contextModule.applicationContext)
                if (application == null) {
                    throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                }
                ContextCompat.getSystemService(application, ConnectivityManager::class.java) as ConnectivityManager
            }

            else -> {
                // Any id other than 0 or 1 is a wiring error and throws an AssertionError carrying
                // the id.
                throw AssertionError(id)
            }
        }
    }
}
