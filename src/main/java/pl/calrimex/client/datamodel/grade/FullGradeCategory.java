/*
 * Extends the shared category columns with an optional CalrimexColor kept beside the inherited
 * colorId.
 */
package pl.calrimex.client.datamodel.grade;

import com.google.common.base.Optional;

import org.immutables.value.Value;

import pl.calrimex.client.datamodel.CalrimexColor;

@Value.Immutable
public abstract class FullGradeCategory extends BaseGradeCategory {
    public abstract Optional<CalrimexColor> color();
}
