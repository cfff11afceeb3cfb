/*
 * Wraps in-process broadcasts for the screens. Every send overload ends in the three-argument
 * sendBroadcast. That method builds an Intent for the action, copies each extra into it through
 * putExtra, and posts it with LocalBroadcastManager. The vararg Pair overloads first turn their
 * pairs into a map with toMap. The register and unregister overloads pass their arguments
 * unchanged to BroadcastUtils, either with one action or with an IntentFilter. updateActivityStats
 * gathers the adapter's GoodContainer rows and lets BroadcastUtils apply the intent to them. isFor
 * and isForAdapter return the same result. No state is kept between calls.
 */
package ads

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.util.Pair
import android.widget.Adapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selvivo.kindle.ui.statecontainers.GoodContainer
import com.selvivo.kindle.utils.BroadcastUtils
import java.io.Serializable

/**
 * The app's in-process broadcasts (LocalBroadcastManager, as in [BroadcastUtils]): sending an action
 * with extras, registering and unregistering receivers, and applying an activity-stats broadcast to
 * the rows of a list adapter.
 */
object BroadcastHelper {

    @JvmStatic
    fun send(context: Context?, action: String) {
        // A null extras map sends an intent that carries only the action.
        sendBroadcast(context, action, null)
    }

    @JvmStatic
    fun send(context: Context?, action: String, extras: Map<String, *>?) {
        sendBroadcast(context, action, extras)
    }

    @JvmStatic
    fun sendAction(context: Context?, action: String) {
        sendBroadcast(context, action, null)
    }

    @JvmStatic
    fun sendBroadcast(context: Context?, action: String) {
        sendBroadcast(context, action, null)
    }

    /** Sends the action with each entry of extras as an intent extra; a null context sends nothing. */
    @JvmStatic
    fun sendBroadcast(context: Context?, action: String, extras: Map<String, *>?) {
        if (context == null) {
            return
        }
        val intent = Intent(action)
        extras?.forEach { (key, value) -> putExtra(intent, key, value) }
        // Only receivers registered with LocalBroadcastManager in this process get this intent; a
        // receiver registered through Context.registerReceiver does not.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    @JvmStatic
    fun sendBroadcastWithExtras(context: Context?, action: String, extras: Map<String, *>?) {
        sendBroadcast(context, action, extras)
    }

    @JvmStatic
    fun sendBroadcastWithExtras(context: Context?, action: String, vararg extras: Pair<String, *>) {
        // If a key is given twice, the later pair wins: ("id", "a") then ("id", "b") sends id =
        // "b".
        sendBroadcast(context, action, toMap(extras))
    }

    @JvmStatic
    fun sendWithExtras(context: Context?, action: String, vararg extras: Pair<String, *>) {
        sendBroadcast(context, action, toMap(extras))
    }

    @JvmStatic
    fun register(context: Context?, action: String, receiver: BroadcastReceiver) {
        // The action overload listens for a single action; the IntentFilter overload below can
        // match several actions at once.
        BroadcastUtils.registerBroadcastReceiver(context, action, receiver)
    }

    @JvmStatic
    fun register(context: Context?, filter: IntentFilter, receiver: BroadcastReceiver) {
        BroadcastUtils.registerBroadcastReceiver(context, filter, receiver)
    }

    @JvmStatic
    fun registerForAction(context: Context?, action: String, receiver: BroadcastReceiver) {
        BroadcastUtils.registerBroadcastReceiver(context, action, receiver)
    }

    @JvmStatic
    fun registerLocalReceiver(context: Context?, action: String, receiver: BroadcastReceiver) {
        BroadcastUtils.registerBroadcastReceiver(context, action, receiver)
    }

    @JvmStatic
    fun registerReceiver(context: Context?, action: String, receiver: BroadcastReceiver) {
        BroadcastUtils.registerBroadcastReceiver(context, action, receiver)
    }

    @JvmStatic
    fun registerReceiver(context: Context?, filter: IntentFilter, receiver: BroadcastReceiver) {
        BroadcastUtils.registerBroadcastReceiver(context, filter, receiver)
    }

    @JvmStatic
    fun unregister(context: Context?, receiver: BroadcastReceiver?) {
        // The context and receiver may be null and are passed through as given.
        BroadcastUtils.unregisterBroadcastReceiver(context, receiver)
    }

    @JvmStatic
    fun unregisterLocalReceiver(context: Context?, receiver: BroadcastReceiver?) {
        BroadcastUtils.unregisterBroadcastReceiver(context, receiver)
    }

    @JvmStatic
    fun unregisterReceiver(context: Context?, receiver: BroadcastReceiver?) {
        BroadcastUtils.unregisterBroadcastReceiver(context, receiver)
    }

    /**
     * Applies the like and comment counts of an activity-stats broadcast to the adapter's rows;
     * true when a row of this adapter was changed (the broadcast was for it).
     */
    @JvmStatic
    fun updateActivityStats(intent: Intent, adapter: Adapter?): Boolean {
        if (adapter == null) {
            return false
        }
        // Only items that are GoodContainer instances are collected, so other row types are
        // skipped. An adapter with no rows yields an empty list.
        val containers = ArrayList<GoodContainer>()
        for (position in 0 until adapter.count) {
            val item = adapter.getItem(position)
            if (item is GoodContainer) {
                containers.add(item)
            }
        }
        // The Boolean is whatever BroadcastUtils reports after matching the intent against these
        // containers.
        return BroadcastUtils.onReceivedMixedStateActivityStatsBroadcast(intent, containers)
    }

    /**
     * This applies the stats to the rows as well, exactly as updateActivityStats does; it is not a
     * read-only test.
     */
    @JvmStatic
    fun isFor(intent: Intent, adapter: Adapter?): Boolean = updateActivityStats(intent, adapter)

    @JvmStatic
    fun isForAdapter(intent: Intent, adapter: Adapter?): Boolean = updateActivityStats(intent, adapter)

    private fun toMap(extras: Array<out Pair<String, *>>): Map<String, Any?> {
        // LinkedHashMap keeps the pairs in argument order, so the extras are put into the intent
        // in that order.
        val map = LinkedHashMap<String, Any?>()
        for (pair in extras) {
            map[pair.first] = pair.second
        }
        return map
    }

    private fun putExtra(intent: Intent, key: String, value: Any?) {
        // The order of the branches matters. Bundle must come before Parcelable, because a Bundle
        // is also Parcelable. The boxed primitives and String must come before Serializable,
        // because all of them are Serializable too. For example, an Int 5 is stored as an int
        // extra, not as a Serializable Integer. Any other value is stored as its toString() text.
        when (value) {
            // The cast selects the String overload, because a bare null would match several
            // putExtra overloads. The key is still added, with a null value.
            null -> intent.putExtra(key, null as String?)
            is String -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is CharSequence -> intent.putExtra(key, value)
            is Bundle -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            else -> intent.putExtra(key, value.toString())
        }
    }
}
