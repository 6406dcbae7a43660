package unnamed;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * Holds shared player state and wiring. Subclasses supply start, seek, stop and the position and
 * duration queries.
 */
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
     * Both flags start false; this base class only stores them and never acts on them.
     */
    public boolean playing = false;

    public boolean looping = false;

    /**
     * The listener and callback start null, so code calling them must check for null first.
     */
    public jm listener = null;

    public Callback callback = null;

    public void setContext(Context context2) {
        this.context = context2;
    }

    public void setSurface(Surface surface2) {
        this.surface = surface2;
    }

    public void setSurfaceHolder(SurfaceHolder surfaceHolder2) {
        this.surfaceHolder = surfaceHolder2;
    }

    public void setListener(jm listener2) {
        this.listener = listener2;
    }

    public void setCallback(Callback callback2) {
        this.callback = callback2;
    }

    /**
     * 播放
     */
    public abstract void start();


    /**
     * 跳转
     */
    public abstract void seek(int i);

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
