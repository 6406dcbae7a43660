/*
 * Reads the Android ID setting via the content resolver of BaseInitializer's context.
 */
package unnamed;

import android.provider.Settings;

public final class AndroidIdProvider {
   public static final AndroidIdProvider instance = new AndroidIdProvider();

   public static String getAndroidId() {
      String id;
      try {
         id = Settings.System.getString(BaseInitializer.INSTANCE.getContext().getContentResolver(), Settings.System.ANDROID_ID);
      } catch (Exception e) {
         e.printStackTrace();
         // Any exception from the lookup is printed and becomes a null result.
         id = null;
      }
      return id;
   }
}
