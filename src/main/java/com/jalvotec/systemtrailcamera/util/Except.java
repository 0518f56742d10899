/*
 * Marker annotation with no elements for constructors and methods, kept at runtime so reflection
 * can detect it.
 */
package com.jalvotec.systemtrailcamera.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.CONSTRUCTOR,ElementType.METHOD})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface Except {
}
