package app.di

import android.content.Context
import network.BaseRequestQueue
import network.CachingRequestStack
import network.RequestFactory
import network.RequestQueue
import network.RequestStackWrapper
import network.SandboxRequestQueue
import network.SandboxRequestStack
import network.SimpleRequestStack
import network.AuthenticatedHttpStack
import core.AmazonSdkHelper
import com.selvivo.kindle.application.CurrentProfileProvider

/**
 * Provides the request queue and the request stack built on it.
 */
class RequestQueueModule {

    /**
     * Request sandboxing flag.
     */
    private val sandboxFlag: kotlin.Boolean = com.selvivo.kindle.application.MyApplication.getInstance().isMocksEnabled

    /**
     * Caching flag.
     */
    private val cacheFlag: kotlin.Boolean = com.selvivo.kindle.application.MyApplication.getInstance().isFeatureEnabled


    /**
     * Creates a RequestFactory for the current profile, or a default one when there is none.
     */
    fun provideRequestFactory(currentProfileProvider: CurrentProfileProvider): RequestFactory {
        // getCurrentProfile() is called only after hasCurrentProfile() is true. Otherwise the
        // no-argument factory is used.
        return if (currentProfileProvider.hasCurrentProfile()) {
            RequestFactory(
                currentProfileProvider.getCurrentProfile(),
                "1a",
                "dsn"
            )
        } else {
            RequestFactory()
        }
    }

    /**
     * Creates a BaseRequestQueue.
     * 
     * This is the foundation of the networking layer.
     */
    fun provideRequestQueue(
        context: Context,
        authenticatedHttpStack: AuthenticatedHttpStack,
    ): RequestQueue {
        // The base queue always uses the authenticated stack; the sandbox queue, when used, wraps
        // it rather than replacing it.
        val baseQueue = BaseRequestQueue(
            context,
            authenticatedHttpStack
        )
        
        // Sandboxed queue if toggled on
        return if (sandboxFlag) {
            SandboxRequestQueue(baseQueue)
        } else {
            baseQueue
        }
    }

    /**
     * Creates a SimpleRequestStack wrapping the request queue.
     */
    fun provideStackWrapper(
        requestQueue: RequestQueue,
        sdkHelper: AmazonSdkHelper?

    ): RequestStackWrapper {
        // When sandboxFlag is false, this plain stack is returned unwrapped.
        var stack: RequestStackWrapper = SimpleRequestStack(requestQueue)
        if(sandboxFlag){
            // At most one wrapper is applied: caching when cacheFlag is set, otherwise the sandbox
            // stack. sdkHelper may be null here.
            stack =if(cacheFlag) {
                CachingRequestStack(stack)
            } else {
                SandboxRequestStack(sdkHelper, stack)
            }
            return stack
        }
        return stack
    }

}
