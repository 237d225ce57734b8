// Stand-in for the Ximalaya open SDK: the player (a device, so no audio). It keeps the play list, the
// current index, the playing state and the position, and reports changes to the status listeners at once;
// init() connects on the main thread (Handler post) and then tells the connect listeners.
package com.ximalaya.ting.android.opensdk.player;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.CommonTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl.PlayMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class XmPlayerManager {
  public interface IConnectListener {
    void onConnected();
  }

  private static XmPlayerManager instance;

  private final List<IConnectListener> connectListeners = new CopyOnWriteArrayList<>();
  private final List<IXmPlayerStatusListener> statusListeners = new CopyOnWriteArrayList<>();
  private CommonTrackList<Track> list = new CommonTrackList<>();
  private int index = -1;
  private int position;
  private boolean playing;

  public static synchronized XmPlayerManager getInstance(Context context) {
    if (instance == null) instance = new XmPlayerManager();
    return instance;
  }

  /** Stops and forgets the player; the next getInstance gives a fresh one. */
  public static synchronized void release() {
    if (instance != null) {
      instance.resetPlayList();
      instance.statusListeners.clear();
      instance.connectListeners.clear();
      instance = null;
    }
  }

  /** Connects (on the main thread, after the caller's current work) and tells the connect listeners. */
  public void init(int notificationId, Notification notification) {
    new Handler(Looper.getMainLooper()).post(() -> {
      for (IConnectListener l : connectListeners) l.onConnected();
    });
  }

  public void addOnConnectedListerner(IConnectListener l) {
    if (l != null && !connectListeners.contains(l)) connectListeners.add(l);
  }

  public void removeOnConnectedListerner(IConnectListener l) {
    connectListeners.remove(l);
  }

  public void addPlayerStatusListener(IXmPlayerStatusListener l) {
    if (l != null && !statusListeners.contains(l)) statusListeners.add(l);
  }

  public void removePlayerStatusListener(IXmPlayerStatusListener l) {
    statusListeners.remove(l);
  }

  /** List play, the only mode there is, is what this player always does. */
  public void setPlayMode(PlayMode mode) {
  }

  private static int size(CommonTrackList<?> l) {
    return l == null || l.getTracks() == null ? 0 : l.getTracks().size();
  }

  private int size() {
    return size(list);
  }

  /**
   * Sets the list and plays the track at startIndex (onSoundSwitch, then onPlayStart); an index
   * outside the list empties the player as resetPlayList does.
   */
  public void playList(CommonTrackList<Track> tracks, int startIndex) {
    if (startIndex < 0 || startIndex >= size(tracks)) {
      resetPlayList();
      return;
    }
    PlayableModel last = getCurrSound();
    playing = false;
    list = tracks;
    switchTo(last, startIndex);
    play();
  }

  /** Stops and empties the list. */
  public void resetPlayList() {
    boolean wasPlaying = playing;
    playing = false;
    list = new CommonTrackList<>();
    index = -1;
    position = 0;
    if (wasPlaying) for (IXmPlayerStatusListener l : statusListeners) l.onPlayStop();
  }

  private void switchTo(PlayableModel last, int i) {
    index = i;
    position = 0;
    for (IXmPlayerStatusListener l : statusListeners) l.onSoundSwitch(last, getCurrSound());
  }

  /** Plays (or resumes) the current track; nothing without one. */
  public void play() {
    if (getCurrSound() == null || playing) return;
    playing = true;
    for (IXmPlayerStatusListener l : statusListeners) l.onPlayStart();
  }

  /** Switches to the track at i (if it exists) and plays it. */
  public void play(int i) {
    if (i < 0 || i >= size()) return;
    if (i != index) {
      playing = false;
      switchTo(getCurrSound(), i);
    }
    play();
  }

  public void pause() {
    if (!playing) return;
    playing = false;
    for (IXmPlayerStatusListener l : statusListeners) l.onPlayPause();
  }

  public boolean isPlaying() {
    return playing;
  }

  public boolean hasNextSound() {
    return index >= 0 && index < size() - 1;
  }

  public boolean hasPreSound() {
    return index > 0;
  }

  public void playNext() {
    if (hasNextSound()) play(index + 1);
  }

  public void playPre() {
    if (hasPreSound()) play(index - 1);
  }

  /** -1 when there is no current track. */
  public int getCurrentIndex() {
    return index;
  }

  public PlayableModel getCurrSound() {
    return index >= 0 && index < size() ? list.getTracks().get(index) : null;
  }

  /** The list being played; its getTracks() is null when none was set. */
  public CommonTrackList<Track> getCommonTrackList() {
    return list;
  }

  /** The current track's duration in ms, 0 without one. */
  public int getDuration() {
    PlayableModel sound = getCurrSound();
    return sound == null ? 0 : ((Track) sound).getDuration() * 1000;
  }

  /** Moves to pos ms (within the track) and reports onPlayProgress(pos, duration). */
  public void seekTo(int pos) {
    int duration = getDuration();
    if (duration <= 0) return;
    position = Math.max(0, Math.min(pos, duration));
    for (IXmPlayerStatusListener l : statusListeners) l.onPlayProgress(position, duration);
  }
}
