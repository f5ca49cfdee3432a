/*
 * Home screen showing today's day and month and four image tiles, each of which opens the poster
 * activity. finishCreateView pads the top image for the status bar, gives each tile a press-scale
 * effect and fills in the date once; nothing in this class refreshes the date later. Tile clicks
 * reach onViewClicked through the generated binding, which maps each tile to a position from 0 to
 * 3 and passes it to openPoster.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.EveryDayPosterActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import java.util.Calendar;

@SuppressLint("NonConstantResourceId")
public class HomeFragment extends BaseFragment {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @BindView(R.id.tv_day)
    public TextView tv_day;
    @BindView(R.id.tv_month)
    public TextView tv_month;

    @BindView(R.id.iv_image_one)
    public ImageView iv_image_one;
    @BindView(R.id.iv_image_two)
    public ImageView iv_image_two;
    @BindView(R.id.iv_image_three)
    public ImageView iv_image_three;
    @BindView(R.id.iv_image_four)
    public ImageView iv_image_four;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);

        addScaleTouch2(iv_image_one);
        addScaleTouch2(iv_image_two);
        addScaleTouch2(iv_image_three);
        addScaleTouch2(iv_image_four);

        updateDate();
    }

    @OnClick({R.id.iv_image_one, R.id.iv_image_two, R.id.iv_image_three, R.id.iv_image_four})
    public void onViewClicked(View view) {
        // Drops taps that come too soon after the previous one, on top of the binding's own
        // debouncing.
        if (isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_image_one:
                openPoster(0);
                break;
            case R.id.iv_image_two:
                openPoster(1);
                break;
            case R.id.iv_image_three:
                openPoster(2);
                break;
            case R.id.iv_image_four:
                openPoster(3);
                break;
            default:break;
        }
    }

    /**
     * The position goes to EveryDayPosterActivity as the int extra "pos"; tile one gives 0 and
     * tile four gives 3.
     */
    public final void openPoster(int pos) {
        Intent intent = new Intent(requireContext(), EveryDayPosterActivity.class);
        intent.putExtra("pos", pos);
        startActivity(intent);
    }

    /**
     * Uses the device's default time zone and locale. Calendar.MONTH counts from 0, hence the +1:
     * on 5 March, MONTH is 2 and the labels read "5" and "3月".
     */
    public final void updateDate() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DATE);
        int month = calendar.get(Calendar.MONTH)+1;
        tv_day.setText(String.valueOf(day));
        tv_month.setText(month + "月");
    }
}
