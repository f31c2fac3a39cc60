// Stand-in for xUtils3's @Column: maps a field to a column. isId marks the primary key (the row
// saveOrUpdate replaces); autoGen marks a number the database fills in when the row is inserted.
package org.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String name();

    boolean isId() default false;

    boolean autoGen() default false;
}
