/*
 * Demo screen with two buttons: one opens an ad loading dialog that reports to a reward callback,
 * and the other asks for storage read and write permission through the shared requester.
 * finishCreateView pads the top image for the status bar, adds a press-scale effect to the ad
 * button and registers one click handler for both button ids. That handler ignores rapid repeat
 * taps and branches on the clicked id. Both callback objects receive this fragment.
 */
package com.vr9.cv62.tvl.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import base.app.module.main.callback.RewardAdCallback;
import base.app.module.main.callback.StoragePermissionCallback;
import base.app.module.main.util.AdLoadingDialog;
import base.app.module.main.util.PermissionRequester;
import base.app.module.main.util.ToastUtil;

@SuppressLint("NonConstantResourceId")
public class GeneralFragment extends BaseFragment {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @BindView(R.id.btn_reward_ad)
    public Button btn_reward_ad;

    /**
     * Filled only when the permission button is clicked, so it is null until then.
     */
    public String[] storagePermissions;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_general;
    }

    /**
     * Only shows a toast saying that storage permission is held.
     */
    public final void onPermissionGranted() {
        ToastUtil.show(requireContext(), "当前拥有存储权限 执行你要做的事");
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);

        addScaleTouch(btn_reward_ad);

        bindClickListeners();
    }

    public final void bindClickListeners() {
        // One listener serves both ids, so the switch on v.getId() decides the action; any other
        // id falls to default and does nothing.
        addClick(new int[]{R.id.btn_reward_ad, R.id.btn_request_permission}, v -> {
            if (isFastClick()) {
                return;
            }

            switch (v.getId()) {
                case R.id.btn_reward_ad:
                    // 1. 激励广告
                    AdLoadingDialog.show(requireActivity(), "广告加载中...", false, new RewardAdCallback(this));
                    break;
                case R.id.btn_request_permission:
                    // 2. 申请存储权限
                    storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    // Passes a tag, request code 1033 and an explanation text along with both
                    // permissions, and gives the callback this fragment.
                    PermissionRequester.request(requireContext(), "storage2", 1033, "存储权限:申请存储权限", storagePermissions, new StoragePermissionCallback(this));
                    break;
                default:break;
            }
        });
    }
}
