package com.selvivo.kindle.apollo

import android.content.Context
import com.amazonaws.AmazonClientException
import com.amazonaws.Request
import com.amazonaws.auth.AWS4Signer
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.http.HttpRequest
import com.amazonaws.regions.Regions

class SignerUtils(context: Context, cognitoUserPoolId: String, region: String) {
    private var credentialsProvider: CognitoCachingCredentialsProvider = initCognitoCredentialsProvider(context, cognitoUserPoolId)
    private var signer: AWS4Signer = initAWSV4Signer(region)

    /**
     * Returns a `CognitoCachingCredentialsProvider` object, which can be used to retrieve
     * the credentials used for signing requests.
     */
    private fun initCognitoCredentialsProvider(
        context: Context, cognitoUserPoolId: String
    ): CognitoCachingCredentialsProvider {
        // Credentials always come from the US_EAST_1 region, whatever region the signer is given.
        return CognitoCachingCredentialsProvider(context, cognitoUserPoolId, Regions.US_EAST_1);
    }

    /**
     * Returns an `AWS4Signer` object, which can be used to sign network requests.
     */
    private fun initAWSV4Signer(region: String): AWS4Signer {
        // Requests are signed as the "appsync" service in the given region, which must match the
        // endpoint's region.
        val signer: AWS4Signer = GRAWS4Signer()
        signer.setServiceName("appsync")
        signer.setRegionName(region)
        return signer
    }

    /**
     * Signs the given request with the `AWS4Signer`; returns false if signing fails.
     */
    fun signRequest(request: Request<HttpRequest?>): Boolean {
        // Fetching credentials can hit the network and throw; that failure becomes a false return,
        // so callers must check the result.
        try {
            // Signing needs the live credentials at call time, so expired ones are refreshed by
            // the provider here.
            signer.sign(request, credentialsProvider.credentials)
            return true
        } catch (e: AmazonClientException) {
            e.printStackTrace()
        }
        return false
    }
}
