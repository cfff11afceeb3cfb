/*
 * Writes a log of each exchange, request first and then response, with method, URL, headers and
 * body, to a file named after the operation. Headers whose names are in sensitiveHeaders are left
 * out. Both bodies are read into bytes for the log, and the request and response are rebuilt from
 * those bytes before being sent on or returned.
 */
package app.graphql2

import com.selvivo.kindle.application.MyApplication
import logging.LogFileWriter

class GraphQlLogInterceptor : X.f {
    /**
     * Matching is exact and case-sensitive, which is why authorization appears in two spellings.
     */
    private val sensitiveHeaders = listOf("x-amz-security-token", "Authorization", "authorization")
    override suspend fun a(request: F.h_2, chain: X.g_2): F.j_2 {
        // Stays UnknownOperation unless an X-APOLLO-OPERATION-NAME header is seen; for example,
        // GetBook gives the file name GetBook-GQL.
        var operationName: String = "UnknownOperation"
        var preFix = "Request:  "
        val sb = StringBuilder(preFix)
        sb.append("${request.c().name} ${request.d()}").append("\n")
        sb.append("Headers:").append("\n")
        request.b().forEach {
            if (!sensitiveHeaders.contains(it.a())) {
                sb.append("${it.a()}: ${it.b()}").append("\n")
                if (it.a() == "X-APOLLO-OPERATION-NAME") {
                    operationName = it.b()
                }
            }
        }
        sb.append("----------").append("\n")
        sb.append("Body:").append("\n")
        var requestToProceed = request
        request.a()?.let { body ->
            val buffer = o6.c_2()
            body.a(buffer)
            var byteString = buffer.l1()
            val requestJson = byteString.E()
            // log the body from its first '{' on
            val jsonStart = requestJson.indexOf('{')
            sb.append(requestJson.removeRange(0, jsonStart))
            // the original body has been read, so the request goes on with a copy of its bytes
            requestToProceed = request.f()
                .c(F.a_2(body.contentType, byteString))
                .d()
        }
        sb.append("\n----------").append("\n")
        val response = chain.a(requestToProceed)

        preFix = "Response:  "
        sb.append(preFix)
        sb.append("${request.c().name} ${request.d()}").append("\n")
        sb.append("HTTP: ${response.statusCode}").append("\n")
        sb.append("Headers:").append("\n")
        response.b().forEach {
            if (!sensitiveHeaders.contains(it.a())) {
                sb.append("${it.a()}: ${it.b()}").append("\n")
            }
        }
        sb.append("----------").append("\n")
        sb.append("Body:").append("\n")
        var responseToReturn = response
        // Without a response body the original response is returned untouched.
        response.a()?.let { body ->
            val jsonBody = body.l1()
            sb.append(jsonBody.E())
            val builder = F.j_2.a_2(response.statusCode)
                .c(jsonBody)
                .a(response.b())
            responseToReturn = builder.d()
        }
        sb.append("\n----------").append("\n")
        // The log is written only after the response arrives, so if the chain call throws, nothing
        // is logged.
        LogFileWriter.write("${operationName}-GQL", sb.toString(), MyApplication.getInstance().applicationContext)
        return responseToReturn
    }
}
