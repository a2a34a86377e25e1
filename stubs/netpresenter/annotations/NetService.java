// Stand-in for the NetPresenter runtime (not served; an annotation library): a field that NetPresenter.bind fills with its <Type>_NetPresenter.
package netpresenter.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NetService {
    String value() default "";

    /** Request keys whose requests keep running when the binder is unbound. */
    String[] notCancel() default {};
}
