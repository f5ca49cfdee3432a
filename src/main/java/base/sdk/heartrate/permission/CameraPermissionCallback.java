/*
 * Hook for a permission request, given a success step; HeartRateView passes startMeasure as that
 * step.
 */
package base.sdk.heartrate.permission;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

public interface CameraPermissionCallback {
    void requestPermission(BFYBaseActivity activity, String tag, String content, String[] permission, CameraSuccessCallback cameraSuccessCallback);
}
