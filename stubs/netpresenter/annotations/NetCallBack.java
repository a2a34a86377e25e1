// Stand-in for the NetPresenter runtime (not served; an annotation library): marks a view method that the generated presenters call back.
package netpresenter.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NetCallBack {
    CallBackType type();

    String value() default "";
}
