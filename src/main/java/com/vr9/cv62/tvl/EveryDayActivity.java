/*
 * Shows one of four daily images, chosen by the int extra "pos" from the launching intent.
 * initView reads the extra into position, then updateImageByPosition picks the image and the
 * view's aspect ratio together. The back button closes the screen.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

@SuppressLint("NonConstantResourceId")
public class EveryDayActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @BindView(R.id.iv_src)
    public ImageView iv_src;

    public int position;


    @Override
    public int getLayout() {
        return R.layout.activity_every_day;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);

        // Without a "pos" extra, position stays 0, which selects the same image as the default
        // branch.
        if (getIntent() != null) {
            Intent intent = getIntent();
            position = intent.getIntExtra("pos", 0);

        }

        updateImageByPosition();
    }

    public final void updateImageByPosition() {

        // The params object is edited in place and set back at the end so ConstraintLayout applies
        // the new ratio. The ratio is width:height, so 375:2230 makes the view about six times as
        // tall as it is wide.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_src.getLayoutParams();
        switch (position) {
            case 1:
                layoutParams.dimensionRatio = "375:983";
                iv_src.setImageResource(R.mipmap.icon_every_day_1);
                break;
            case 2:
                layoutParams.dimensionRatio = "375:812";
                iv_src.setImageResource(R.mipmap.icon_every_day_2);
                break;
            case 3:
                layoutParams.dimensionRatio = "375:2230";
                iv_src.setImageResource(R.mipmap.icon_every_day_3);
                break;
            // Any value outside 1 to 3, negatives included, lands here and gets image 0.
            case 0:
            default:
                layoutParams.dimensionRatio = "375:858";
                iv_src.setImageResource(R.mipmap.icon_every_day_0);
                break;
        }
        iv_src.setLayoutParams(layoutParams);
    }


    @OnClick({ R.id.iv_back })
    public void onViewClicked(View v) {
        // Returns early when isFastClick reports true, so rapid repeat taps do nothing.
        if (isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
