/*
 * Base activity that puts a camera screen behind the camera permission, while subclasses supply
 * the launch and the dialog title and message resources. On create it launches at once if the
 * permission is already held. Otherwise it asks the PermissionService registered under R.id.VISION
 * for the camera as a required permission, with a fullscreen interstitial first and a bottom sheet
 * as the fallback. A grant leads to the same launch, and a denial finishes the activity.
 */
package com.amazon.mShop.vision.view;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;

import com.a9.cameralibrary.util.PermissionUtils;
import com.amazon.mShop.permission.service.InterstitialConfiguration;
import com.amazon.mShop.permission.service.PermissionService;
import com.amazon.mShop.permission.service.PermissionType;
import com.amazon.mShop.permission.service.RequestPermissionCallback;
import com.amazon.mShop.permission.service.RequestPermissionsRequest;
import com.amazon.mShop.vision.R;
import com.amazon.platform.service.ShopKitProvider;

import java.util.Set;

public abstract class CameraEntryActivity extends Activity {
    /**
     * Reached either straight from onCreate or from the grant callback; this class does not finish
     * itself on either path, so the subclass decides whether it stays on the back stack.
     */
    protected abstract void startCameraActivity();

    /**
     * Both ids are read for both interstitials, so the fullscreen and bottom sheet prompts always
     * show the same title and message.
     */
    protected abstract int getPermissionsDialogTitleResId();

    protected abstract int getPermissionsDialogMessageResId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check runs on every onCreate, including recreation with saved state, which is
        // ignored, so a recreated activity asks again or launches again.
        if (!PermissionUtils.hasCameraPermissions(this)) {
            requestPermissionForVisionFeature();
        } else {
            startCameraActivity();
        }
    }

    private void requestPermissionForVisionFeature() {
        PermissionService visionPermissionService = ShopKitProvider.getService(PermissionService.class, R.id.VISION);
        // Only the fullscreen prompt sets its own allow button label; the bottom sheet
        // configuration sets none.
        RequestPermissionsRequest request = new RequestPermissionsRequest.Builder()
                .activity(this)
                .permissions(new String[]{Manifest.permission.CAMERA})
                .permissionType(PermissionType.REQUIRED)
                .informationInterstitialConfiguration(new InterstitialConfiguration.Builder()
                        .template(InterstitialConfiguration.Template.FULLSCREEN)
                        .title(getString(getPermissionsDialogTitleResId()))
                        .description(getString(getPermissionsDialogMessageResId()))
                        .allowButtonTitle(getString(R.string.vision_common_allow_camera_access))
                        .build())
                .fallbackInterstitialConfiguration(new InterstitialConfiguration.Builder()
                        .template(InterstitialConfiguration.Template.BOTTOM_SHEET)
                        .title(getString(getPermissionsDialogTitleResId()))
                        .description(getString(getPermissionsDialogMessageResId()))
                        .build())
                .requestPermissionCallback(new RequestPermissionCallback() {
                    @Override
                    public void onPermissionsGranted() {
                        startCameraActivity();
                    }

                    @Override
                    public void onPermissionsDenied(Set<String> set) {
                        // The denied set is not inspected; since only the camera is requested, any
                        // denial closes this screen.
                        finish();
                    }
                })
                .build();
        visionPermissionService.requestPermissions(request);
    }
}
