/*
 * The entry of one grade in the grades list. Its hash code is the grade's, which is how
 * GradesView.updateGrade finds it. Grades order by subject name, then date.
 */
package pl.calrimex.client.ui.grades;

import pl.calrimex.client.domain.grade.FullGrade;

class SingleGradeEntry extends GradeEntry<SingleGradeEntry> {
    final FullGrade grade;

    SingleGradeEntry(FullGrade grade) {
        this.grade = grade;
    }

    @Override
    public String getSubjectId() {
        return grade.subjectId();
    }

    @Override
    public int compareTo(SingleGradeEntry other) {
        int bySubject = grade.subject().name().compareTo(other.grade.subject().name());
        return bySubject != 0 ? bySubject : grade.date().compareTo(other.grade.date());
    }

    @Override
    public int hashCode() {
        return grade.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SingleGradeEntry && grade.equals(((SingleGradeEntry) o).grade);
    }
}
