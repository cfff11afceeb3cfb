package com.selvivo.kindle.apollo

/**
 * Header keys, endpoints and names shared by the Apollo and AWS signing code.
 */
object ApolloConstants {
    const val X_AMAZON_ACCESS_TOKEN = "x-amz-access-token"
    /**
     * Service name given to DefaultRequest, so signing is done for this service.
     */
    const val AWS_REQUEST_SERVICENAME = "appSync"
    const val AUTHORIZATION_HEADER = "authorization"

    /**
     * used for identifying the type of operation apollo is about to execute.
     */
    const val APOLLO_OPERATION_TYPE_HEADER_KEY = "X-APOLLO-OPERATION-TYPE"
    const val APOLLO_OPERATION_ID_HEADER_KEY = "X-APOLLO-OPERATION-ID"
    const val APOLLO_OPERATION_TYPE_QUERY = "query"
    const val USER_ID_HEADER_KEY = "gr-user-id"

    const val MOBILE_GRAPHQL_ENDPOINT = "https://mobile-graphql.example/graphql"
    const val SIRIUS_GRAPHQL_ENDPOINT = "https://sirius-graphql.example/graphql"
    const val SIRIUS_BETA_GRAPHQL_ENDPOINT  = "https://sirius-beta-graphql.example/graphql"
    const val MOBILE_AWS_REGION = "us-east-1"
    const val MOBILE_GRAPHQL_IDENTITY_POOL = "YOUR_IDENTITY_POOL_ID"
    const val COGNITO_TOKEN_SCOPE = "appsync"

    // cache size of 10 MB (10 * 1024 * 1024)
    const val GR_GRAPHQL_CACHE_SIZE_BYTES = 10 * 1024 * 1024

    // app version header key for determining the version of the app.
    const val APP_VERSION_HEADER_KEY = "x-gr-app-version"

    // client id used for the JWT token.
    const val JWTOKEN_CLIENT_ID = "YOUR_JWT_CLIENT_ID"

    /**
     * Used as the operation name when analyticsReporter records a request.
     */
    const val MOBILE_APOLLO_OPERATION = "MobileApolloOperation"
    const val SIRIUS_APOLLO_OPERATION = "SiriusApolloOperation"

    const val APOLLO_CLIENT_NAME = "com.selvivo.Goodreads-apollo-1A"
    const val APOLLO_CLIENT_VERSION = "3.5.0"
}
