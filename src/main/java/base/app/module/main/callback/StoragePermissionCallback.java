package base.app.module.main.callback;

import com.vr9.cv62.tvl.fragment.GeneralFragment;

import base.app.module.main.util.PermissionRequester;

public class StoragePermissionCallback implements PermissionRequester.PermissionResultCallback {
    public StoragePermissionCallback(GeneralFragment fragment) { }
    @Override public void onResult(boolean isGranted) { }
}
