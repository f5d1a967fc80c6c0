/*
 * Speaks navigation prompts through Android text-to-speech with transient, ducking audio focus,
 * and keeps a muted flag that silences speech. The constructor gets the audio manager, a tone
 * generator and a TextToSpeech engine. onInit marks the engine ready and sets its language and
 * progress listener. speak then requests focus and hands text to the engine, while release and
 * abandonFocus tear these down and give focus up.
 */
package app.navigation;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.speech.tts.TextToSpeech;

import com.cyvedex.app.follow.FollowLocationService;

import app.canvas.CanvasUtils;

import java.util.Locale;

public final class VoiceGuidance implements TextToSpeech.OnInitListener {
    public final FollowLocationService service;
    public final ItemSummary queue;
    public final pa.s0_2 mutedState;
    /**
     * Wraps mutedState; speak reads mutedState directly and stays silent while it is true.
     */
    public final pa.b0_2 muted;
    public AudioManager audioManager;
    public ToneGenerator toneGenerator;
    public TextToSpeech tts;
    public boolean ttsReady;
    public AudioFocusRequest focusRequest;
    public String utteranceId;
    public long lastSpokenAt;

    public VoiceGuidance(FollowLocationService service) {
        this.service = service;
        this.queue = new ItemSummary();
        Boolean False = Boolean.FALSE;
        this.mutedState = pa.h0_2.b(False);
        this.muted = new pa.b0_2(this.mutedState);
        // ToneGenerator has its own try, so if it throws, tts is still created and speech works
        // without tones.
        try {
            Object systemService = service.getSystemService("audio");
            // A system service that is not an AudioManager becomes null, and the focus calls are
            // then skipped.
            audioManager = (AudioManager) (systemService instanceof AudioManager ? systemService : null);
            try {
                // Stream 5 is the notification stream, and 80 is the tone volume.
                this.toneGenerator = new ToneGenerator(5, 80);
            } catch (Exception e) {
                e.getMessage();
            }
            // Passing this as the listener means onInit is called once the engine is set up; until
            // then, speak does nothing.
            this.tts = new TextToSpeech(service.getApplicationContext(), this);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Every step sits in one try, so an exception stops the steps after it; utteranceId is cleared
     * first so that no current utterance remains.
     */
    public final void release() {
        try {
            this.utteranceId = null;
            TextToSpeech tts = this.tts;
            if (tts != null) {
                tts.stop();
            }
            TextToSpeech tts2 = this.tts;
            if (tts2 != null) {
                tts2.shutdown();
            }
            this.tts = null;
            ToneGenerator toneGenerator = this.toneGenerator;
            if (toneGenerator != null) {
                toneGenerator.release();
            }
            this.toneGenerator = null;
            this.abandonFocus();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final void speak(String str) {
        if (this.ttsReady) {
            if (!(Boolean) this.mutedState.getValue()) {
                // Each call uses a new id built from the current time; it is stored in utteranceId
                // and passed to the engine with the text.
                String f = CanvasUtils.prefixed(System.currentTimeMillis(), "NavVoice_");
                this.utteranceId = f;
                AudioFocusRequest audioFocusRequest = this.focusRequest;
                AudioManager audioManager = this.audioManager;
                try {
                    if (audioFocusRequest != null && audioManager != null) {
                        // The previous focus request is abandoned before a new one is made, so at
                        // most one request is held.
                        audioManager.abandonAudioFocusRequest(audioFocusRequest);
                    }
                    // Usage 12 is navigation guidance and content type 1 is speech; focus gain 3
                    // is transient with ducking, so other audio is lowered rather than stopped.
                    AudioAttributes build = new AudioAttributes.Builder()
                            .setUsage(12)
                            .setContentType(1)
                            .build();
                    AudioFocusRequest build2 =
                            new AudioFocusRequest.Builder(3).setAudioAttributes(build).build();
                    this.focusRequest = build2;
                    if (audioManager != null) {
                        audioManager.requestAudioFocus(build2);
                    }
                } catch (Exception e) {
                    // Audio focus is best effort; speech goes on without it
                }
                TextToSpeech tts = this.tts;
                if (tts != null) {
                    // Queue mode 0 flushes the queue, so a new prompt cuts off one that is still
                    // playing.
                    tts.speak(str, 0, null, f);
                }
            }
        }
    }

    @Override
    public final void onInit(int status) {
        // Status 0 is success; on any other status, ttsReady stays false and speak stays silent.
        if (status == 0) {
            this.ttsReady = true;
            TextToSpeech tts = this.tts;
            if (tts != null) {
                int language = tts.setLanguage(Locale.US);
                // -1 and -2 mean missing data or an unsupported language for US English, so plain
                // English is tried instead.
                if (language == -2 || language == -1) {
                    tts.setLanguage(Locale.ENGLISH);
                }
                tts.setOnUtteranceProgressListener(new TtsUtteranceListener(this));
            }
        }
    }

    public final void abandonFocus() {
        try {
            AudioFocusRequest audioFocusRequest = this.focusRequest;
            if (audioFocusRequest != null) {
                AudioManager audioManager = this.audioManager;
                if (audioManager != null) {
                    audioManager.abandonAudioFocusRequest(audioFocusRequest);
                }
            }
        } catch (Exception e) {
        } finally {
            // Runs even when abandoning throws or no audio manager exists, so the stored request
            // is always dropped.
            this.focusRequest = null;
        }
    }
}
