/*
 * Immutable grade category that adds a resolved color, which may be absent, to the base category
 * attributes.
 */
package pl.calrimex.client.domain.grade;

import com.google.common.base.Optional;

import org.immutables.value.Value;

import pl.calrimex.client.domain.CalrimexColor;

@Value.Immutable
public abstract class FullGradeCategory extends BaseGradeCategory {
    public abstract Optional<CalrimexColor> color();
}
