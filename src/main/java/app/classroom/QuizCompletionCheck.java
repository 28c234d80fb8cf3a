package app.classroom;

import course2.Lecture;
import course2.ModuleItemType;
import java.io.Serializable;

public final class QuizCompletionCheck
extends ed.i_2
implements ld.q_2 {
    public boolean primaryFlag;
    public boolean secondaryFlag;
    public Lecture lecture;
    public boolean extraFlag;

    @Override
    public final Object d(Object object, Object object1, Object object2, Object object3, Serializable serializable) {
        QuizCompletionCheck check = new QuizCompletionCheck(5, (cd.e_2)serializable);
        check.primaryFlag = (Boolean)object;
        check.secondaryFlag = (Boolean)object1;
        check.lecture = (Lecture)object2;
        check.extraFlag = (Boolean)object3;
        return check.invokeSuspend(Yc.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        dd.a_2 suspended = dd.a_2.COROUTINE_SUSPENDED;
        com.facebook.share.internal.d_2.G(object);
        boolean bl = this.primaryFlag;
        boolean bl1 = this.secondaryFlag;
        boolean bl2 = this.extraFlag;
        Lecture lecture = this.lecture;
        // True only when primaryFlag and secondaryFlag are set, extraFlag is clear, and the
        // lecture is neither an assignment nor a quiz; a null lecture counts as neither and can
        // pass.
        boolean result = bl && bl1 && ((lecture != null ? lecture.getType() : null) != ModuleItemType.Assignment && (lecture != null ? lecture.getType() : null) != ModuleItemType.Quiz && !bl2) ? true : false;
        return result;
    }

    public QuizCompletionCheck(int n2, cd.e_2 continuation) {
        super(n2, continuation);
    }
}
