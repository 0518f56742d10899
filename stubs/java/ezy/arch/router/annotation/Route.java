// Stand-in for ezy.arch.router.annotation.Route (the ezy.arch router library, not served by any
// registry): the annotation that names a screen's or handler's route path; read by the project's
// RouteProcessor (only its members: the path and the named interceptors).
package ezy.arch.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Route {
    String value();

    String[] interceptors() default {};
}
