/*
 * Holds one report client, built at construction from the held context, the two configuration
 * objects and the service config. The service config is also passed to the base class.
 */
package appservices;

import reporting.ReportClient;
import reporting.ReportClientFactory;
import reporting.ServiceConfig;

import com.bugsnag.android.u_2;
import com.bugsnag.android.v_2;

//
// ReportClient service holder
//
public final class ClientHolder extends ServiceBase {

    private final ReportClient client;

    public ClientHolder(final ContextHolder contextHolder,
                        final u_2 config,
                        final v_2 notifierInfo,
                        final ServiceConfig serviceConfig) {
        super(serviceConfig);
        client = ReportClientFactory.create(contextHolder.getContext(),config,notifierInfo,serviceConfig);
    }
    public ReportClient getClient() {
        return client;
    }
}
