/*
 * Describes a GET request for the customer's information, with no parameters. It is sent to the
 * address under the customer key and recorded under its own metric.
 */
package com.amazon.kindle.restricted.webservices.grok;

/**
 * Get the CustomerInfo associated with the customer.
 */
public class GetCustomerRequest extends GrokServiceRequest
{
    private static final String URL_KEY = "cmd.grok.customer";

    @Override
    public RequestMetric getMetric()
    {
        return RequestMetric.GET_CUSTOMER;
    }

    @Override
    public String getHttpRequestMethod()
    {
        return "GET";
    }

    @Override
    public String getURLKey()
    {
        return URL_KEY;
    }
}
