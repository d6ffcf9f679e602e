/*
 * Stand-in for EzPermission (com.androidisland.ezpermission, published only outside the
 * registries served here). Only what the notification screens call:
 * EzPermission.with(context).permissions(..).request { granted, denied, permanentlyDenied -> }.
 * Permissions already held are answered at once; otherwise a headless fragment in the context's
 * activity asks for them through the Activity Result API and calls back with the three sets.
 * A refused permission counts as permanently denied when the system will no longer show a
 * rationale for it; without a FragmentActivity to ask from, the missing ones come back denied.
 */
package com.androidisland.ezpermission

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

typealias PermissionListener =
    (granted: Set<String>, denied: Set<String>, permanentlyDenied: Set<String>) -> Unit

class EzPermission {
    companion object {
        @JvmStatic
        fun with(context: Context): PermissionRequest = PermissionRequest(context)
    }

    class PermissionRequest(private val context: Context) {
        private val permissions = LinkedHashSet<String>()

        fun permissions(vararg permissions: String): PermissionRequest {
            this.permissions.addAll(permissions)
            return this
        }

        fun request(listener: PermissionListener) {
            val missing = permissions.filter {
                ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
            }
            if (missing.isEmpty()) {
                listener(permissions.toSet(), emptySet(), emptySet())
                return
            }
            val activity = findActivity(context)
            if (activity == null) {
                listener((permissions - missing).toSet(), missing.toSet(), emptySet())
                return
            }
            val fragment = RequestFragment()
            fragment.permissions = permissions.toTypedArray()
            fragment.listener = listener
            activity.supportFragmentManager.beginTransaction()
                .add(fragment, RequestFragment.TAG).commitAllowingStateLoss()
        }

        private fun findActivity(context: Context?): FragmentActivity? = when (context) {
            is FragmentActivity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }

    /** Asks for the permissions once it is added, answers the listener and removes itself. */
    class RequestFragment : Fragment() {
        internal var permissions: Array<String> = emptyArray()
        internal var listener: PermissionListener? = null

        private val launcher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                answer()
            }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (listener == null) {
                // Recreated by the system after the caller went away: nobody waits for an answer.
                remove()
            } else {
                launcher.launch(permissions)
            }
        }

        private fun answer() {
            val activity = activity ?: return
            val granted = LinkedHashSet<String>()
            val denied = LinkedHashSet<String>()
            val permanentlyDenied = LinkedHashSet<String>()
            for (permission in permissions) {
                when {
                    ContextCompat.checkSelfPermission(activity, permission) ==
                        PackageManager.PERMISSION_GRANTED -> granted.add(permission)
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) ->
                        denied.add(permission)
                    else -> permanentlyDenied.add(permission)
                }
            }
            remove()
            listener?.invoke(granted, denied, permanentlyDenied)
            listener = null
        }

        private fun remove() {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            const val TAG = "EzPermissionRequest"
        }
    }
}
