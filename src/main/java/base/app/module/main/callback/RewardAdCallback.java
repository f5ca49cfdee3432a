/*
 * Gives reward-ad feedback: once the ad reports a successful show, a short success toast appears
 * in the fragment's context. AdLoadingDialog calls it right after closing its progress dialog.
 */
package base.app.module.main.callback;

import com.bfy.adlibrary.impl.RewardVideoAdCallback;
import com.vr9.cv62.tvl.fragment.GeneralFragment;

import base.app.module.main.util.ToastUtil;

/**
 * Tells the user the reward ad's answer.
 */
public class RewardAdCallback implements RewardVideoAdCallback {

    public final GeneralFragment fragment;

    public RewardAdCallback(GeneralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRewardSuccessShow() {
        ToastUtil.show(fragment.requireContext(), "恭喜获得奖励");
    }
}
