/*
 * Builds player control widgets directly with the application context, drives them by clicking
 * their child views, and reads back text, radio-button states or listener calls. Each listener
 * test records the values the callback receives in a list, then checks the list's order and size.
 * The onHide callbacks are left empty, so only selection reports are checked. The speed and
 * quality tests check a tap and a programmatic choice separately. The tap must reach the listener,
 * while setSpeed or setQuality must leave exactly the named button checked.
 */
package com.zalronix.anquan.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.RadioButton;
import android.widget.TextView;

import com.aliyun.vodplayer.R;
import com.aliyun.vodplayerview.view.control.MyCustomControlView;
import com.aliyun.vodplayerview.view.moretimingclose.CustomMoreTimingCloseView;
import com.aliyun.vodplayerview.view.quality.CustomQualityView;
import com.aliyun.vodplayerview.view.speed.CustomSpeedView;
import com.aliyun.vodplayerview.view.speed.SpeedView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's control rules: the position text, the speed and quality panels (a tap is only
 * reported, the choice is what setSpeed/setQuality checks) and timed close (a repeated choice is
 * not reported again).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerControlViewsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void positionShownAsMinutesAndSeconds() {
        MyCustomControlView control = new MyCustomControlView(app);
        // The position is in milliseconds: 65,000 ms is 65 s, which is 1 min 5 s, shown as
        // "01:05". No duration is set, so the end time stays "00:00".
        control.setVideoPosition(65_000);
        assertEquals("01:05", ((TextView) control.findViewById(R.id.alivc_video_currentTime)).getText().toString());
        assertEquals("00:00", ((TextView) control.findViewById(R.id.alivc_video_endTime)).getText().toString());
    }

    @Test
    public void speedTapIsReportedAndSetSpeedChecksOne() {
        CustomSpeedView speed = new CustomSpeedView(app);
        // The list is final so the anonymous listener can add to it. picked.get(0) throws if the
        // click produced no report.
        final List<SpeedView.SpeedValue> picked = new ArrayList<>();
        speed.setOnSpeedClickListener(new SpeedView.OnSpeedClickListener() {
            @Override
            public void onSpeedClick(SpeedView.SpeedValue value) {
                picked.add(value);
            }

            @Override
            public void onHide() {
            }
        });
        speed.findViewById(R.id.speed_one_half).performClick();
        assertEquals(SpeedView.SpeedValue.OneHalf, picked.get(0));
        // After a tap on one-and-a-half, setSpeed(Twice) must check speed_two and leave
        // speed_normal unchecked.
        speed.setSpeed(SpeedView.SpeedValue.Twice);
        assertTrue(((RadioButton) speed.findViewById(R.id.speed_two)).isChecked());
        assertFalse(((RadioButton) speed.findViewById(R.id.speed_normal)).isChecked());
    }

    @Test
    public void qualityTapIsReportedAndSetQualityChecksOne() {
        CustomQualityView quality = new CustomQualityView(app);
        final List<CustomQualityView.QualityValue> picked = new ArrayList<>();
        quality.setOnQualityClickListener(new CustomQualityView.OnQualityClickListener() {
            @Override
            public void onQualityClick(CustomQualityView.QualityValue value) {
                picked.add(value);
            }

            @Override
            public void onHide() {
            }
        });
        quality.findViewById(R.id.tv_quality_super).performClick();
        assertEquals(CustomQualityView.QualityValue.Super, picked.get(0));
        // This mirrors the speed test: the Super tap is reported, then setQuality(High) must check
        // only tv_quality_high, not tv_quality_normal.
        quality.setQuality(CustomQualityView.QualityValue.High);
        assertTrue(((RadioButton) quality.findViewById(R.id.tv_quality_high)).isChecked());
        assertFalse(((RadioButton) quality.findViewById(R.id.tv_quality_normal)).isChecked());
    }

    @Test
    public void timedCloseReportsEachChoiceOnce() {
        CustomMoreTimingCloseView timing = new CustomMoreTimingCloseView(app);
        final List<CustomMoreTimingCloseView.TimingCloseValue> picked = new ArrayList<>();
        timing.setOnTimingCloseClickListener(new CustomMoreTimingCloseView.OnTimingCloseClickListener() {
            @Override
            public void onTimingCloseClick(CustomMoreTimingCloseView.TimingCloseValue value) {
                picked.add(value);
            }

            @Override
            public void onHide() {
            }
        });
        // Three taps give two reports. The second half-hour tap repeats the current choice and is
        // not reported, and the hour tap is a new choice. Index 0 is therefore HalfHour and index
        // 1 is Hour.
        timing.findViewById(R.id.timing_close_half_hour).performClick();
        timing.findViewById(R.id.timing_close_half_hour).performClick();
        timing.findViewById(R.id.timing_close_hour).performClick();
        assertEquals(2, picked.size());
        assertEquals(CustomMoreTimingCloseView.TimingCloseValue.HalfHour, picked.get(0));
        assertEquals(CustomMoreTimingCloseView.TimingCloseValue.Hour, picked.get(1));
    }
}
