/*
 * The success step after a permission request; HeartRateView supplies startMeasure.
 */
package base.sdk.heartrate.permission;

public interface CameraSuccessCallback {
    void onSuccess();
}
