/*
 * Acts on the storage permission answer. A grant calls the fragment's onPermissionGranted, and a
 * denial shows a toast telling the user where in system settings to turn the permission on.
 */
package base.app.module.main.callback;

import com.vr9.cv62.tvl.fragment.GeneralFragment;

import base.app.module.main.util.PermissionRequester;
import base.app.module.main.util.ToastUtil;

public class StoragePermissionCallback implements PermissionRequester.PermissionResultCallback {

    public final GeneralFragment fragment;

    public StoragePermissionCallback(GeneralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean isGranted) {
        if (isGranted) {
            fragment.onPermissionGranted();
        } else {
            ToastUtil.show(fragment.requireContext(), "请到设置-应用-权限管理中开启存储权限");
        }
    }
}
