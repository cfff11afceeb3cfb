/*
 * Adapts a Volley queue to the app's RequestQueue interface, building that queue on the given HTTP
 * stack. Account changes go to the stack, so later requests authenticate with the new token.
 */
package app.network2

import android.content.Context
import com.android.volley.Request
import com.android.volley.toolbox.Volley

class RequestQueueAdapter(
    context: Context?,
    private val httpStack: AuthenticatedHttpStack
) : RequestQueue
{
    
    // Volley.newRequestQueue also starts the queue, so requests run as soon as they are added.
    private val queue: com.android.volley.RequestQueue = Volley.newRequestQueue(context, httpStack)
    
    
    override fun add(request: Request<*>?): Request<*>
    {
        return queue.add(request)
    }
    
    
    override fun addFinishedListener(listener: app.network2.RequestQueue.RequestFinishedListener<*>?)
    {
        queue.addRequestFinishedListener(listener)
    }
    
    
    override fun setAccountId(accountId: String?)
    {
        // The account id is used as the session token. A null id switches the stack to plain
        // connections.
        httpStack.setSessionToken(accountId)
    }
}
