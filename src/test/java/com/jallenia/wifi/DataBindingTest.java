/*
 * Inflates two layouts through DataBindingUtil under Robolectric and checks the generated
 * bindings. The guard layout's text view keeps its id and label, and the splash layout yields its
 * Impl binding, whose included loading layout exposes its own progress bar.
 */
package com.jallenia.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActivitySplashBinding;
import unnamed.ActivitySplashBindingImpl;
import unnamed.WifiGuardBinding;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    @Test
    public void inflatedLayoutsBindTheirViews() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

        WifiGuardBinding guard = DataBindingUtil.inflate(inflater, R.layout.activity_wifi_guard, null, false);
        assertEquals(R.id.tv_open, guard.tvOpen.getId());
        assertEquals("开启保护", guard.tvOpen.getText().toString());

        // The splash layout includes the loading layout, which gets its own binding.
        ActivitySplashBinding splash = DataBindingUtil.inflate(inflater, R.layout.activity_splash, null, false);
        assertTrue(splash instanceof ActivitySplashBindingImpl);
        assertEquals(R.id.progress_bar, splash.loadingLayout.progressBar.getId());
        // Binding the already inflated splash root again must resolve to the same Impl class that
        // the inflation produced.
        assertEquals(DataBindingUtil.bind(splash.getRoot()).getClass(), ActivitySplashBindingImpl.class);
    }
}
