/*
 * Abstract player base: callers inject context, surface, surface holder, listener and callback
 * through setters, and subclasses implement start, seek, stop and the position and duration
 * queries.
 */
package unnamed;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;

public abstract class MediaPlayerBase {

    /**
     * 回调接口
     */
    public interface Callback {
    }

    public Context context;

    public Surface surface;

    public SurfaceHolder surfaceHolder;

    /**
     * Both flags start false; the base class changes them only in setPlaying and setLooping.
     */
    public boolean playing = false;

    public boolean looping = false;

    public jm listener = null;

    public Callback callback = null;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    public void setListener(jm listener) {
        this.listener = listener;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 播放
     */
    public abstract void start();


    /**
     * 跳转
     */
    public abstract void seek(int position);

    public abstract void stop();

    public abstract int getCurrentPosition();

    /**
     * 长度
     */
    public abstract long getDuration();

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }
}
