/*
 * Keeps the application and module contexts handed over in initialize and publishes the instance
 * through a static field, so other vision code can reach them without holding a reference. Until
 * initialize runs, getInstance returns null.
 */
package com.amazon.mShop.vision.module;

import android.content.Context;

import com.amazon.mShop.permission.service.PermissionService;
import com.amazon.mShop.serviceregistry.MShopModule;
import com.amazon.mShop.serviceregistry.ModuleContext;

/**
 * Module implementation which holds application context to all subcomponents
 * of MShopVisionModule
 * 
 */
public class MShopVisionModule implements MShopModule {
    private Context mApplicationContext;

    private ModuleContext mModuleContext;
    private static MShopVisionModule INSTANCE;
    
    /**
     * Initializes the module, obtaining the application context.
     */
    @Override
    public void initialize(ModuleContext moduleContext) {
        mApplicationContext = moduleContext.getApplicationContext();
        mModuleContext = moduleContext;
        INSTANCE = this;
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }
    
    public static MShopVisionModule getInstance() {
        return INSTANCE;
    }
    
    public PermissionService getPermissionsService() {
        // Looked up on each call through the module context, so initialize must have run first.
        return mModuleContext.getPlatformService(PermissionService.class);
    }
}
