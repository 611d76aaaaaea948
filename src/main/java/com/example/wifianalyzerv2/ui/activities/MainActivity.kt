/*
 * Hosts the navigation host fragment in an edge-to-edge window and hands out a lazily built
 * component through generatedComponent(), which the view-model factory getter also calls. The
 * component manager is created at most once, under double-checked locking on componentLock, and
 * the layout binding is built lazily the first time onCreate reads it.
 */
package com.example.wifianalyzerv2.ui.activities

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import base.ActivityComponent
import base.ContextAvailableListener

import com.example.wifianalyzerv2.R

import databinding.MainBinding

import di.ComponentManager
import di.ComponentOwner
import di.ViewModelFactory

import insets.WindowInsetsLambda

import main.MainActivityLambda

class MainActivity : AppCompatActivity(), ComponentOwner {
    companion object {
        @JvmField
        var lastResumeTime = 0L
    }

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread published inside the lock.
     */
    @Volatile
    @JvmField
    var componentManager: ComponentManager? = null

    @JvmField
    val componentLock = Any()

    @JvmField
    var isInjected = false

    init {
        addOnContextAvailableListener(ContextAvailableListener(this))
    }

    @JvmField
    val binding = lazy(MainActivityLambda(this))

    /**
     * The outer check skips the lock once the manager exists; the inner check stops two threads
     * that both saw null from each creating a manager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager { ActivityComponent(this) }
                }
            }
        }
        return componentManager!!.getComponent()
    }

    /**
     * Each call builds a new factory from the default factory and the activity's app component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultFactory = super.defaultViewModelProviderFactory

            // The cast relies on generatedComponent returning the ActivityComponent built in the
            // lambda above.
            val component = generatedComponent() as ActivityComponent

            val appComponent = component.appComponent

            return ViewModelFactory(defaultFactory, appComponent)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val transparentScrim = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)

        val defaultLightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)

        val defaultDarkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

        val autoDarkScrim = SystemBarStyle.auto(defaultLightScrim, defaultDarkScrim)

        // The first style makes the status bar fully transparent; the navigation bar gets the
        // light or dark scrim to match the theme.
        enableEdgeToEdge(transparentScrim, autoDarkScrim)

        // The content view must be set before the lookups below, since R.id.main and the nav host
        // fragment only exist once the layout is in place.
        setContentView((binding.value as MainBinding).root)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main), WindowInsetsLambda())

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment

        navHostFragment.navController
    }
}
