/*
 * A WebView subclass whose constructors pass the context through ContextHelper before calling the
 * WebView constructor. Only on API levels 21 and 22 is the context replaced, by one built from a
 * new, empty Configuration; on every other level the given context is used unchanged. A null
 * context, or a null attrs where one is taken, makes the constructor throw.
 */
package com.jallenia.base.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FixedWebView extends WebView {
    /**
     * This is a single shared helper instance, and the constructors reach getModernContext only
     * through it via fixConfiguration.
     */
    public static final ContextHelper companion = new ContextHelper((DefaultConstructorMarker) null);

    public static final class ContextHelper {
        public ContextHelper() {
        }

        public static final Context fixConfiguration(ContextHelper helper, Context context) {
            return helper.getModernContext(context);
        }

        // On API 21-22 the WebView is created with a context carrying a fresh Configuration.
        public final Context getModernContext(Context context) {
            // Levels below 21 and above 22 get back the same context object, so nothing extra is
            // created on those devices.
            if (Build.VERSION.SDK_INT < 21 || Build.VERSION.SDK_INT > 22) {
                return context;
            }
            Context createConfigurationContext = context.createConfigurationContext(new Configuration());
            // The new context is checked for null, so a null would throw here instead of reaching
            // the WebView constructor.
            Intrinsics.checkNotNullExpressionValue(createConfigurationContext, "{\n                contex…guration())\n            }");
            return createConfigurationContext;
        }

        public ContextHelper(DefaultConstructorMarker marker) {
            this();
        }
    }

    public FixedWebView(Context context) {
        super(ContextHelper.fixConfiguration(companion, requireParameter(context, "context")));
    }

    /**
     * A null attrs throws here, before super runs, so callers with no attributes must use the
     * one-argument constructor.
     */
    public FixedWebView(Context context, AttributeSet attributeSet) {
        super(ContextHelper.fixConfiguration(companion, requireParameter(context, "context")), requireParameter(attributeSet, "attrs"));
    }

    public FixedWebView(Context context, AttributeSet attributeSet, int i) {
        super(ContextHelper.fixConfiguration(companion, requireParameter(context, "context")), requireParameter(attributeSet, "attrs"), i);
    }

    // Null check on a constructor argument before it reaches the super constructor.
    private static <T> T requireParameter(T value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
        return value;
    }
}
