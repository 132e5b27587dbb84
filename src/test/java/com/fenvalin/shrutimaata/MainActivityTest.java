/*
 * Drives MainActivity under Robolectric and checks its tanpura drone from the outside. Taps and
 * seek bar moves go through the real views and their listeners. Results are read back from the
 * activity's player fields, view states, and shadows of the audio and notification services. Each
 * player is identified by the raw resource id that Robolectric's shadow records as its source, so
 * every check names the exact clip pair expected. setUp gives each test a fresh, resumed activity.
 */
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
import android.view.View;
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

    /**
     * Kept so tests can drive later lifecycle steps such as pause, stop, restart and destroy on
     * the same activity that setUp built.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // The host's part: Robolectric's media player opens no file, so every clip is one second.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(1000, 0));
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before the first tap.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * performClick runs the view's click listener synchronously, as a user tap would, without any
     * touch events.
     */
    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Fails the test unless the player is playing, so a returned id also proves that playback
     * started.
     */
    private static int clip(MediaPlayer player) {
        assertTrue(player.isPlaying());
        return shadowOf(player).getSourceResId();
    }

    /**
     * Checks both players together: basemp must hold the base clip and mp the strings clip, and
     * both must loop.
     */
    private void assertPlaying(int base, int strings) {
        assertEquals(base, clip(activity.basemp));
        assertEquals(strings, clip(activity.mp));
        assertTrue(activity.basemp.isLooping() && activity.mp.isLooping());
    }

    /**
     * The i-th label is compared with the button whose id sits at index i of btn_id_arr, so labels
     * must follow that array's order; the array itself must hold exactly 15 ids.
     */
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
        // SeekBar has no public getter for its listener, so the shadow supplies the one the
        // activity registered.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        bar.setProgress(progress);
        // No touch happens when progress is set from code, so the test calls onStopTrackingTouch
        // itself, which is where the activity applies the new value.
        listener.onStopTrackingTouch(bar);
    }

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest's launcher intent rather than being named directly, so
        // this also checks that launching the app opens MainActivity; the cast fails otherwise.
        Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity started = (MainActivity) Robolectric.buildActivity(main, launcher).setup().get();

        assertEquals("C", ((Button) started.findViewById(R.id.buttonCpitch)).getText().toString());
        assertEquals("Low B", ((Button) started.findViewById(R.id.buttonLowBpitch)).getText().toString());
        assertTrue(((CompoundButton) started.findViewById(R.id.rBtnEnglish)).isChecked());
        assertTrue(((CompoundButton) started.findViewById(R.id.string4Check)).isChecked());
        assertNull(started.mp);
        // A selectedPitchId of 0 means that no pitch is chosen; the value returns to 0 once
        // playback stops.
        assertEquals(0, started.selectedPitchId);
        assertNotNull(started.getSystemService(NotificationManager.class).getNotificationChannel("Acoustic Tanpura 2"));
        AudioManager audio = started.getSystemService(AudioManager.class);
        // The volume bar's range matches the music stream's range, so progress maps one-to-one
        // onto stream volume.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), ((SeekBar) started.findViewById(R.id.volumeseekbar)).getMax());
        // The default of 35 is the highest value in the slowest speed band, which is labelled
        // "..".
        assertEquals(35, ((SeekBar) started.findViewById(R.id.speedseekbar)).getProgress());
        assertEquals("..", ((TextView) started.findViewById(R.id.speedLabel)).getText().toString());
    }

    @Test
    public void pitchTapPlaysStopsAndReplaces() {
        tap(R.id.buttonCpitch);
        assertPlaying(R.raw.cpitch, R.raw.cpitch_4string);
        assertTrue(activity.findViewById(R.id.buttonCpitch).isSelected());
        MediaPlayer first = activity.mp;

        tap(R.id.buttonLowApitch);
        assertPlaying(R.raw.apitch_lower, R.raw.apitch_lower_4string);
        // END is the shadow state after release(), so the replaced player was released and not
        // merely paused.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertFalse(activity.findViewById(R.id.buttonCpitch).isSelected());

        // Tapping the pitch that is already playing stops both players and clears the selection.
        tap(R.id.buttonLowApitch);
        assertNull(activity.mp);
        assertNull(activity.basemp);
        assertEquals(0, activity.selectedPitchId);
    }

    @Test
    public void tuningAndMadhyamamReplayThePlayingPitch() {
        // The tuning switches rebuild only the strings clip for the playing pitch. For D with five
        // strings and madhyamam on, the clip is dpitch_5string_m. Going back to four strings keeps
        // the _m suffix.
        tap(R.id.buttonDpitch);
        tap(R.id.string5Check);
        assertPlaying(R.raw.dpitch, R.raw.dpitch_5string);
        tap(R.id.madhyamamOnOff);
        assertPlaying(R.raw.dpitch, R.raw.dpitch_5string_m);
        tap(R.id.string4Check);
        assertPlaying(R.raw.dpitch, R.raw.dpitch_4string_m);
        tap(R.id.madhyamamOnOff);
        assertPlaying(R.raw.dpitch, R.raw.dpitch_4string);
    }

    @Test
    public void pitchShiftMovesUpAFourth() {
        tap(R.id.pitchShiftOnOff);
        // With no pitch playing, the shift starts nothing.
        assertNull(activity.mp);

        tap(R.id.buttonCpitch);
        // The shift acts once, and the switch unchecks itself. C goes to F, G wraps to C, and Low
        // A goes to D, each a fourth higher, with the selection moving to the new button.
        tap(R.id.pitchShiftOnOff);
        assertPlaying(R.raw.fpitch, R.raw.fpitch_4string);
        assertTrue(activity.findViewById(R.id.buttonFpitch).isSelected());
        assertFalse(activity.findViewById(R.id.buttonCpitch).isSelected());
        assertFalse(((CompoundButton) activity.findViewById(R.id.pitchShiftOnOff)).isChecked());

        tap(R.id.buttonGpitch);
        tap(R.id.pitchShiftOnOff);
        assertPlaying(R.raw.cpitch, R.raw.cpitch_4string);

        tap(R.id.buttonLowApitch);
        tap(R.id.pitchShiftOnOff);
        assertPlaying(R.raw.dpitch, R.raw.dpitch_4string);
    }

    @Test
    public void labelSchemesNameTheFifteenButtons() {
        tap(R.id.rBtnCarnatic);
        assertLabels("1", "1.5", "2", "2.5", "3", "4", "4.5", "5", "5.5", "6", "6.5", "7", "Low 6", "Low 6.5", "Low 7");
        tap(R.id.rBtnHindustani);
        assertLabels("Saf 1", "Kali 1", "Saf 2", "Kali 2", "Saf 3", "Saf 4", "Kali 3", "Saf 5", "Kali 4", "Saf 6",
                "Kali 5", "Saf 7", "M Saf6", "M Kali5", "M Saf7");
        tap(R.id.rBtnEnglish);
        assertLabels("C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B", "Low A", "Low A#", "Low B");
    }

    @Test
    public void sapasaSingsOnceAtThePlayingPitch() {
        // Without a pitch, the sing button shows a hint and an animation but creates no player.
        tap(R.id.tanburaSingBtn);
        assertEquals("*Select a pitch first and tap again", ((TextView) activity.findViewById(R.id.sapasaHint)).getText().toString());
        assertNotNull(activity.findViewById(R.id.tanburaSingBtn).getAnimation());
        assertNull(activity.singmp);

        tap(R.id.buttonEpitch);
        tap(R.id.tanburaSingBtn);
        assertEquals(R.raw.epitchsapasa, clip(activity.singmp));
        // Unlike the drone, the sapasa clip plays once.
        assertFalse(activity.singmp.isLooping());
        View sing = activity.findViewById(R.id.tanburaSingBtn);
        assertTrue(sing.isSelected());
        assertNotNull(sing.getBackground().getColorFilter());
        // Advances the main looper clock by two seconds, past the one-second clip, which runs the
        // delayed work that removes the button's highlight and colour filter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(sing.isSelected());
        assertNull(sing.getBackground().getColorFilter());

        // With madhyamam on, the sapasa clip switches to the _m variant for the same pitch.
        tap(R.id.madhyamamOnOff);
        tap(R.id.tanburaSingBtn);
        assertEquals(R.raw.epitchsapasa_m, clip(activity.singmp));
    }

    @Test
    public void speedBandsLabelAndRestartWithTheirClips() {
        TextView label = activity.findViewById(R.id.speedLabel);
        // The bands traced here are: up to 35 shows "..", 36 to 74 shows "...", and 75 and above
        // shows "....". Changing speed with nothing playing only relabels.
        seek(R.id.speedseekbar, 36);
        assertEquals("...", label.getText().toString());
        seek(R.id.speedseekbar, 75);
        assertEquals("....", label.getText().toString());
        assertNull(activity.mp);

        tap(R.id.buttonGpitch);
        // At 75, G's strings clip is the faster__ variant, at 74 the fast__ variant, and at 35 the
        // plain clip; the base clip never changes.
        assertPlaying(R.raw.gpitch, R.raw.faster__gpitch_4string);
        seek(R.id.speedseekbar, 74);
        assertPlaying(R.raw.gpitch, R.raw.fast__gpitch_4string);
        seek(R.id.speedseekbar, 35);
        assertEquals("..", label.getText().toString());
        assertPlaying(R.raw.gpitch, R.raw.gpitch_4string);
    }

    @Test
    public void volumeBarSetsTheMusicStream() {
        seek(R.id.volumeseekbar, 3);
        assertEquals(3, activity.getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void infoPopupClosesWithItsButton() {
        tap(R.id.buttonInfo);
        // The application shadow returns the most recently shown popup, which is the one the info
        // button opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.popupClose).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void settingsComeBackOnTheNextLaunch() {
        tap(R.id.rBtnHindustani);
        tap(R.id.string5Check);
        tap(R.id.madhyamamOnOff);
        // The settings reappear in a brand-new activity instance, so the activity must store them
        // somewhere that outlives it.
        controller.pause().stop().destroy();

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Saf 1", ((Button) activity.findViewById(R.id.buttonCpitch)).getText().toString());
        assertTrue(((CompoundButton) activity.findViewById(R.id.string5Check)).isChecked());
        assertTrue(((CompoundButton) activity.findViewById(R.id.madhyamamOnOff)).isChecked());
        tap(R.id.buttonCpitch);
        assertPlaying(R.raw.cpitch, R.raw.cpitch_5string_m);
    }

    @Test
    public void leavingWhilePlayingPostsANoticeThatReturningCancels() {
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        controller.userLeaving().pause().stop();
        // Leaving while nothing is playing posts no notice.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        controller.restart().resume();

        tap(R.id.buttonCpitch);
        MediaPlayer drone = activity.mp;
        controller.userLeaving().pause().stop();
        // The notice is posted with id 0 on a channel the activity created, and its content intent
        // reopens MainActivity.
        Notification notice = shadowOf(manager).getNotification(0);
        assertNotNull(manager.getNotificationChannel(notice.getChannelId()));
        Intent back = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());

        controller.restart().resume();
        // Resuming the activity cancels the notice.
        assertNull(shadowOf(manager).getNotification(0));

        controller.pause().stop().destroy();
        // The player captured before leaving reaches END on destroy, so the activity releases its
        // drone when it is torn down.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(drone).getState());
    }
}
