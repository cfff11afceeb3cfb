package com.selvivo.kindle.platform;

import android.content.Context;

import com.selvivo.kca.KcaService;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;

/**
 * The page's request service as the screens name it: a {@link LoadingKcaService} bound to the
 * page's loading view state and analytics page name.
 */
public class DataRequest extends LoadingKcaService {
    public DataRequest(KcaService service, Context context, LoadingViewStateManager loadingViewStateManager, String pageName) {
        super(service, context, loadingViewStateManager, pageName);
    }
}
