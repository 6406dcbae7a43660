/*
 * Finds the Java module name of a coroutine continuation's class through reflection. On first use,
 * getCoroutineName loads the three Method handles via loadReflection, which stores them in the
 * shared static cachedHandles for later calls. If any lookup fails, the noReflection sentinel is
 * cached instead, so every later call returns null without retrying. Once the handles are in
 * place, the chain goes class, Module, ModuleDescriptor, name, and ends with null at any null
 * step.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

import java.lang.reflect.Method;

public final class CoroutineNameResolver {
   public static ReflectionHandles cachedHandles;
   public static final CoroutineNameResolver instance = new CoroutineNameResolver();
   public static final ReflectionHandles noReflection = new ReflectionHandles((Method)null, (Method)null, (Method)null);

   /**
    * getModule is found on Class directly, while Module and ModuleDescriptor are loaded by name
    * through the continuation's class loader.
    */
   public final ReflectionHandles loadReflection(BaseContinuationImpl continuation) {
      try {
         Method getModuleMethod = Class.class.getDeclaredMethod("getModule");
         Method getDescriptorMethod = continuation.getClass().getClassLoader().loadClass("java.lang.Module").getDeclaredMethod("getDescriptor");
         Method nameMethod = continuation.getClass().getClassLoader().loadClass("java.lang.module.ModuleDescriptor").getDeclaredMethod("name");
         ReflectionHandles result = new ReflectionHandles(getModuleMethod, getDescriptorMethod, nameMethod);
         cachedHandles = result;
         return result;
      } catch (Exception e) {
         ReflectionHandles result = noReflection;
         cachedHandles = result;
         return result;
      }
   }

   // Reads the module name of the continuation's class via reflection; null when it is not available.
   public final String getCoroutineName(BaseContinuationImpl continuation) {
      try {
         ReflectionHandles handles = cachedHandles;
         if (handles == null) {
            handles = this.loadReflection(continuation);
         }

         // This is an identity comparison, so only the shared sentinel short-circuits.
         if (handles == noReflection) {
            return null;
         }

         String name = null;
         Method getModuleMethod = handles.getModuleMethod;
         if (getModuleMethod != null) {
            Object module = getModuleMethod.invoke(continuation.getClass());
            if (module != null) {
               Method getDescriptorMethod = handles.getDescriptorMethod;
               if (getDescriptorMethod != null) {
                  // For a class in an unnamed module, getDescriptor returns null, so the name
                  // stays null.
                  Object descriptor = getDescriptorMethod.invoke(module);
                  if (descriptor != null) {
                     Method nameMethod = handles.nameMethod;
                     Object result;
                     if (nameMethod != null) {
                        result = nameMethod.invoke(descriptor);
                     } else {
                        result = null;
                     }
                     // A name result that is not a String is ignored.
                     if (result instanceof String) {
                        name = (String) result;
                     }
                  }
               }
            }
         }
         return name;
      } catch (Throwable thrown) {
         // Invocation failures reach the caller unwrapped and undeclared.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown; the
      // RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }

   public static final class ReflectionHandles {
      public final Method getModuleMethod;
      public final Method getDescriptorMethod;
      public final Method nameMethod;

      public ReflectionHandles(Method getModuleMethod, Method getDescriptorMethod, Method nameMethod) {
         this.getModuleMethod = getModuleMethod;
         this.getDescriptorMethod = getDescriptorMethod;
         this.nameMethod = nameMethod;
      }
   }
}
