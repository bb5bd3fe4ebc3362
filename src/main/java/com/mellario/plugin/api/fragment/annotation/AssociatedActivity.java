/*
 * Runtime-retained annotation carrying an ActivityType, which defaults to PROTOTYPE when not
 * given.
 */
package com.mellario.plugin.api.fragment.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AssociatedActivity {
	ActivityType type() default ActivityType.PROTOTYPE;
}
