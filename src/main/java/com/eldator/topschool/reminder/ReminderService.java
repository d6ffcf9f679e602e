package com.eldator.topschool.reminder;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.eldator.topschool.R;

/**
 * Started by ActivityBroadcast when an activity reminder is due, beside the reminder screen:
 * plays the school message sound once and stops when it has played.
 */
public class ReminderService extends Service {

    MediaPlayer player;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start reuses the existing player and does not stack a second sound.
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.schoolmessage);
        }
        // create returns null when the sound cannot be prepared, and the service then stops at
        // once.
        if (player == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Stopping on completion releases the player through onDestroy.
                stopSelf();
            }
        });
        player.start();
        // If the process is killed, the service is not restarted, so an interrupted sound is not
        // replayed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
