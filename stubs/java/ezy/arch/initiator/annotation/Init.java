// Stand-in for ezy.arch.initiator.annotation.Init (the ezy.arch initiator library, not served by
// any registry): marks an Initializer to run at start; read by the project's InitiatorProcessor
// (only the members it reads).
package ezy.arch.initiator.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Init {
    boolean async() default false;

    boolean debugOnly() default false;

    InitProcess process() default InitProcess.ALL;

    int priority() default 0;

    String[] deps() default {};
}
