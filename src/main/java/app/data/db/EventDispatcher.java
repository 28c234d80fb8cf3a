/*
 * Adapts one CourseRelationLoader to a single-argument invoke call. The case index fixed in the
 * constructor picks which loader method receives the argument, cast to v.e_2, and every branch
 * returns C_2.a.
 */
package app.data.db;

import Yc.C_2;
import ld.k;

public final class EventDispatcher implements k {

    public final int $caseIndex;

    public final CourseRelationLoader handler;

    public EventDispatcher(CourseRelationLoader receiver, int caseIndex) {
        this.$caseIndex = caseIndex;
        this.handler = receiver;
    }

    @Override
    public final Object invoke(Object p1) {
        switch ($caseIndex) {
        case 0: {
            this.handler.loadCourses((v.e_2)p1);
            return C_2.a;
        }
        case 1: {
            this.handler.loadVideoInfos((v.e_2)p1);
            return C_2.a;
        }
        case 2: {
            this.handler.loadUsers((v.e_2)p1);
            return C_2.a;
        }
        case 3: {
            this.handler.loadVideoChunks((v.e_2)p1);
            return C_2.a;
        }
        // Any index other than 0 to 3, negatives included, reaches loadSubtitles.
        default: {
            this.handler.loadSubtitles((v.e_2)p1);
            return C_2.a;
        }
        }
    }
}
