/*
 * Robolectric tests of small device helpers: process name, Android ID, date formatting, the SIM
 * check, a binder proxy for a device ID service, and a repeater drawing animation content. setUp
 * gives BaseInitializer the current application before each test. The repeater case builds a
 * minimal composition to obtain a parent layer, then records the alpha each copy is drawn with.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Binder;
import android.os.Parcel;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.Keyframe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DevicePartsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BaseInitializer.INSTANCE.setContext(app);
    }

    @Test
    public void processIdAndDateHelpers() {
        // Under Robolectric the process name equals the package name, so this is the main process;
        // a null context gives false rather than throwing.
        assertEquals(app.getPackageName(), ProcessUtils.getProcessName(app));
        assertTrue(ProcessUtils.isMainProcess(app));
        assertFalse(ProcessUtils.isMainProcess(null));

        // The ID written into Settings.System through the app's content resolver is what
        // getAndroidId returns.
        Settings.System.putString(app.getContentResolver(), "android_id", "a1b2c3");
        assertEquals("a1b2c3", AndroidIdProvider.getAndroidId());

        Calendar day = Calendar.getInstance();
        // Calendar months start at 0, hence Calendar.MARCH; the time of day is dropped, and the
        // date is formatted year-month-day with zero padding.
        day.set(2024, Calendar.MARCH, 5, 1, 2, 3);
        assertEquals("2024-03-05", DateUtils.formatDate(day.getTimeInMillis()));
        assertEquals(DateUtils.formatDate(System.currentTimeMillis()), DateUtils.INSTANCE.getCurrentDate());
        // The seconds elapsed since midnight must lie in 0 to 86,399.
        int seconds = DateUtils.getSecondsToday();
        assertTrue(seconds >= 0 && seconds < 24 * 3600);
    }

    @Test
    public void runIfSimReadyRunsOrToasts() {
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        boolean[] ran = {false};
        // With the SIM ready the block runs; with it absent the block is skipped and a toast says
        // the SIM card was not found.
        Shadows.shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        // The lambda returns Unit.INSTANCE because a Kotlin function returning Unit must return it
        // explicitly when written in Java.
        PhoneNumberMasker.INSTANCE.runIfSimReady(() -> { ran[0] = true; return Unit.INSTANCE; });
        assertTrue(ran[0]);
        ran[0] = false;
        Shadows.shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        PhoneNumberMasker.INSTANCE.runIfSimReady(() -> { ran[0] = true; return Unit.INSTANCE; });
        assertFalse(ran[0]);
        assertEquals("未检测到您的SIM卡，无法获取手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceIdServiceProxyReadsThroughTheBinder() throws Exception {
        // The local Binder checks the interface descriptor the proxy writes, then replies with no
        // exception and a string: "device-7" for transaction code 1 and null for any other. The
        // expected ID therefore shows the proxy asks with code 1.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.samsung.android.deviceidservice.IDeviceIdService");
                reply.writeNoException();
                reply.writeString(code == 1 ? "device-7" : null);
                return true;
            }
        };
        assertEquals("device-7", new DeviceIdServiceProxy(service).getDeviceId());
    }

    @Test
    public void repeaterContentDrawsItsCopies() throws Exception {
        LottieDrawable drawable = new LottieDrawable();
        // A 10 × 10, 30-frame composition with no layers still gives the drawable its
        // compositionLayer, which is read by reflection as the parent layer for the repeater.
        drawable.setComposition(LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":10,\"h\":10,\"layers\":[]}", null).getValue());
        Field field = LottieDrawable.class.getDeclaredField("compositionLayer");
        field.setAccessible(true);
        BaseLayer layer = (BaseLayer) field.get(drawable);
        // Only start and end opacity are set, to 100 and 50; the other transform values are null.
        AnimatableTransform transform = new AnimatableTransform(null, null, null, null, null,
                floatValue(100f), floatValue(50f), null, null);
        // Three copies with an offset of 0.
        Repeater repeater = new Repeater("r", floatValue(3f), floatValue(0f), transform, false);
        List<Integer> alphas = new ArrayList<>();
        DrawingContent shape = new DrawingContent() {
            @Override public void draw(Canvas canvas, Matrix matrix, int alpha) { alphas.add(alpha); }
            @Override public void getBounds(android.graphics.RectF out, Matrix matrix, boolean applyParents) { }
            @Override public String getName() { return "shape"; }
            @Override public void setContents(List<Content> before, List<Content> after) { }
        };
        RepeaterContent content = new RepeaterContent(drawable, layer, repeater);
        List<Content> contents = new ArrayList<>(List.of(shape, content));
        // absorbContent walks back from the iterator's position, takes the shape before the
        // repeater into it and removes it, leaving the repeater alone in the list.
        content.absorbContent(contents.listIterator(contents.size()));
        assertEquals(Collections.singletonList(content), contents);

        // Drawn at alpha 255, copies go from the highest index down; copy 1 gets 255 × (100 − 50 ×
        // 1/3)% = 212.5, cut to 212.
        content.draw(new Canvas(), new Matrix(), 255);
        // Copies 2, 1, 0: opacity runs from 100% at copy 0 towards 50% at the copy count, truncated.
        assertEquals(List.of(169, 212, 255), alphas);
    }

    /**
     * A single keyframe with no timing gives a value that stays the same on every frame.
     */
    private static AnimatableFloatValue floatValue(float value) {
        return new AnimatableFloatValue(Collections.singletonList(new Keyframe<>(value)));
    }
}
