/*
 * Runs a tanpura drone player screen. Each pitch button starts two looping MediaPlayer streams: a
 * base drone looked up in baseFilesmap and a string sound looked up in soundFilesmap. A separate
 * one-shot player sings a sapasa phrase at the current pitch. onCreate fills the resource lookup
 * maps, restores saved options from SharedPreferences and wires up the radio groups and seek bars;
 * after that, starting a pitch goes through playThisShruti and stopping one through
 * stopThisShruti. The string sound key is built from sndFilePrefix, a speed prefix derived from
 * selectedSpeed and the pitch button id, so any handler that changes one of these stops and
 * replays the current pitch, saving selectedPitchId first because a stop zeroes it.
 */
package com.fenvalin.shrutimaata;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends Activity {

    /**
     * Obtained in volumeSeekbarSetup, before that method attaches the volume listener that reads
     * it.
     */
    public AudioManager audioMgr;

    private static final int MAX_VOLUME = 50;

    /**
     * Name of the private SharedPreferences file that onStop writes and onCreate reads. Both use
     * the same literal keys, so renaming a key in one place loses the saved value.
     */
    public static final String PREFS_NAME="SM_TAMBURA_PRIV_PREFS";

    /*For base scale*/
    public static final String ENG_C = "C";
    /**
     * One label per pitch button. setEnglish assigns these in button order, C through B and then
     * the three low buttons; the HIN_ and KAR_ sets below follow the same order for setHindustani
     * and setCarnatic.
     */
    public static final String ENG_CSHARP = "C#";
    public static final String ENG_D  = "D";
    public static final String ENG_DSHARP = "D#";
    public static final String ENG_E ="E";
    public static final String ENG_F  = "F";
    public static final String ENG_FSHARP = "F#";
    public static final String ENG_G = "G";
    public static final String ENG_GSHARP  = "G#";
    public static final String ENG_A = "A";
    public static final String ENG_ASHARP  = "A#";
    public static final String ENG_B  = "B";
    public static final String ENG_LOW_A = "Low A";
    public static final String ENG_LOW_ASHARP = "Low A#";
    public static final String ENG_LOW_B  = "Low B";


    public static final String HIN_C  = "Saf 1";
    public static final String HIN_CSHARP  = "Kali 1";
    public static final String HIN_D  = "Saf 2";
    public static final String HIN_DSHARP  = "Kali 2";
    public static final String HIN_E  ="Saf 3";
    public static final String HIN_F  = "Saf 4";
    public static final String HIN_FSHARP  = "Kali 3";
    public static final String HIN_G  = "Saf 5";
    public static final String HIN_GSHARP  = "Kali 4";
    public static final String HIN_A  = "Saf 6";
    public static final String HIN_ASHARP  = "Kali 5";
    public static final String HIN_B  = "Saf 7";
    public static final String HIN_LOW_A  = "M Saf6";
    public static final String HIN_LOW_ASHARP  = "M Kali5";
    public static final String HIN_LOW_B  = "M Saf7";



    public static final String KAR_C  = "1";
    public static final String KAR_CSHARP  = "1.5";
    public static final String KAR_D  = "2";
    public static final String KAR_DSHARP  = "2.5";
    public static final String KAR_E  ="3";
    public static final String KAR_F  = "4";
    public static final String KAR_FSHARP  = "4.5";
    public static final String KAR_G  = "5";
    public static final String KAR_GSHARP  = "5.5";
    public static final String KAR_A  = "6";
    public static final String KAR_ASHARP  = "6.5";
    public static final String KAR_B  = "7";
    public static final String KAR_LOW_A  = "Low 6";
    public static final String KAR_LOW_ASHARP  = "Low 6.5";
    public static final String KAR_LOW_B  = "Low 7";


    /**
     * Text colors marking a pitch button as playing (green) or idle (red). playThisShruti and
     * stopThisShruti switch between them together with the green and mustard backgrounds, and
     * setOtherPitchToOff gives the idle pair to every button but one.
     */
    public static final int pitchBtnSelTxtColr = Color.rgb(11,200,55);
    public static final int pitchBtnDeSelTxtColr = Color.rgb(183,0,3);

    /**
     * Options saved in onStop and restored in onCreate. string4Check and string5Check mirror the
     * two tuning radio buttons and are kept opposite by the tuning listener. madhyamamOnOff
     * decides whether the m_ marker is part of the sound key.
     */
    public boolean madhyamamOnOff=false;
    public boolean highLowSetting=false;
    public boolean string4Check=true;
    public boolean string5Check=false;
    /**
     * Holds the resource id of the checked label radio button (rBtnEnglish, rBtnCarnatic or
     * rBtnHindustani), not an index.
     */
    public int labelPreferenceId=0;
    /**
     * Resource id of the selected pitch button, or 0 when none is selected. The lookup maps are
     * keyed by these ids, and stopThisShruti and setOtherPitchToOff(0) set it back to 0.
     */
    public int selectedPitchId=0;
    private SeekBar speedBar;
    /**
     * Value of the speed seek bar. A value of 35 or below selects the normal recordings, 36 to 74
     * the fast__ ones, and 75 and up the faster__ ones. onStop does not save it, so each launch
     * starts at 35.
     */
    public int selectedSpeed=35;
    private TextView speedLabel;
    /**
     * shiftPitchId holds the button id that the last shiftPitch call moved to.
     */
    public boolean pitchShiftOnOff=false;
    public int shiftPitchId=0;

    /**
     * Set by isExtraFilePrefix and read by getExtraFilePrefix. At most one is true after that
     * call, and both keep their old values until it runs again, so the two must be called in that
     * order.
     */
    public boolean isFast = false;
    public boolean isFaster = false;

    Map soundFilesmap = new HashMap();//keyed off the speed prefix (fast__/faster__), the tuning (4_ or 5_), the madhyamam indicator and the pitch
    Map sapasaFilesmap = new HashMap();//keyed off the pitch (string tuning is ignored)
    Map baseFilesmap=new HashMap();//keyed off the pitch (the drone part)
    /**
     * Maps each pitch button id to the button five semitones higher in pitch class, wrapping
     * around the octave: C goes to F, G to C, and the three low buttons to the ordinary D, D# and
     * E. Only shiftPitch reads it.
     */
    Map maShiftFilesmap=new HashMap();

    /**
     * The two looping players of the playing pitch: mp plays the string sound and basemp the base
     * drone. playThisShruti creates them together, and stopThisShruti, setOtherPitchToOff and
     * onDestroy release them.
     */
    public MediaPlayer mp=null;
    public MediaPlayer basemp=null;

    /**
     * Pieces of the soundFilesmap key. sndFilePrefix is FILE_PREFIX_4 or FILE_PREFIX_5, followed
     * by FILE_PREFIX_M when madhyamam is on, which gives 4_, 4_m_, 5_ or 5_m_. playThisShruti
     * appends the pitch id and may put fast__ or faster__ in front.
     */
    private final String FILE_PREFIX_4 = "4_";
    private final String FILE_PREFIX_5 = "5_";
    private final String FILE_PREFIX_M = "m_";
    private String sndFilePrefix = "";
    private String singFilePrefix = "";
    /**
     * One-shot sapasa player owned by singShruti, which releases any previous instance before
     * creating the next.
     */
    MediaPlayer singmp = null;

    /**
     * inBackground is set by onUserLeaveHint and cleared in onResume. Every notify and cancel uses
     * id 0, so they all refer to the same single notification.
     */
    public boolean inBackground = false;
    NotificationManager notificationManager = null;
    NotificationCompat.Builder notificationBuilder = null;

    @Override
    protected void onDestroy() {

        // Drops the lookup maps and releases all three players; reset before release brings each
        // player to the idle state first. The background notification is cancelled so it does not
        // outlive the activity.
        soundFilesmap=null;
        sapasaFilesmap=null;
        baseFilesmap=null;

        if (mp!=null){
            mp.reset();
            mp.release();
        }

        if (singmp!=null){
            singmp.reset();
            singmp.release();
        }

        if (basemp!=null){
            basemp.reset();
            basemp.release();
        }

        if(notificationManager != null){

            notificationManager.cancel(0);
        }

        super.onDestroy();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Only a return after onUserLeaveHint removes the notification, since that is the only
        // place inBackground becomes true.
        if(inBackground){
            inBackground = false;
            if(notificationManager != null){
                notificationManager.cancel(0);
            }
        }
    }

    @Override
    protected void onStop(){
        super.onStop();

        //Remember the state of some controls.
        //Let us first store the state of the controls in the SharedPreference
        SharedPreferences shPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Saves the options on every stop, so the next onCreate restores them even if the process
        // is killed in between. commit writes synchronously on the calling thread.
        SharedPreferences.Editor editor = shPreferences.edit();

        editor.putBoolean("madhyamamOnOff", madhyamamOnOff);
        editor.putBoolean("highLowSetting", highLowSetting);
        editor.putInt("labelPreferenceId", labelPreferenceId);
        editor.putInt("selectedPitchId", selectedPitchId);
        editor.putBoolean("string4Check", string4Check);
        editor.putBoolean("string5Check", string5Check);
        editor.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate and setContentView, so the layout inflated here
        // is styled with it.
        this.setTheme(R.style.AppTheme_Launcher);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Each base drone resource is keyed by the Integer button id itself. playThisShruti looks
        // it up with its int pitchId, which autoboxes to a matching Integer key.
        baseFilesmap.put (R.id.buttonCpitch,R.raw.cpitch);
        baseFilesmap.put (R.id.buttonCsharp,R.raw.csharp);
        baseFilesmap.put (R.id.buttonDpitch,R.raw.dpitch);
        baseFilesmap.put (R.id.buttonDsharp,R.raw.dsharp);
        baseFilesmap.put (R.id.buttonEpitch,R.raw.epitch);
        baseFilesmap.put (R.id.buttonFpitch,R.raw.fpitch);
        baseFilesmap.put (R.id.buttonFsharp,R.raw.fsharp);
        baseFilesmap.put (R.id.buttonGpitch,R.raw.gpitch);
        baseFilesmap.put (R.id.buttonGsharp,R.raw.gsharp);
        baseFilesmap.put (R.id.buttonApitch,R.raw.apitch);
        baseFilesmap.put (R.id.buttonAsharp,R.raw.asharp);
        baseFilesmap.put (R.id.buttonBpitch,R.raw.bpitch);
        baseFilesmap.put (R.id.buttonLowApitch,R.raw.apitch_lower);
        baseFilesmap.put (R.id.buttonLowAsharp,R.raw.asharp_lower);
        baseFilesmap.put (R.id.buttonLowBpitch,R.raw.bpitch_lower);

        //Note: This map is only used when madhyamam pancham shift is turned on to get the shifted pitch id of the selected pitch
        //Note that in theory the maShifted pitch does not have to be of the same scale as the base pitch although here it is.
        maShiftFilesmap.put (R.id.buttonCpitch,R.id.buttonFpitch);
        maShiftFilesmap.put (R.id.buttonCsharp,R.id.buttonFsharp);
        maShiftFilesmap.put (R.id.buttonDpitch,R.id.buttonGpitch);
        maShiftFilesmap.put (R.id.buttonDsharp,R.id.buttonGsharp);
        maShiftFilesmap.put (R.id.buttonEpitch,R.id.buttonApitch);
        maShiftFilesmap.put (R.id.buttonFpitch,R.id.buttonAsharp);
        maShiftFilesmap.put (R.id.buttonFsharp,R.id.buttonBpitch);

        // From G upward the mapping wraps to the start of the octave, so G goes to C and B to E,
        // not to higher buttons.
        maShiftFilesmap.put (R.id.buttonGpitch,R.id.buttonCpitch);
        maShiftFilesmap.put (R.id.buttonGsharp,R.id.buttonCsharp);
        maShiftFilesmap.put (R.id.buttonApitch,R.id.buttonDpitch);
        maShiftFilesmap.put (R.id.buttonAsharp,R.id.buttonDsharp);
        maShiftFilesmap.put (R.id.buttonBpitch,R.id.buttonEpitch);

        // The low buttons map to ordinary-register buttons, so shifting from Low A lands on D and
        // leaves the low range.
        maShiftFilesmap.put (R.id.buttonLowApitch,R.id.buttonDpitch);
        maShiftFilesmap.put (R.id.buttonLowAsharp,R.id.buttonDsharp);
        maShiftFilesmap.put (R.id.buttonLowBpitch,R.id.buttonEpitch);

        /*For sound files*/

        //4 string raags
        soundFilesmap.put("4_"+ R.id.buttonCpitch,R.raw.cpitch_4string);
        // Keys are strings formed by concatenating a prefix with the decimal form of the button
        // id, e.g. "4_" + R.id.buttonCpitch. The lookup in playThisShruti must produce the
        // identical string, so the tuning marker always comes before the madhyamam marker: 4_m_,
        // never m_4_.
        soundFilesmap.put("4_"+ R.id.buttonCsharp,R.raw.csharp_4string);
        soundFilesmap.put("4_"+ R.id.buttonDpitch,R.raw.dpitch_4string);
        soundFilesmap.put("4_"+ R.id.buttonDsharp,R.raw.dsharp_4string);
        soundFilesmap.put("4_"+ R.id.buttonEpitch,R.raw.epitch_4string);
        soundFilesmap.put("4_"+ R.id.buttonFpitch,R.raw.fpitch_4string);
        soundFilesmap.put("4_"+ R.id.buttonFsharp,R.raw.fsharp_4string);
        soundFilesmap.put("4_"+ R.id.buttonGpitch,R.raw.gpitch_4string);
        soundFilesmap.put("4_"+ R.id.buttonGsharp,R.raw.gsharp_4string);
        soundFilesmap.put("4_"+ R.id.buttonApitch,R.raw.apitch_4string);
        soundFilesmap.put("4_"+ R.id.buttonAsharp,R.raw.asharp_4string);
        soundFilesmap.put("4_"+ R.id.buttonBpitch,R.raw.bpitch_4string);
        soundFilesmap.put("4_"+ R.id.buttonLowApitch,R.raw.apitch_lower_4string);
        soundFilesmap.put("4_"+ R.id.buttonLowAsharp,R.raw.asharp_lower_4string);
        soundFilesmap.put("4_"+ R.id.buttonLowBpitch,R.raw.bpitch_lower_4string);

        // The m_ entries hold the madhyamam recordings. They are chosen when madhyamamOnOff has
        // added FILE_PREFIX_M to sndFilePrefix.
        soundFilesmap.put("4_m_"+ R.id.buttonCpitch,R.raw.cpitch_4string_m);
        soundFilesmap.put("4_m_"+ R.id.buttonCsharp,R.raw.csharp_4string_m);
        soundFilesmap.put("4_m_"+ R.id.buttonDpitch,R.raw.dpitch_4string_m);
        soundFilesmap.put("4_m_"+ R.id.buttonDsharp,R.raw.dsharp_4string_m);
        soundFilesmap.put("4_m_"+ R.id.buttonEpitch,R.raw.epitch_4string_m);
        soundFilesmap.put("4_m_"+ R.id.buttonFpitch,R.raw.fpitch_4string_m);
        soundFilesmap.put("4_m_"+ R.id.buttonFsharp,R.raw.fsharp_4string_m);
        soundFilesmap.put("4_m_"+ R.id.buttonGpitch,R.raw.gpitch_4string_m);
        soundFilesmap.put("4_m_"+ R.id.buttonGsharp,R.raw.gsharp_4string_m);
        soundFilesmap.put("4_m_"+ R.id.buttonApitch,R.raw.apitch_4string_m);
        soundFilesmap.put("4_m_"+ R.id.buttonAsharp,R.raw.asharp_4string_m);
        soundFilesmap.put("4_m_"+ R.id.buttonBpitch,R.raw.bpitch_4string_m);
        soundFilesmap.put("4_m_"+ R.id.buttonLowApitch,R.raw.apitch_lower_4string_m);
        soundFilesmap.put("4_m_"+ R.id.buttonLowAsharp,R.raw.asharp_lower_4string_m);
        soundFilesmap.put("4_m_"+ R.id.buttonLowBpitch,R.raw.bpitch_lower_4string_m);

        //5 string raags
        soundFilesmap.put("5_"+ R.id.buttonCpitch,R.raw.cpitch_5string);
        // The same fifteen pitches for the five-string tuning, selected when sndFilePrefix starts
        // with 5_.
        soundFilesmap.put("5_"+ R.id.buttonCsharp,R.raw.csharp_5string);
        soundFilesmap.put("5_"+ R.id.buttonDpitch,R.raw.dpitch_5string);
        soundFilesmap.put("5_"+ R.id.buttonDsharp,R.raw.dsharp_5string);
        soundFilesmap.put("5_"+ R.id.buttonEpitch,R.raw.epitch_5string);
        soundFilesmap.put("5_"+ R.id.buttonFpitch,R.raw.fpitch_5string);
        soundFilesmap.put("5_"+ R.id.buttonFsharp,R.raw.fsharp_5string);
        soundFilesmap.put("5_"+ R.id.buttonGpitch,R.raw.gpitch_5string);
        soundFilesmap.put("5_"+ R.id.buttonGsharp,R.raw.gsharp_5string);
        soundFilesmap.put("5_"+ R.id.buttonApitch,R.raw.apitch_5string);
        soundFilesmap.put("5_"+ R.id.buttonAsharp,R.raw.asharp_5string);
        soundFilesmap.put("5_"+ R.id.buttonBpitch,R.raw.bpitch_5string);
        soundFilesmap.put("5_"+ R.id.buttonLowApitch,R.raw.apitch_lower_5string);
        soundFilesmap.put("5_"+ R.id.buttonLowAsharp,R.raw.asharp_lower_5string);
        soundFilesmap.put("5_"+ R.id.buttonLowBpitch,R.raw.bpitch_lower_5string);

        soundFilesmap.put("5_m_"+ R.id.buttonCpitch,R.raw.cpitch_5string_m);
        soundFilesmap.put("5_m_"+ R.id.buttonCsharp,R.raw.csharp_5string_m);
        soundFilesmap.put("5_m_"+ R.id.buttonDpitch,R.raw.dpitch_5string_m);
        soundFilesmap.put("5_m_"+ R.id.buttonDsharp,R.raw.dsharp_5string_m);
        soundFilesmap.put("5_m_"+ R.id.buttonEpitch,R.raw.epitch_5string_m);
        soundFilesmap.put("5_m_"+ R.id.buttonFpitch,R.raw.fpitch_5string_m);
        soundFilesmap.put("5_m_"+ R.id.buttonFsharp,R.raw.fsharp_5string_m);
        soundFilesmap.put("5_m_"+ R.id.buttonGpitch,R.raw.gpitch_5string_m);
        soundFilesmap.put("5_m_"+ R.id.buttonGsharp,R.raw.gsharp_5string_m);
        soundFilesmap.put("5_m_"+ R.id.buttonApitch,R.raw.apitch_5string_m);
        soundFilesmap.put("5_m_"+ R.id.buttonAsharp,R.raw.asharp_5string_m);
        soundFilesmap.put("5_m_"+ R.id.buttonBpitch,R.raw.bpitch_5string_m);
        soundFilesmap.put("5_m_"+ R.id.buttonLowApitch,R.raw.apitch_lower_5string_m);
        soundFilesmap.put("5_m_"+ R.id.buttonLowAsharp,R.raw.asharp_lower_5string_m);
        soundFilesmap.put("5_m_"+ R.id.buttonLowBpitch,R.raw.bpitch_lower_5string_m);


        /*For sapasa voice files*/

        sapasaFilesmap.put ( R.id.buttonCpitch,R.raw.cpitchsapasa);
        // The map mixes key types: plain entries use the Integer button id, and madhyamam entries
        // use the String "m_" + id. singShruti passes the int pitch for the first kind and a built
        // string for the second. A lookup of the other type finds nothing.
        sapasaFilesmap.put ( R.id.buttonCsharp,R.raw.csharpsapasa);
        sapasaFilesmap.put ( R.id.buttonDpitch,R.raw.dpitchsapasa);
        sapasaFilesmap.put ( R.id.buttonDsharp,R.raw.dsharpsapasa);
        sapasaFilesmap.put ( R.id.buttonEpitch,R.raw.epitchsapasa);
        sapasaFilesmap.put ( R.id.buttonFpitch,R.raw.fpitchsapasa);
        sapasaFilesmap.put ( R.id.buttonFsharp,R.raw.fsharpsapasa);
        sapasaFilesmap.put ( R.id.buttonGpitch,R.raw.gpitchsapasa);
        sapasaFilesmap.put ( R.id.buttonGsharp,R.raw.gsharpsapasa);
        sapasaFilesmap.put ( R.id.buttonApitch,R.raw.apitchsapasa);
        sapasaFilesmap.put ( R.id.buttonAsharp,R.raw.asharpsapasa);
        sapasaFilesmap.put ( R.id.buttonBpitch,R.raw.bpitchsapasa);
        sapasaFilesmap.put ( R.id.buttonLowApitch,R.raw.lowasapasa);
        sapasaFilesmap.put ( R.id.buttonLowAsharp,R.raw.lowasharpsapasa);
        sapasaFilesmap.put ( R.id.buttonLowBpitch,R.raw.lowbsapasa);

        sapasaFilesmap.put ("m_"+ R.id.buttonCpitch,R.raw.cpitchsapasa_m);
        sapasaFilesmap.put ("m_"+ R.id.buttonCsharp,R.raw.csharpsapasa_m);
        sapasaFilesmap.put ("m_"+ R.id.buttonDpitch,R.raw.dpitchsapasa_m);
        sapasaFilesmap.put ("m_"+ R.id.buttonDsharp,R.raw.dsharpsapasa_m);
        sapasaFilesmap.put ("m_"+ R.id.buttonEpitch,R.raw.epitchsapasa_m);
        sapasaFilesmap.put ("m_"+ R.id.buttonFpitch,R.raw.fpitchsapasa_m);
        sapasaFilesmap.put ("m_"+ R.id.buttonFsharp,R.raw.fsharpsapasa_m);
        sapasaFilesmap.put ("m_"+ R.id.buttonGpitch,R.raw.gpitchsapasa_m);
        sapasaFilesmap.put ("m_"+ R.id.buttonGsharp,R.raw.gsharpsapasa_m);
        sapasaFilesmap.put ("m_"+ R.id.buttonApitch,R.raw.apitchsapasa_m);
        sapasaFilesmap.put ("m_"+ R.id.buttonAsharp,R.raw.asharpsapasa_m);
        sapasaFilesmap.put ("m_"+ R.id.buttonBpitch,R.raw.bpitchsapasa_m);
        sapasaFilesmap.put ("m_"+ R.id.buttonLowApitch,R.raw.lowasapasa_m);
        sapasaFilesmap.put ("m_"+ R.id.buttonLowAsharp,R.raw.lowasharpsapasa_m);
        sapasaFilesmap.put ("m_"+ R.id.buttonLowBpitch,R.raw.lowbsapasa_m);


        //Add the "drum" sounds for "fast" playback
        // ----------4 string raags

        soundFilesmap.put("fast__4_"+ R.id.buttonCpitch,R.raw.fast__cpitch_4string);
        // fast__ goes in front of the whole sndFilePrefix, giving keys such as fast__4_m_ + id.
        // This matches how playThisShruti joins getExtraFilePrefix(), sndFilePrefix and the pitch
        // id.
        soundFilesmap.put("fast__4_"+ R.id.buttonCsharp,R.raw.fast__csharp_4string);
        soundFilesmap.put("fast__4_"+ R.id.buttonDpitch,R.raw.fast__dpitch_4string);
        soundFilesmap.put("fast__4_"+ R.id.buttonDsharp,R.raw.fast__dsharp_4string);
        soundFilesmap.put("fast__4_"+ R.id.buttonEpitch,R.raw.fast__epitch_4string);
        soundFilesmap.put("fast__4_"+ R.id.buttonFpitch,R.raw.fast__fpitch_4string);
        soundFilesmap.put("fast__4_"+ R.id.buttonFsharp,R.raw.fast__fsharp_4string);
        soundFilesmap.put("fast__4_"+ R.id.buttonGpitch,R.raw.fast__gpitch_4string);
        soundFilesmap.put("fast__4_"+ R.id.buttonGsharp,R.raw.fast__gsharp_4string);
        soundFilesmap.put("fast__4_"+ R.id.buttonApitch,R.raw.fast__apitch_4string);
        soundFilesmap.put("fast__4_"+ R.id.buttonAsharp,R.raw.fast__asharp_4string);
        soundFilesmap.put("fast__4_"+ R.id.buttonBpitch,R.raw.fast__bpitch_4string);
        soundFilesmap.put("fast__4_"+ R.id.buttonLowApitch,R.raw.fast__apitch_lower_4string);
        soundFilesmap.put("fast__4_"+ R.id.buttonLowAsharp,R.raw.fast__asharp_lower_4string);
        soundFilesmap.put("fast__4_"+ R.id.buttonLowBpitch,R.raw.fast__bpitch_lower_4string);

        soundFilesmap.put("fast__4_m_"+ R.id.buttonCpitch,R.raw.fast__cpitch_4string_m);
        soundFilesmap.put("fast__4_m_"+ R.id.buttonCsharp,R.raw.fast__csharp_4string_m);
        soundFilesmap.put("fast__4_m_"+ R.id.buttonDpitch,R.raw.fast__dpitch_4string_m);
        soundFilesmap.put("fast__4_m_"+ R.id.buttonDsharp,R.raw.fast__dsharp_4string_m);
        soundFilesmap.put("fast__4_m_"+ R.id.buttonEpitch,R.raw.fast__epitch_4string_m);
        soundFilesmap.put("fast__4_m_"+ R.id.buttonFpitch,R.raw.fast__fpitch_4string_m);
        soundFilesmap.put("fast__4_m_"+ R.id.buttonFsharp,R.raw.fast__fsharp_4string_m);
        soundFilesmap.put("fast__4_m_"+ R.id.buttonGpitch,R.raw.fast__gpitch_4string_m);
        soundFilesmap.put("fast__4_m_"+ R.id.buttonGsharp,R.raw.fast__gsharp_4string_m);
        soundFilesmap.put("fast__4_m_"+ R.id.buttonApitch,R.raw.fast__apitch_4string_m);
        soundFilesmap.put("fast__4_m_"+ R.id.buttonAsharp,R.raw.fast__asharp_4string_m);
        soundFilesmap.put("fast__4_m_"+ R.id.buttonBpitch,R.raw.fast__bpitch_4string_m);
        soundFilesmap.put("fast__4_m_"+ R.id.buttonLowApitch,R.raw.fast__apitch_lower_4string_m);
        soundFilesmap.put("fast__4_m_"+ R.id.buttonLowAsharp,R.raw.fast__asharp_lower_4string_m);
        soundFilesmap.put("fast__4_m_"+ R.id.buttonLowBpitch,R.raw.fast__bpitch_lower_4string_m);

        //---------5 string raags
        soundFilesmap.put("fast__5_"+ R.id.buttonCpitch,R.raw.fast__cpitch_5string);
        soundFilesmap.put("fast__5_"+ R.id.buttonCsharp,R.raw.fast__csharp_5string);
        soundFilesmap.put("fast__5_"+ R.id.buttonDpitch,R.raw.fast__dpitch_5string);
        soundFilesmap.put("fast__5_"+ R.id.buttonDsharp,R.raw.fast__dsharp_5string);
        soundFilesmap.put("fast__5_"+ R.id.buttonEpitch,R.raw.fast__epitch_5string);
        soundFilesmap.put("fast__5_"+ R.id.buttonFpitch,R.raw.fast__fpitch_5string);
        soundFilesmap.put("fast__5_"+ R.id.buttonFsharp,R.raw.fast__fsharp_5string);
        soundFilesmap.put("fast__5_"+ R.id.buttonGpitch,R.raw.fast__gpitch_5string);
        soundFilesmap.put("fast__5_"+ R.id.buttonGsharp,R.raw.fast__gsharp_5string);
        soundFilesmap.put("fast__5_"+ R.id.buttonApitch,R.raw.fast__apitch_5string);
        soundFilesmap.put("fast__5_"+ R.id.buttonAsharp,R.raw.fast__asharp_5string);
        soundFilesmap.put("fast__5_"+ R.id.buttonBpitch,R.raw.fast__bpitch_5string);
        soundFilesmap.put("fast__5_"+ R.id.buttonLowApitch,R.raw.fast__apitch_lower_5string);
        soundFilesmap.put("fast__5_"+ R.id.buttonLowAsharp,R.raw.fast__asharp_lower_5string);
        soundFilesmap.put("fast__5_"+ R.id.buttonLowBpitch,R.raw.fast__bpitch_lower_5string);

        soundFilesmap.put("fast__5_m_"+ R.id.buttonCpitch,R.raw.fast__cpitch_5string_m);
        soundFilesmap.put("fast__5_m_"+ R.id.buttonCsharp,R.raw.fast__csharp_5string_m);
        soundFilesmap.put("fast__5_m_"+ R.id.buttonDpitch,R.raw.fast__dpitch_5string_m);
        soundFilesmap.put("fast__5_m_"+ R.id.buttonDsharp,R.raw.fast__dsharp_5string_m);
        soundFilesmap.put("fast__5_m_"+ R.id.buttonEpitch,R.raw.fast__epitch_5string_m);
        soundFilesmap.put("fast__5_m_"+ R.id.buttonFpitch,R.raw.fast__fpitch_5string_m);
        soundFilesmap.put("fast__5_m_"+ R.id.buttonFsharp,R.raw.fast__fsharp_5string_m);
        soundFilesmap.put("fast__5_m_"+ R.id.buttonGpitch,R.raw.fast__gpitch_5string_m);
        soundFilesmap.put("fast__5_m_"+ R.id.buttonGsharp,R.raw.fast__gsharp_5string_m);
        soundFilesmap.put("fast__5_m_"+ R.id.buttonApitch,R.raw.fast__apitch_5string_m);
        soundFilesmap.put("fast__5_m_"+ R.id.buttonAsharp,R.raw.fast__asharp_5string_m);
        soundFilesmap.put("fast__5_m_"+ R.id.buttonBpitch,R.raw.fast__bpitch_5string_m);
        soundFilesmap.put("fast__5_m_"+ R.id.buttonLowApitch,R.raw.fast__apitch_lower_5string_m);
        soundFilesmap.put("fast__5_m_"+ R.id.buttonLowAsharp,R.raw.fast__asharp_lower_5string_m);
        soundFilesmap.put("fast__5_m_"+ R.id.buttonLowBpitch,R.raw.fast__bpitch_lower_5string_m);

        //Add the "drum" sounds for "faster" playback
        // ----------4 string raags
        soundFilesmap.put("faster__4_"+ R.id.buttonCpitch,R.raw.faster__cpitch_4string);
        // faster__ keys are used when selectedSpeed is 75 or more. Example: speed 80, five
        // strings, madhyamam off and the D button give faster__5_ + R.id.buttonDpitch.
        soundFilesmap.put("faster__4_"+ R.id.buttonCsharp,R.raw.faster__csharp_4string);
        soundFilesmap.put("faster__4_"+ R.id.buttonDpitch,R.raw.faster__dpitch_4string);
        soundFilesmap.put("faster__4_"+ R.id.buttonDsharp,R.raw.faster__dsharp_4string);
        soundFilesmap.put("faster__4_"+ R.id.buttonEpitch,R.raw.faster__epitch_4string);
        soundFilesmap.put("faster__4_"+ R.id.buttonFpitch,R.raw.faster__fpitch_4string);
        soundFilesmap.put("faster__4_"+ R.id.buttonFsharp,R.raw.faster__fsharp_4string);
        soundFilesmap.put("faster__4_"+ R.id.buttonGpitch,R.raw.faster__gpitch_4string);
        soundFilesmap.put("faster__4_"+ R.id.buttonGsharp,R.raw.faster__gsharp_4string);
        soundFilesmap.put("faster__4_"+ R.id.buttonApitch,R.raw.faster__apitch_4string);
        soundFilesmap.put("faster__4_"+ R.id.buttonAsharp,R.raw.faster__asharp_4string);
        soundFilesmap.put("faster__4_"+ R.id.buttonBpitch,R.raw.faster__bpitch_4string);
        soundFilesmap.put("faster__4_"+ R.id.buttonLowApitch,R.raw.faster__apitch_lower_4string);
        soundFilesmap.put("faster__4_"+ R.id.buttonLowAsharp,R.raw.faster__asharp_lower_4string);
        soundFilesmap.put("faster__4_"+ R.id.buttonLowBpitch,R.raw.faster__bpitch_lower_4string);

        soundFilesmap.put("faster__4_m_"+ R.id.buttonCpitch,R.raw.faster__cpitch_4string_m);
        soundFilesmap.put("faster__4_m_"+ R.id.buttonCsharp,R.raw.faster__csharp_4string_m);
        soundFilesmap.put("faster__4_m_"+ R.id.buttonDpitch,R.raw.faster__dpitch_4string_m);
        soundFilesmap.put("faster__4_m_"+ R.id.buttonDsharp,R.raw.faster__dsharp_4string_m);
        soundFilesmap.put("faster__4_m_"+ R.id.buttonEpitch,R.raw.faster__epitch_4string_m);
        soundFilesmap.put("faster__4_m_"+ R.id.buttonFpitch,R.raw.faster__fpitch_4string_m);
        soundFilesmap.put("faster__4_m_"+ R.id.buttonFsharp,R.raw.faster__fsharp_4string_m);
        soundFilesmap.put("faster__4_m_"+ R.id.buttonGpitch,R.raw.faster__gpitch_4string_m);
        soundFilesmap.put("faster__4_m_"+ R.id.buttonGsharp,R.raw.faster__gsharp_4string_m);
        soundFilesmap.put("faster__4_m_"+ R.id.buttonApitch,R.raw.faster__apitch_4string_m);
        soundFilesmap.put("faster__4_m_"+ R.id.buttonAsharp,R.raw.faster__asharp_4string_m);
        soundFilesmap.put("faster__4_m_"+ R.id.buttonBpitch,R.raw.faster__bpitch_4string_m);
        soundFilesmap.put("faster__4_m_"+ R.id.buttonLowApitch,R.raw.faster__apitch_lower_4string_m);
        soundFilesmap.put("faster__4_m_"+ R.id.buttonLowAsharp,R.raw.faster__asharp_lower_4string_m);
        soundFilesmap.put("faster__4_m_"+ R.id.buttonLowBpitch,R.raw.faster__bpitch_lower_4string_m);

        //---------5 string raags
        soundFilesmap.put("faster__5_"+ R.id.buttonCpitch,R.raw.faster__cpitch_5string);
        soundFilesmap.put("faster__5_"+ R.id.buttonCsharp,R.raw.faster__csharp_5string);
        soundFilesmap.put("faster__5_"+ R.id.buttonDpitch,R.raw.faster__dpitch_5string);
        soundFilesmap.put("faster__5_"+ R.id.buttonDsharp,R.raw.faster__dsharp_5string);
        soundFilesmap.put("faster__5_"+ R.id.buttonEpitch,R.raw.faster__epitch_5string);
        soundFilesmap.put("faster__5_"+ R.id.buttonFpitch,R.raw.faster__fpitch_5string);
        soundFilesmap.put("faster__5_"+ R.id.buttonFsharp,R.raw.faster__fsharp_5string);
        soundFilesmap.put("faster__5_"+ R.id.buttonGpitch,R.raw.faster__gpitch_5string);
        soundFilesmap.put("faster__5_"+ R.id.buttonGsharp,R.raw.faster__gsharp_5string);
        soundFilesmap.put("faster__5_"+ R.id.buttonApitch,R.raw.faster__apitch_5string);
        soundFilesmap.put("faster__5_"+ R.id.buttonAsharp,R.raw.faster__asharp_5string);
        soundFilesmap.put("faster__5_"+ R.id.buttonBpitch,R.raw.faster__bpitch_5string);
        soundFilesmap.put("faster__5_"+ R.id.buttonLowApitch,R.raw.faster__apitch_lower_5string);
        soundFilesmap.put("faster__5_"+ R.id.buttonLowAsharp,R.raw.faster__asharp_lower_5string);
        soundFilesmap.put("faster__5_"+ R.id.buttonLowBpitch,R.raw.faster__bpitch_lower_5string);

        soundFilesmap.put("faster__5_m_"+ R.id.buttonCpitch,R.raw.faster__cpitch_5string_m);
        soundFilesmap.put("faster__5_m_"+ R.id.buttonCsharp,R.raw.faster__csharp_5string_m);
        soundFilesmap.put("faster__5_m_"+ R.id.buttonDpitch,R.raw.faster__dpitch_5string_m);
        soundFilesmap.put("faster__5_m_"+ R.id.buttonDsharp,R.raw.faster__dsharp_5string_m);
        soundFilesmap.put("faster__5_m_"+ R.id.buttonEpitch,R.raw.faster__epitch_5string_m);
        soundFilesmap.put("faster__5_m_"+ R.id.buttonFpitch,R.raw.faster__fpitch_5string_m);
        soundFilesmap.put("faster__5_m_"+ R.id.buttonFsharp,R.raw.faster__fsharp_5string_m);
        soundFilesmap.put("faster__5_m_"+ R.id.buttonGpitch,R.raw.faster__gpitch_5string_m);
        soundFilesmap.put("faster__5_m_"+ R.id.buttonGsharp,R.raw.faster__gsharp_5string_m);
        soundFilesmap.put("faster__5_m_"+ R.id.buttonApitch,R.raw.faster__apitch_5string_m);
        soundFilesmap.put("faster__5_m_"+ R.id.buttonAsharp,R.raw.faster__asharp_5string_m);
        soundFilesmap.put("faster__5_m_"+ R.id.buttonBpitch,R.raw.faster__bpitch_5string_m);
        soundFilesmap.put("faster__5_m_"+ R.id.buttonLowApitch,R.raw.faster__apitch_lower_5string_m);
        soundFilesmap.put("faster__5_m_"+ R.id.buttonLowAsharp,R.raw.faster__asharp_lower_5string_m);
        soundFilesmap.put("faster__5_m_"+ R.id.buttonLowBpitch,R.raw.faster__bpitch_lower_5string_m);


        // clearCheck runs before the listeners are attached below, so it triggers no label or
        // tuning change.
        RadioGroup radioGrp = (RadioGroup)findViewById(R.id.radioMainLabelPref);
        radioGrp.clearCheck();
        RadioGroup radioGrp2 = (RadioGroup)findViewById(R.id.otherOptionPref);
        radioGrp2.clearCheck();

        //Get the settings from preference and set the checkbox and radio-button positions
        SharedPreferences retrieve = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        madhyamamOnOff = retrieve.getBoolean("madhyamamOnOff",false);
        highLowSetting = retrieve.getBoolean("highLowSetting", false);

        // The G button is the default pitch when nothing has been saved yet.
        selectedPitchId = retrieve.getInt("selectedPitchId",R.id.buttonGpitch);
        string4Check = retrieve.getBoolean("string4Check", true);
        string5Check = retrieve.getBoolean("string5Check", false);

        // Builds the tuning part of the key. If both saved flags are false, neither branch runs
        // and sndFilePrefix stays empty until a tuning radio button is chosen.
        if(string4Check){
            sndFilePrefix = FILE_PREFIX_4;
            RadioButton radioBtn = (RadioButton)findViewById(R.id.string4Check);
            radioBtn.setChecked(true);
        }
        else if(string5Check){
            sndFilePrefix = FILE_PREFIX_5;
            RadioButton radioBtn= (RadioButton)findViewById(R.id.string5Check);
            radioBtn.setChecked(true);
        }

        // The madhyamam marker goes after the tuning marker, matching the key order used in
        // soundFilesmap.
        if(madhyamamOnOff){
            sndFilePrefix+=FILE_PREFIX_M;
        }

        // Three independent checks. A stored id that matches none of them leaves the button labels
        // as inflated from the layout. They run before radioGrp gets its listener, so the radio
        // button that setCarnatic, setHindustani or setEnglish checks causes no callback here.
        labelPreferenceId = retrieve.getInt("labelPreferenceId",R.id.rBtnEnglish);
        if(labelPreferenceId == R.id.rBtnCarnatic){//It is carnatic
            setCarnatic();
        }

        if(labelPreferenceId == R.id.rBtnHindustani){//It is hindustani
            setHindustani();
        }

        if(labelPreferenceId == R.id.rBtnEnglish){//It is English
            setEnglish();
        }

        ((CheckBox)findViewById(R.id.madhyamamOnOff)).setChecked(madhyamamOnOff);
        ((RadioButton)findViewById(R.id.string4Check)).setChecked(string4Check);
        ((RadioButton)findViewById(R.id.string5Check)).setChecked(string5Check);

        //------------Code for the radio group Carnatic/English changes-------------

        radioGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // checkedId is -1 when the group is cleared; findViewById then returns null and
                // the change is ignored. Any id other than Carnatic or Hindustani falls to
                // English, and the id is kept in labelPreferenceId for onStop.
                RadioButton checkedRadioButton = (RadioButton)group.findViewById(checkedId);

                if(checkedRadioButton != null){

                    switch(checkedId){
                        case R.id.rBtnCarnatic:
                            setCarnatic();
                            break;

                        case R.id.rBtnHindustani:
                            setHindustani();
                            break;

                        default:
                            setEnglish();
                            break;
                    }

                    labelPreferenceId = checkedId;
                }
            }
        });

        radioGrp2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup groupNew, int checkedIdNew) {
                RadioButton checkedRadioButtonNew = (RadioButton) groupNew.findViewById(checkedIdNew);
                // Saved before stopThisShruti, because that call zeroes selectedPitchId whenever a
                // sound was playing. Changing tuning stops the current pitch, rebuilds
                // sndFilePrefix and replays the same pitch, so the new recording is heard at once.
                int oldSelectedPitchId=selectedPitchId;

                if(checkedRadioButtonNew != null){

                    // Only string5Check is tested by name; any other checked id is treated as the
                    // four-string choice.
                    switch(checkedIdNew){
                        case R.id.string5Check:
                            stopThisShruti((Button) findViewById(selectedPitchId), selectedPitchId);
                            string5Check = true;
                            string4Check=false;
                            sndFilePrefix = FILE_PREFIX_5;

                            if(madhyamamOnOff){
                                sndFilePrefix+=FILE_PREFIX_M;
                            }

                            // Restores the pitch zeroed by stopThisShruti. With no pitch selected
                            // (0), both stopThisShruti and playThisShruti return at their pitchId
                            // check, so only the prefix changes.
                            selectedPitchId=oldSelectedPitchId;
                            playThisShruti((Button) findViewById(selectedPitchId),selectedPitchId);
                            break;

                        default:
                            stopThisShruti((Button) findViewById(selectedPitchId),selectedPitchId);
                            string4Check = true;
                            string5Check = false;
                            sndFilePrefix = FILE_PREFIX_4;

                            if(madhyamamOnOff){
                                sndFilePrefix+=FILE_PREFIX_M;
                            }

                            selectedPitchId=oldSelectedPitchId;
                            playThisShruti((Button) findViewById(selectedPitchId),selectedPitchId);
                            break;
                    }
                }
            }
        });

        //Code for the Info popup
        Button buttonInfo = (Button)findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                showPopupInfo(MainActivity.this);
            }
        });

        // Clears any green tint left on the sapasa button so it starts out looking unselected.
        ImageView tanburabtn = ((ImageView) findViewById(R.id.tanburaSingBtn));
        tanburabtn.getBackground().setColorFilter(null);
        tanburabtn.clearFocus();

        //Turn off all pitches in case it is turned on still (weird bug?),  also turn off the sapasa

        setOtherPitchToOff(0); //0 is the pitchBtnSelected - all the buttons are off in this call
        // setOtherPitchToOff(0) has also set selectedPitchId to 0. After startup, the pitch read
        // from preferences above is therefore not selected until the user taps a pitch.
        singShruti(false,0);  //false,0 says turn off singing and some pitch id - actually does not matter what the pitch id is in the callee.

        //Pitch shift is turned off
        pitchShiftOnOff = false;

        //Reset the shift pitch id. Not really necessary but cleaner.
        shiftPitchId=0;

        Context context = getApplicationContext();

        //Creates an explicit intent for an Activity in your app
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP makes a tap on the notification return to the
        // existing MainActivity instance instead of stacking a new one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

        //Build the notification
        notificationBuilder =
                new NotificationCompat.Builder(this, "Acoustic Tanpura 2")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setTicker("Tanpura")
                        .setContentTitle("Acoustic Tanpura")
                        .setContentText("Tanpura")
                        .setContentIntent(pendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_LOW)
                        .setSound(null)
                        .setAutoCancel(true);


        // The channel id below must equal the one passed to the builder above; on Android O and
        // later, a notification posted to a channel that does not exist is not shown.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The id of the channel.
        String channelId = "Acoustic Tanpura 2";
        // The user-visible name of the channel.
        CharSequence name = "Whatever";
        int importance = NotificationManager.IMPORTANCE_LOW;
        // The channel is created only when it is missing, so later launches skip creation.
        // setSound(null, null) is applied to the channel object fetched right after it is created.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(notificationManager.getNotificationChannel(channelId) == null){
                NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
                notificationManager.createNotificationChannel(mChannel);
                notificationManager.getNotificationChannel(channelId).setSound(null, null);
            }
        }


        //get the speedlabel
        speedLabel = (TextView)findViewById(R.id.speedLabel);
        // Both seek bars are set up last, after speedLabel is found, because the speed listener
        // writes to that label.
        volumeSeekbarSetup();
        speedSeekbarSetup();
    }

    /**
     * Binds the volume bar directly to the device music stream. Its range is the stream's own
     * maximum, so each progress value is a stream volume step, and each change is written back
     * with flags 0, which requests no system volume panel.
     */
    public void volumeSeekbarSetup(){
        SeekBar volbar = (SeekBar)findViewById(R.id.volumeseekbar);
        audioMgr=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
        int currentVolume=audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        volbar.setMax(audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // Progress is set before the listener is attached, so this initial value does not call
        // setStreamVolume.
        volbar.setProgress(currentVolume);
        volbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){

            @Override
            public void onProgressChanged(SeekBar volbar, int progress, boolean fromUser) {
                // Also fires for changes made from code, since fromUser is not checked.
                audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * selectedSpeed and the label follow every move of the bar, but playback changes only when the
     * touch ends, and then only if both drone players are playing.
     */
    public void speedSeekbarSetup(){

        speedBar = (SeekBar)findViewById(R.id.speedseekbar);

        // Set before the listener exists, so this call does not refresh the speed label.
        speedBar.setProgress(selectedSpeed);
        speedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {

                // Restarting rebuilds the key in playThisShruti, which rereads selectedSpeed. For
                // example, moving from 30 to 60 with four strings changes the key from 4_ + id to
                // fast__4_ + id.
                if(mp!=null && mp.isPlaying() && basemp!=null && basemp.isPlaying()){
                    //Restart the playing pitch so the new speed takes effect
                    int oldSelectedPitchId=selectedPitchId;
                    stopThisShruti((Button) findViewById(selectedPitchId), selectedPitchId);
                    selectedPitchId = oldSelectedPitchId;
                    playThisShruti((Button) findViewById(selectedPitchId), selectedPitchId);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) { }

            @Override
            public void onProgressChanged(SeekBar arg0, int slvalue, boolean arg2) {

                selectedSpeed = slvalue;
                updateSpeedLabel();
            }
        });
    }

    /**
     * Runs when the user leaves the activity, for example with Home. The flag is set even when
     * nothing plays, so the next onResume still tries to cancel a notification. The notification
     * itself is posted only while the string sound player is playing.
     */
    @Override
    public void onUserLeaveHint(){
        inBackground = true;
        if(mp != null){
            if(mp.isPlaying()){
                //Only show the notification if there is a sound going on
                notificationManager.notify(0, notificationBuilder.build());
            }
        }
    }

    /**
     * An argument of 2 shows four dots and 1 shows three dots. Any other value shows two:
     * updateSpeedLabel passes 3 for normal speed, which reaches the default branch.
     */
    public void setSpeedText(int s){
        switch(s){
            case 2:
                speedLabel.setText("....");
                break;

            case 1:
                speedLabel.setText("...");
                break;

            default:
                speedLabel.setText("..");
                break;
        }
    }

    /**
     * Resets every pitch button except selBtn to the idle look and stops the previous pitch.
     * Button ids come from the btn_id_arr resource and are copied into an int array before
     * recycle(), since the TypedArray must not be used after that. A selBtn of 0 matches no
     * button, so every button is reset.
     */
    public void setOtherPitchToOff(int selBtn){

        //Code to turn off other pitch selections when a pitch is selected

        TypedArray array = getResources().obtainTypedArray(R.array.btn_id_arr);
        int len = array.length();
        int[] btnIdArray = new int[len];
        for (int i = 0; i < len; i++)
            btnIdArray[i] = array.getResourceId(i, 0);
        array.recycle();

        for(int k=0; k < btnIdArray.length; k++){
            if(btnIdArray[k]!= selBtn){
                findViewById(btnIdArray[k]).clearAnimation();
                Button tmpBtn=(Button) findViewById( btnIdArray[k] );
                tmpBtn.setBackgroundResource(R.drawable.drawablebuttonmustard);
                tmpBtn.setTextColor(pitchBtnDeSelTxtColr);
                tmpBtn.setSelected(false);
            }
        }

        try{
            // Each player is released only if it is playing, and its field is then set to null so
            // no later call reaches a released player. Exceptions from stopping are printed and
            // the method carries on.
            if(mp!=null && mp.isPlaying()){
                //If some other pitch is playing, we should stop that as well as its associated animation (flipping)
                mp.stop();
                mp.reset();
                mp.release();
                mp=null;
            }

            if(basemp!=null && basemp.isPlaying()){
                //If some other pitch is playing, we should stop that as well as its associated animation (flipping)
                basemp.stop();
                basemp.reset();
                basemp.release();
                basemp=null;
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // Only the all-off call clears the selection; a real selBtn leaves selectedPitchId as the
        // caller set it.
        if(selBtn==0){
            selectedPitchId=0;
        }
    }

    public void onClickFemaleSing(View view){

        // Sapasa needs a pitch first. With selectedPitchId at 0, the hint asks for one and the
        // button plays its animation without toggling. Otherwise the button's selected flag is
        // flipped, and the new flag decides between play and stop.
        if(selectedPitchId<=0){
            ((TextView)findViewById(R.id.sapasaHint)).setText("*Select a pitch first and tap again");
            Animation animRotate = AnimationUtils.loadAnimation(this, R.anim.singanimation);
            findViewById(R.id.tanburaSingBtn).startAnimation(animRotate);
        }
        else{
            ((TextView)findViewById(R.id.sapasaHint)).setText("");
            ImageView vocbtn=(ImageView)findViewById(R.id.tanburaSingBtn);
            vocbtn.setSelected(!vocbtn.isSelected());

            // Multiplying by white keeps the drawable's colors, and adding 0x00FF00 raises the
            // green channel, so the button is tinted green while it sings.
            if(vocbtn.isSelected()){
                //If the button is selected, sing sapasa at the selected pitch.
                vocbtn.getBackground().setColorFilter(new LightingColorFilter(0xFFFFFFFF, 0x0000FF00));
                singShruti(true,selectedPitchId);
            }
            else{
                vocbtn.getBackground().setColorFilter(null);
                singShruti(false,selectedPitchId);
            }
        }
    }

    public void singShruti(boolean play, int thisPitch){

        // When playing, the key type follows sapasaFilesmap: a String "m_" + pitch in madhyamam
        // mode and the Integer pitch otherwise. If there is no entry, the unboxing throws inside
        // the try, so nothing plays and the stack trace is printed.
        if(play==true){
            try{
                int pitchResId;
                if(madhyamamOnOff){
                    pitchResId = (Integer) sapasaFilesmap.get("m_"+thisPitch);
                }
                else {
                    pitchResId = (Integer) sapasaFilesmap.get(thisPitch);
                }

                // Any previous sapasa player is stopped and released first, so only one phrase
                // plays at a time.
                if (singmp!=null){
                    if(singmp.isPlaying()){
                        singmp.stop();
                    }
                    singmp.reset();
                    singmp.release();
                    singmp=null;
                }

                singmp=MediaPlayer.create( MainActivity.this, pitchResId);
                singmp.setLooping(false);
                singmp.start();
                // The phrase plays once. On completion the button goes back to unselected and
                // untinted, so the next tap starts it again. The listener's parameter shadows the
                // singmp field.
                singmp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                    @Override
                    public void onCompletion(MediaPlayer singmp) {
                        ImageView sapast=((ImageView)findViewById(R.id.tanburaSingBtn));
                        sapast.getBackground().setColorFilter(null);
                        sapast.setSelected(false);
                    }
                });
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        else{
            // The stop path resets the button look even when no player exists, so onCreate,
            // playThisShruti and stopThisShruti can call it unconditionally. thisPitch is not read
            // here.
            ImageView sapast=((ImageView)findViewById(R.id.tanburaSingBtn));
            sapast.setSelected(false);
            sapast.getBackground().setColorFilter(null);
            sapast.clearFocus();

            if (singmp!=null){
                if(singmp.isPlaying()){
                    singmp.stop();
                }
                singmp.reset();
                singmp.release();
                singmp=null;
            }
        }
    }

    /**
     * Clears both flags, then sets at most one from selectedSpeed. Examples: 35 returns false, 36
     * and 74 set isFast, and 75 sets isFaster. It must run before getExtraFilePrefix, which only
     * reads the flags.
     */
    public boolean isExtraFilePrefix(){
        isFaster = false;
        isFast = false;
        if(selectedSpeed >= 75){
            isFaster = true;
            return true;
        }
        else if(selectedSpeed > 35 && selectedSpeed < 75){
            isFast = true;
            return true;
        }
        return false;
    }

    /**
     * Uses the same thresholds as isExtraFilePrefix, so the dots match the recording set the
     * current value selects on the next play.
     */
    public void updateSpeedLabel(){
        if(selectedSpeed >= 75){
            setSpeedText(2);
        }
        else if(selectedSpeed > 35 && selectedSpeed<75){
            setSpeedText(1);
        }
        else {
            setSpeedText(3);
        }
    }

    /**
     * isFast is tested first, but isExtraFilePrefix never leaves both flags true, so the order
     * does not change the result.
     */
    public String getExtraFilePrefix(){
        if(isFast) return "fast__";
        if(isFaster) return "faster__";
        return "";
    }

    /**
     * Recolors tmpBtn even when pitchId is 0 or less, then returns before touching any player.
     * Callers pass findViewById results, so tmpBtn may be null.
     */
    public void playThisShruti(Button tmpBtn, int pitchId){
        if(tmpBtn != null){
            tmpBtn.setTextColor(pitchBtnSelTxtColr);
            tmpBtn.setBackgroundResource(R.drawable.drawablebuttongreen);
        }
        if(pitchId <= 0){
            return;
        }

        //reset the sapasa hint text, also switch off some other pitch, also stop sapasa if it is playing for some other pitch
        ((TextView)findViewById(R.id.sapasaHint)).setText("");
        // Must run before the new players are created: it releases the old mp and basemp, whose
        // fields are overwritten below, and resets every other button.
        setOtherPitchToOff(pitchId);
        singShruti(false,pitchId);

        //The key to the sound file
        String soundKey = sndFilePrefix + pitchId;
        //Add the fast/faster prefix if appropriate
        if(isExtraFilePrefix()){
            // Example: five strings with madhyamam on and speed 50 give fast__5_m_ + pitchId; at
            // speed 35 the key stays 5_m_ + pitchId.
            soundKey = getExtraFilePrefix()+sndFilePrefix + pitchId;
        }

        // Both lookups unbox Integer results outside the try block, so a pitch id missing from
        // either map makes the exception reach the caller.
        int soundResId = (Integer)soundFilesmap.get(soundKey);
        int baseResId = (Integer)baseFilesmap.get(pitchId);

        try{
            // The base drone starts first and then the string sound. Both loop until
            // stopThisShruti or setOtherPitchToOff releases them.
            basemp = MediaPlayer.create(MainActivity.this,baseResId);
            basemp.setLooping(true);
            basemp.start();

            mp = MediaPlayer.create(MainActivity.this, soundResId); //Get the appropriate drona sound

            mp.setLooping(true);
            mp.start();

            // The rotating animation marks the playing button; clearAnimation removes it when the
            // pitch stops or another is chosen.
            Animation animRotate = AnimationUtils.loadAnimation(this, R.anim.buttonrotate);
            findViewById(pitchId).startAnimation(animRotate);
        }

        catch (Exception e){ e.printStackTrace(); }
    }

    /**
     * Counterpart of playThisShruti: resets the button colors, then releases whichever players are
     * current, whatever pitch they hold. pitchId is used only for the early return and for
     * clearing the button animation.
     */
    public void stopThisShruti(Button tmpBtn,int pitchId){
        if(tmpBtn != null){
            tmpBtn.setTextColor(pitchBtnDeSelTxtColr);
            tmpBtn.setBackgroundResource(R.drawable.drawablebuttonmustard);
        }

        if(pitchId <= 0){
            return;
        }

        //Now actually stop the pitch
        if (mp!=null && mp.isPlaying()){
            mp.stop();
            mp.reset();
            mp.release();
            mp=null;
            // Zeroed only in this branch, when mp was playing, so callers that want to replay the
            // same pitch save selectedPitchId before calling.
            selectedPitchId=0;
            //stop the rotating animation of the button
            findViewById(pitchId).clearAnimation();
        }

        if(basemp != null && basemp.isPlaying() ){
            basemp.stop();
            basemp.reset();
            basemp.release();
            basemp=null;
        }

        singShruti(false,pitchId);// false says do not play the corresponding tump, and the pitch ID does not matter
    }

    /**
     * The checkbox is unchecked at once, so it acts as a push button and every tap shifts once
     * more. Starting at C, two taps give F and then A#.
     */
    public void onClickPitchShiftOnOff(View view){

        ((CheckBox)view).setChecked(false);
        shiftPitch();
    }

    /**
     * Does nothing without a selected pitch. The buttons' selected flags are toggled here by hand
     * because stopThisShruti and playThisShruti change only colors, animation and players.
     */
    public void shiftPitch(){
        if (selectedPitchId <= 0)
            return;

        // get the mapped id for the shifted pitch
        // shift current pitch off, new pitch on

        shiftPitchId =(Integer) maShiftFilesmap.get(selectedPitchId);


        // The target button starts rotating before the stop. stopThisShruti clears the animation
        // only on the old button, and playThisShruti starts it again on the target.
        Animation animRotate = AnimationUtils.loadAnimation(this, R.anim.buttonrotate);
        findViewById(shiftPitchId).startAnimation(animRotate);

        //1. turn off current pitch and stop tanpurA sound
        Button currentPitch = (Button)findViewById(selectedPitchId);
        currentPitch.setSelected(!currentPitch.isSelected());
        stopThisShruti(currentPitch,selectedPitchId);


        //2. set the selected note to the shifted Id
        selectedPitchId=shiftPitchId;

        //3.Turn on the shifted pitch
        Button shiftedPitch = (Button)findViewById(selectedPitchId);
        // selectedPitchId was set to the target before this call, because stopThisShruti has just
        // zeroed it and later stop, shift, tuning and speed changes read it.
        shiftedPitch.setSelected(!shiftedPitch.isSelected());
        playThisShruti(shiftedPitch, selectedPitchId); //Animate it
    }

    /**
     * Each pitch button handler follows this pattern. A tap flips the button's selected flag; if
     * it becomes selected, the pitch is recorded and played, which also switches any other pitch
     * off, and if it becomes deselected, the same pitch is stopped. selectedPitchId is set before
     * playThisShruti so the rest of the screen sees the new pitch.
     */
    public void onClickCpitch(View view){
        Button btn = (Button) view ;
        btn.setSelected(!btn.isSelected());

        if(btn.isSelected()){
            selectedPitchId=R.id.buttonCpitch;
            playThisShruti(btn,selectedPitchId);

        } else {
            stopThisShruti(btn,R.id.buttonCpitch);
        }
    }

    public void onClickCsharppitch(View view){
        Button btn = (Button) view ;
        btn.setSelected(!btn.isSelected());

        if(btn.isSelected()){
            selectedPitchId=R.id.buttonCsharp;
            playThisShruti(btn,selectedPitchId);

        } else {
            stopThisShruti(btn,R.id.buttonCsharp);
        }
    }

    /**
     * If C was playing, tapping D selects D, and setOtherPitchToOff inside playThisShruti clears
     * C's selected flag, so a later tap on C starts it again rather than stopping it.
     */
    public void onClickDpitch(View view){
        Button btn = (Button) view ;
        btn.setSelected(!btn.isSelected());


        if(btn.isSelected()){
            selectedPitchId=R.id.buttonDpitch;
            playThisShruti(btn,selectedPitchId);

        } else {
            stopThisShruti(btn,R.id.buttonDpitch);
        }
    }

    public void onClickDsharppitch(View view){
        Button btn = (Button) view ;
        btn.setSelected(!btn.isSelected());

        if(btn.isSelected()){
            selectedPitchId=R.id.buttonDsharp;
            playThisShruti(btn,selectedPitchId);

        } else {
            stopThisShruti(btn,R.id.buttonDsharp);
        }
    }

    public void onClickEpitch(View view){
        Button btn = (Button) view ;
        btn.setSelected(!btn.isSelected());

        if(btn.isSelected()){
            selectedPitchId=R.id.buttonEpitch;
            playThisShruti(btn,selectedPitchId);
        } else {
            stopThisShruti(btn,R.id.buttonEpitch);
        }
    }

    public void onClickFpitch(View view){
        Button btn = (Button) view ;
        btn.setSelected(!btn.isSelected());

        if(btn.isSelected()){
            selectedPitchId=R.id.buttonFpitch;
            playThisShruti(btn,selectedPitchId);
        } else {
            stopThisShruti(btn,R.id.buttonFpitch);
        }

    }

    public void onClickFsharppitch(View view){

        Button btn = (Button) view ;
        btn.setSelected(!btn.isSelected());

        if(btn.isSelected()){
            selectedPitchId=R.id.buttonFsharp;
            playThisShruti(btn,selectedPitchId);
        } else {
            stopThisShruti(btn,R.id.buttonFsharp);
        }
    }

    public void onClickGpitch(View view){
        Button btn = (Button) view ;
        btn.setSelected(!btn.isSelected());

        if(btn.isSelected()){
            selectedPitchId=R.id.buttonGpitch;
            playThisShruti(btn,selectedPitchId);
        } else {
            stopThisShruti(btn,R.id.buttonGpitch);
        }
    }

    public void onClickGsharppitch(View view){
        Button btn = (Button) view ;
        btn.setSelected(!btn.isSelected());

        if(btn.isSelected()){
            selectedPitchId=R.id.buttonGsharp;
            playThisShruti(btn,selectedPitchId);
        } else {
            stopThisShruti(btn,R.id.buttonGsharp);
        }
    }

    public void onClickApitch(View view){
        Button btn = (Button) view ;
        btn.setSelected(!btn.isSelected());

        if(btn.isSelected()){
            selectedPitchId=R.id.buttonApitch;
            playThisShruti(btn,selectedPitchId);
        } else {
            stopThisShruti(btn,R.id.buttonApitch);
        }
    }

    public void onClickAsharppitch(View view){
        Button btn = (Button) view ;
        btn.setSelected(!btn.isSelected());

        if(btn.isSelected()){
            selectedPitchId=R.id.buttonAsharp;
            playThisShruti(btn,selectedPitchId);
        } else {
            stopThisShruti(btn,R.id.buttonAsharp);
        }
    }

    public void onClickBpitch(View view){
        Button btn = (Button) view ;
        btn.setSelected(!btn.isSelected());

        if(btn.isSelected()){
            selectedPitchId=R.id.buttonBpitch;
            playThisShruti(btn,selectedPitchId);
        } else {
            stopThisShruti(btn,R.id.buttonBpitch);
        }
    }

    public void onClickLowApitch(View view){
        Button btn = (Button) view ;
        btn.setSelected(!btn.isSelected());

        if(btn.isSelected()){
            selectedPitchId=R.id.buttonLowApitch;
            playThisShruti(btn,selectedPitchId);
        } else {
            stopThisShruti(btn,R.id.buttonLowApitch);
        }
    }

    public void onClickLowAsharppitch(View view){
        Button btn = (Button) view ;
        btn.setSelected(!btn.isSelected());

        if(btn.isSelected()){
            selectedPitchId=R.id.buttonLowAsharp;
            playThisShruti(btn,selectedPitchId);
        } else {
            stopThisShruti(btn,R.id.buttonLowAsharp);
        }
    }

    public void onClickLowBpitch(View view){
        Button btn = (Button) view ;
        btn.setSelected(!btn.isSelected());

        if(btn.isSelected()){
            selectedPitchId=R.id.buttonLowBpitch;
            playThisShruti(btn,selectedPitchId);
        } else {
            stopThisShruti(btn,R.id.buttonLowBpitch);
        }
    }

    /**
     * The new checkbox state is read after the current pitch has stopped. Turning madhyamam on
     * appends m_ to the existing prefix, so 4_ becomes 4_m_; turning it off rebuilds the prefix
     * from the tuning alone. The saved pitch is then replayed with the new key, and with no pitch
     * selected only the prefix changes.
     */
    public void onClickMadhyamamOnOff(View view){
        int oldSelectedPitchId = selectedPitchId;
        stopThisShruti((Button) findViewById(selectedPitchId), selectedPitchId);
        madhyamamOnOff = ((CheckBox)view).isChecked();

        if(madhyamamOnOff){ //if the checkbox is on, add the madhyamam indicator
            sndFilePrefix += FILE_PREFIX_M;
        }
        else {
            if(string4Check){
                sndFilePrefix = FILE_PREFIX_4;
            }
            else {
                sndFilePrefix = FILE_PREFIX_5;
            }
        }

        selectedPitchId = oldSelectedPitchId;
        playThisShruti((Button) findViewById(selectedPitchId),selectedPitchId);
    }

    /* Show the info popup, closed by its close button */
    public void showPopupInfo(final Activity context) {

        // The popup is focusable so it receives input while shown, is sized to its content and is
        // placed at the vertical center. The close button's listener dismisses it.
        final View popupView;
        LayoutInflater layoutInflater  = (LayoutInflater)context.getSystemService(LAYOUT_INFLATER_SERVICE);
        popupView = layoutInflater.inflate(R.layout.info_popup, null);
        final PopupWindow popup = new PopupWindow(context);
        popup.setContentView(popupView);
        popup.setFocusable(true);
        popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.showAtLocation(popupView, Gravity.CENTER_VERTICAL, 0, 0);

        Button buttonClose = (Button) popupView.findViewById(R.id.popupClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                popup.dismiss();
            }
        });
    }

    /*Code for setting the English, Carnatic or Hindustani pitch labels*/
    public void setEnglish(){
        ((RadioButton)findViewById(R.id.rBtnEnglish)).setChecked(true);
        ((Button)findViewById(R.id.buttonCpitch)).setText(ENG_C);
        ((Button)findViewById(R.id.buttonCsharp)).setText(ENG_CSHARP);
        ((Button)findViewById(R.id.buttonDpitch)).setText(ENG_D);
        ((Button)findViewById(R.id.buttonDsharp)).setText(ENG_DSHARP);
        ((Button)findViewById(R.id.buttonEpitch)).setText(ENG_E);
        ((Button)findViewById(R.id.buttonFpitch)).setText(ENG_F);
        ((Button)findViewById(R.id.buttonFsharp)).setText(ENG_FSHARP);
        ((Button)findViewById(R.id.buttonGpitch)).setText(ENG_G);
        ((Button)findViewById(R.id.buttonGsharp)).setText(ENG_GSHARP);
        ((Button)findViewById(R.id.buttonApitch)).setText(ENG_A);
        ((Button)findViewById(R.id.buttonAsharp)).setText(ENG_ASHARP);
        ((Button)findViewById(R.id.buttonBpitch)).setText(ENG_B);
        ((Button)findViewById(R.id.buttonLowApitch)).setText(ENG_LOW_A);
        ((Button)findViewById(R.id.buttonLowAsharp)).setText(ENG_LOW_ASHARP);
        ((Button)findViewById(R.id.buttonLowBpitch)).setText(ENG_LOW_B);
    }

    /**
     * Checks the Carnatic radio button, which fires radioGrp's listener only if it was not already
     * checked, then relabels the fifteen buttons. Only the text changes; the ids, and with them
     * all map keys, stay the same.
     */
    public void setCarnatic(){
        ((RadioButton)findViewById(R.id.rBtnCarnatic)).setChecked(true);
        ((Button)findViewById(R.id.buttonCpitch)).setText(KAR_C);
        ((Button)findViewById(R.id.buttonCsharp)).setText(KAR_CSHARP);
        ((Button)findViewById(R.id.buttonDpitch)).setText(KAR_D);
        ((Button)findViewById(R.id.buttonDsharp)).setText(KAR_DSHARP);
        ((Button)findViewById(R.id.buttonEpitch)).setText(KAR_E);
        ((Button)findViewById(R.id.buttonFpitch)).setText(KAR_F);
        ((Button)findViewById(R.id.buttonFsharp)).setText(KAR_FSHARP);
        ((Button)findViewById(R.id.buttonGpitch)).setText(KAR_G);
        ((Button)findViewById(R.id.buttonGsharp)).setText(KAR_GSHARP);
        ((Button)findViewById(R.id.buttonApitch)).setText(KAR_A);
        ((Button)findViewById(R.id.buttonAsharp)).setText(KAR_ASHARP);
        ((Button)findViewById(R.id.buttonBpitch)).setText(KAR_B);
        ((Button)findViewById(R.id.buttonLowApitch)).setText(KAR_LOW_A);
        ((Button)findViewById(R.id.buttonLowAsharp)).setText(KAR_LOW_ASHARP);
        ((Button)findViewById(R.id.buttonLowBpitch)).setText(KAR_LOW_B);
    }

    /**
     * Same steps as setCarnatic with the HIN_ labels; the label choice never affects which
     * recording plays.
     */
    public void setHindustani(){
        ((RadioButton)findViewById(R.id.rBtnHindustani)).setChecked(true);
        ((Button)findViewById(R.id.buttonCpitch)).setText(HIN_C);
        ((Button)findViewById(R.id.buttonCsharp)).setText(HIN_CSHARP);
        ((Button)findViewById(R.id.buttonDpitch)).setText(HIN_D);
        ((Button)findViewById(R.id.buttonDsharp)).setText(HIN_DSHARP);
        ((Button)findViewById(R.id.buttonEpitch)).setText(HIN_E);
        ((Button)findViewById(R.id.buttonFpitch)).setText(HIN_F);
        ((Button)findViewById(R.id.buttonFsharp)).setText(HIN_FSHARP);
        ((Button)findViewById(R.id.buttonGpitch)).setText(HIN_G);
        ((Button)findViewById(R.id.buttonGsharp)).setText(HIN_GSHARP);
        ((Button)findViewById(R.id.buttonApitch)).setText(HIN_A);
        ((Button)findViewById(R.id.buttonAsharp)).setText(HIN_ASHARP);
        ((Button)findViewById(R.id.buttonBpitch)).setText(HIN_B);
        ((Button)findViewById(R.id.buttonLowApitch)).setText(HIN_LOW_A);
        ((Button)findViewById(R.id.buttonLowAsharp)).setText(HIN_LOW_ASHARP);
        ((Button)findViewById(R.id.buttonLowBpitch)).setText(HIN_LOW_B);
    }

    /**
     * Consumes the settings item without any action; all other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
