package com.fenvalin.shrutimaata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // The host's part: Robolectric's media player opens no file, so every clip is one second.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    private static int clip(MediaPlayer player) {
        assertTrue(player.isPlaying());
        return shadowOf(player).getSourceResId();
    }

    private void assertPlaying(int base, int strings) {
        assertEquals(base, clip(activity.basemp));
        assertEquals(strings, clip(activity.mp));
        assertTrue(activity.basemp.isLooping() && activity.mp.isLooping());
    }

    private void assertLabels(String... labels) {
        TypedArray ids = activity.getResources().obtainTypedArray(R.array.btn_id_arr);
        assertEquals(15, ids.length());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((Button) activity.findViewById(ids.getResourceId(i, 0))).getText().toString());
        }
        ids.recycle();
    }

    private void seek(int id, int progress) {
        SeekBar bar = activity.findViewById(id);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
    }

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity started = (MainActivity) Robolectric.buildActivity(main, launcher).setup().get();

        assertEquals("C", ((Button) started.findViewById(R.id.buttonCpitch)).getText().toString());
        assertEquals("Low B", ((Button) started.findViewById(R.id.buttonLowBpitch)).getText().toString());
        assertTrue(((CompoundButton) started.findViewById(R.id.rBtnEnglish)).isChecked());
        assertTrue(((CompoundButton) started.findViewById(R.id.string4Check)).isChecked());
        assertNull(started.mp);
        assertEquals(0, started.selectedPitchId);
        assertNotNull(started.getSystemService(NotificationManager.class).getNotificationChannel("Acoustic Tanpura 2"));
        AudioManager audio = started.getSystemService(AudioManager.class);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), ((SeekBar) started.findViewById(R.id.volumeseekbar)).getMax());
        assertEquals(35, ((SeekBar) started.findViewById(R.id.speedseekbar)).getProgress());
        assertEquals("..", ((TextView) started.findViewById(R.id.speedLabel)).getText().toString());
    }
}
