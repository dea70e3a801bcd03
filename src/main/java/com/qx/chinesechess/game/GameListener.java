/*
 * GameLogic callbacks; those fired by a computer move arrive on its worker thread.
 */
package com.qx.chinesechess.game;

public interface GameListener {
    void onThinkStart();

    void onThinkEnd();

    void onMessage(int stringResId);

    // index into SoundIds.RESOURCES
    void onPlaySound(int soundIndex);
}
