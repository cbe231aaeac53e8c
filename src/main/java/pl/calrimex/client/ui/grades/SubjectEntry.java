/*
 * The entry of a subject's header in the grades list: the subject with its averages. Subjects
 * order by name.
 */
package pl.calrimex.client.ui.grades;

import pl.calrimex.client.domain.subject.FullSubject;

class SubjectEntry extends GradeEntry<SubjectEntry> {
    final FullSubject subject;

    SubjectEntry(FullSubject subject) {
        this.subject = subject;
    }

    @Override
    public String getSubjectId() {
        return subject.id();
    }

    @Override
    public int compareTo(SubjectEntry other) {
        return subject.name().compareTo(other.subject.name());
    }

    @Override
    public int hashCode() {
        return subject.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SubjectEntry && subject.equals(((SubjectEntry) o).subject);
    }
}
