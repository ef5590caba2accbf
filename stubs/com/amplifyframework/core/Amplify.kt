// Stands in for Amplify's core (com.amplifyframework:core): plugins, configure, the Storage category
// (served by the AWSS3StoragePlugin stand-in) and the Consumer callbacks.
package com.amplifyframework.core

import android.content.Context
import com.amplifyframework.storage.s3.AWSS3StoragePlugin

object Amplify {
    // One plugin per class: a later one (a new Application, as under Robolectric) replaces the former.
    private val plugins = HashMap<Class<*>, Plugin>()

    val Storage get() = plugins[AWSS3StoragePlugin::class.java] as AWSS3StoragePlugin

    fun addPlugin(plugin: Plugin) {
        plugins[plugin.javaClass] = plugin
    }

    fun configure(context: Context) = plugins.values.forEach { it.configure(context) }
}

abstract class Plugin {
    open fun configure(context: Context) {}
}

fun interface Consumer<T> {
    fun accept(value: T)
}
