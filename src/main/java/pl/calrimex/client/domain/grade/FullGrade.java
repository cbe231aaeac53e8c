/*
 * Immutable grade value with its category, comments, adding teacher and subject resolved in place
 * of their ids.
 */
package pl.calrimex.client.domain.grade;

import com.google.common.base.Optional;

import java.util.List;

import org.immutables.value.Value;

import pl.calrimex.client.domain.Teacher;
import pl.calrimex.client.domain.subject.Subject;

@Value.Immutable
public abstract class FullGrade extends BaseGrade {

    public abstract FullGradeCategory category();

    public abstract List<GradeComment> comments();

    public abstract Optional<Teacher> addedBy();

    public abstract Subject subject();
}
