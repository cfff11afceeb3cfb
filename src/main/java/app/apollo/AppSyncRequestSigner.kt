package app.apollo

import android.content.Context
import com.amazonaws.AmazonClientException
import com.amazonaws.Request
import com.amazonaws.auth.AWS4Signer
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.Regions

/**
 * Handles AWS request signing for AppSync requests.
 *
 * This class provides the core functionality to sign AWS requests using AWS credentials
 * from a Cognito caching provider.
 */
class AppSyncRequestSigner(
    context: Context,
    cognitoUserPoolId: String,
    region: String
) {

  /**
   * Credentials always come from the US_EAST_1 Cognito region, whatever region is passed in; the
   * region argument only sets up the signer.
   */
  private val credentialsProvider = createCredentialsProvider(context, cognitoUserPoolId)
  private val signer = createSigner(region)

  /**
   * AppSyncSigner is configured under the "appsync" service name; signatures are scoped to that
   * service and the given region.
   */
  private fun createSigner(region: String): AWS4Signer = AppSyncSigner().apply {
    setServiceName("appsync")
    setRegionName(region)
  }

  private fun createCredentialsProvider(
    context: Context,
    cognitoUserPoolId: String,
  ) = CognitoCachingCredentialsProvider(
    context,
    cognitoUserPoolId,
    Regions.US_EAST_1
  )

  /**
   * Signs an AWS request using AWS credentials.
   *
   * @param request The AWS request to sign
   * @return true if signing succeeded, false if an error occurred
   */
  fun signRequest(request: Request<*>) = try {
    // Fetching credentials may contact Cognito, so this call can block and throw
    // AmazonClientException.
    signer.sign(request, credentialsProvider.credentials)
    true
  } catch (exception: AmazonClientException) {
    exception.printStackTrace()
    // Failure is reported only through the return value; the request is left unsigned and callers
    // must check it.
    false
  }

}
