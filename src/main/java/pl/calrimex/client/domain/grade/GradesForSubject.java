/*
 * What the grades screen shows for one subject: the subject with its average, if known, and the
 * subject's grades.
 */
package pl.calrimex.client.domain.grade;

import java.util.List;

import org.immutables.value.Value;

import pl.calrimex.client.domain.subject.FullSubject;

@Value.Immutable
public abstract class GradesForSubject {

    @Value.Parameter
    public abstract FullSubject subject();

    @Value.Parameter
    public abstract List<FullGrade> grades();
}
