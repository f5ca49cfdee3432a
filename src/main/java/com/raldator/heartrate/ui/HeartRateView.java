/*
 * The start button asks the host's CameraPermissionCallback for camera access and passes
 * startMeasure as the success step. startMeasure resets the counters, opens the camera onto an
 * off-screen texture and registers this view for preview frames. Every frame then updates the
 * shared brightness sum, frame count, beat count and beat times. When MEASURE_TIME has passed
 * since the first frame, that same frame callback stops and releases the camera, re-enables the
 * button and shows the rate.
 */
package com.raldator.heartrate.ui;

import android.Manifest;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import java.io.IOException;

import base.sdk.heartrate.permission.CameraPermissionCallback;

/**
 * Measures the heart rate from the brightness of the camera preview with a fingertip over the
 * lens: each rise of the brightness above its running mean is a beat.
 */
public class HeartRateView extends FrameLayout implements Camera.PreviewCallback {

    /**
     * Ten seconds in milliseconds, counted from the first preview frame rather than from the
     * button press.
     */
    public static final long MEASURE_TIME = 10 * 1000;

    public final TextView tv_heart_rate;
    public final Button btn_start;
    public Camera camera;
    /**
     * pixels is the length of one frame's Y plane; frames and beats count from startMeasure.
     */
    public int pixels, frames, beats;
    public long startTime, firstBeatTime, lastBeatTime;
    public double brightnessSum;
    /**
     * Whether the previous frame was above the running mean; a beat counts only on a change from
     * false to true.
     */
    public boolean above;

    public HeartRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tv_heart_rate = new TextView(context);
        tv_heart_rate.setTextSize(32);
        addView(tv_heart_rate, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        btn_start = new Button(context);
        btn_start.setText("开始测量");
        addView(btn_start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void init(BFYBaseActivity activity, String appId, CameraPermissionCallback callback) {
        // A click only asks for permission; measuring starts when the host calls the success step.
        btn_start.setOnClickListener(v -> callback.requestPermission(activity, "camera", "相机权限:测量心率需要用相机读取指尖的血色变化",
                new String[]{Manifest.permission.CAMERA}, this::startMeasure));
    }

    public void startMeasure() {
        // Disabled so that a second tap cannot open the camera while this run is going;
        // onPreviewFrame enables it again at the end.
        btn_start.setEnabled(false);
        tv_heart_rate.setText("请用指尖盖住摄像头，测量中...");
        frames = 0;
        beats = 0;
        brightnessSum = 0;
        above = false;
        // Camera.open() opens the first back-facing camera.
        camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Example: a 640x480 preview gives 307200 Y bytes per NV21 frame, and that many bytes are
        // summed on each frame.
        pixels = size.width * size.height;
        try {
            // The texture gives the preview a target without a visible surface, which the camera
            // needs before it delivers frames.
            camera.setPreviewTexture(new SurfaceTexture(0));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    /**
     * The Y plane of an NV21 frame comes first; its mean is the frame's brightness.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        long sum = 0;
        for (int i = 0; i < pixels; i++) {
            // & 0xFF reads each byte as 0 to 255 instead of as a signed value.
            sum += data[i] & 0xFF;
        }
        double brightness = (double) sum / pixels;
        long now = SystemClock.elapsedRealtime();
        // The first frame starts the clock that MEASURE_TIME is checked against.
        if (frames++ == 0) {
            startTime = now;
        }
        brightnessSum += brightness;
        // The mean includes the current frame. Example: with brightness 100 and then 110, the mean
        // on the second frame is 105, so 110 is above it.
        boolean nowAbove = brightness > brightnessSum / frames;
        if (nowAbove && !above) {
            // Only the first and last beat times are kept, because the rate comes from the span
            // between them.
            if (beats++ == 0) {
                firstBeatTime = now;
            }
            lastBeatTime = now;
        }
        above = nowAbove;
        if (now - startTime >= MEASURE_TIME) {
            // The callback is cleared before stopPreview and release so that no later frame
            // reaches this method with the released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            btn_start.setEnabled(true);
            // The rate is intervals per minute over the first-to-last span, with long integer
            // division. Example: 11 beats from 1000 to 9000 ms give 10 × 60000 / 8000 = 75. Fewer
            // than 2 beats give no interval, so the retry text is shown instead.
            tv_heart_rate.setText(beats < 2 ? "未测到心率，请重新测量" : (beats - 1) * 60 * 1000 / (lastBeatTime - firstBeatTime) + " 次/分");
        }
    }
}
