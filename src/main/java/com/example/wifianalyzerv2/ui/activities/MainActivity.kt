package com.example.wifianalyzerv2.ui.activities

import K2.n_2

import O.E_2

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.lifecycle.e0_2
import androidx.navigation.fragment.NavHostFragment

import base.ActivityComponent
import base.ContextAvailableListener

import c.G_2
import c.H_2
import c.o_2
import c.p
import c.r_2
import c.s_2

import com.example.wifianalyzerv2.R

import com.google.android.gms.internal.ads.gl

import databinding.MainBinding

import h.f
import h.g_2

import insets.WindowInsetsLambda

import m.t_2

import main.MainActivityLambda

import n3.a_2

import q3.b_2

class MainActivity : g_2(), b_2 {
    companion object {
        const val NO_FLAGS = 0

        @JvmField
        var lastResumeTime = 0L
    }

    @Volatile
    @JvmField
    var componentManager: o3.b_2? = null

    /**
     * Init blocks run in order, so this listener is registered before the one in the later init
     * block.
     */
    init {
        (l.k as t_2).f("androidx:appcompat", f(this))

        k(ContextAvailableListener(this, 1))
    }

    @JvmField
    val componentLock = Any()

    @JvmField
    var isInjected = false

    init {
        k(ContextAvailableListener(this, 0))
    }

    @JvmField
    val binding = lazy(MainActivityLambda(this, 3))

    /**
     * Double-checked locking: the unlocked null test skips the lock once the manager exists, and
     * the second test inside the lock stops two threads from each building one.
     */
    override fun e(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = o3.b_2(this)
                }
            }
        }
        return componentManager!!.e()
    }

    /**
     * Each call builds a new factory from the default factory and the activity's retained and app
     * components.
     */
    override fun i(): e0_2 {
        val defaultFactory = y.value as e0_2

        val component = T1.a_2.l(this, a_2::class.java) as ActivityComponent

        val keySet = n_2()

        val retainedComponent = component.retainedComponent

        val appComponent = component.appComponent

        val componentBuilder = gl(appComponent, 25, retainedComponent)

        return n3.f(keySet, defaultFactory, componentBuilder)
    }

    /**
     * The window's bars and scrims are set up before setContentView, so the content is laid out
     * edge to edge from its first frame.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val detectDarkMode = G_2.j

        val transparentScrim = H_2(NO_FLAGS, NO_FLAGS, detectDarkMode)

        val defaultLightScrim = o_2.a

        val defaultDarkScrim = o_2.b

        val autoDarkScrim = H_2(defaultLightScrim, defaultDarkScrim, detectDarkMode)

        val decorView = window.decorView

        val darkStatusIcons = detectDarkMode.i(decorView.resources) as Boolean

        val darkNavigationBarIcons = detectDarkMode.i(decorView.resources) as Boolean

        // The newest branch the device's SDK level allows is picked, and older devices fall
        // through to the base version.
        val edgeToEdgeImplementation =
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> c.t_2()
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> s_2()
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> r_2()
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> c.q_2()
                else -> p()
            }

        edgeToEdgeImplementation.X(
            transparentScrim,
            autoDarkScrim,
            window,
            decorView,
            darkStatusIcons,
            darkNavigationBarIcons,
        )

        edgeToEdgeImplementation.a(window)

        // This is the first read of the lazy binding, so the layout is inflated here.
        setContentView((binding.value as MainBinding).root)

        E_2.u(findViewById<View>(R.id.main), WindowInsetsLambda(9))

        // The cast throws if the container holds anything other than a NavHostFragment.
        val navHostFragment = v().B(R.id.nav_host_fragment_container) as NavHostFragment

        navHostFragment.Y()
    }
}
