/*
 * Method annotation kept at run time, with EventBus settings that default to not sticky,
 * ThreadMode.POSTING and priority 0.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.greenrobot.eventbus.ThreadMode;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Subscribe {
    boolean sticky() default false;

    ThreadMode threadMode() default ThreadMode.POSTING;

    int priority() default 0;
}
