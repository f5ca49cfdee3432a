package base.app.module.main.callback;

import com.vr9.cv62.tvl.fragment.GeneralFragment;

public class RewardAdCallback {
    public RewardAdCallback(GeneralFragment fragment) { }
}
