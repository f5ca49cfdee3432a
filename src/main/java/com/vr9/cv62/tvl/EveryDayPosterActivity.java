/*
 * Shows one of four poster variants, selected by the "pos" int extra, with a button that opens the
 * matching daily image screen. initView reads the extra into position. updatePosterByPosition then
 * sets the background, the go button's colours, and which of the four iv_b views is made visible.
 * Tapping tv_go starts EveryDayActivity with the same position, and iv_close finishes this screen.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

@SuppressLint("NonConstantResourceId")
public class EveryDayPosterActivity extends BaseActivity {


    @BindView(R.id.tv_go)
    public TextView tv_go;

    @BindView(R.id.iv_bg)
    public ImageView iv_bg;


    @BindView(R.id.iv_b_1)
    public ImageView iv_b_1;

    @BindView(R.id.iv_b_2)
    public ImageView iv_b_2;

    @BindView(R.id.iv_b_3)
    public ImageView iv_b_3;


    @BindView(R.id.iv_b_4)
    public ImageView iv_b_4;

    public int position;


    @Override
    public int getLayout() {
        return R.layout.activity_every_day_poster;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        addScaleTouch(tv_go);

        // A missing extra leaves position at 0, the first poster.
        if (getIntent() != null) {
            Intent intent = getIntent();
            position = intent.getIntExtra("pos", 0);

        }

        updatePosterByPosition();
    }

    public final void updatePosterByPosition() {

        // Each case makes only its own iv_b view visible and leaves the others as the layout set
        // them. A position outside 0 to 3 changes nothing.
        switch (position) {
            // Case 0 keeps the layout's own tv_go text colour and background.
            case 0:
                iv_bg.setImageResource(R.mipmap.iv_poster_one);
                iv_b_1.setVisibility(View.VISIBLE);
                break;
            case 1:
                iv_bg.setImageResource(R.mipmap.iv_poster_two);
                tv_go.setTextColor(Color.WHITE);
                tv_go.setBackgroundResource(
                        R.drawable.bg_f3600a_24
                );
                iv_b_2.setVisibility(View.VISIBLE);
                break;
            case 2:
                iv_bg.setImageResource(R.mipmap.iv_poster_three);
                tv_go.setTextColor(Color.WHITE);
                tv_go.setBackgroundResource(
                        R.drawable.bg_ff978f_24
                );
                iv_b_3.setVisibility(View.VISIBLE);

                break;
            // Case 3 changes only the text colour and keeps the layout's button background.
            case 3:
                iv_bg.setImageResource(R.mipmap.iv_poster_four);
                tv_go.setTextColor(Color.BLACK);
                iv_b_4.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.tv_go, R.id.iv_close})
    public void onViewClicked(View v) {
        // Returns early when isFastClick reports true, so a quick double tap cannot start two
        // detail screens.
        if (isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_go:
                jumpToEveryDay();
                break;
        }
    }

    public final void jumpToEveryDay() {
        // This screen is not finished, so leaving EveryDayActivity returns here. The index goes
        // along as "pos", so poster n opens daily image n.
        Intent intent = new Intent(this, EveryDayActivity.class);
        intent.putExtra("pos", position);
        startActivity(intent);
    }

}
