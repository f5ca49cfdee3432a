/*
 * Hosts a heart rate view that needs the camera. finishCreateView initialises it with the host
 * activity, an app id and a callback that the view calls when it needs camera permission. The
 * callback forwards the request to the shared permission requester with code 1085. On grant it
 * tells the view to go on through cameraSuccessCallback; on refusal it shows a toast pointing the
 * user to the system permission settings.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.raldator.heartrate.ui.HeartRateView;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import base.sdk.heartrate.permission.CameraPermissionCallback;
import base.sdk.heartrate.permission.CameraSuccessCallback;
import base.app.module.main.util.PermissionRequester;
import base.app.module.main.util.ToastUtil;

@SuppressLint("NonConstantResourceId")
public class HeartRateFragment extends BaseFragment {

    @BindView(R.id.heartrateView)
    public HeartRateView heartrateView;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_heart_rate;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // The cast throws ClassCastException unless the host activity is a BFYBaseActivity.
        heartrateView.init((BFYBaseActivity) requireActivity(), "YOUR_APP_ID", new CameraPermissionCallback() {
            @Override
            public void requestPermission(BFYBaseActivity activity, String tag, String content, String[] permission, CameraSuccessCallback cameraSuccessCallback) {
                PermissionRequester.request(activity, tag, 1085, content, permission, new PermissionRequester.PermissionResultCallback() {
                    @Override
                    public void onResult(boolean isGranted) {
                        // onSuccess is called only on grant, so without a grant the view is never
                        // told to go on.
                        if (isGranted) {
                            cameraSuccessCallback.onSuccess();
                        } else {
                            ToastUtil.show(requireContext(), "请到设置-应用-权限管理中开启相机权限");
                        }
                    }
                });
            }
        });
    }
}
