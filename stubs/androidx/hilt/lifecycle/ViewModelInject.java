// Stand-in for androidx.hilt.lifecycle.ViewModelInject (the old androidx.hilt:hilt-lifecycle-viewmodel annotation,
// not served): the annotation only; nothing here reads it.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
