/*
 * Signs AWS SDK requests for the appsync service with an AWS4 signer, taking credentials from a
 * Cognito caching provider. The provider always uses US_EAST_1, while the signer uses the region
 * passed in.
 */
package app.graphql2

import android.content.Context
import com.amazonaws.AmazonClientException
import com.amazonaws.Request
import com.amazonaws.auth.AWS4Signer
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.Regions

class RequestSigner(
    context: Context,
    cognitoUserPoolId: String,
    region: String
) {
    private var credentialsProvider: CognitoCachingCredentialsProvider = createCredentialsProvider(context, cognitoUserPoolId)
    private var signer: AWS4Signer = createSigner(region)

    private fun createSigner(region: String): AWS4Signer {
        return AppSyncSigner().apply {
            serviceName = "appsync"
            regionName = region
        }
    }

    private fun createCredentialsProvider(context: Context, cognitoUserPoolId: String): CognitoCachingCredentialsProvider {
        return CognitoCachingCredentialsProvider(
            context,
            cognitoUserPoolId,
            Regions.US_EAST_1
        )
    }

    /**
     * Returns false instead of throwing when an AmazonClientException comes from fetching
     * credentials or signing; its stack trace is printed.
     */
    fun sign(request: Request<*>): Boolean {
        return try {
            signer.sign(request, credentialsProvider.credentials)
            true
        } catch (exception: AmazonClientException) {
            exception.printStackTrace()
            false
        }
    }
}
